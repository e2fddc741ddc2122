/*
 * Stand-in back end (not part of the app): the data it holds. Loads the data files from standin/
 * (airports, schedule, members, bookings, content, ancillaries, labels) and keeps in memory what the
 * calls change: sessions, devices, each device's or member's trip list, check-in state, seats,
 * services and regulatory details of the bookings.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Store {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx", Locale.ENGLISH);
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSSxxx", Locale.ENGLISH);
    static final DateTimeFormatter UTC_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    final StandInBackend backend;
    final Instant started = Instant.now().truncatedTo(ChronoUnit.MINUTES);
    final SecureRandom random = new SecureRandom();

    final JsonObject airportData = Json.resource("airports.json");
    final JsonObject schedule = Json.resource("schedule.json");
    final JsonObject content = Json.resource("content.json");
    final Credentials credentials = new Credentials(Json.str(content, "securityKey"));
    final JsonObject ancillaries = Json.resource("ancillaries.json");
    final JsonObject languages = Json.resource("labels/languages.json");
    final Map<String, JsonObject> airports = new LinkedHashMap<>();
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final List<Bookings.Booking> bookings = new ArrayList<>();
    final int checkInOpensHours;
    final int checkInClosesMinutes;

    // ---- state changed by calls
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    /** Trip list per owner: "member:<ffp>" or "device:<id>", keeping the order trips were added. */
    final Map<String, LinkedHashSet<String>> tripLists = new HashMap<>();
    final Set<String> migratedDevices = new LinkedHashSet<>();
    final Map<String, OktaCode> oktaCodes = new ConcurrentHashMap<>();
    final Map<String, String> oktaAccessTokens = new ConcurrentHashMap<>();
    final Map<String, List<String>> savedBenefits = new HashMap<>();
    final Map<String, Map<String, Object>> enrolments = new LinkedHashMap<>();
    final List<Map<String, Object>> sensorReports = new ArrayList<>();
    int nextBookingNumber = 1;

    Store(StandInBackend backend) {
        this.backend = backend;
        for (JsonObject a : Json.objects(airportData, "airports")) airports.put(a.get("code").getAsString(), a);
        for (JsonObject m : Json.objects(Json.resource("members.json"), "members")) members.put(m.get("ffp").getAsString(), m);
        JsonObject b = Json.resource("bookings.json");
        checkInOpensHours = Json.integer(b, "checkInOpensHours", 48);
        checkInClosesMinutes = Json.integer(b, "checkInClosesMinutes", 60);
        for (JsonObject o : Json.objects(b, "bookings")) bookings.add(Bookings.Booking.fromData(this, o));
    }

    // ------------------------------------------------------------------ time and places

    ZoneOffset offset(String airport) {
        JsonObject a = airports.get(airport);
        return ZoneOffset.of(a == null ? "+00:00" : a.get("offset").getAsString());
    }

    /** A departure time from a data entry: departsInHours from start, or departsInDays + localTime at the origin. */
    OffsetDateTime departure(JsonObject f, String from) {
        ZoneOffset off = offset(from);
        if (f.has("departsInHours")) {
            Instant t = started.plus((long) (f.get("departsInHours").getAsDouble() * 60), ChronoUnit.MINUTES);
            long m = t.getEpochSecond() / 60;
            t = Instant.ofEpochSecond((m - m % 5) * 60);
            return t.atOffset(off);
        }
        LocalDate day = started.atOffset(off).toLocalDate().plusDays(Json.integer(f, "departsInDays", 0));
        LocalTime time = LocalTime.parse(Json.str(f, "localTime") == null ? "12:00" : Json.str(f, "localTime"));
        return OffsetDateTime.of(day, time, off);
    }

    String airportName(String code) {
        JsonObject a = airports.get(code);
        return a == null ? code : a.get("name").getAsString();
    }

    String cityName(String code) {
        JsonObject a = airports.get(code);
        return a == null ? code : a.get("city").getAsString();
    }

    Map<String, Object> location(String code) {
        JsonObject a = airports.get(code);
        if (a == null) return Json.obj("type", "airport");
        return Json.obj("airportName", Json.str(a, "name"), "cityCode", Json.str(a, "cityCode"), "cityName", Json.str(a, "city"),
                "countryCode", Json.str(a, "country"), "stateCode", Json.str(a, "state"), "type", "airport");
    }

    String airlineName(String code) {
        String n = Json.str(airportData, "airlines", code);
        return n == null ? code : n;
    }

    JsonObject aircraft(String code) {
        JsonElement a = Json.at(airportData, "aircraft", code);
        return a == null ? null : a.getAsJsonObject();
    }

    List<JsonObject> routes() {
        return Json.objects(schedule, "routes");
    }

    JsonObject route(String from, String to) {
        for (JsonObject r : routes()) if (from.equalsIgnoreCase(Json.str(r, "from")) && to.equalsIgnoreCase(Json.str(r, "to"))) return r;
        return null;
    }

    String currency() {
        return Json.str(schedule, "currency");
    }

    // ------------------------------------------------------------------ bookings

    Bookings.Booking booking(String recordLocator) {
        if (recordLocator == null) return null;
        for (Bookings.Booking b : bookings) if (b.recordLocator.equalsIgnoreCase(recordLocator.trim())) return b;
        return null;
    }

    /** A booking found by its reference and the last name of one of its passengers (case ignored). */
    Bookings.Booking find(String recordLocator, String lastName) {
        Bookings.Booking b = booking(recordLocator);
        if (b == null || lastName == null) return null;
        for (Bookings.Pax p : b.passengers) if (p.lastName.equalsIgnoreCase(lastName.trim())) return b;
        return null;
    }

    Bookings.Journey journey(String journeyId) {
        if (journeyId != null) for (Bookings.Booking b : bookings) for (Bookings.Journey j : b.journeys) if (j.id.equalsIgnoreCase(journeyId)) return j;
        throw StandInBackend.HttpError.of(404, "JOURNEY_NOT_FOUND", "No journey " + journeyId);
    }

    String newRecordLocator() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
            if (booking(sb.toString()) == null) return sb.toString();
        }
    }

    // ------------------------------------------------------------------ sessions and members

    static final class Session {
        String accessToken;
        String refreshToken;
        String deviceId;
        String ffp;
        Instant expires;
    }

    static final class OktaCode {
        String ffp;
        String clientId;
        String redirectUri;
        String challenge;
        String method;
        String nonce;
        Instant expires;
    }

    int sessionSeconds() {
        return Json.integer(content, "sessionSeconds", 1800);
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    Session newSession(String deviceId, String ffp) {
        Session s = new Session();
        s.accessToken = token(24);
        s.refreshToken = ffp == null ? null : token(24);
        s.deviceId = deviceId;
        s.ffp = ffp;
        s.expires = Instant.now().plusSeconds(sessionSeconds());
        sessions.put(s.accessToken, s);
        if (s.refreshToken != null) refreshTokens.put(s.refreshToken, s);
        return s;
    }

    /** The session of a call marked Requires-Session; 401 when the bearer token is missing, unknown or expired. */
    Session requireSession(StandInBackend.Req req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw StandInBackend.HttpError.of(401, "SESSION_REQUIRED", "Missing session token");
        }
        Session s = sessions.get(auth.substring(7).trim());
        if (s == null) throw StandInBackend.HttpError.of(401, "SESSION_INVALID", "Unknown session token");
        if (Instant.now().isAfter(s.expires)) throw StandInBackend.HttpError.of(401, "SESSION_EXPIRED", "Session token expired");
        return s;
    }

    JsonObject member(String ffp) {
        return ffp == null ? null : members.get(ffp);
    }

    /** A member by member number, e-mail, or (last resort) the opaque credential the app derives from one. */
    JsonObject memberByCredential(String credential) {
        if (credential == null || credential.isEmpty()) return null;
        String c = credentials.open(credential.trim());
        for (JsonObject m : members.values()) {
            if (c.equals(Json.str(m, "ffp")) || c.equalsIgnoreCase(Json.str(m, "email"))) return m;
        }
        for (JsonObject m : members.values()) if (c.contains(Json.str(m, "ffp"))) return m;
        try {
            String decoded = new String(Base64.getDecoder().decode(c.replace('-', '+').replace('_', '/')), java.nio.charset.StandardCharsets.UTF_8);
            for (JsonObject m : members.values()) if (decoded.contains(Json.str(m, "ffp"))) return m;
        } catch (IllegalArgumentException ignored) {
            // not Base64
        }
        String accessFfp = oktaAccessTokens.get(c);
        return accessFfp == null ? null : members.get(accessFfp);
    }

    /** The member signed in most recently (when a call carries no usable credential). */
    JsonObject lastSignedInMember() {
        Session latest = null;
        for (Session s : sessions.values()) if (s.ffp != null && (latest == null || s.expires.isAfter(latest.expires))) latest = s;
        return latest == null ? null : members.get(latest.ffp);
    }

    String owner(Session s) {
        return s.ffp != null ? "member:" + s.ffp : "device:" + s.deviceId;
    }

    LinkedHashSet<String> trips(String owner) {
        return tripLists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }
}
