/*
 * Stand-in back end (not part of the app): online check-in. Journey data (the raw GraphQL
 * getJourneyData query, also as an Apollo operation), regulatory details, frequent-flyer cards,
 * contacts, process / validate / cancel check-in, special service requests, boarding passes (data,
 * PDF, e-mail, wallet), unpaid items, the ancillary catalogue and services, seat maps and seat changes.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ixrerex.android.etihad.standin.StandInBackend.HttpError;
import static com.ixrerex.android.etihad.standin.StandInBackend.Req;
import static com.ixrerex.android.etihad.standin.StandInBackend.Res;

/**
 * Registers HTTP routes on a StandInBackend and answers each one from bookings held in a shared
 * Store, which the handlers read and change in place. Most handlers start by resolving a journey,
 * either by its id or by a record locator. For a locator, that is the booking's first journey
 * whose first flight has not departed, or else its last journey. Regulatory details, declined
 * categories, contacts, frequent-flyer cards, services, seats and exclusions are written into the
 * booking and its journey elements, and most handlers that change a booking then call touch on it.
 * Later answers, such as the missing-details list, the check-in result and the ancillary
 * catalogue, are rebuilt from that state, and failures are thrown as HttpError with a status and a
 * code.
 */
final class CheckInHandlers {
    private static final String CHECKIN = "/api/ey-ssci-bff-checkin/";
    private static final String ANC = "/api/ey-ssci-bff-ancillaries/ancillaries/v1/";
    private final Store store;

    CheckInHandlers(Store store) {
        this.store = store;
    }

    void register(StandInBackend b) {
        b.route("POST", "/api/ey-ssci-bff-order/retrieve-order/v1/gql", this::journeyData);
        b.route("POST", "/graphql/ey-ssci-bff-order/retrieve-order/v1/gql", this::journeyData);
        b.route("GET", CHECKIN + "regulatory-details/v1/{journeyId}/travelers/{travelerId}", this::getRegulatory);
        b.route("POST", CHECKIN + "regulatory-details/v1/{journeyId}/travelers/{travelerId}", this::postRegulatory);
        b.route("POST", CHECKIN + "regulatory-details/v1/frequent-flyer-cards/{journeyId}", this::frequentFlyer);
        b.route("POST", CHECKIN + "regulatory-details/v1/contact/{journeyId}", this::contact);
        b.route("GET", CHECKIN + "process-check-in/v1/{journeyId}", this::validate);
        b.route("POST", CHECKIN + "process-check-in/v1/{journeyId}", this::process);
        b.route("DELETE", CHECKIN + "process-check-in/v1/{journeyId}", this::cancelJourney);
        b.route("DELETE", CHECKIN + "process-check-in/v1/{journeyId}/travelers", this::cancelTravelers);
        b.route("POST", "/api/ey-mobile-services-connector/special-services/v1/add-ssr", this::addSsr);
        b.route("DELETE", "/api/ey-mobile-services-connector/special-services/v1/delete-ssr", this::deleteSsr);
        b.route("POST", CHECKIN + "boarding-pass/v1/get-pdf", this::boardingPassPdf);
        b.route("POST", CHECKIN + "boarding-pass/v2/send-email", this::boardingPassEmail);
        b.route("GET", CHECKIN + "boarding-pass/v1/wallet/{journeyId}/{elementId}", this::boardingPassWallet);
        b.route("GET", CHECKIN + "boarding-pass/v2/get/{journeyId}", this::boardingPass);
        b.route("POST", "/api/ey-ssci-bff-order/plus-grade/v2/eligibility/get", this::plusGrade);
        b.route("GET", "/api/ey-ssci-bff-payment/v1/checkin/journeys/{journeyId}/unpaid-items", this::unpaid);
        b.route("POST", ANC + "ancillary-catalogue", this::catalogue);
        b.route("POST", ANC + "services/{journeyId}", this::addServices);
        b.route("DELETE", ANC + "services/{journeyId}/{serviceId}", this::deleteService);
        b.route("GET", "/api/ey-ssci-bff-seatmap/manage-seat/v1/get", this::seatMap);
        b.route("POST", "/api/ey-ssci-bff-seatmap/manage-seat/v1/update/{elementId}/{journeyId}/{seat}", this::updateSeat);
    }

    /** A journey by its id, or by a record locator (its next journey still to fly). */
    private Bookings.Journey journey(String id) {
        Bookings.Booking b = store.booking(id);
        if (b != null) {
            Instant now = Instant.now();
            for (Bookings.Journey j : b.journeys) if (!j.first().departed(now)) return j;
            return b.journeys.get(b.journeys.size() - 1);
        }
        return store.journey(id);
    }

    // ------------------------------------------------------------------ journey data

    private static final Pattern ARG = Pattern.compile("(lastName|orderId)\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private Res journeyData(Req r) {
        JsonObject body = r.obj();
        String lastName = Json.str(body, "variables", "lastName"), orderId = Json.str(body, "variables", "orderId");
        String query = Json.str(body, "query");
        if (query != null) {
            Matcher m = ARG.matcher(query);
            while (m.find()) {
                String v = m.group(2).replace("\\n", "\n").replace("\\r", "\r").replace("\\\"", "\"").replace("\\\\", "\\");
                if (m.group(1).equals("lastName") && lastName == null) lastName = v;
                if (m.group(1).equals("orderId") && orderId == null) orderId = v;
            }
        }
        if (query == null && orderId == null) {
            return Res.json(400, Json.obj("errors", List.of(Json.obj("message", "A GraphQL query is required"))));
        }
        Bookings.Booking b = store.find(orderId, lastName);
        if (b == null) {
            Map<String, Object> err = Json.obj("message", "No order " + orderId + " for this last name",
                    "extensions", Json.obj("code", "ORDER_NOT_FOUND"));
            return Res.json(Json.obj("data", Json.obj("getJourneyData", Json.obj("journeys", List.of(), "errors", List.of(err), "warnings", List.of())),
                    "errors", List.of(err)));
        }
        return Res.json(Json.obj("data", Json.obj("getJourneyData", Bookings.journeyData(b, Instant.now()))));
    }

    // ------------------------------------------------------------------ regulatory details

    private static final List<String> DETAIL_KEYS = List.of("document", "address", "personalDetails", "phoneNumber");
    /** Documents that let a traveller into a country not his own; other documents than a passport or identity card are kept each under "document/" and its type. */
    private static final Set<String> ENTRY_DOCUMENTS = Set.of("visa", "_permanentResidentCard", "permanentResidentCard", "residentAlienCard");

    private Map<String, Object> regulatoryAnswer(Bookings.Journey j, Bookings.Pax p) {
        Bookings.Booking b = j.booking;
        Map<String, Object> stored = b.regulatory.getOrDefault(p.id, Map.of());
        Set<String> declined = b.declined.getOrDefault(p.id, Set.of());
        List<Object> missing = new ArrayList<>();
        if (!stored.containsKey("document")) {
            missing.add(Json.obj("detailsCategory", "identityDocument", "isOptional", false, "detailsChoices", List.of(
                    Json.obj("detailsType", "passport", "regulatoryType", "APIS", "canBeDeclined", false,
                            "requiredDetailsFields", List.of("number", "expiryDate", "issuanceCountryCode", "nationalityCode", "name.lastName", "name.firstName")))));
        }
        String destCountry = Json.str(store.airports.get(j.last().to), "country");
        if ("US".equals(destCountry) && !stored.containsKey("address") && !declined.contains("destinationAddress")) {
            missing.add(Json.obj("detailsCategory", "destinationAddress", "isOptional", false, "detailsChoices", List.of(
                    Json.obj("detailsType", "address", "regulatoryType", "APIS", "canBeDeclined", false,
                            "requiredDetailsFields", List.of("lines", "cityName", "stateCode", "zipCode", "countryCode")))));
        }
        // The destination's entry rules (airports.json): a traveller of another nationality gives a country-entry
        // document, a resident of the destination his resident card, others a visa; and his country of residence.
        List<String> rules = Json.strings(store.airportData.get("entryRequirements"), destCountry);
        Map<?, ?> personal = stored.get("personalDetails") instanceof Map<?, ?> m ? m : Map.of();
        Object nationality = stored.get("document") instanceof Map<?, ?> d && d.get("nationalityCode") != null ? d.get("nationalityCode") : personal.get("nationalityCode");
        boolean entryDocumentHeld = stored.keySet().stream().anyMatch(k -> k.startsWith("document/") && ENTRY_DOCUMENTS.contains(k.substring(9)));
        if (rules.contains("countryEntryDocument") && nationality != null && !nationality.equals(destCountry) && !entryDocumentHeld) {
            boolean resident = destCountry.equals(personal.get("countryOfResidenceCode"));
            List<String> types = resident ? List.of("permanentResidentCard", "residentAlienCard") : List.of("visa", "permanentResidentCard");
            List<Object> choices = new ArrayList<>();
            for (String t : types) choices.add(Json.obj("detailsType", t, "regulatoryType", "APIS", "canBeDeclined", false,
                    "requiredDetailsFields", List.of("number", "expiryDate", "issuanceCountryCode")));
            missing.add(Json.obj("detailsCategory", types.get(0), "isOptional", false, "detailsChoices", choices));
        }
        if (rules.contains("countryOfResidence") && personal.get("countryOfResidenceCode") == null) {
            missing.add(Json.obj("detailsCategory", "countryOfResidence", "isOptional", false, "detailsChoices", List.of(
                    Json.obj("detailsType", "personalDetails", "regulatoryType", "APIS", "canBeDeclined", false,
                            "requiredDetailsFields", List.of("countryOfResidenceCode")))));
        }
        if (!stored.containsKey("phoneNumber") && !declined.contains("emergencyContact")) {
            missing.add(Json.obj("detailsCategory", "emergencyContact", "isOptional", true, "detailsChoices", List.of(
                    Json.obj("detailsType", "phoneNumber", "regulatoryType", "emergencyContact", "canBeDeclined", true,
                            "requiredDetailsFields", List.of("name.lastName", "countryPhoneExtension", "number")))));
        }
        boolean cleared = missing.stream().noneMatch(x -> Boolean.FALSE.equals(((Map<?, ?>) x).get("isOptional")));
        List<Object> storedList = new ArrayList<>();
        for (String k : DETAIL_KEYS) if (stored.containsKey(k)) storedList.add(Json.obj(k, stored.get(k)));
        for (Map.Entry<String, Object> e : stored.entrySet()) if (e.getKey().startsWith("document/")) storedList.add(Json.obj("document", e.getValue()));
        Map<String, Object> countries = Bookings.castMap(Json.plain(store.airportData.get("countries")));
        return Json.obj("data", Json.obj("travelerId", p.id, "statusCleared", cleared, "storedDetails", storedList, "missingDetails", missing),
                "dictionaries", Json.obj("country", countries), "warnings", List.of());
    }

    private Bookings.Pax pax(Bookings.Journey j, String travelerId) {
        Bookings.Pax p = j.booking.pax(travelerId);
        if (p == null) throw HttpError.of(404, "TRAVELER_NOT_FOUND", "No traveler " + travelerId + " on " + j.id);
        return p;
    }

    private Res getRegulatory(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        return Res.json(regulatoryAnswer(j, pax(j, r.var("travelerId"))));
    }

    /** Stores added details (document, address, personal details, emergency phone) and declined categories. */
    private Res postRegulatory(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        Bookings.Pax p = pax(j, r.var("travelerId"));
        JsonObject body = r.obj();
        Map<String, Object> stored = j.booking.regulatory.computeIfAbsent(p.id, k -> new LinkedHashMap<>());
        for (JsonElement e : Json.array(body, "detailsToAdd")) {
            if (!e.isJsonObject()) continue;
            JsonObject d = e.getAsJsonObject();
            boolean known = false;
            for (String k : DETAIL_KEYS) if (d.has(k) && d.get(k).isJsonObject()) {
                store(stored, k, normalize(k, d.getAsJsonObject(k)));
                known = true;
            }
            if (!known && (d.has("number") || d.has("documentType"))) store(stored, "document", normalize("document", d));
        }
        for (JsonElement e : Json.array(body, "detailsToDecline")) {
            String cat = e.isJsonPrimitive() ? e.getAsString() : Json.first(e.getAsJsonObject(), "detailsCategory", "category");
            if (cat != null) j.booking.declined.computeIfAbsent(p.id, k -> new LinkedHashSet<>()).add(cat);
        }
        if (stored.get("document") instanceof Map<?, ?> doc && doc.get("number") == null) {
            throw HttpError.of(400, "INVALID_DOCUMENT", "The travel document needs a number");
        }
        j.booking.touch();
        return Res.json(regulatoryAnswer(j, p));
    }

    /** Keeps a detail: a document under its type unless a passport or identity card, personal details merged with those held. */
    private static void store(Map<String, Object> stored, String kind, Object detail) {
        Map<String, Object> m = Bookings.castMap(detail);
        String type = kind.equals("document") ? (String) m.get("documentType") : null;
        if (type != null && !type.equals("passport") && !type.equals("identityCard")) kind = "document/" + type;
        if (kind.equals("personalDetails") && stored.get(kind) instanceof Map<?, ?> held) {
            Map<String, Object> merged = new LinkedHashMap<>(Bookings.castMap(held));
            m.forEach((k, v) -> { if (v != null) merged.put(k, v); });
            m = merged;
        }
        stored.put(kind, m);
    }

    /** Fills the fields the app's models require so stored details can be shown back. */
    private static Object normalize(String kind, JsonObject o) {
        Map<String, Object> m = Bookings.castMap(Json.plain(o));
        if (kind.equals("address")) {
            for (String k : List.of("zipCode", "countryCode", "cityName", "stateCode", "type")) m.putIfAbsent(k, "");
            m.putIfAbsent("lines", List.of());
            m.replaceAll((k, v) -> v == null && !k.equals("lines") ? "" : v);
        }
        if (kind.equals("phoneNumber") && m.get("name") instanceof Map<?, ?> n && n.get("lastName") == null) {
            Map<String, Object> name = new LinkedHashMap<>(Bookings.castMap(n));
            name.put("lastName", "");
            m.put("name", name);
        }
        return m;
    }

    private Res frequentFlyer(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        JsonObject body = r.obj();
        Bookings.Pax p = pax(j, Json.first(body, "travelerId"));
        String number = Json.first(body, "cardNumber"), company = Json.first(body, "companyCode");
        if (number == null || company == null) throw HttpError.of(400, "INVALID_CARD", "cardNumber and companyCode are required");
        JsonObject member = "EY".equalsIgnoreCase(company) ? store.member(number) : null;
        if ("EY".equalsIgnoreCase(company) && member == null) throw HttpError.of(400, "UNKNOWN_CARD", "No member with number " + number);
        if (member != null && !Json.str(member, "lastName").equalsIgnoreCase(p.lastName)) {
            throw HttpError.of(400, "NAME_MISMATCH", "The member name does not match the traveler");
        }
        Map<String, Object> card = Json.obj("cardNumber", number, "companyCode", company.toUpperCase(),
                "tierLevel", member == null ? null : Json.str(member, "tier"),
                "tierLevelName", member == null ? null : cap(Json.str(member, "tier")));
        for (Bookings.Element e : j.elements) if (e.pax == p) e.ffCard = card;
        j.booking.touch();
        return Res.json(regulatoryAnswer(j, p));
    }

    private static String cap(String s) {
        return s == null || s.isEmpty() ? s : s.charAt(0) + s.substring(1).toLowerCase();
    }

    private Res contact(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw HttpError.of(400, "INVALID_REQUEST", "A list of contacts is expected");
        List<Object> saved = new ArrayList<>();
        for (JsonObject c : Json.objects(body, null)) {
            String type = Json.first(c, "contactType"), purpose = Json.first(c, "purpose");
            List<String> travelers = Json.strings(c, "travelerIds");
            if (type == null || travelers.isEmpty()) throw HttpError.of(400, "INVALID_CONTACT", "contactType and travelerIds are required");
            if ("email".equalsIgnoreCase(type) && (Json.str(c, "address") == null || !Json.str(c, "address").contains("@"))) {
                throw HttpError.of(400, "INVALID_EMAIL", "The e-mail address is not valid");
            }
            j.contacts.removeIf(x -> type.equals(x.get("contactType")) && String.valueOf(purpose).equals(String.valueOf(x.get("purpose")))
                    && travelers.equals(x.get("travelerIds")));
            Map<String, Object> entry = Json.obj("id", "CT-" + j.booking.nextContact++, "travelerIds", travelers,
                    "category", c.has("category") ? Json.str(c, "category") : "personal", "contactType", type,
                    "purpose", purpose == null ? "standard" : purpose, "address", Json.str(c, "address"),
                    "number", Json.str(c, "number"), "countryPhoneExtension", Json.str(c, "countryPhoneExtension"));
            j.contacts.add(entry);
            Map<String, Object> datum = new LinkedHashMap<>(entry);
            datum.put("lang", "en");
            saved.add(datum);
        }
        j.booking.touch();
        return Res.json(Json.obj("data", saved));
    }

    // ------------------------------------------------------------------ process / cancel

    private Map<String, Object> processAnswer(Bookings.Journey j, Instant now) {
        List<Object> checked = new ArrayList<>(), notChecked = new ArrayList<>();
        Map<String, Object> elements = new LinkedHashMap<>(), flights = new LinkedHashMap<>(), locations = new LinkedHashMap<>(),
                travelers = new LinkedHashMap<>(), countries = new LinkedHashMap<>();
        for (Bookings.Element e : j.elements) {
            (e.checkedIn ? checked : notChecked).add(Json.obj("id", e.id));
            Map<String, Object> el = Bookings.element(e, now);
            el.put("seat", e.seat == null ? null : Json.obj("seatNumber", e.seat, "cabin", e.flight.cabin, "seatAvailabilityStatus", "occupied",
                    "isInfantOnSeat", false, "isInfantAloneOnSeat", false, "seatCharacteristicsCodes", SeatMaps.codes(store, e.flight, e.seat)));
            elements.put(e.id, el);
        }
        for (Bookings.Flight f : j.flights) {
            flights.put(f.id, Bookings.flight(f, now));
            for (String code : List.of(f.from, f.to)) {
                locations.put(code, store.location(code));
                countries.put(Json.str(store.airports.get(code), "country"), Json.str(store.airports.get(code), "countryName"));
            }
        }
        for (Bookings.Pax p : j.booking.passengers) travelers.put(p.id, Bookings.traveler(p));
        return Json.obj("data", Json.obj("checkedInJourneyElements", checked, "notCheckedInJourneyElements", notChecked,
                        "isAccepted", notChecked.isEmpty(), "isPartial", !checked.isEmpty() && !notChecked.isEmpty(),
                        "isVoluntaryDeniedBoarding", false, "isEligibleForVoluntaryDeniedBoarding", false),
                "dictionaries", Json.obj("airline", Map.of(j.first().carrier, store.airlineName(j.first().carrier)), "country", countries,
                        "flight", flights, "journeyElement", elements, "location", locations, "traveler", travelers),
                "warnings", List.of());
    }

    private Res validate(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        return Res.json(processAnswer(j, Instant.now()));
    }

    private Res process(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        Instant now = Instant.now();
        List<Bookings.Element> done = Bookings.process(j, now);
        Map<String, Object> answer = processAnswer(j, now);
        if (done.isEmpty()) answer.put("warnings", List.of(Json.obj("message", "No traveler was left to check in")));
        return Res.json(answer);
    }

    private Res cancelJourney(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        if (j.first().departed(Instant.now())) throw HttpError.of(400, "FLIGHT_DEPARTED", "The flight has departed");
        Bookings.cancel(j, null, false);
        return Res.empty(204);
    }

    private Res cancelTravelers(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        Set<String> ids = Bookings.ids(r.q("travelerIds"));
        if (ids.isEmpty()) throw HttpError.of(400, "INVALID_REQUEST", "travelerIds is required");
        for (String id : ids) pax(j, id);
        // The listed travelers leave the journey's context (the app lists the ones it keeps): the journey's next
        // check-in or cancel passes them by.
        for (Bookings.Element e : j.elements) if (ids.contains(e.pax.id) || ids.contains(e.pax.infantOf)) e.excluded = true;
        j.booking.touch();
        return Res.empty(204);
    }

    // ------------------------------------------------------------------ special service requests

    private Res addSsr(Req r) {
        JsonObject body = r.obj();
        Bookings.Booking b = store.find(Json.first(body, "orderId", "recordLocator"), Json.first(body, "lastName"));
        if (b == null) throw HttpError.of(404, "ORDER_NOT_FOUND", "No order for this reference and last name");
        int added = 0;
        for (JsonObject t : Json.objects(body, "travelers")) {
            Bookings.Pax p = b.pax(Json.first(t, "travelerId"));
            if (p == null) continue;
            for (Bookings.Flight f : flightsOf(b, Json.first(t, "flightId"))) {
                if (Json.first(t, "passportTransactionId") != null) added += ssr(b, p, f, "DOCS", "Passport details " + Json.first(t, "passportTransactionId"));
                if (Json.first(t, "visaTransactionId") != null) added += ssr(b, p, f, "DOCO", "Visa details " + Json.first(t, "visaTransactionId"));
            }
        }
        b.touch();
        return Res.json(Json.obj("status", "SUCCESS", "message", added + " special service request(s) added"));
    }

    private static List<Bookings.Flight> flightsOf(Bookings.Booking b, String flightId) {
        Bookings.Flight f = flightId == null ? null : b.flight(flightId);
        if (f != null) return List.of(f);
        for (Bookings.Journey j : b.journeys) if (j.id.equalsIgnoreCase(String.valueOf(flightId))) return j.flights;
        return b.flights();
    }

    private int ssr(Bookings.Booking b, Bookings.Pax p, Bookings.Flight f, String code, String text) {
        for (Bookings.Service s : b.services) if (code.equals(s.code) && p.id.equals(s.travelerId) && f.id.equals(s.flightId)) {
            s.description = text;
            return 0;
        }
        Bookings.Service s = new Bookings.Service();
        s.id = "SSR" + b.nextService++;
        s.code = code;
        s.kind = "SSR";
        s.travelerId = p.id;
        s.flightId = f.id;
        s.journeyId = f.journey.id;
        s.description = text;
        s.paid = true;
        b.services.add(s);
        return 1;
    }

    private Res deleteSsr(Req r) {
        JsonObject body = r.obj();
        Bookings.Booking b = store.find(Json.first(body, "recordLocator", "orderId"), Json.first(body, "lastName"));
        if (b == null) throw HttpError.of(404, "ORDER_NOT_FOUND", "No order for this reference and last name");
        for (JsonObject t : Json.objects(body, "travelers")) {
            String traveler = Json.first(t, "travelerId"), flight = Json.first(t, "flightId");
            b.services.removeIf(s -> "SSR".equals(s.kind) && s.travelerId.equals(traveler) && (flight == null || s.flightId.equals(flight)));
        }
        b.touch();
        return Res.empty(204);
    }

    // ------------------------------------------------------------------ boarding passes

    private List<Bookings.Element> checkedIn(Bookings.Journey j, List<String> elementIds) {
        List<Bookings.Element> out = new ArrayList<>();
        for (Bookings.Element e : j.elements) if (e.checkedIn && (elementIds.isEmpty() || elementIds.contains(e.id))) out.add(e);
        if (out.isEmpty()) throw HttpError.of(404, "NO_BOARDING_PASS", "No checked-in traveler on journey " + j.id);
        return out;
    }

    private Res boardingPass(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        checkedIn(j, List.of());
        return Res.json(Bookings.boardingPasses(j, Instant.now()));
    }

    private Bookings.Journey journeyOfElements(String journeyId, List<String> elementIds) {
        if (journeyId != null && !journeyId.isEmpty()) return journey(journeyId);
        for (String id : elementIds) for (Bookings.Booking b : store.bookings) {
            Bookings.Element e = b.element(id);
            if (e != null) return e.journey;
        }
        throw HttpError.of(404, "JOURNEY_NOT_FOUND", "No journey for these journey elements");
    }

    private Res boardingPassPdf(Req r) {
        JsonObject body = r.obj();
        List<String> ids = Json.strings(body, "journeyElementIds");
        Bookings.Journey j = journeyOfElements(Json.first(body, "journeyId"), ids);
        List<String> lines = new ArrayList<>();
        for (Bookings.Element e : checkedIn(j, ids)) {
            Bookings.Flight f = e.flight;
            lines.add("BOARDING PASS");
            lines.add(e.pax.title + " " + e.pax.firstName + " " + e.pax.lastName.toUpperCase() + "   Booking " + j.booking.recordLocator);
            lines.add(f.carrier + f.number + "  " + f.from + " " + store.cityName(f.from) + " -> " + f.to + " " + store.cityName(f.to));
            lines.add("Departs " + f.dep.format(Store.ISO) + "   Boarding " + f.dep.minusMinutes(45).toLocalTime() + "   Gate " + Bookings.gate(f));
            lines.add("Seat " + (e.seat == null ? "at gate" : e.seat) + "   Seq " + String.format("%03d", e.sequence) + "   Ticket " + e.pax.ticketNumber);
            lines.add(Bookings.bcbp(e));
            lines.add("");
        }
        Res res = Res.bytes("application/pdf", pdf(lines));
        res.headers.put("Content-Disposition", "attachment; filename=\"boarding-pass-" + j.booking.recordLocator + ".pdf\"");
        return res;
    }

    /** A one-page PDF with the given lines of text (Helvetica). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String stream = text.toString();
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private Res boardingPassEmail(Req r) {
        JsonObject body = r.obj();
        Bookings.Journey j = journey(Json.first(body, "journeyId"));
        List<String> travelers = Json.strings(body, "travelerIds");
        List<String> sentTo = new ArrayList<>();
        for (Bookings.Element e : checkedIn(j, List.of())) {
            if (!travelers.isEmpty() && !travelers.contains(e.pax.id)) continue;
            String to = null;
            for (Map<String, Object> c : Bookings.contacts(j)) {
                if ("email".equals(c.get("contactType")) && ((List<?>) c.get("travelerIds")).contains(e.pax.id)) to = (String) c.get("address");
            }
            if (to == null) to = j.booking.passengers.get(0).email;
            if (to != null && !sentTo.contains(to)) sentTo.add(to);
        }
        if (sentTo.isEmpty()) throw HttpError.of(400, "NO_EMAIL", "No e-mail address for these travelers");
        return Res.json(Json.obj("status", "SUCCESS", "message", "Boarding pass sent to " + String.join(", ", sentTo), "recipients", sentTo));
    }

    private Res boardingPassWallet(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        Bookings.Element e = j.element(r.var("elementId"));
        if (e == null || !e.checkedIn) throw HttpError.of(404, "NO_BOARDING_PASS", "This traveler is not checked in");
        Bookings.Flight f = e.flight;
        Map<String, Object> pass = Json.obj("kind", "walletobjects#flightObject", "id", "standin." + e.id, "classId", "standin." + f.id,
                "state", "ACTIVE", "passengerName", e.pax.firstName + " " + e.pax.lastName,
                "reservationInfo", Json.obj("confirmationCode", j.booking.recordLocator, "eticketNumber", e.pax.ticketNumber),
                "boardingAndSeatingInfo", Json.obj("seatNumber", e.seat, "boardingGroup", "J".equals(f.cabin) ? "A" : "D", "sequenceNumber", String.valueOf(e.sequence)),
                "flight", Json.obj("carrier", f.carrier, "flightNumber", f.number, "origin", f.from, "destination", f.to,
                        "localScheduledDepartureDateTime", f.dep.toLocalDateTime().toString(), "gate", Bookings.gate(f)),
                "barcode", Json.obj("type", "PDF_417", "value", Bookings.bcbp(e)));
        return Res.bytes("application/vnd.google.wallet.pass+json", StandInBackend.GSON.toJson(pass).getBytes(StandardCharsets.UTF_8));
    }

    private Res plusGrade(Req r) {
        JsonObject body = r.obj();
        Bookings.Booking b = store.find(Json.first(body, "recordLocator", "pnr", "orderId"), Json.first(body, "lastName"));
        if (b == null) return Res.json(Json.obj("responseStatus", "NOT_ELIGIBLE"));
        Instant now = Instant.now();
        for (Bookings.Journey j : b.journeys) {
            if (!j.first().departed(now) && j.flights.stream().allMatch(f -> "Y".equals(f.cabin))) {
                return Res.json(Json.obj("responseStatus", "ELIGIBLE", "offerUrl", r.root() + "/web/upgrade?pnr=" + b.recordLocator + "&journey=" + j.id));
            }
        }
        return Res.json(Json.obj("responseStatus", "NOT_ELIGIBLE"));
    }

    private Res unpaid(Req r) {
        return Res.json(Bookings.unpaid(journey(r.var("journeyId"))));
    }

    // ------------------------------------------------------------------ ancillaries

    private List<JsonObject> catalogueDefs(Bookings.Journey j) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Json.objects(store.ancillaries, "services")) if (Json.strings(d, "airports").contains(j.first().from)) out.add(d);
        return out;
    }

    private static boolean complimentary(JsonObject def, Bookings.Element e) {
        String tier = e.ffCard == null ? null : (String) e.ffCard.get("tierLevel");
        return Json.strings(Json.at(def, "complimentary"), "cabins").contains(e.flight.cabin)
                || (tier != null && Json.strings(Json.at(def, "complimentary"), "tiers").contains(tier));
    }

    private static String catalogueId(JsonObject def, Bookings.Element e) {
        return Json.str(def, "code") + "-" + e.id;
    }

    private Bookings.Service added(Bookings.Journey j, String catalogueId) {
        for (Bookings.Service s : j.services()) if (catalogueId.equals(s.catalogueId)) return s;
        return null;
    }

    private Res catalogue(Req r) {
        Bookings.Journey j = journey(r.q("journeyId"));
        JsonObject body = r.obj();
        String last = Json.first(body, "lastName");
        if (last != null && store.find(j.booking.recordLocator, last) == null) throw HttpError.of(404, "ORDER_NOT_FOUND", "Last name does not match the order");
        Instant now = Instant.now();
        Bookings.Flight f = j.first();
        String cur = store.currency();
        Map<String, Object> details = new LinkedHashMap<>();
        List<Object> services = new ArrayList<>();
        for (JsonObject def : catalogueDefs(j)) {
            List<Object> travelerDetails = new ArrayList<>();
            double perPerson = 0; // the price a paying traveller is offered (the header's "per person", the card's "from")
            boolean unpaid = false;
            for (Bookings.Element e : j.elements(f)) {
                if ("INF".equals(e.pax.type)) continue;
                boolean free = complimentary(def, e);
                double price = free ? 0 : Json.number(def, "price", 0);
                String cid = catalogueId(def, e);
                Bookings.Service have = added(j, cid);
                perPerson = Math.max(perPerson, price);
                if (have != null && !have.paid && have.price > 0) unpaid = true;
                travelerDetails.add(Json.obj("travelerId", e.pax.id, "serviceId", cid, "unpaidItemServiceId", have != null && !have.paid ? have.id : null,
                        "unitPrices", Json.obj("currencyCode", cur, "total", price, "discountedAmount", 0, "totalTaxes", 0),
                        "flightIds", f.id, "isAlreadyAdded", have != null, "isComplimentary", free, "decimalPlaces", 2));
                services.add(Json.obj("id", cid, "travelerId", e.pax.id, "travelerIds", List.of(e.pax.id), "flightIds", List.of(f.id),
                        "tags", List.of(Json.str(def, "type")), "descriptions", List.of(Json.obj("type", "label", "content", Json.str(def, "name"))),
                        "prices", Json.obj("totalPrices", List.of(Json.obj("currencyCode", cur, "total", price, "totalTaxes", 0)))));
            }
            Map<String, Object> item = Json.obj("currency", cur, "totalAmount", perPerson, "discountedAmount", 0.0, "isUnpaidItemAvailable", unpaid,
                    "showService", !travelerDetails.isEmpty() && !f.departed(now), "decimalPlaces", 2,
                    "flights", List.of(Json.obj("currency", cur, "totalAmount", perPerson, "discountedAmount", 0, "discountPercentage", 0, "totalTaxes", 0,
                            "flightIds", f.id, "decimalPlaces", 2, "travelerDetails", travelerDetails)));
            switch (Json.str(def, "type")) {
                case "businessLounge" -> details.put("businessClassLoungeAccessDetails", item);
                case "firstLounge" -> details.put("firstClassLoungeAccessDetails", item);
                case "priority" -> details.put("priorityAccessDetails", item);
                default -> {
                }
            }
        }
        Map<String, Object> travelers = new LinkedHashMap<>();
        for (Bookings.Pax p : j.booking.passengers) travelers.put(p.id, Bookings.traveler(p));
        Map<String, Object> flight = Bookings.flight(f, now);
        List<Map<String, Object>> elig = Bookings.eligibilities(j.booking, now);
        elig.removeIf(e -> !((List<?>) e.get("journeyIds")).contains(j.id));
        return Res.json(Json.obj("journeys", Json.obj("journeys", List.of(Bookings.journey(j, now)), "genericEligibilities", elig,
                        "warnings", List.of(), "errors", List.of()),
                "unpaid", Bookings.unpaid(j), "serviceDetails", details, "flightDetail", flight, "flightDetails", flight,
                "travelers", travelers, "catalogue", List.of(Json.obj("services", services))));
    }

    private Res addServices(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw HttpError.of(400, "INVALID_REQUEST", "A list of services is expected");
        List<Object> data = new ArrayList<>();
        for (JsonObject req : Json.objects(body, null)) {
            String cid = Json.first(req, "serviceId");
            JsonObject def = null;
            Bookings.Element e = null;
            for (JsonObject d : catalogueDefs(j)) if (cid != null && cid.startsWith(Json.str(d, "code") + "-")) {
                def = d;
                e = j.element(cid.substring(Json.str(d, "code").length() + 1));
            }
            if (def == null || e == null) throw HttpError.of(400, "UNKNOWN_SERVICE", "Service " + cid + " is not offered on " + j.id);
            if (Json.first(req, "travelerId") != null && !e.pax.id.equals(Json.first(req, "travelerId"))) {
                throw HttpError.of(400, "TRAVELER_MISMATCH", "Service " + cid + " belongs to another traveler");
            }
            Bookings.Service s = added(j, cid);
            if (s == null) {
                s = new Bookings.Service();
                s.id = "SV" + j.booking.nextService++;
                s.catalogueId = cid;
                s.code = Json.str(def, "code");
                s.kind = "ANCILLARY";
                s.travelerId = e.pax.id;
                s.flightId = e.flight.id;
                s.journeyId = j.id;
                s.description = Json.str(def, "name");
                s.price = complimentary(def, e) ? 0 : Json.number(def, "price", 0);
                s.paid = s.price == 0;
                j.booking.services.add(s);
            }
            data.add(Json.obj("id", s.id, "travelerId", s.travelerId, "flightIds", List.of(s.flightId), "quantity", 1,
                    "statusCode", s.paid ? "HK" : "HD", "descriptions", List.of(Json.obj("type", "label", "content", s.description))));
        }
        j.booking.touch();
        Instant now = Instant.now();
        Map<String, Object> flights = new LinkedHashMap<>(), travelers = new LinkedHashMap<>(), locations = new LinkedHashMap<>();
        for (Bookings.Flight f : j.flights) {
            flights.put(f.id, Bookings.flight(f, now));
            locations.put(f.from, store.location(f.from));
            locations.put(f.to, store.location(f.to));
        }
        for (Bookings.Pax p : j.booking.passengers) travelers.put(p.id, Bookings.traveler(p));
        return Res.json(Json.obj("data", data, "dictionaries", Json.obj("airline", Map.of(j.first().carrier, store.airlineName(j.first().carrier)),
                "flight", flights, "location", locations, "traveler", travelers)));
    }

    private Res deleteService(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        String id = r.var("serviceId");
        boolean removed = j.booking.services.removeIf(s -> j.id.equals(s.journeyId) && !"SSR".equals(s.kind)
                && (id.equalsIgnoreCase(s.id) || id.equalsIgnoreCase(String.valueOf(s.catalogueId))));
        if (!removed) throw HttpError.of(404, "SERVICE_NOT_FOUND", "No service " + id + " on " + j.id);
        j.booking.touch();
        return Res.empty(204);
    }

    // ------------------------------------------------------------------ seats

    private Res seatMap(Req r) {
        Bookings.Journey j = journey(r.q("journeyId"));
        Bookings.Flight f = j.booking.flight(r.q("flightId") == null ? "" : r.q("flightId"));
        if (f == null || f.journey != j) throw HttpError.of(404, "FLIGHT_NOT_FOUND", "No flight " + r.q("flightId") + " on " + j.id);
        if (SeatMaps.layout(store, f).isEmpty()) throw HttpError.of(404, "NO_SEAT_MAP", "No seat map for this aircraft");
        return Res.json(SeatMaps.seatMap(store, j, f));
    }

    private Res updateSeat(Req r) {
        Bookings.Journey j = journey(r.var("journeyId"));
        Bookings.Element e = j.element(r.var("elementId"));
        if (e == null) throw HttpError.of(404, "ELEMENT_NOT_FOUND", "No journey element " + r.var("elementId"));
        if (!j.windowOpen(Instant.now())) throw HttpError.of(400, "SEAT_CHANGE_CLOSED", "Seats can be changed only while check-in is open");
        SeatMaps.SeatDef d = SeatMaps.find(store, e.flight, r.var("seat"));
        if (d == null) throw HttpError.of(400, "UNKNOWN_SEAT", "No seat " + r.var("seat") + " in this cabin");
        boolean exitSuitable = Json.bool(r.obj(), "isExitRowSuitable");
        Map<String, Bookings.Element> held = SeatMaps.held(store, e.flight);
        Bookings.Element holder = held.get(d.number);
        List<String> codes = SeatMaps.codes(d, e.flight.cabin);
        String cur = store.currency();
        Map<String, Object> travelers = Json.obj("id", e.pax.id, "prices", List.of(Json.obj("currencyCode", cur, "total", d.price, "totalTaxes", 0)));
        // a seat another traveller of this booking holds may be taken (the cart's moves arrive in any order)
        if (holder == null ? SeatMaps.otherPassenger(e.flight, d) : holder.journey.booking != j.booking) {
            return Res.json(Json.obj("data", Json.obj("journeyElementId", e.id, "seatNumber", d.number, "cabin", e.flight.cabin,
                            "seatAvailabilityStatus", "occupied", "seatCharacteristicsCodes", codes),
                    "warnings", List.of(Json.obj("code", "6016", "title", "Seat " + d.number + " is no longer available"))));
        }
        if (d.exit && !exitSuitable) {
            return Res.json(Json.obj("data", Json.obj("journeyElementId", e.id, "seatNumber", e.seat, "cabin", e.flight.cabin,
                            "seatAvailabilityStatus", "available", "isExitSuitabilityRequired", true, "seatCharacteristicsCodes", codes),
                    "warnings", List.of(Json.obj("code", "EXIT_ROW", "title", "Confirm you can assist in an emergency to sit in an exit row"))));
        }
        String previous = e.seat;
        if (holder != null) holder.seat = null; // that traveller is left without a seat until their own update
        e.seat = d.number;
        j.booking.services.removeIf(s -> "SEAT".equals(s.kind) && e.pax.id.equals(s.travelerId) && e.flight.id.equals(s.flightId) && !s.paid);
        if (d.price > 0) {
            Bookings.Service s = new Bookings.Service();
            s.id = "ST" + j.booking.nextService++;
            s.kind = "SEAT";
            s.code = "SEAT";
            s.travelerId = e.pax.id;
            s.flightId = e.flight.id;
            s.journeyId = j.id;
            s.seatNumber = d.number;
            s.description = "Seat " + d.number;
            s.price = d.price / 100.0;
            j.booking.services.add(s);
        }
        j.booking.touch();
        SeatMaps.SeatDef p = previous == null ? null : SeatMaps.find(store, e.flight, previous);
        return Res.json(Json.obj("data", Json.obj("journeyElementId", e.id, "seatNumber", d.number, "cabin", e.flight.cabin,
                        "seatAvailabilityStatus", "occupied", "seatCharacteristicsCodes", codes, "isInfantOnSeat", false, "isInfantAloneOnSeat", false,
                        "isExitSuitabilityRequired", d.exit, "travelers", List.of(travelers),
                        "previousSeat", p == null ? null : Json.obj("seatNumber", p.number, "cabin", e.flight.cabin, "seatAvailabilityStatus", "available",
                                "isInfantOnSeat", false, "isInfantAloneOnSeat", false)),
                "warnings", List.of()));
    }
}
