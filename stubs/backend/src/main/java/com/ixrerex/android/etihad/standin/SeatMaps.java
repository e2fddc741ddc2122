/*
 * Stand-in back end (not part of the app): seat maps built from the aircraft layouts in
 * airports.json. A seat is taken when a passenger of any stand-in booking holds it on that flight,
 * or when the flight's fixed load of other passengers (derived from the flight id) fills it.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SeatMaps {
    private SeatMaps() {
    }

    /** One seat of a cabin layout. */
    static final class SeatDef {
        String number, letter;
        int row, x, y;
        boolean window, aisle, exit, legroom, bulkhead;
        int price;
    }

    static JsonObject cabin(Store s, String aircraft, String cabin) {
        JsonObject ac = s.aircraft(aircraft);
        JsonElement c = ac == null ? null : Json.at(ac, "cabins", cabin);
        return c == null ? null : c.getAsJsonObject();
    }

    static List<SeatDef> layout(Store s, Bookings.Flight f) {
        List<SeatDef> out = new ArrayList<>();
        JsonObject c = cabin(s, f.aircraft, f.cabin);
        if (c == null) return out;
        int from = c.getAsJsonArray("rows").get(0).getAsInt(), to = c.getAsJsonArray("rows").get(1).getAsInt();
        List<String> cols = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("columns")) cols.add(e.isJsonNull() ? null : e.getAsString());
        List<Integer> exits = ints(c, "exitRows"), legroom = ints(c, "extraLegroomRows");
        int firstCol = -1, lastCol = -1;
        for (int i = 0; i < cols.size(); i++) if (cols.get(i) != null) {
            if (firstCol < 0) firstCol = i;
            lastCol = i;
        }
        for (int r = from; r <= to; r++) {
            for (int i = 0; i < cols.size(); i++) {
                if (cols.get(i) == null) continue;
                SeatDef d = new SeatDef();
                d.row = r;
                d.letter = cols.get(i);
                d.number = r + d.letter;
                d.x = r - from;
                d.y = i + 1;
                d.window = i == firstCol || i == lastCol;
                d.aisle = !d.window && ((i > 0 && cols.get(i - 1) == null) || (i + 1 < cols.size() && cols.get(i + 1) == null))
                        || (d.window && ((i > 0 && cols.get(i - 1) == null) || (i + 1 < cols.size() && cols.get(i + 1) == null)));
                d.exit = exits.contains(r);
                d.legroom = legroom.contains(r);
                d.bulkhead = r == from;
                d.price = d.legroom ? Json.integer(c, "extraLegroomPrice", 0) : Json.integer(c, "price", 0);
                out.add(d);
            }
        }
        return out;
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsInt());
        return out;
    }

    static SeatDef find(Store s, Bookings.Flight f, String number) {
        for (SeatDef d : layout(s, f)) if (d.number.equalsIgnoreCase(number)) return d;
        return null;
    }

    static List<String> codes(SeatDef d, String cabin) {
        List<String> c = new ArrayList<>();
        if (d.window) c.add("W");
        if (d.aisle) c.add("A");
        if (!d.window && !d.aisle) c.add("9");
        if (d.exit) c.add("E");
        if (d.legroom) c.add("J".equals(cabin) ? "2" : "EP");
        if (d.bulkhead) c.add("K");
        if (d.price > 0) c.add("CH");
        c.add("J".equals(cabin) ? "BS" : "ES");
        return c;
    }

    static List<String> codes(Store s, Bookings.Flight f, String number) {
        SeatDef d = find(s, f, number);
        return d == null ? List.of() : codes(d, f.cabin);
    }

    /** Seats held on this flight by passengers of the stand-in's bookings: seat number to journey element. */
    static Map<String, Bookings.Element> held(Store s, Bookings.Flight f) {
        Map<String, Bookings.Element> out = new LinkedHashMap<>();
        for (Bookings.Booking b : s.bookings)
            for (Bookings.Journey j : b.journeys)
                for (Bookings.Element e : j.elements)
                    if (e.seat != null && e.flight.id.equals(f.id)) out.put(e.seat.toUpperCase(), e);
        return out;
    }

    /** The fixed load of other passengers: about 40% of seats, the same on every call, none the data gives the booking's travellers. */
    static boolean otherPassenger(Bookings.Flight f, SeatDef d) {
        int h = (f.carrier + f.number + f.dep.toLocalDate() + d.number).hashCode();
        return Math.floorMod(h, 100) < 40 && !f.dataSeats.containsValue(d.number);
    }

    static boolean free(Store s, Bookings.Flight f, SeatDef d, Map<String, Bookings.Element> held) {
        return !held.containsKey(d.number) && !otherPassenger(f, d);
    }

    static String firstFree(Store s, Bookings.Flight f) {
        Map<String, Bookings.Element> held = held(s, f);
        for (SeatDef d : layout(s, f)) if (d.price == 0 || "J".equals(f.cabin)) if (free(s, f, d, held) && !d.exit) return d.number;
        for (SeatDef d : layout(s, f)) if (free(s, f, d, held)) return d.number;
        return null;
    }

    static Map<String, Object> flightInfo(Store s, Bookings.Flight f) {
        return Json.obj("aircraftCode", f.aircraft, "marketingAirlineCode", f.carrier, "marketingFlightNumber", f.number,
                "operatingAirlineCode", f.carrier, "operatingAirlineFlightNumber", f.number, "operatingAirlineName", s.airlineName(f.carrier),
                "departure", Json.obj("locationCode", f.from, "dateTime", f.dep.format(Store.ISO)),
                "arrival", Json.obj("locationCode", f.to, "dateTime", f.arr.format(Store.ISO)));
    }

    /** The seat map of one flight of a journey, with prices for that journey's travelers. */
    static Map<String, Object> seatMap(Store s, Bookings.Journey j, Bookings.Flight f) {
        List<SeatDef> layout = layout(s, f);
        Map<String, Bookings.Element> held = held(s, f);
        String cur = s.currency();
        List<Map<String, Object>> seats = new ArrayList<>();
        int width = 0, length = 0;
        List<Integer> exitRows = new ArrayList<>();
        for (SeatDef d : layout) {
            width = Math.max(width, d.y);
            length = Math.max(length, d.x);
            if (d.exit && !exitRows.contains(d.x)) exitRows.add(d.x);
            Bookings.Element holder = held.get(d.number);
            boolean mine = holder != null && holder.journey == j;
            boolean available = free(s, f, d, held);
            List<Map<String, Object>> travelers = new ArrayList<>();
            if (available || mine) for (Bookings.Element e : j.elements(f)) {
                if ("INF".equals(e.pax.type)) continue;
                travelers.add(Json.obj("id", e.pax.id, "prices", List.of(Json.obj("currencyCode", cur, "total", d.price, "totalTaxes", 0))));
            }
            Map<String, Object> seat = Json.obj("seatNumber", d.number, "cabin", f.cabin, "coordinates", Json.obj("x", d.x, "y", d.y),
                    "seatAvailabilityStatus", available ? "available" : "occupied", "seatCharacteristicsCodes", codes(d, f.cabin),
                    "isInfantOnSeat", false, "isInfantAloneOnSeat", false, "travelers", travelers);
            if (mine) {
                seat.put("traveler", Bookings.traveler(holder.pax));
                seat.put("selectedSeatNumber", d.number);
                seat.put("preAllocatedSeatNumber", d.number);
            }
            seats.add(seat);
        }
        JsonObject ac = s.aircraft(f.aircraft);
        Map<String, Object> deck = Json.obj("deckType", "main", "deckDimensions", Json.obj("width", width, "length", length, "exitRowsX", exitRows),
                "facilities", List.of(), "seats", seats);
        return Json.obj("data", Json.obj("flight", flightInfo(s, f),
                        "seatmaps", List.of(Json.obj("computedCoordinates", true, "decks", List.of(deck)))),
                "dictionaries", Json.obj("aircraft", Map.of(f.aircraft, ac == null ? f.aircraft : Json.str(ac, "name")),
                        "airline", Map.of(f.carrier, s.airlineName(f.carrier)),
                        "location", Map.of(f.from, s.location(f.from), f.to, s.location(f.to)),
                        "currency", Bookings.currencyDictionary(s), "facility", Map.of()));
    }
}
