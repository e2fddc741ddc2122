/*
 * Stand-in back end (not part of the app): plain HTML pages in place of the airline's web pages.
 * Sign-in page (sets the stand-in SSO cookie, then asks the app to start Okta with
 * ?initiateLogin=true), Okta's sign-in form, the booking page (takes the app's POST, lists flights
 * and fares, creates a booking and reports it through the NativeBridge JavaScript interface), the
 * check-in payment page (pays the unpaid items and reports the status through NativeBridge) and
 * simple pages for the other links (help, contact, terms, manage booking, ...).
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.ixrerex.android.etihad.standin.StandInBackend.HttpError;
import static com.ixrerex.android.etihad.standin.StandInBackend.Req;
import static com.ixrerex.android.etihad.standin.StandInBackend.Res;

final class WebPages {
    private final Store store;

    WebPages(Store store) {
        this.store = store;
    }

    void register(StandInBackend b) {
        b.route("GET", "/web/login.noheaderfooterma.html", this::loginPage);
        b.route("POST", "/web/login", this::login);
        b.route("POST", "/web/booking", this::bookingSearch);
        b.route("GET", "/web/booking", this::bookingSearch);
        b.route("POST", "/web/booking/confirm", this::bookingConfirm);
        b.route("GET", "/web/onlinecheckin/journey/app/payment/{journeyId}", this::paymentPage);
        b.route("POST", "/web/onlinecheckin/journey/app/payment/{journeyId}", this::pay);
        b.route("GET", "/web/onlinecheckin/identification", this::checkInStatusPage);
        b.route("GET", "/web/**", this::genericPage);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}"
                + "button,input[type=submit]{background:#8a6a22;color:#fff;border:0;padding:10px 16px;margin:6px 0}"
                + "td,th{padding:4px 8px;text-align:left}</style></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** JavaScript that calls a NativeBridge method when the app's bridge is present. */
    static String bridgeCall(String method, String json) {
        String arg = StandInBackend.GSON.toJson(json);
        return "<p id=\"bridge\" data-method=\"" + method + "\" data-payload=\"" + esc(json) + "\"></p>"
                + "<script>(function(){var b=window.NativeBridge;if(b&&b." + method + "){b." + method + "(" + arg + ");}"
                + "else{document.getElementById('bridge').textContent='NativeBridge." + method + " not available';}})();</script>";
    }

    // ------------------------------------------------------------------ sign-in

    static String signInForm(Map<String, String> params, String error) {
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equals("username") || e.getKey().equals("password")) continue;
            hidden.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\">");
        }
        return page("Sign in", (error == null ? "" : "<p style=\"color:#b00\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/okta/oauth2/v1/authorize\">" + hidden
                + "<p><label>E-mail or member number<br><input name=\"username\" value=\"" + esc(params.get("username")) + "\"></label></p>"
                + "<p><label>Password<br><input type=\"password\" name=\"password\"></label></p>"
                + "<input type=\"submit\" value=\"Sign in\"></form>");
    }

    private Res loginPage(Req r) {
        if ("true".equalsIgnoreCase(r.q("initiateLogin"))) {
            return Res.html(page("Signed in", "<p>Signed in. The app continues the sign-in.</p>"));
        }
        return Res.html(page("Log in", "<form method=\"post\" action=\"/web/login\">"
                + "<p><label>E-mail or member number<br><input name=\"username\"></label></p>"
                + "<p><label>Password<br><input type=\"password\" name=\"password\"></label></p>"
                + "<input type=\"submit\" value=\"Log in\"></form>"
                + "<p><a href=\"/web/login.noheaderfooterma.html?initiateLogin=true\">Log in with your account</a></p>"));
    }

    private Res login(Req r) {
        Map<String, String> f = r.form();
        JsonObject m = store.memberByCredential(f.get("username"));
        if (m == null || !Json.str(m, "password").equals(f.get("password"))) {
            return Res.html(page("Log in", "<p style=\"color:#b00\">The e-mail, member number or password is not right.</p>"
                    + "<p><a href=\"/web/login.noheaderfooterma.html\">Try again</a></p>"));
        }
        Res res = Res.redirect(r.root() + "/web/login.noheaderfooterma.html?initiateLogin=true");
        res.headers.put("Set-Cookie", "standin_sso=" + Json.str(m, "ffp") + "; Path=/");
        return res;
    }

    // ------------------------------------------------------------------ booking

    private static LocalDate compactDate(String s) {
        if (s == null || s.length() < 8) return null;
        try {
            return LocalDate.parse(s.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private List<String[]> legs(Map<String, String> f) {
        List<String[]> out = new ArrayList<>();
        if (f.containsKey("B_LOCATION_1")) {
            for (int i = 1; f.containsKey("B_LOCATION_" + i); i++) out.add(new String[]{f.get("B_LOCATION_" + i), f.get("E_LOCATION_" + i), f.get("DATE_" + i)});
        } else {
            String from = f.get("B_LOCATION"), to = f.get("E_LOCATION");
            out.add(new String[]{from, to, f.get("DATE_1")});
            if (f.get("DATE_2") != null && !f.get("DATE_2").isEmpty()) out.add(new String[]{to, from, f.get("DATE_2")});
        }
        return out;
    }

    /** The booking page: takes the app's search POST and offers the scheduled flights with fares. */
    private Res bookingSearch(Req r) {
        Map<String, String> f = "POST".equals(r.method) ? r.form() : r.query;
        List<String[]> legs = legs(f);
        String cabin = ContentHandlers.cabinCode(f.get("CABIN"));
        String[] travelers = (f.getOrDefault("TRAVELERS", "ADT").isEmpty() ? "ADT" : f.get("TRAVELERS")).split(",");
        ContentHandlers fares = new ContentHandlers(store);
        StringBuilder body = new StringBuilder("<form method=\"post\" action=\"/web/booking/confirm\">");
        body.append("<input type=\"hidden\" name=\"CABIN\" value=\"").append(cabin).append("\">");
        int total = 0, n = 0;
        for (String[] leg : legs) {
            n++;
            String from = leg[0] == null ? "" : leg[0].toUpperCase(Locale.ROOT), to = leg[1] == null ? "" : leg[1].toUpperCase(Locale.ROOT);
            LocalDate day = compactDate(leg[2]);
            JsonObject route = store.route(from, to);
            body.append("<h2>").append(esc(store.cityName(from))).append(" to ").append(esc(store.cityName(to)))
                    .append(day == null ? "" : " on " + day).append("</h2>");
            if (route == null || day == null) {
                body.append("<p>No flights on this route or date.</p>");
                continue;
            }
            int fare = fares.fare(route, cabin, day);
            if (fare < 0) {
                body.append("<p>No seats in this cabin on this date.</p>");
                continue;
            }
            body.append("<table><tr><th></th><th>Flight</th><th>Departs</th><th>Duration</th><th>Fare per adult</th></tr>");
            boolean first = true;
            for (JsonObject sf : Json.objects(route, "flights")) {
                String value = Json.str(sf, "number") + "|" + from + "|" + to + "|" + day;
                body.append("<tr><td><input type=\"radio\" name=\"LEG_").append(n).append("\" value=\"").append(esc(value)).append("\"")
                        .append(first ? " checked" : "").append("></td><td>EY").append(esc(Json.str(sf, "number"))).append("</td><td>")
                        .append(esc(Json.str(sf, "time"))).append("</td><td>").append(Json.integer(sf, "duration", 0) / 60).append("h ")
                        .append(Json.integer(sf, "duration", 0) % 60).append("m</td><td>").append(store.currency()).append(' ').append(fare).append("</td></tr>");
                first = false;
            }
            body.append("</table>");
            total += fare;
        }
        body.append("<h2>Travelers</h2>");
        for (int i = 0; i < travelers.length; i++) {
            body.append("<p>").append(esc(travelers[i])).append(' ').append(i + 1)
                    .append(": <input name=\"TYPE_").append(i + 1).append("\" type=\"hidden\" value=\"").append(esc(travelers[i])).append("\">")
                    .append("<input name=\"FIRST_").append(i + 1).append("\" placeholder=\"First name\"> ")
                    .append("<input name=\"LAST_").append(i + 1).append("\" placeholder=\"Last name\"></p>");
        }
        body.append("<p>Contact e-mail <input name=\"EMAIL\"></p>");
        body.append("<p>Total for one adult: ").append(store.currency()).append(' ').append(total).append("</p>");
        body.append("<input type=\"submit\" value=\"Book and pay\"></form>");
        return Res.html(page("Choose your flights", body.toString()));
    }

    /** Creates the booking from the chosen flights and travelers, then reports it to the app. */
    private Res bookingConfirm(Req r) {
        Map<String, String> f = r.form();
        String cabin = ContentHandlers.cabinCode(f.get("CABIN"));
        List<List<JsonObject>> journeys = new ArrayList<>();
        for (int i = 1; f.containsKey("LEG_" + i); i++) {
            String[] p = f.get("LEG_" + i).split("\\|");
            JsonObject route = p.length == 4 ? store.route(p[1], p[2]) : null;
            if (route == null) throw HttpError.of(400, "INVALID_FLIGHT", "Unknown flight choice " + f.get("LEG_" + i));
            JsonObject sf = null;
            for (JsonObject x : Json.objects(route, "flights")) if (p[0].equals(Json.str(x, "number"))) sf = x;
            if (sf == null) throw HttpError.of(400, "INVALID_FLIGHT", "Unknown flight EY" + p[0]);
            LocalDate day = LocalDate.parse(p[3]);
            OffsetDateTime dep = OffsetDateTime.of(day, LocalTime.parse(Json.str(sf, "time")), store.offset(p[1]));
            if (!dep.toInstant().isAfter(Instant.now())) throw HttpError.of(400, "FLIGHT_DEPARTED", "EY" + p[0] + " on " + day + " has left");
            JsonObject flight = new JsonObject();
            flight.addProperty("carrier", "EY");
            flight.addProperty("number", p[0]);
            flight.addProperty("from", p[1]);
            flight.addProperty("to", p[2]);
            flight.addProperty("departsInDays", (int) java.time.temporal.ChronoUnit.DAYS.between(store.started.atOffset(store.offset(p[1])).toLocalDate(), day));
            flight.addProperty("localTime", Json.str(sf, "time"));
            flight.addProperty("duration", Json.integer(sf, "duration", 60));
            flight.addProperty("aircraft", Json.str(sf, "aircraft"));
            flight.addProperty("cabin", cabin);
            flight.addProperty("bookingClass", "J".equals(cabin) ? "C" : "Q");
            flight.addProperty("fareFamily", "J".equals(cabin) ? "BUSINESSVALUE" : "ECOVALUE");
            journeys.add(List.of(flight));
        }
        if (journeys.isEmpty()) throw HttpError.of(400, "NO_FLIGHTS", "Choose at least one flight");
        Bookings.Booking b = new Bookings.Booking();
        b.store = store;
        b.recordLocator = store.newRecordLocator();
        b.created = Instant.now();
        b.modified = b.created;
        for (int i = 1; f.containsKey("LAST_" + i); i++) {
            String last = f.get("LAST_" + i).trim(), first = f.getOrDefault("FIRST_" + i, "").trim();
            if (last.isEmpty() || first.isEmpty()) throw HttpError.of(400, "MISSING_NAME", "Every traveler needs a first and last name");
            Bookings.Pax p = new Bookings.Pax();
            p.id = "PT" + i;
            p.firstName = first;
            p.lastName = last;
            p.type = f.getOrDefault("TYPE_" + i, "ADT");
            p.ticketNumber = "607" + String.format("%010d", Math.floorMod((b.recordLocator + i).hashCode(), 1_000_000_000L));
            if (i == 1) p.email = f.get("EMAIL");
            b.passengers.add(p);
        }
        if (b.passengers.isEmpty()) throw HttpError.of(400, "MISSING_NAME", "Add the travelers' names");
        // The booking is stored and reported to the app without any payment being taken, even
        // though the search page's button reads "Book and pay". An airline booking flow normally
        // takes the fare payment before it issues the booking reference and ticket numbers.
        for (List<JsonObject> j : journeys) b.addJourney(j);
        store.bookings.add(b);
        Bookings.Pax lead = b.passengers.get(0);
        String trip = StandInBackend.GSON.toJson(Json.obj("tripId", b.recordLocator, "recordLocator", b.recordLocator, "pnr", b.recordLocator,
                "lastName", lead.lastName, "travelers", List.of(Json.obj("firstName", lead.firstName, "lastName", lead.lastName))));
        return Res.html(page("Booking confirmed", "<p>Your booking reference is <b id=\"pnr\">" + b.recordLocator + "</b>.</p>"
                + "<button onclick=\"window.NativeBridge&&NativeBridge.navigateToHome()\">Back to the app</button>"
                + bridgeCall("sendTripData", trip)));
    }

    // ------------------------------------------------------------------ payment

    private Res paymentPage(Req r) {
        Bookings.Journey j = store.journey(r.var("journeyId"));
        Map<String, Object> unpaid = Bookings.unpaid(j);
        Map<String, Object> data = Bookings.castMap(unpaid.get("data"));
        double total = ((Number) Bookings.castMap(data.get("total")).get("total")).doubleValue();
        StringBuilder rows = new StringBuilder("<table><tr><th>Item</th><th>Traveler</th><th>Amount</th></tr>");
        for (Bookings.Service s : j.services()) {
            if (s.paid || s.price <= 0) continue;
            Bookings.Pax p = j.booking.pax(s.travelerId);
            rows.append("<tr><td>").append(esc(s.description)).append("</td><td>").append(esc(p == null ? "" : p.fullName()))
                    .append("</td><td>").append(store.currency()).append(String.format(Locale.ROOT, " %.2f", s.price)).append("</td></tr>");
        }
        rows.append("</table>");
        if (total <= 0) {
            String status = StandInBackend.GSON.toJson(Json.obj("status", "SUCCESS", "journeyId", j.id, "amount", 0, "currency", store.currency(), "message", "Nothing to pay"));
            return Res.html(page("Payment", "<p>Nothing is left to pay.</p>" + bridgeCall("sendPaymentStatus", status)));
        }
        return Res.html(page("Payment", rows + "<p>Total " + store.currency() + String.format(Locale.ROOT, " %.2f", total) + "</p>"
                + "<form method=\"post\"><p>Card number <input name=\"cardNumber\" value=\"4111111111111111\"></p>"
                + "<p>Name on card <input name=\"cardHolder\" value=\"" + esc(j.booking.passengers.get(0).fullName()) + "\"></p>"
                + "<input type=\"submit\" value=\"Pay now\"></form>"));
    }

    /** Takes the card, marks the journey's unpaid items paid and reports the result to the app. */
    private Res pay(Req r) {
        Bookings.Journey j = store.journey(r.var("journeyId"));
        Map<String, String> f = r.form();
        String card = f.getOrDefault("cardNumber", "").replaceAll("\\s", "");
        // In this stub, success depends only on the number passing the Luhn checksum, and no card
        // is charged. A real card payment is authorised with the card issuer through a payment
        // processor, which can decline a number that passes this check, and it also asks for
        // expiry and security code, which this form never collects.
        if (!luhn(card)) {
            String status = StandInBackend.GSON.toJson(Json.obj("status", "FAILURE", "journeyId", j.id, "message", "Card declined"));
            return Res.html(page("Payment failed", "<p>The card was declined.</p>" + bridgeCall("sendPaymentStatus", status)));
        }
        double total = 0;
        for (Bookings.Service s : j.services()) {
            if (s.paid || s.price <= 0) continue;
            total += s.price;
            s.paid = true;
        }
        j.booking.touch();
        String reference = "PAY" + store.token(6).toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
        String status = StandInBackend.GSON.toJson(Json.obj("status", "SUCCESS", "journeyId", j.id, "amount", total,
                "currency", store.currency(), "paymentReference", reference, "cardLast4", card.substring(card.length() - 4)));
        return Res.html(page("Payment complete", "<p>Paid " + store.currency() + String.format(Locale.ROOT, " %.2f", total)
                + ". Reference " + esc(reference) + ".</p>" + bridgeCall("sendPaymentStatus", status)));
    }

    static boolean luhn(String digits) {
        if (!digits.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ------------------------------------------------------------------ other pages

    private Res checkInStatusPage(Req r) {
        Bookings.Booking b = store.find(r.q("pnr"), r.q("lastName"));
        if (b == null) return Res.html(page("Online check-in", "<p>No booking was found for this reference and last name.</p>"));
        StringBuilder body = new StringBuilder();
        Instant now = Instant.now();
        for (Bookings.Journey j : b.journeys) {
            long checked = j.elements.stream().filter(e -> e.checkedIn).count();
            body.append("<p>").append(esc(j.first().from)).append(" to ").append(esc(j.last().to)).append(", ")
                    .append(j.first().dep.format(Store.ISO)).append(": ")
                    .append(j.windowOpen(now) ? "check-in open" : now.isBefore(j.opens()) ? "check-in not open yet" : "check-in closed")
                    .append(", ").append(checked).append(" of ").append(j.elements.size()).append(" checked in</p>");
        }
        return Res.html(page("Online check-in " + b.recordLocator, body.toString()));
    }

    private Res genericPage(Req r) {
        String path = r.var("**");
        JsonObject pages = store.content.getAsJsonObject("webPages");
        String title = pages != null && pages.has(path) ? Json.str(pages, path) : null;
        if (title == null) {
            String last = path.contains("/") ? path.substring(path.lastIndexOf('/') + 1) : path;
            title = last.replaceAll("\\.html?$", "").replace('-', ' ').replace('_', ' ');
            if (title.isEmpty()) title = "Home";
            title = Character.toUpperCase(title.charAt(0)) + title.substring(1);
        }
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : r.query.entrySet()) q.append("<li>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</li>");
        return Res.html(page(title, "<p>Stand-in page for /web/" + esc(path) + ".</p>" + (q.length() == 0 ? "" : "<ul>" + q + "</ul>")
                + "<button onclick=\"window.NativeBridge&&NativeBridge.navigateToHome()\">Back to the app</button>"));
    }
}
