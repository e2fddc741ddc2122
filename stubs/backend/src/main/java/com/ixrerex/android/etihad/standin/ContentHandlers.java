/*
 * Stand-in back end (not part of the app): content and reference answers. AEM content (calendar
 * pricing routes, lounge mapping, check-in configuration, global config, default airports, popular
 * and new destinations, home banners, deals, origins near a position, core benefits), reference
 * data, the route map, UI labels and their version file, self-service links, calendar fares,
 * stopover offers, the risk-zone file, the bot-manager sensor sink and placeholder images.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.ixrerex.android.etihad.standin.StandInBackend.HttpError;
import static com.ixrerex.android.etihad.standin.StandInBackend.Req;
import static com.ixrerex.android.etihad.standin.StandInBackend.Res;

/**
 * Answers content, reference, fare and offer requests by registering one handler per path on the
 * backend and building each reply from the shared Store; the only state it writes is the sensor
 * report list in the Store, which it appends to under that list's lock. Most answers are derived
 * rather than stored: route lists come from Store.routes(), airport and country maps come from the
 * airport data, and each fare is a base fare per cabin scaled by month, weekday and days ahead,
 * then rounded to a multiple of five. Several replies pass through withRoot, which serialises the
 * value, replaces each {root} with the request's root address and parses the result back. Language
 * codes and aliases go through language() before labels, calendar routes or benefits are served;
 * an unknown language gives a 404, or the English entry in the case of benefits.
 */
final class ContentHandlers {
    private static final String AEM = "/aem/";
    private final Store store;

    ContentHandlers(Store store) {
        this.store = store;
    }

    void register(StandInBackend b) {
        b.route("GET", AEM + "content/dam/eag/demobrand/demobrand-shared/{lang}/json-files/calendarPricingOND.json", this::calendarRoutes);
        b.route("GET", AEM + "content/dam/eag/demobrand/demobrand-shared/{lang}/json-files/lounge-mapping.json", this::loungeMapping);
        b.route("GET", "/assets/ada-storage/config/v2/checkin-configuration.json", r -> Res.json(Json.plain(store.content.get("checkInConfiguration"))));
        b.route("GET", AEM + "ada-storage/config/v2/checkin-configuration.json", r -> Res.json(Json.plain(store.content.get("checkInConfiguration"))));
        b.route("GET", AEM + "edge-services/countryCode", this::countryCode);
        b.route("GET", AEM + "content/eag/demobrand/demobrandcom.globalconfig.json", r -> Res.json(globalConfig(r)));
        b.route("GET", AEM + "content/eag/demobrand/default-airports/gps.json", this::defaultAirportsByAirport);
        b.route("GET", AEM + "content/eag/demobrand/default-airports/country.json", this::defaultAirportsByCountry);
        b.route("GET", AEM + "content/eag/demobrand/popular-new-destinations.json", this::popularAndNew);
        b.route("GET", AEM + "ada-services/coredata/service/v1/reference-data", this::referenceData);
        b.route("GET", AEM + "ada-services/coredata/service/v2/1a-onds/search-panel", this::routeMap);
        b.route("GET", AEM + "ada-services/coredata/service/v1/onds/versioning", r -> Res.json(Json.obj(
                "currentVersion", Json.integer(store.content, "routeMapVersion", 1), "previousVersion", Json.integer(store.content, "routeMapVersion", 1) - 1)));
        b.route("GET", AEM + "ada-services/deals-service/fetch-homepage-deals/v1", this::homeDeals);
        b.route("GET", AEM + "ada-services/deals-service/fetch-herobanner-deals/v1", this::heroDeals);
        b.route("GET", AEM + "ada-services/coredata/service/v2/origins-by-geo/{lang}/search-panel", this::originsByGeo);
        b.route("GET", AEM + "{lang}/profile/user-benefits.json", this::coreBenefits);
        b.route("GET", AEM + "{edition}/homepage-banner.json", this::banners);
        b.route("GET", "/ada-storage/version-file.json", this::versionFile);
        b.route("GET", "/assets/ada-storage/version-file.json", this::versionFile);
        b.route("GET", "/assets/ada-storage/{lang}/{version}/labels.json", this::labels);
        b.route("GET", "/selfservice/content/eag/demobrand/selfservice/global/{lang}/static.model.json", this::selfService);
        b.route("POST", "/api/bff-calendar-pricing/service/instant-search/v2/fetch-prices", this::calendarPrices);
        b.route("POST", "/api/stopover/check-eligibility/v1", this::stopover);
        b.route("GET", "/assets/campaign/riskZoneProfiles.json", r -> Res.json(Json.plain(store.content.get("riskZoneProfiles"))));
        b.route("*", "/bmp/**", this::sensor);
        b.route("GET", "/assets/images/**", this::image);
    }

    /** Text in content.json may name the server as {root}; this fills in the address it runs on. */
    static Object withRoot(Object o, String root) {
        return Json.plain(com.google.gson.JsonParser.parseString(StandInBackend.GSON.toJson(o).replace("{root}", root)));
    }

    // ------------------------------------------------------------------ AEM content

    private Res calendarRoutes(Req r) {
        if (language(r.var("lang")) == null) throw HttpError.of(404, "NOT_FOUND", "No content for language " + r.var("lang"));
        List<Object> out = new ArrayList<>();
        for (JsonObject route : store.routes()) {
            if (!Json.bool(route, "calendarPricing")) continue;
            out.add(Json.obj("origin", Json.str(route, "from"), "destination", Json.str(route, "to"),
                    "roundtripduration", Json.str(route, "roundTripDuration"), "enablecalendarpricing", "true"));
        }
        return Res.json(out);
    }

    /** Airports with a lounge on the ancillary catalogue, with their lounges. */
    private Res loungeMapping(Req r) {
        Map<String, Object> mapping = new LinkedHashMap<>();
        for (JsonObject def : Json.objects(store.ancillaries, "services")) {
            if (!Json.str(def, "code").startsWith("LNG")) continue;
            for (String a : Json.strings(def, "airports")) {
                Map<String, Object> entry = Bookings.castMap(mapping.computeIfAbsent(a, k -> Json.obj("airportCode", k,
                        "airportName", store.airportName(k), "lounges", new ArrayList<>())));
                ((List<Object>) entry.get("lounges")).add(Json.obj("code", Json.str(def, "code"), "name", Json.str(def, "name"),
                        "terminal", Json.str(store.airports.get(a), "terminal")));
            }
        }
        return Res.json(Json.obj("finder-mapping", mapping));
    }

    private Res countryCode(Req r) {
        String c = r.header("CloudFront-Viewer-Country");
        if (c == null) c = r.header("X-Country-Code");
        if (c == null) c = Json.str(store.content, "defaultCountry");
        return Res.json(Map.of("countrycode", c.toUpperCase(Locale.ROOT)));
    }

    private Object globalConfig(Req r) {
        return withRoot(Json.plain(store.content.get("globalConfig")), r.root());
    }

    /** Airports that have flights of their own. */
    private Set<String> stations() {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject route : store.routes()) out.add(Json.str(route, "from"));
        return out;
    }

    private String nearestStation(double lat, double lon) {
        String best = null;
        double bestD = Double.MAX_VALUE;
        for (String s : stations()) {
            JsonObject a = store.airports.get(s);
            if (a == null) continue;
            double d = distanceKm(lat, lon, Json.number(a, "lat", 0), Json.number(a, "lon", 0));
            if (d < bestD) {
                bestD = d;
                best = s;
            }
        }
        return best;
    }

    /** GPS airport code to the airport the home screen should use: itself when it has flights, else the nearest one that does. */
    private Res defaultAirportsByAirport(Req r) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject a : store.airports.values()) {
            String code = Json.str(a, "code");
            out.put(code, stations().contains(code) ? code : nearestStation(Json.number(a, "lat", 0), Json.number(a, "lon", 0)));
        }
        return Res.json(out);
    }

    /** Country code to its first airport with flights (or the hub). */
    private Res defaultAirportsByCountry(Req r) {
        Map<String, String> out = new LinkedHashMap<>();
        String hub = Json.str(store.content, "hub");
        for (JsonObject a : store.airports.values()) {
            String country = Json.str(a, "country");
            if (stations().contains(Json.str(a, "code"))) out.putIfAbsent(country, Json.str(a, "code"));
        }
        for (JsonObject a : store.airports.values()) out.putIfAbsent(Json.str(a, "country"), hub);
        return Res.json(out);
    }

    private Res popularAndNew(Req r) {
        Map<String, List<String>> popular = new LinkedHashMap<>();
        List<String> fresh = new ArrayList<>();
        for (JsonObject route : store.routes()) {
            if (Json.bool(route, "popular")) popular.computeIfAbsent(Json.str(route, "from"), k -> new ArrayList<>()).add(Json.str(route, "to"));
            if (Json.bool(route, "new") && !fresh.contains(Json.str(route, "to"))) fresh.add(Json.str(route, "to"));
        }
        return Res.json(Json.obj("popularDestinations", popular, "newDestinations", fresh));
    }

    private Res referenceData(Req r) {
        Map<String, Object> data = new LinkedHashMap<>(Bookings.castMap(Json.plain(store.content.get("referenceData"))));
        Map<String, String> airports = new LinkedHashMap<>(), cities = new LinkedHashMap<>(), countries = new LinkedHashMap<>();
        for (JsonObject a : store.airports.values()) {
            airports.put(Json.str(a, "code"), Json.str(a, "name"));
            cities.put(Json.str(a, "cityCode"), Json.str(a, "city"));
        }
        for (Map.Entry<String, JsonElement> c : store.airportData.getAsJsonObject("countries").entrySet()) countries.put(c.getKey(), c.getValue().getAsString());
        data.put("airport-code-to-airport-name", airports);
        data.put("city-code-to-city-name", cities);
        data.put("country-code-to-country-name", countries);
        data.put("loyalty-partner-code-to-partner-name", Json.plain(store.airportData.get("airlines")));
        String category = r.q("category");
        if (category != null && !category.isEmpty()) {
            Object part = "airlines".equalsIgnoreCase(category) || "airline".equalsIgnoreCase(category)
                    ? Json.plain(store.airportData.get("airlines")) : data.get(category);
            if (part == null) throw HttpError.of(404, "UNKNOWN_CATEGORY", "No reference data category " + category);
            return Res.json(part);
        }
        return Res.json(data);
    }

    /** An airport of the route map file, with the fields its entries carry (the app derives the rest). */
    private Map<String, Object> airportEntry(String code, String key) {
        JsonObject a = store.airports.get(code);
        return Json.obj(key, code, "airportName", Json.str(a, "name"), "cityName", Json.str(a, "city"), "countryName", Json.str(a, "countryName"),
                "countryCode", Json.str(a, "country"), "groups", Json.strings(a, "groups"));
    }

    /** Each origin's destinations: those flown to directly, then those reached with one connection in the hub. */
    private Res routeMap(Req r) {
        String hub = Json.str(store.content, "hub");
        Map<String, Set<String>> pairs = new LinkedHashMap<>();
        for (JsonObject route : store.routes()) pairs.computeIfAbsent(Json.str(route, "from"), k -> new LinkedHashSet<>()).add(Json.str(route, "to"));
        for (Map.Entry<String, Set<String>> o : pairs.entrySet()) {
            if (o.getKey().equals(hub) || !o.getValue().contains(hub)) continue;
            for (String to : pairs.getOrDefault(hub, Set.of())) if (!to.equals(o.getKey())) o.getValue().add(to);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        pairs.forEach((from, tos) -> {
            if (!store.airports.containsKey(from)) return;
            List<Object> destinations = new ArrayList<>();
            for (String to : tos) if (store.airports.containsKey(to)) destinations.add(airportEntry(to, "code"));
            Map<String, Object> e = airportEntry(from, "airportCode");
            e.put("destinations", destinations);
            map.put(from, e);
        });
        return Res.json(Json.obj("airportRoutesMap", map));
    }

    // ------------------------------------------------------------------ fares

    private static final double[] SEASON = {1.0, 0.95, 1.0, 1.05, 1.0, 1.1, 1.25, 1.3, 1.05, 1.0, 1.0, 1.2};

    /** The one-way adult fare of a route and cabin on a day (currency units), or -1 when not sold. */
    int fare(JsonObject route, String cabin, LocalDate day) {
        JsonElement base = Json.at(route, "fares", cabin);
        if (base == null) return -1;
        long ahead = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), day);
        if (ahead < 0) return -1;
        double f = base.getAsDouble() * SEASON[day.getMonthValue() - 1];
        DayOfWeek d = day.getDayOfWeek();
        if (d == DayOfWeek.FRIDAY || d == DayOfWeek.SUNDAY) f *= 1.1;
        if (d == DayOfWeek.TUESDAY || d == DayOfWeek.WEDNESDAY) f *= 0.92;
        if (ahead < 7) f *= 1.35;
        else if (ahead < 21) f *= 1.15;
        return (int) (Math.round(f / 5.0) * 5);
    }

    int miles(JsonObject route, String cabin, LocalDate day) {
        JsonElement base = Json.at(route, "miles", cabin);
        if (base == null) return -1;
        return (int) (Math.round(base.getAsDouble() * (day.getMonthValue() == 7 || day.getMonthValue() == 8 ? 1.2 : 1.0) / 500.0) * 500);
    }

    static String cabinCode(String cabin) {
        if (cabin == null) return "Y";
        String c = cabin.toUpperCase(Locale.ROOT);
        if (c.startsWith("B") || c.equals("J") || c.equals("C")) return "J";
        if (c.startsWith("F")) return "F";
        return "Y";
    }

    private Res calendarPrices(Req r) {
        JsonObject body = r.obj();
        String from = Json.first(body, "originAirportCode"), to = Json.first(body, "destinationAirportCode");
        if (from == null || to == null) throw HttpError.of(400, "INVALID_REQUEST", "originAirportCode and destinationAirportCode are required");
        String cabin = cabinCode(Json.first(body, "cabinClass"));
        String departure = Json.first(body, "departureDate");
        boolean inbound = departure != null && !departure.isEmpty();
        JsonObject route = inbound ? store.route(to, from) : store.route(from, to);
        if (route == null || Json.at(route, "fares", cabin) == null) throw HttpError.of(404, "NO_FARES", "No fares for " + from + "-" + to + " in " + cabin);
        LocalDate start = inbound ? LocalDate.parse(departure.substring(0, 10)) : LocalDate.now();
        int days = inbound ? 60 : Json.integer(store.content, "calendarDays", 330);
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        Map<String, int[]> range = new LinkedHashMap<>();
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate d = start.plusDays(i);
            int p = fare(route, cabin, d);
            if (p < 0) continue;
            dates.add(d);
            String m = d.format(DateTimeFormatter.ofPattern("yyyyMM"));
            int[] mm = range.computeIfAbsent(m, k -> new int[]{Integer.MAX_VALUE, 0});
            mm[0] = Math.min(mm[0], p);
            mm[1] = Math.max(mm[1], p);
        }
        for (LocalDate d : dates) {
            int p = fare(route, cabin, d), mi = miles(route, cabin, d);
            String m = d.format(DateTimeFormatter.ofPattern("yyyyMM"));
            int[] mm = range.get(m);
            months.computeIfAbsent(m, k -> new LinkedHashMap<>()).put(String.valueOf(d.getDayOfMonth()), Json.obj("price", String.valueOf(p),
                    "lowestPriceFlag", p == mm[0], "highestPriceFlag", p == mm[1] && mm[1] != mm[0], "miles", mi < 0 ? null : String.valueOf(mi),
                    "lowestMilesFlag", false, "highestMilesFlag", false, "currency", store.currency(),
                    "priceInNotation", notation(p), "milesPriceInNotation", mi < 0 ? null : notation(mi)));
        }
        Map<String, Object> perMonth = new LinkedHashMap<>();
        List<Object> aggregate = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : months.entrySet()) {
            perMonth.put(e.getKey(), List.of(e.getValue()));
            aggregate.add(Json.obj("month", e.getKey(), "lowestPrice", String.valueOf(range.get(e.getKey())[0]), "currency", store.currency()));
        }
        return Res.json(Json.obj("currency", store.currency(), "monthAggregatePrice", aggregate, "pricePerDay", List.of(perMonth)));
    }

    /** A price or miles as a calendar cell shows it: 850, 1.2K, 35K, 1.5M. */
    static String notation(int n) {
        if (n < 1000) return String.valueOf(n);
        double v = n < 1_000_000 ? n / 1000.0 : n / 1_000_000.0;
        String s = String.format(Locale.ROOT, "%.1f", Math.floor(v * 10) / 10).replaceAll("\\.0$", "");
        return s + (n < 1_000_000 ? "K" : "M");
    }

    /** The cheapest day of the next weeks for each route from an origin. */
    private Map<String, Object> cheapest(JsonObject route, String cabin, int fromDay, int toDay) {
        LocalDate best = null;
        int bestFare = Integer.MAX_VALUE;
        for (int i = fromDay; i <= toDay; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            int f = fare(route, cabin, d);
            if (f >= 0 && f < bestFare) {
                bestFare = f;
                best = d;
            }
        }
        return best == null ? null : Json.obj("date", best, "fare", bestFare);
    }

    private String origin(Req r) {
        for (String k : List.of("origin", "originAirportCode", "originCode", "airportCode", "departureAirport")) {
            String v = r.q(k);
            if (v != null && !v.isEmpty()) return v.toUpperCase(Locale.ROOT);
        }
        return Json.str(store.content, "hub");
    }

    private Res homeDeals(Req r) {
        String origin = origin(r);
        String cabin = cabinCode(r.q("cabinClass") == null ? r.q("cabin") : r.q("cabinClass"));
        List<Object> cards = new ArrayList<>();
        int priority = 1;
        for (JsonObject route : store.routes()) {
            if (!origin.equalsIgnoreCase(Json.str(route, "from"))) continue;
            Map<String, Object> c = cheapest(route, cabin, 14, 90);
            JsonObject back = Json.bool(route, "oneWayDeal") ? null : store.route(Json.str(route, "to"), origin);
            if (c == null) continue;
            LocalDate dep = (LocalDate) c.get("date");
            int duration = Integer.parseInt(Json.str(route, "roundTripDuration") == null ? "7" : Json.str(route, "roundTripDuration"));
            int total = (int) c.get("fare") + (back == null ? 0 : Math.max(0, fare(back, cabin, dep.plusDays(duration))));
            String to = Json.str(route, "to");
            cards.add(Json.obj("dealId", origin + "-" + to + "-" + cabin, "destinationCode", to, "cityName", store.cityName(to),
                    "price", String.valueOf(total), "currency", store.currency(), "taxAmount", String.valueOf(Math.round(total * 0.18)),
                    "cabinClass", "J".equals(cabin) ? "Business" : "Economy", "cabinClassCode", cabin,
                    "tripType", back == null ? "One way" : "Return", "tripTypeCode", back == null ? "O" : "R",
                    "departureDate", dep.toString(), "returnDate", back == null ? null : dep.plusDays(duration).toString(),
                    "tripDuration", String.valueOf(duration), "durationFlexibility", "3", "rangeofDeparture", "90",
                    "baseMiles", String.valueOf(miles(route, cabin, dep)), "priority", priority++, "intcid", "deal-" + origin.toLowerCase() + "-" + to.toLowerCase()));
        }
        return Res.json(Json.obj("originCode", origin, "originCity", store.cityName(origin), "dealsCards", cards));
    }

    /**
     * Hero banner fares from the site edition's country (e.g. "en-ae"), or from the hub when it has no station: one popular
     * route for each banner with dynamic pricing, carrying that banner's priority (the app pairs a fare with its banner by it).
     */
    private Res heroDeals(Req r) {
        String edition = r.q("siteEdition");
        String country = edition != null && edition.contains("-") ? edition.substring(edition.indexOf('-') + 1).toUpperCase(Locale.ROOT) : "";
        Set<String> origins = new LinkedHashSet<>();
        for (String s : stations()) if (country.equals(Json.str(store.airports.get(s), "country"))) origins.add(s);
        if (origins.isEmpty()) origins.add(Json.str(store.content, "hub"));
        List<Object> out = new ArrayList<>();
        Iterator<JsonObject> priced = Json.objects(store.content, "banners").stream().filter(b -> Json.bool(b, "enabledynamicpricing")).iterator();
        for (JsonObject route : store.routes()) {
            if (!priced.hasNext()) break;
            if (!Json.bool(route, "popular") || !origins.contains(Json.str(route, "from"))) continue;
            Map<String, Object> c = cheapest(route, "Y", 14, 90);
            if (c == null) continue;
            LocalDate dep = (LocalDate) c.get("date");
            int duration = Integer.parseInt(Json.str(route, "roundTripDuration") == null ? "7" : Json.str(route, "roundTripDuration"));
            out.add(Json.obj("originAirportCode", Json.str(route, "from"), "originCityName", store.cityName(Json.str(route, "from")),
                    "destinationAirportCode", Json.str(route, "to"), "destinationCityName", store.cityName(Json.str(route, "to")),
                    "price", String.valueOf(c.get("fare")), "currency", store.currency(), "cabinClass", "Economy",
                    "departureDate", dep.toString(), "returnDate", dep.plusDays(duration).toString(), "tripDuration", (double) duration,
                    "durationFlexibility", 3.0, "rangeOfDeparture", 90.0, "priority", Json.number(priced.next(), "priority", 0)));
        }
        return Res.json(out);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The stations nearest a position; a content route, open as the others (the app's content client sends no session token). */
    private Res originsByGeo(Req r) {
        double lat, lon;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lon = Double.parseDouble(r.q("long") != null ? r.q("long") : r.q("lon"));
        } catch (RuntimeException e) {
            throw HttpError.of(400, "INVALID_POSITION", "lat and long are required");
        }
        int limit = r.q("limit") == null ? 3 : Integer.parseInt(r.q("limit"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String code : stations()) {
            JsonObject a = store.airports.get(code);
            if (a == null) continue;
            int d = (int) Math.round(distanceKm(lat, lon, Json.number(a, "lat", 0), Json.number(a, "lon", 0)));
            out.add(Json.obj("airportCode", code, "airportName", Json.str(a, "name"), "cityName", Json.str(a, "city"), "cityCode", Json.str(a, "cityCode"),
                    "countryCode", Json.str(a, "country"), "countryName", Json.str(a, "countryName"), "stationType", "airport",
                    "groups", Json.strings(a, "groups"), "distance", d));
        }
        out.sort(Comparator.comparingInt(m -> (int) m.get("distance")));
        return Res.json(out.subList(0, Math.min(limit, out.size())));
    }

    private Res coreBenefits(Req r) {
        JsonElement byLang = store.content.get("coreBenefits");
        String lang = language(r.var("lang"));
        JsonElement list = lang == null ? null : Json.at(byLang, lang);
        if (list == null) list = Json.at(byLang, "en");
        return Res.json(withRoot(Json.plain(list), r.root()));
    }

    /** Banners for a site edition such as "ey-ae": those for the edition's country or for every country, dated from today. */
    private Res banners(Req r) {
        String edition = r.var("edition");
        String country = edition.contains("-") ? edition.substring(edition.lastIndexOf('-') + 1).toUpperCase(Locale.ROOT) : "";
        List<Object> items = new ArrayList<>();
        OffsetDateTime now = OffsetDateTime.now();
        for (JsonObject b : Json.objects(store.content, "banners")) {
            List<String> countries = Json.strings(b, "countries");
            if (!countries.isEmpty() && !countries.contains(country)) continue;
            Map<String, Object> item = new LinkedHashMap<>(Bookings.castMap(withRoot(Json.plain(b), r.root())));
            item.remove("countries");
            Object startDays = item.remove("startsDaysAgo"), endDays = item.remove("endsInDays");
            if (startDays != null) item.put("promotionStartDate", now.minusDays(((Number) startDays).longValue()).format(Store.ISO));
            if (endDays != null) item.put("promotionEndDate", now.plusDays(((Number) endDays).longValue()).format(Store.ISO));
            items.add(item);
        }
        if (items.isEmpty()) throw HttpError.of(404, "NOT_FOUND", "No banners for " + edition);
        return Res.json(Json.obj("data", Json.obj("homepageBannerList", Json.obj("items", items))));
    }

    // ------------------------------------------------------------------ labels

    /** The language entry code (e.g. "en") for an app code or alias such as "GB", "en-GB" or "EN". */
    String language(String code) {
        if (code == null) return null;
        for (JsonObject l : Json.objects(store.languages, "languages")) {
            if (Json.str(l, "code").equalsIgnoreCase(code)) return Json.str(l, "code");
            for (String a : Json.strings(l, "aliases")) if (a.equalsIgnoreCase(code) || a.replace('_', '-').equalsIgnoreCase(code.replace('_', '-'))) return Json.str(l, "code");
        }
        return null;
    }

    private Res versionFile(Req r) {
        Map<String, String> labels = new LinkedHashMap<>();
        for (JsonObject l : Json.objects(store.languages, "languages")) {
            labels.put(Json.str(l, "code"), Json.str(l, "version"));
            for (String a : Json.strings(l, "aliases")) labels.put(a, Json.str(l, "version"));
        }
        return Res.json(Json.obj("labels", labels, "updated", store.started.toString()));
    }

    private Res labels(Req r) {
        String lang = language(r.var("lang"));
        if (lang == null) throw HttpError.of(404, "NOT_FOUND", "No labels for language " + r.var("lang"));
        JsonObject entry = null;
        for (JsonObject l : Json.objects(store.languages, "languages")) if (Json.str(l, "code").equals(lang)) entry = l;
        if (!Json.str(entry, "version").equals(r.var("version"))) {
            throw HttpError.of(404, "NOT_FOUND", "Labels version " + r.var("version") + " of " + lang + " is not published (current " + Json.str(entry, "version") + ")");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        String fallback = Json.str(entry, "fallback");
        if (fallback != null) out.putAll(Bookings.castMap(Json.plain(Json.resource("labels/" + fallback + ".json"))));
        out.putAll(Bookings.castMap(Json.plain(Json.resource("labels/" + lang + ".json"))));
        out.remove("_comment");
        return Res.json(withRoot(out, r.root()));
    }

    private Res selfService(Req r) {
        return Res.json(withRoot(Json.plain(store.content.get("selfService")), r.root()));
    }

    // ------------------------------------------------------------------ stopover, sensor, images

    /** Stopover offers in the hub when the trip connects there (neither end is the hub, both legs are flown). */
    private Res stopover(Req r) {
        JsonObject body = r.obj();
        JsonObject route = body.getAsJsonObject("routeDetail");
        if (route == null) throw HttpError.of(400, "INVALID_REQUEST", "routeDetail is required");
        String from = Json.first(route, "originAirportCode"), to = Json.first(route, "destinationAirportCode");
        String hub = Json.str(store.content, "hub");
        for (JsonObject s : Json.objects(body, "stopoverDetail")) if (Json.str(s, "airportCode") != null) hub = Json.str(s, "airportCode");
        boolean eligible = !hub.equals(from) && !hub.equals(to) && store.route(from, hub) != null && store.route(hub, to) != null;
        boolean back = Json.first(route, "returnDate") != null && !Json.first(route, "returnDate").isEmpty()
                && store.route(to, hub) != null && store.route(hub, from) != null;
        JsonObject offer = store.content.getAsJsonObject("stopover");
        int adults = Json.integer(Json.at(route, "paxInfo"), "adultCount", 1), children = Json.integer(Json.at(route, "paxInfo"), "childCount", 0);
        return Res.json(Json.obj("campaign", eligible ? Json.str(offer, "campaign") : null, "routeType", eligible ? "VIA_" + hub : "DIRECT",
                "departure", options(offer, eligible, adults + children), "return", options(offer, eligible && back, adults + children)));
    }

    private List<Object> options(JsonObject offer, boolean eligible, int travelers) {
        List<Object> out = new ArrayList<>();
        if (!eligible) return out;
        int perNight = Json.integer(offer, "pricePerNight", 0);
        for (int day = 1; day <= Json.integer(offer, "maxDays", 4); day++) {
            out.add(Json.obj("eligible", true, "stopOverDay", day, "price", Json.obj("currencyCode", store.currency(),
                    "total", day == 1 && Json.bool(offer, "firstNightFree") ? 0 : perNight * (day - (Json.bool(offer, "firstNightFree") ? 1 : 0)) * Math.max(1, travelers) * 100,
                    "currency", Json.obj("name", store.currency(), "decimalPlaces", 2))));
        }
        return out;
    }

    private Res sensor(Req r) {
        synchronized (store.sensorReports) {
            store.sensorReports.add(Json.obj("path", r.path, "bytes", r.body.length, "userAgent", r.header("User-Agent")));
            return Res.json(Json.obj("status", "received", "reports", store.sensorReports.size()));
        }
    }

    /**
     * A solid placeholder image; the colour follows the path so different pictures differ. A deal card's picture
     * fills its place (255 x 120 dp on the host's screen, shown ContentScale.Inside, which only shrinks).
     */
    private Res image(Req r) throws IOException {
        String path = r.var("**");
        int h = path.hashCode();
        boolean deal = path.startsWith("destinations/");
        int width = deal ? 510 : 64, height = deal ? 240 : 64;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(90 + Math.floorMod(h, 120), 90 + Math.floorMod(h >> 8, 120), 90 + Math.floorMod(h >> 16, 120)));
        // a tier card's texts are white or light: its picture is dark
        if (path.startsWith("cards/")) g.setColor(g.getColor().darker().darker());
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Res.bytes("image/png", out.toByteArray());
    }
}
