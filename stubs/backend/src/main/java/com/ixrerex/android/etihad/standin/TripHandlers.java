/*
 * Stand-in back end (not part of the app): the trip store (add, list, remove, sync by member
 * number, migration of device trips to the member), trip retrieval for the day of travel, bag
 * status, flight status and the home screen's next-best-action recommendations.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.ixrerex.android.etihad.standin.StandInBackend.HttpError;
import static com.ixrerex.android.etihad.standin.StandInBackend.Req;
import static com.ixrerex.android.etihad.standin.StandInBackend.Res;

final class TripHandlers {
    private static final String STORE = "/api/ey-mobile-bff-trip-store/v1/";
    private final Store store;

    TripHandlers(Store store) {
        this.store = store;
    }

    void register(StandInBackend b) {
        b.route("POST", STORE + "add-trip", this::addTrip);
        b.route("POST", STORE + "list-trips", this::listTrips);
        b.route("POST", STORE + "remove-trips", this::removeTrips);
        b.route("POST", STORE + "sync-trips", this::syncTrips);
        b.route("POST", STORE + "migration", this::migrate);
        b.route("POST", "/api/ey-mobile-trips-store/service/v1/trip/retrieval", this::retrieve);
        b.route("POST", "/api/ey-mobile-trips-store/service/v1/trip/dot-sita-api", this::bagStatus);
        b.route("POST", "/api/bff-flight-status/service/flight-status/v1/fetch-flight-status", this::flightStatus);
        b.route("POST", "/api/bff-recommendations-services/service/recommendations/v2/nbasAndSmartRecommendations", this::recommendations);
    }

    private static String locator(JsonObject o) {
        return Json.first(o, "recordLocator", "pnr", "orderId", "bookingReference", "id");
    }

    private Map<String, Object> tripsAnswer(Iterable<String> locators) {
        Instant now = Instant.now();
        List<Object> trips = new ArrayList<>();
        for (String rl : locators) {
            Bookings.Booking b = store.booking(rl);
            if (b != null) trips.add(Bookings.trip(b, now));
        }
        return Json.obj("data", Json.obj("trips", trips), "status", "SUCCESS");
    }

    private Res addTrip(Req r) {
        Store.Session s = store.requireSession(r);
        JsonObject body = r.obj();
        String rl = locator(body), last = Json.first(body, "lastName", "surname");
        if (rl == null || last == null) throw HttpError.of(400, "INVALID_REQUEST", "recordLocator and lastName are required");
        Bookings.Booking b = store.find(rl, last);
        if (b == null) throw HttpError.of(404, "TRIP_NOT_FOUND", "No booking " + rl.toUpperCase(Locale.ROOT) + " for " + last);
        store.trips(store.owner(s)).add(b.recordLocator);
        return Res.json(tripsAnswer(List.of(b.recordLocator)));
    }

    private Res listTrips(Req r) {
        Store.Session s = store.requireSession(r);
        JsonObject body = r.obj();
        Instant now = Instant.now();
        String status = Json.first(body, "tripStatus");
        List<String> list = new ArrayList<>();
        for (String rl : store.trips(store.owner(s))) {
            Bookings.Booking b = store.booking(rl);
            if (b == null) continue;
            boolean past = b.journeys.get(b.journeys.size() - 1).last().landed(now);
            if (status == null || status.isEmpty() || (status.equalsIgnoreCase("PAST") == past)) list.add(rl);
        }
        int size = parse(Json.first(body, "pageSize"), list.size()), page = parse(Json.first(body, "currentPage"), 1);
        if (size > 0 && size < list.size()) {
            int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
            list = list.subList(from, Math.min(list.size(), from + size));
        }
        return Res.json(tripsAnswer(list));
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Res removeTrips(Req r) {
        Store.Session s = store.requireSession(r);
        LinkedHashSet<String> mine = store.trips(store.owner(s));
        int removed = 0;
        for (JsonObject t : Json.objects(r.obj(), "trips")) {
            String rl = locator(t);
            for (Iterator<String> it = mine.iterator(); rl != null && it.hasNext(); ) {
                if (it.next().equalsIgnoreCase(rl)) {
                    it.remove();
                    removed++;
                }
            }
        }
        Map<String, Object> answer = tripsAnswer(mine);
        answer.put("removed", removed);
        return Res.json(answer);
    }

    /** Adds every booking that carries the signed-in member's number (or name) to the member's list. */
    private Res syncTrips(Req r) {
        Store.Session s = store.requireSession(r);
        JsonObject m = store.member(s.ffp);
        if (m == null) throw HttpError.of(400, "NOT_A_MEMBER", "Trips can be synced only for a signed-in member");
        LinkedHashSet<String> mine = store.trips(store.owner(s));
        for (Bookings.Booking b : store.bookings) {
            for (Bookings.Pax p : b.passengers) {
                boolean card = p.ffp != null && Json.str(m, "ffp").equals(p.ffp.get("cardNumber"));
                boolean email = p.email != null && p.email.equalsIgnoreCase(Json.str(m, "email")) && p.lastName.equalsIgnoreCase(Json.str(m, "lastName"));
                if (card || email) mine.add(b.recordLocator);
            }
        }
        return Res.json(tripsAnswer(mine));
    }

    /** Moves the trips this device added before sign-in into the member's list (once per device). */
    private Res migrate(Req r) {
        Store.Session s = store.requireSession(r);
        if (s.ffp != null && store.migratedDevices.add(s.deviceId)) {
            LinkedHashSet<String> device = store.tripLists.get("device:" + s.deviceId);
            if (device != null) store.trips(store.owner(s)).addAll(device);
        }
        return Res.empty(204);
    }

    private Res retrieve(Req r) {
        store.requireSession(r);
        JsonObject body = r.obj();
        Bookings.Booking b = store.find(locator(body), Json.first(body, "lastName"));
        if (b == null) throw HttpError.of(404, "TRIP_NOT_FOUND", "No booking for this reference and last name");
        return Res.json(tripsAnswer(List.of(b.recordLocator)));
    }

    /** Bag tags for checked-in passengers, with events that follow the flights' times. */
    private Res bagStatus(Req r) {
        store.requireSession(r);
        Bookings.Booking b = store.booking(locator(r.obj()));
        if (b == null) throw HttpError.of(404, "TRIP_NOT_FOUND", "No booking for this reference");
        Instant now = Instant.now();
        List<Object> segments = new ArrayList<>();
        for (Bookings.Journey j : b.journeys) {
            List<Object> tags = new ArrayList<>();
            for (Bookings.Pax p : b.passengers) {
                Bookings.Element first = Bookings.elementOf(j, j.first(), p);
                if (first == null || !first.checkedIn || "INF".equals(p.type)) continue;
                List<Object> events = new ArrayList<>();
                events.add(bagEvent("CHECKED_IN", j.first().from, j.first().dep.minusHours(2), null));
                for (Bookings.Flight f : j.flights) {
                    if (now.isAfter(f.dep.minusMinutes(30).toInstant())) events.add(bagEvent("LOADED", f.from, f.dep.minusMinutes(30), f));
                    if (f.landed(now)) events.add(bagEvent("ARRIVED", f.to, f.arr.plusMinutes(25), null));
                }
                tags.add(Json.obj("id", "0607" + String.format("%06d", Math.floorMod((b.recordLocator + p.id).hashCode(), 1_000_000)),
                        "quantity", "1", "firstName", p.firstName, "lastName", p.lastName, "totalWeight", "23", "weightIndicator", "K", "events", events));
            }
            segments.add(Json.obj("originAirportCode", j.first().from, "destinationAirportCode", j.last().to,
                    "departureDate", j.first().dep.format(Store.ISO), "arrivalDate", j.last().arr.format(Store.ISO), "bagTags", tags));
        }
        return Res.json(Json.obj("status", "SUCCESS", "data", Json.obj("trips", List.of(Json.obj("recordLocator", b.recordLocator,
                "language", "en", "segments", segments)))));
    }

    private Map<String, Object> bagEvent(String code, String airport, OffsetDateTime at, Bookings.Flight outbound) {
        return Json.obj("eventCode", code, "airportCode", airport, "cityName", store.cityName(airport),
                "eventLocalDatetime", at.withOffsetSameInstant(store.offset(airport)).format(Store.ISO),
                "outboundFlightNo", outbound == null ? null : outbound.carrier + outbound.number,
                "outboundFlightDate", outbound == null ? null : outbound.dep.format(Store.DATE));
    }

    /** Status of the asked flights: from the bookings' flights, else from the schedule on that date. */
    private Res flightStatus(Req r) {
        JsonElement body = r.json();
        store.requireSession(r);
        Instant now = Instant.now();
        List<Object> out = new ArrayList<>();
        for (JsonObject q : body.isJsonArray() ? Json.objects(body, null) : List.of(body.getAsJsonObject())) {
            String carrier = Json.first(q, "carrier"), number = Json.first(q, "flightNumber"), date = Json.first(q, "departureDate");
            String origin = Json.first(q, "origin"), dest = Json.first(q, "destination");
            List<Object> flights = new ArrayList<>();
            for (Bookings.Booking b : store.bookings) for (Bookings.Flight f : b.flights()) {
                boolean numberOk = number != null && number.replaceFirst("^[A-Za-z]{2}", "").replaceFirst("^0+", "").equals(f.number);
                boolean dateOk = date == null || date.isEmpty() || f.dep.format(Store.DATE).equals(date.length() >= 10 ? date.substring(0, 10) : date);
                if (numberOk && dateOk && flights.stream().noneMatch(x -> f.id.equals(((Map<?, ?>) x).get("id")))) {
                    Map<String, Object> item = statusItem(f.carrier, f.number, f.from, f.to, f.dep, f.arr, f.aircraft, now);
                    item.put("id", f.id);
                    flights.add(item);
                }
            }
            if (flights.isEmpty() && origin != null && dest != null) {
                JsonObject route = store.route(origin, dest);
                if (route != null) for (JsonObject sf : Json.objects(route, "flights")) {
                    if (number != null && !number.isEmpty() && !number.endsWith(Json.str(sf, "number"))) continue;
                    LocalDate day = date == null || date.length() < 10 ? LocalDate.now() : LocalDate.parse(date.substring(0, 10));
                    OffsetDateTime dep = OffsetDateTime.of(day, java.time.LocalTime.parse(Json.str(sf, "time")), store.offset(origin));
                    OffsetDateTime arr = dep.plusMinutes(Json.integer(sf, "duration", 60)).withOffsetSameInstant(store.offset(dest));
                    flights.add(statusItem("EY", Json.str(sf, "number"), origin, dest, dep, arr, Json.str(sf, "aircraft"), now));
                }
            }
            for (Object f : flights) ((Map<?, ?>) f).remove("id");
            out.add(Json.obj("searchOrigin", origin == null ? "" : origin, "searchDestination", dest == null ? "" : dest, "searchDate", date == null ? "" : date,
                    "onds", List.of(Json.obj("origin", origin == null ? "" : origin, "destination", dest == null ? "" : dest, "flights", flights))));
        }
        return Res.json(Json.obj("flightStatus", out));
    }

    private Map<String, Object> statusItem(String carrier, String number, String from, String to, OffsetDateTime dep, OffsetDateTime arr, String aircraft, Instant now) {
        String code = arr.toInstant().isBefore(now) ? "ARR" : dep.toInstant().isBefore(now) ? "DPT" : "SCH";
        String text = switch (code) {
            case "ARR" -> "Arrived";
            case "DPT" -> "Departed";
            default -> "Scheduled";
        };
        JsonObject a = store.airports.get(from), b = store.airports.get(to);
        return new java.util.LinkedHashMap<>(Json.obj("carrier", carrier, "flightNumber", number, "flightStatus", text, "flightStatusCode", code,
                "equipment", aircraft == null ? "" : aircraft, "duration", String.valueOf(java.time.Duration.between(dep, arr).toMinutes()),
                "departure", event(dep, from, a == null ? "" : Json.str(a, "terminal"), dep.toInstant().isBefore(now)),
                "arrival", event(arr, to, b == null ? "" : Json.str(b, "terminal"), arr.toInstant().isBefore(now))));
    }

    private static Map<String, Object> event(OffsetDateTime t, String code, String terminal, boolean happened) {
        String date = t.format(Store.DATE), time = t.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
        return Json.obj("scheduledDate", date, "scheduledTime", time, "estimatedDate", date, "estimatedTime", time,
                "actualDate", happened ? date : "", "actualTime", happened ? time : "", "terminal", terminal, "gate", "",
                "locationCode", code, "scheduledDisplayFlag", true, "timeZone", t.getOffset().getId(), "strikeoutFlag", false,
                "updatedTimestampFlag", "", "updatedTimestampColor", "", "updatedDatestamp", "", "updatedTimestamp", "", "strikeoutDateFlag", false);
    }

    /** Next best actions for a booking: what it does not have yet (seats, lounge, extra bags, upgrade). */
    private Res recommendations(Req r) {
        JsonObject body = r.obj();
        Bookings.Booking b = store.find(locator(body), Json.first(body, "lastName"));
        if (b == null) throw HttpError.of(404, "TRIP_NOT_FOUND", "No booking for this reference and last name");
        Instant now = Instant.now();
        List<String> asked = Json.strings(body, "flightIds");
        List<Object> nbas = new ArrayList<>(), smart = new ArrayList<>();
        for (Bookings.Journey j : b.journeys) {
            if (j.first().departed(now)) continue;
            List<String> flightIds = new ArrayList<>();
            for (Bookings.Flight f : j.flights) if (asked.isEmpty() || asked.contains(f.id)) flightIds.add(f.id);
            if (flightIds.isEmpty()) continue;
            boolean inDcs = j.windowOpen(now);
            boolean seatsMissing = j.elements.stream().anyMatch(e -> e.seat == null && !"INF".equals(e.pax.type));
            boolean lounge = j.services().stream().anyMatch(s -> s.code.startsWith("LNG"));
            boolean economy = j.flights.stream().allMatch(f -> "Y".equals(f.cabin));
            String deep = "/web/manage?pnr=" + b.recordLocator + "&lastName=" + StandInBackend.encode(b.passengers.get(0).lastName);
            add(nbas, smart, "ancSeat", "Seat", seatsMissing, inDcs, flightIds, r.root() + deep + "&section=seats", "Choose your seats", 45.0);
            add(nbas, smart, "ancBaggage", "Baggage", true, inDcs, flightIds, r.root() + deep + "&section=baggage", "Extra baggage", 150.0);
            add(nbas, smart, "ancLounge", "Lounge", !lounge, inDcs, flightIds, r.root() + deep + "&section=lounge", "Lounge access", 300.0);
            add(nbas, smart, "ancUpgrade", "Upgrade", economy, inDcs, flightIds, r.root() + deep + "&section=upgrade", "Upgrade to Business", 2500.0);
        }
        return Res.json(Json.obj("nbas", nbas, "smartRecommendations", smart));
    }

    private void add(List<Object> nbas, List<Object> smart, String key, String category, boolean display, boolean inDcs,
                     List<String> flightIds, String link, String product, double price) {
        if (nbas.stream().noneMatch(n -> key.equals(((Map<?, ?>) n).get("nbaKey")))) nbas.add(Json.obj("nbaKey", key, "display", display, "withInDCS", inDcs));
        if (display) smart.add(Json.obj("category", category, "nbaKey", key, "display", true, "withInDCS", inDcs, "flightIds", flightIds,
                "deeplinkUrl", link, "productName", product, "currencyCode", store.currency(), "lowestPrice", price, "originalTotal", price,
                "discount", 0.0, "instantUpgradeEligible", "ancUpgrade".equals(key) && inDcs));
    }
}
