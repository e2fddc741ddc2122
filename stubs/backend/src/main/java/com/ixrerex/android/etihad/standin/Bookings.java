/*
 * Stand-in back end (not part of the app): the bookings it holds and how their state is shown.
 * A booking has passengers and journeys of flights; each passenger on each flight is a journey
 * element with its own check-in state, seat and boarding pass. The render methods give the answers
 * in the shapes the app's models read (trip-store Trip, check-in getJourneyData, boarding passes,
 * seat maps, unpaid items), all computed from the booking's current state and the clock.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Bookings {
    private Bookings() {
    }

    static final class Pax {
        String id, title, firstName, lastName, type, gender, dateOfBirth, ticketNumber, email, phone, infantOf;
        Map<String, Object> ffp;

        String fullName() {
            return firstName + " " + lastName;
        }
    }

    static final class Flight {
        String id, carrier, number, from, to, aircraft, cabin, bookingClass, fareFamily;
        OffsetDateTime dep, arr;
        int minutes, index;
        Journey journey;
        final Map<String, String> dataSeats = new LinkedHashMap<>();

        boolean departed(Instant now) {
            return !dep.toInstant().isAfter(now);
        }

        boolean landed(Instant now) {
            return !arr.toInstant().isAfter(now);
        }
    }

    static final class Element {
        String id;
        Journey journey;
        Flight flight;
        Pax pax;
        boolean checkedIn, excluded, printed;
        String seat;
        int sequence;
        Map<String, Object> ffCard;
    }

    /** A special service request, an ancillary (lounge, priority) or a paid seat on a journey. */
    static final class Service {
        String id, code, kind, travelerId, journeyId, description, catalogueId, seatNumber, flightId;
        double price;
        boolean paid;
    }

    static final class Journey {
        String id;
        int index;
        Booking booking;
        final List<Flight> flights = new ArrayList<>();
        final List<Element> elements = new ArrayList<>();
        final List<Map<String, Object>> contacts = new ArrayList<>();

        Flight first() {
            return flights.get(0);
        }

        Flight last() {
            return flights.get(flights.size() - 1);
        }

        Instant opens() {
            return first().dep.toInstant().minus(booking.store.checkInOpensHours, ChronoUnit.HOURS);
        }

        Instant closes() {
            return first().dep.toInstant().minus(booking.store.checkInClosesMinutes, ChronoUnit.MINUTES);
        }

        boolean windowOpen(Instant now) {
            return !now.isBefore(opens()) && now.isBefore(closes());
        }

        List<Element> elements(Flight f) {
            List<Element> out = new ArrayList<>();
            for (Element e : elements) if (e.flight == f) out.add(e);
            return out;
        }

        Element element(String id) {
            for (Element e : elements) if (e.id.equalsIgnoreCase(id)) return e;
            return null;
        }

        List<Service> services() {
            List<Service> out = new ArrayList<>();
            for (Service s : booking.services) if (id.equals(s.journeyId)) out.add(s);
            return out;
        }
    }

    static final class Booking {
        Store store;
        String recordLocator;
        Instant created, modified;
        boolean group, staff;
        final List<Pax> passengers = new ArrayList<>();
        final List<Journey> journeys = new ArrayList<>();
        final List<Service> services = new ArrayList<>();
        /** Regulatory details stored per traveler (document, address, personal details, phone). */
        final Map<String, Map<String, Object>> regulatory = new LinkedHashMap<>();
        final Map<String, Set<String>> declined = new LinkedHashMap<>();
        int nextService = 1, nextContact = 1;

        Pax pax(String id) {
            for (Pax p : passengers) if (p.id.equalsIgnoreCase(id)) return p;
            return null;
        }

        List<Flight> flights() {
            List<Flight> out = new ArrayList<>();
            for (Journey j : journeys) out.addAll(j.flights);
            return out;
        }

        Flight flight(String id) {
            for (Flight f : flights()) if (f.id.equalsIgnoreCase(id)) return f;
            return null;
        }

        Element element(String id) {
            for (Journey j : journeys) {
                Element e = j.element(id);
                if (e != null) return e;
            }
            return null;
        }

        void touch() {
            modified = Instant.now();
        }

        static Booking fromData(Store store, JsonObject o) {
            Booking b = new Booking();
            b.store = store;
            b.recordLocator = o.get("recordLocator").getAsString();
            b.created = store.started.minus(Json.integer(o, "createdDaysAgo", 1), ChronoUnit.DAYS);
            b.modified = b.created;
            b.group = Json.bool(o, "group");
            b.staff = Json.bool(o, "staff");
            for (JsonObject p : Json.objects(o, "passengers")) {
                Pax x = new Pax();
                x.id = Json.str(p, "id");
                x.title = Json.str(p, "title");
                x.firstName = Json.str(p, "firstName");
                x.lastName = Json.str(p, "lastName");
                x.type = p.has("type") ? Json.str(p, "type") : "ADT";
                x.gender = Json.str(p, "gender");
                x.dateOfBirth = Json.str(p, "dateOfBirth");
                x.ticketNumber = Json.str(p, "ticketNumber");
                x.email = Json.str(p, "email");
                x.phone = Json.str(p, "phone");
                x.infantOf = Json.str(p, "infantOf");
                JsonElement ffp = Json.at(p, "ffp");
                if (ffp != null) x.ffp = castMap(Json.plain(ffp));
                b.passengers.add(x);
                // a country of residence the traveller gave before (a profile's), held as his personal details
                String residence = Json.str(p, "countryOfResidence");
                if (residence != null) b.regulatory.put(x.id, new LinkedHashMap<>(Map.of("personalDetails", new LinkedHashMap<>(Map.of("countryOfResidenceCode", residence)))));
            }
            int n = 0;
            for (JsonObject jo : Json.objects(o, "journeys")) {
                List<JsonObject> flights = Json.objects(jo, "flights");
                b.addJourney(flights);
                for (int i = 0; i < flights.size(); i++) {
                    JsonElement seats = Json.at(flights.get(i), "seats");
                    if (seats != null) for (Map.Entry<String, JsonElement> s : seats.getAsJsonObject().entrySet()) {
                        Flight f = b.journeys.get(n).flights.get(i);
                        f.dataSeats.put(s.getKey(), s.getValue().getAsString());
                    }
                }
                n++;
            }
            for (Journey j : b.journeys) for (Element e : j.elements) e.seat = e.flight.dataSeats.get(e.pax.id);
            return b;
        }

        /** Adds a journey from flight entries (data file or booking page) and its journey elements. */
        Journey addJourney(List<JsonObject> flights) {
            Journey j = new Journey();
            j.booking = this;
            j.index = journeys.size() + 1;
            j.id = recordLocator + "-J" + j.index;
            int flightNo = flights().size();
            for (JsonObject fo : flights) {
                Flight f = new Flight();
                f.journey = j;
                f.index = ++flightNo;
                f.carrier = fo.has("carrier") ? Json.str(fo, "carrier") : "EY";
                f.number = Json.str(fo, "number");
                f.from = Json.str(fo, "from");
                f.to = Json.str(fo, "to");
                f.aircraft = Json.str(fo, "aircraft");
                f.cabin = fo.has("cabin") ? Json.str(fo, "cabin") : "Y";
                f.bookingClass = fo.has("bookingClass") ? Json.str(fo, "bookingClass") : f.cabin;
                f.fareFamily = Json.str(fo, "fareFamily");
                f.minutes = Json.integer(fo, "duration", 60);
                f.dep = store.departure(fo, f.from);
                f.arr = f.dep.plusMinutes(f.minutes).withOffsetSameInstant(store.offset(f.to));
                f.id = f.carrier + f.number + "-" + f.dep.format(Store.DATE).replace("-", "") + "-" + f.from;
                j.flights.add(f);
                for (Pax p : passengers) {
                    Element e = new Element();
                    e.id = recordLocator + "-F" + f.index + "-" + p.id;
                    e.journey = j;
                    e.flight = f;
                    e.pax = p;
                    e.ffCard = p.ffp;
                    j.elements.add(e);
                }
            }
            journeys.add(j);
            return j;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    // ------------------------------------------------------------------ renderers: parts

    static Map<String, Object> names(Pax p) {
        return Json.obj("firstName", p.firstName, "lastName", p.lastName, "title", p.title, "nameType", "universal", "isPreferred", true);
    }

    /** Traveler as both the trip-store and the check-in models read it. */
    static Map<String, Object> traveler(Pax p) {
        return Json.obj("id", p.id, "passengerTypeCode", p.type, "names", List.of(names(p)), "gender", p.gender,
                "dateOfBirth", p.dateOfBirth, "accompanyingTravelerId", p.infantOf, "isPilgrimConfirmationProvided", false);
    }

    static Map<String, Object> point(String code, OffsetDateTime t, Store store) {
        JsonObject a = store.airports.get(code);
        return Json.obj("locationCode", code, "dateTime", t.format(Store.ISO), "terminal", a == null ? null : Json.str(a, "terminal"));
    }

    static String flightStatus(Flight f, Instant now) {
        if (f.landed(now)) return "Arrived";
        if (f.departed(now)) return "Departed";
        return "Scheduled";
    }

    /** Flight as the journey, boarding pass and dictionary models read it (duration in seconds). */
    static Map<String, Object> flight(Flight f, Instant now) {
        Store s = f.journey.booking.store;
        return Json.obj("id", f.id, "aircraftCode", f.aircraft, "marketingAirlineCode", f.carrier, "marketingFlightNumber", f.number,
                "operatingAirlineCode", f.carrier, "operatingAirlineFlightNumber", f.number, "operatingFlightNumber", f.number,
                "operatingAirlineName", s.airlineName(f.carrier), "duration", f.minutes * 60,
                "departure", point(f.from, f.dep, s), "arrival", point(f.to, f.arr, s),
                "status", flightStatus(f, now), "acceptanceStatus", f.journey.windowOpen(now) ? "open" : "closed",
                "isIATCI", false, "isPilgrimConfirmationRequired", false);
    }

    static Map<String, Object> window(Journey j) {
        Store s = j.booking.store;
        return Json.obj("openingDateAndTime", j.opens().atOffset(s.offset(j.first().from)).format(Store.ISO),
                "closingDateAndTime", j.closes().atOffset(s.offset(j.first().from)).format(Store.ISO));
    }

    static Map<String, Object> journeyEligibility(Journey j, Instant now) {
        List<String> reasons = new ArrayList<>();
        if (now.isBefore(j.opens())) reasons.add("checkInWindowNotOpen");
        else if (!now.isBefore(j.closes())) reasons.add("checkInWindowClosed");
        return Json.obj("status", reasons.isEmpty() ? "eligible" : "ineligible", "reasons", reasons, "eligibilityWindow", window(j));
    }

    static boolean documentStored(Booking b, String paxId) {
        Map<String, Object> r = b.regulatory.get(paxId);
        return r != null && r.containsKey("document");
    }

    static Map<String, Object> element(Element e, Instant now) {
        Journey j = e.journey;
        boolean open = j.windowOpen(now);
        Map<String, Object> acc = journeyEligibility(j, now);
        return Json.obj("id", e.id, "orderId", j.booking.recordLocator, "flightId", e.flight.id, "travelerId", e.pax.id,
                "cabin", e.flight.cabin,
                "checkInStatus", e.checkedIn ? "Accepted" : "NotAccepted",
                "boardingStatus", e.flight.departed(now) && e.checkedIn ? "Boarded" : "NotBoarded",
                "boardingPassPrintStatus", e.checkedIn ? (e.printed ? "printed" : "needPrinting") : null,
                "acceptanceEligibility", acc,
                "boardingPassEligibility", Json.obj("status", e.checkedIn ? "eligible" : "ineligible",
                        "reasons", e.checkedIn ? List.of() : List.of("notCheckedIn")),
                "seatmapEligibility", Json.obj("status", open && !"INF".equals(e.pax.type) ? "eligible" : "ineligible"),
                "fareFamily", Json.obj("code", e.flight.fareFamily),
                "regulatoryProgramsCheckStatuses", List.of(Json.obj("regulatoryProgram", Json.obj("name", "APIS"),
                        "statuses", List.of(Json.obj("statusCode", documentStored(j.booking, e.pax.id) ? "cleared" : "notCleared")))),
                "frequentFlyerCard", e.ffCard,
                "seat", e.seat == null ? null : Json.obj("seatNumber", e.seat, "cabin", e.flight.cabin));
    }

    static List<Map<String, Object>> contacts(Journey j) {
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 1;
        for (Pax p : j.booking.passengers) {
            if (p.email != null) out.add(Json.obj("id", "CT" + n++, "travelerIds", List.of(p.id), "category", "personal",
                    "contactType", "email", "purpose", "standard", "address", p.email));
            if (p.phone != null) out.add(Json.obj("id", "CT" + n++, "travelerIds", List.of(p.id), "category", "personal",
                    "contactType", "phone", "purpose", "standard", "deviceType", "mobile", "number", p.phone));
        }
        out.addAll(j.contacts);
        return out;
    }

    static Map<String, Object> serviceEntry(Service s) {
        return Json.obj("code", s.code, "travelerId", s.travelerId, "flightIds", s.flightId == null ? List.of() : List.of(s.flightId),
                "statusCode", "HK", "comment", s.kind,
                "descriptions", List.of(Json.obj("type", "label", "content", s.description)));
    }

    static Map<String, Object> journey(Journey j, Instant now) {
        List<Map<String, Object>> checked = new ArrayList<>();
        List<Map<String, Object>> notChecked = new ArrayList<>();
        List<Map<String, Object>> elements = new ArrayList<>();
        for (Element e : j.elements) {
            (e.checkedIn ? checked : notChecked).add(Json.obj("id", e.id));
            elements.add(element(e, now));
        }
        List<Map<String, Object>> flights = new ArrayList<>();
        for (Flight f : j.flights) flights.add(flight(f, now));
        List<Map<String, Object>> travelers = new ArrayList<>();
        for (Pax p : j.booking.passengers) travelers.add(traveler(p));
        List<Map<String, Object>> services = new ArrayList<>();
        for (Service s : j.services()) if (!"SEAT".equals(s.kind)) services.add(serviceEntry(s));
        return Json.obj("id", j.id, "type", "flight", "isGroupBooking", j.booking.group,
                "acceptance", Json.obj("isAccepted", notChecked.isEmpty(), "isPartial", !checked.isEmpty() && !notChecked.isEmpty(),
                        "isVoluntaryDeniedBoarding", false, "checkedInJourneyElements", checked, "notCheckedInJourneyElements", notChecked),
                "acceptanceEligibility", journeyEligibility(j, now),
                "contacts", contacts(j), "flights", flights, "journeyElements", elements, "travelers", travelers, "services", services);
    }

    /** Generic eligibilities of each journey, from its check-in window, what is checked in and the clock. */
    static List<Map<String, Object>> eligibilities(Booking b, Instant now) {
        Map<String, List<String>> byName = new LinkedHashMap<>();
        for (Journey j : b.journeys) {
            boolean bus = "BUS".equalsIgnoreCase(j.first().aircraft);
            boolean trn = "TRN".equalsIgnoreCase(j.first().aircraft);
            long checked = j.elements.stream().filter(e -> e.checkedIn).count();
            boolean none = checked == 0, all = checked == j.elements.size();
            boolean before = now.isBefore(j.opens()), open = j.windowOpen(now), departed = j.first().departed(now);
            List<String> names = new ArrayList<>();
            if (bus) names.add("isBusJourney");
            if (trn) names.add("isTrainJourney");
            if (before) {
                names.add("isNotOpened");
                names.add("isCheckInNotOpen");
            } else if (open) {
                names.add("isWithinAcceptanceWindow");
                if (none) names.add("isCheckInOpened");
                else if (all) names.add("isCheckInCompleted");
                else names.add("isPartial");
            } else if (!departed) {
                if (none) names.add("isCheckInClosedNotFlown");
                else if (all) names.add("isCheckedInAndClosedNotFlown");
                else names.add("isPartialClosedNotFlown");
            }
            if (!none && !departed) {
                names.add("isSomeFlightsAreCheckedIn");
                if (all) names.add("isAllFlightsAreCheckedIn");
            }
            if (!none && open) {
                names.add("isCancelCheckIn");
                names.add("enableCancelCheckIn");
            }
            for (String n : names) byName.computeIfAbsent(n, k -> new ArrayList<>()).add(j.id);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : byName.entrySet()) {
            List<String> elementIds = new ArrayList<>();
            for (String jid : e.getValue()) for (Journey j : b.journeys) if (j.id.equals(jid)) for (Element el : j.elements) elementIds.add(el.id);
            out.add(Json.obj("eligiblityName", e.getKey(), "isEligible", true, "journeyIds", e.getValue(), "journeyElementIds", elementIds));
        }
        return out;
    }

    static Map<String, Object> dictionary(Booking b, Instant now) {
        Store s = b.store;
        Map<String, Object> aircraft = new LinkedHashMap<>(), airline = new LinkedHashMap<>(), country = new LinkedHashMap<>();
        Map<String, Object> flights = new LinkedHashMap<>(), elements = new LinkedHashMap<>(), locations = new LinkedHashMap<>(), travelers = new LinkedHashMap<>();
        for (Journey j : b.journeys) {
            for (Flight f : j.flights) {
                JsonObject ac = s.aircraft(f.aircraft);
                aircraft.put(f.aircraft, ac == null ? f.aircraft : Json.str(ac, "name"));
                airline.put(f.carrier, s.airlineName(f.carrier));
                flights.put(f.id, flight(f, now));
                for (String code : List.of(f.from, f.to)) {
                    locations.put(code, s.location(code));
                    JsonObject a = s.airports.get(code);
                    if (a != null) country.put(Json.str(a, "country"), Json.str(a, "countryName"));
                }
            }
            for (Element e : j.elements) elements.put(e.id, element(e, now));
        }
        for (Pax p : b.passengers) travelers.put(p.id, traveler(p));
        return Json.obj("aircraft", aircraft, "airline", airline, "country", country, "flight", flights,
                "journeyElement", elements, "location", locations, "traveler", travelers);
    }

    /** The getJourneyData answer of the check-in order service. */
    static Map<String, Object> journeyData(Booking b, Instant now) {
        List<Map<String, Object>> journeys = new ArrayList<>();
        for (Journey j : b.journeys) journeys.add(journey(j, now));
        return Json.obj("journeys", journeys, "journeyDictionary", dictionary(b, now),
                "genericEligibilities", eligibilities(b, now), "warnings", List.of(), "errors", List.of());
    }

    // ------------------------------------------------------------------ trip store

    static Map<String, Object> leg(Flight f, Booking b, Instant now) {
        Store s = b.store;
        JsonObject ac = s.aircraft(f.aircraft);
        JsonObject from = s.airports.get(f.from), to = s.airports.get(f.to);
        List<String> travelerIds = new ArrayList<>();
        boolean checked = true;
        for (Element e : f.journey.elements(f)) {
            travelerIds.add(e.pax.id);
            checked &= e.checkedIn;
        }
        return Json.obj("id", f.id, "originAirportCode", f.from, "destinationAirportCode", f.to,
                "departureDate", f.dep.format(Store.DATE), "departureTime", f.dep.format(Store.TIME),
                "arrivalDate", f.arr.format(Store.DATE), "arrivalTime", f.arr.format(Store.TIME),
                "departureTerminal", from == null ? null : Json.str(from, "terminal"), "arrivalTerminal", to == null ? null : Json.str(to, "terminal"),
                "marketingAirlineCode", f.carrier, "marketingAirlineName", s.airlineName(f.carrier), "marketingFlightNumber", f.number,
                "operatingAirlineCode", f.carrier, "operatingAirlineName", s.airlineName(f.carrier), "flightNumber", f.number,
                "bookingClass", f.bookingClass, "cabin", f.cabin, "fareFamily", f.fareFamily,
                "marketingClassOfService", f.bookingClass, "operatingClassOfService", f.bookingClass,
                "fareInfos", List.of(Json.obj("bookingClass", f.bookingClass, "brand", f.fareFamily, "brandName", f.fareFamily,
                        "fareBasis", f.bookingClass + "LOWAE", "fareClass", f.cabin, "finalFareBasis", f.bookingClass + "LOWAE", "travelerIds", travelerIds)),
                "flightDuration", f.minutes * 60, "flightStatus", flightStatus(f, now), "statusCode", "HK",
                "couponStatus", f.landed(now) ? "FLOWN" : (checked ? "CHECKED_IN" : "OPEN"), "checkedInFlag", checked,
                "isFlown", f.landed(now), "withinDCSWindow", f.journey.windowOpen(now), "travelerIds", travelerIds,
                "airCraftDetails", ac == null ? null : Json.obj("make", Json.str(ac, "make"), "model", Json.str(ac, "model")));
    }

    static Map<String, Object> trip(Booking b, Instant now) {
        List<Map<String, Object>> segments = new ArrayList<>(), myb = new ArrayList<>(), passes = new ArrayList<>();
        Map<String, Object> unpaid = new LinkedHashMap<>();
        for (Journey j : b.journeys) {
            List<Map<String, Object>> legs = new ArrayList<>(), mybLegs = new ArrayList<>();
            for (int i = 0; i < j.flights.size(); i++) {
                Map<String, Object> leg = leg(j.flights.get(i), b, now);
                if (i + 1 < j.flights.size()) {
                    leg.put("connectionTime", (int) Duration.between(j.flights.get(i).arr, j.flights.get(i + 1).dep).toSeconds());
                }
                legs.add(leg);
                mybLegs.add(Json.obj("id", j.flights.get(i).id));
            }
            String segmentId = b.recordLocator + "-S" + j.index;
            segments.add(Json.obj("segmentId", segmentId, "originAirportCode", j.first().from, "destinationAirportCode", j.last().to,
                    "departureDate", j.first().dep.format(Store.DATE), "departureTime", j.first().dep.format(Store.TIME),
                    "arrivalDate", j.last().arr.format(Store.DATE), "arrivalTime", j.last().arr.format(Store.TIME),
                    "duration", (int) Duration.between(j.first().dep, j.last().arr).toSeconds(), "legs", legs,
                    "acceptanceEligibility", journeyEligibility(j, now), "umnrformSubmitted", false));
            myb.add(Json.obj("segmentId", segmentId, "originAirportCode", j.first().from, "destinationAirportCode", j.last().to, "legs", mybLegs));
            if (j.elements.stream().anyMatch(e -> e.checkedIn)) passes.add(boardingPasses(j, now));
            unpaid.put(j.id, unpaid(j));
        }
        List<Map<String, Object>> travelers = new ArrayList<>();
        for (Pax p : b.passengers) travelers.add(traveler(p));
        Journey current = null;
        for (Journey j : b.journeys) if (!j.first().departed(now)) {
            current = j;
            break;
        }
        Integer timer = current == null ? null : (int) Math.max(0, Duration.between(now, current.opens()).toMinutes());
        return Json.obj("recordLocator", b.recordLocator,
                "creationDateTime", b.created.atOffset(java.time.ZoneOffset.UTC).format(Store.UTC_MILLIS),
                "modificationDateTime", b.modified.atOffset(java.time.ZoneOffset.UTC).format(Store.UTC_MILLIS),
                "lastIssueDateInUTC", b.created.atOffset(java.time.ZoneOffset.UTC).format(Store.UTC_MILLIS),
                "checkInTimer", timer, "gdsFlag", false, "isGroupBooking", b.group, "medaFlag", false, "pricedFlag", true,
                "splitPNRFlag", false, "staffFlag", b.staff, "ticketedFlag", true, "umnrFlag", false,
                "segments", segments, "travelers", travelers, "getJourneyData", journeyData(b, now),
                "mybSegments", myb, "mybSegmentsWithCoach", myb, "warnings", List.of(),
                "boardingPasses", passes, "unpaidAncillaries", unpaid, "stopOverDetails", List.of());
    }

    // ------------------------------------------------------------------ boarding passes

    static String bcbp(Element e) {
        Flight f = e.flight;
        String name = (e.pax.lastName + "/" + e.pax.firstName + (e.pax.title == null ? "" : " " + e.pax.title)).toUpperCase(Locale.ROOT);
        String seat = e.seat == null ? "GATE" : String.format("%4s", e.seat).replace(' ', '0');
        String num = String.format("%4s", f.number).replace(' ', '0');
        return "M1" + pad(name, 20) + "E" + pad(e.journey.booking.recordLocator, 7) + f.from + f.to + pad(f.carrier, 3)
                + pad(num, 5) + String.format("%03d", f.dep.getDayOfYear()) + f.cabin.charAt(0) + seat
                + pad(String.format("%04d", e.sequence), 5) + "1" + "00";
    }

    private static String pad(String s, int n) {
        StringBuilder sb = new StringBuilder(s.length() > n ? s.substring(0, n) : s);
        while (sb.length() < n) sb.append(' ');
        return sb.toString();
    }

    static String gate(Flight f) {
        int h = Math.abs(f.id.hashCode());
        return "" + "ABCD".charAt(h % 4) + (1 + h % 28);
    }

    static Map<String, Object> boardingPass(Element e, Instant now) {
        Flight f = e.flight;
        Booking b = e.journey.booking;
        Store s = b.store;
        String tier = e.ffCard == null ? null : (String) e.ffCard.get("tierLevel");
        boolean premium = "J".equals(f.cabin) || "F".equals(f.cabin) || "GOLD".equals(tier) || "PLATINUM".equals(tier);
        List<Map<String, Object>> lounges = new ArrayList<>();
        List<Map<String, Object>> services = new ArrayList<>();
        for (Service sv : e.journey.services()) {
            if (!e.pax.id.equals(sv.travelerId) || "SEAT".equals(sv.kind)) continue;
            services.add(serviceEntry(sv));
            if (sv.code.startsWith("LNG")) lounges.add(Json.obj("airport", f.from, "name", sv.description, "location", "Terminal " + Json.str(s.airports.get(f.from), "terminal"),
                    "description", sv.description, "invitationText", "You are invited", "numberOfGuests", "0"));
        }
        if (premium && lounges.isEmpty() && s.airports.containsKey(f.from)) {
            lounges.add(Json.obj("airport", f.from, "name", "Business Class Lounge", "location", "Terminal " + Json.str(s.airports.get(f.from), "terminal"),
                    "description", "Lounge access included", "invitationText", "You are invited", "numberOfGuests", "0"));
        }
        Map<String, Object> seat = Json.obj("seatNumber", e.seat, "cabin", f.cabin, "isInfantOnSeat", false,
                "seatCharacteristicsCodes", e.seat == null ? List.of() : SeatMaps.codes(s, f, e.seat));
        Map<String, Object> leg = Json.obj("departure", point(f.from, f.dep, s), "arrival", point(f.to, f.arr, s),
                "boardingDateTime", f.dep.minusMinutes(45).format(Store.ISO), "boardingGate", gate(f), "seat", seat,
                "lounges", lounges, "services", services);
        Map<String, Object> dict = Json.obj("flight", Map.of(f.id, flight(f, now)), "traveler", Map.of(e.pax.id, traveler(e.pax)),
                "journeyElements", Map.of(e.id, element(e, now)), "location", Map.of(f.from, s.location(f.from), f.to, s.location(f.to)));
        String allowance = "J".equals(f.cabin) || "F".equals(f.cabin) ? "2 x 32 kg" : "1 x 23 kg";
        Map<String, Object> data = Json.obj("orderId", b.recordLocator, "ticketNumber", e.pax.ticketNumber == null ? "" : e.pax.ticketNumber,
                "sequenceNumber", String.format("%03d", e.sequence), "barcodeStream", bcbp(e),
                "priorities", Json.obj("boardingGroup", "J".equals(f.cabin) || "F".equals(f.cabin) ? "A" : premium ? "B" : "D",
                        "isFastTrack", premium, "fastTrackText", premium ? "Fast Track" : null, "priorityProgram", tier,
                        "securityIndicators", List.of(), "tsaPreCheck", false),
                "traveler", traveler(e.pax), "flight", flight(f, now), "legs", List.of(leg),
                "baggageInformation", Json.obj("allowance", allowance, "checkedBags", "0"),
                "fareFamily", f.fareFamily, "fareFamilyCode", f.fareFamily, "dictionaries", dict,
                "frequentFlyerCard", e.ffCard, "secondarySecurityScreeningSelection", false);
        return Json.obj("journeyElementIds", List.of(e.id), "documentType", "boardingPass", "result", "success", "boardingPassData", data);
    }

    static Map<String, Object> boardingPasses(Journey j, Instant now) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Element e : j.elements) if (e.checkedIn) data.add(boardingPass(e, now));
        // The answer's own dictionaries hold every pass's flights, travelers, journey elements and
        // locations (the app reads each journey element's boarding-pass eligibility from them).
        Map<String, Map<String, Object>> dictionaries = new java.util.LinkedHashMap<>();
        for (Map<String, Object> pass : data) {
            @SuppressWarnings("unchecked")
            Map<String, Object> dict = (Map<String, Object>) ((Map<String, Object>) pass.get("boardingPassData")).get("dictionaries");
            for (Map.Entry<String, Object> kind : dict.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> entries = (Map<String, Object>) kind.getValue();
                dictionaries.computeIfAbsent(kind.getKey(), k -> new java.util.LinkedHashMap<>()).putAll(entries);
            }
        }
        return Json.obj("data", data, "dictionaries", dictionaries);
    }

    // ------------------------------------------------------------------ check-in state changes

    /** Checks in every selected, not yet checked-in passenger of the journey (infants with their adult). */
    static List<Element> process(Journey j, Instant now) {
        if (now.isBefore(j.opens())) throw StandInBackend.HttpError.of(400, "CHECKIN_NOT_OPEN", "Check-in for this journey is not open yet");
        if (!j.windowOpen(now)) throw StandInBackend.HttpError.of(400, "CHECKIN_CLOSED", "Check-in for this journey is closed");
        List<Element> done = new ArrayList<>();
        for (Element e : j.elements) {
            if (e.checkedIn || e.excluded) continue;
            if (e.pax.infantOf != null) {
                Pax adult = j.booking.pax(e.pax.infantOf);
                Element ae = adult == null ? null : elementOf(j, e.flight, adult);
                if (ae != null && ae.excluded) continue;
            }
            e.checkedIn = true;
            e.printed = false;
            e.sequence = nextSequence(j.booking.store, e.flight);
            if (e.seat == null && !"INF".equals(e.pax.type)) e.seat = SeatMaps.firstFree(j.booking.store, e.flight);
            done.add(e);
        }
        for (Element e : j.elements) e.excluded = false;
        j.booking.touch();
        return done;
    }

    static Element elementOf(Journey j, Flight f, Pax p) {
        for (Element e : j.elements) if (e.flight == f && e.pax == p) return e;
        return null;
    }

    static int nextSequence(Store s, Flight f) {
        int max = 10 + Math.abs(f.id.hashCode()) % 40;
        for (Booking b : s.bookings) for (Journey j : b.journeys) for (Element e : j.elements) if (e.flight.id.equals(f.id)) max = Math.max(max, e.sequence);
        return max + 1;
    }

    /**
     * Reverts check-in of the given travelers (when ids is null, of the journey's travelers not left out of its
     * context, who are all in it again afterwards); marks them left out of the next check-in.
     */
    static int cancel(Journey j, Set<String> travelerIds, boolean exclude) {
        int n = 0;
        for (Element e : j.elements) {
            boolean hit = travelerIds == null ? !e.excluded : travelerIds.contains(e.pax.id)
                    || (e.pax.infantOf != null && travelerIds.contains(e.pax.infantOf));
            if (!hit) continue;
            if (e.checkedIn) n++;
            e.checkedIn = false;
            e.printed = false;
            e.sequence = 0;
            if (exclude) e.excluded = true;
        }
        if (travelerIds == null) for (Element e : j.elements) e.excluded = false;
        j.booking.touch();
        return n;
    }

    static Set<String> ids(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    // ------------------------------------------------------------------ unpaid items

    static Map<String, Object> currencyDictionary(Store s) {
        String cur = s.currency();
        return Map.of(cur, Json.obj("name", Json.str(s.content, "currencyName") == null ? cur : Json.str(s.content, "currencyName"), "decimalPlaces", 2));
    }

    /** Unpaid services and seats of a journey, amounts in currency units. */
    static Map<String, Object> unpaid(Journey j) {
        Store s = j.booking.store;
        String cur = s.currency();
        List<Map<String, Object>> services = new ArrayList<>(), seats = new ArrayList<>();
        double total = 0;
        for (Service sv : j.services()) {
            if (sv.paid || sv.price <= 0) continue;
            total += sv.price;
            if ("SEAT".equals(sv.kind)) {
                seats.add(Json.obj("id", sv.id, "flightId", sv.flightId, "travelerId", sv.travelerId, "seatNumber", sv.seatNumber,
                        "amount", Json.obj("currencyCode", cur, "value", sv.price)));
            } else {
                Map<String, Object> price = Json.obj("currencyCode", cur, "total", sv.price, "value", sv.price, "totalTaxes", 0, "decimalPlaces", 2);
                services.add(Json.obj("id", sv.id, "descriptions", List.of(Json.obj("type", "label", "content", sv.description)),
                        "flightIds", List.of(sv.flightId), "travelerId", sv.travelerId, "travelerIds", List.of(sv.travelerId), "tags", List.of(sv.code),
                        "prices", Json.obj("totalPrices", List.of(Json.obj("currencyCode", cur, "total", sv.price, "totalTaxes", 0)),
                                "unitPrices", List.of(Json.obj("flightIds", List.of(sv.flightId), "travelerIds", List.of(sv.travelerId), "prices", List.of(price))))));
            }
        }
        Map<String, Object> flights = new LinkedHashMap<>(), travelers = new LinkedHashMap<>();
        Instant now = Instant.now();
        for (Flight f : j.flights) flights.put(f.id, flight(f, now));
        for (Pax p : j.booking.passengers) travelers.put(p.id, traveler(p));
        return Json.obj("data", Json.obj("services", services, "seats", seats,
                        "total", Json.obj("currencyCode", cur, "total", total, "value", total, "totalTaxes", 0, "decimalPlaces", 2)),
                "dictionaries", Json.obj("currency", currencyDictionary(s), "flight", flights, "traveler", travelers));
    }
}
