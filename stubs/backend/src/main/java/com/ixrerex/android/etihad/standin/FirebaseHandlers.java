/*
 * Stand-in back end (not part of the app): the two Firebase services the app's start waits on, Remote Config
 * fetch and Installations (installation id and its auth token), answered from standin/remote-config.json.
 * The Robolectric host points the real Firebase clients here (test host shadows); a test may change a
 * remote value with POST /firebase/standin/remote-config {"key": "value", ...}.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class FirebaseHandlers {

    private static final String TOKEN_LIFETIME = "604800s";

    private final Map<String, String> values = new LinkedHashMap<>();

    FirebaseHandlers() {
        for (Map.Entry<String, JsonElement> e : Json.resource("remote-config.json").entrySet()) {
            if (!e.getKey().startsWith("_")) values.put(e.getKey(), e.getValue().getAsString());
        }
    }

    void register(StandInBackend b) {
        b.route("POST", "/firebase/v1/projects/{project}/namespaces/{namespace}", this::fetch);
        b.route("POST", "/firebase/installations/v1/projects/{project}/installations", this::createInstallation);
        b.route("POST", "/firebase/installations/v1/projects/{project}/installations/{fid}/authTokens:generate", r -> StandInBackend.Res.json(authToken()));
        b.route("POST", "/firebase/standin/remote-config", this::setValues);
    }

    /** Remote Config fetch: every value the stand-in holds, as an update of the template. */
    private StandInBackend.Res fetch(StandInBackend.Req r) {
        if (!r.var("namespace").endsWith(":fetch")) throw StandInBackend.HttpError.of(404, "NOT_FOUND", "Unknown method");
        JsonObject entries = new JsonObject();
        values.forEach(entries::addProperty);
        JsonObject body = new JsonObject();
        body.add("entries", entries);
        body.addProperty("state", "UPDATE");
        body.addProperty("templateVersion", String.valueOf(values.hashCode() & 0x7fffffff));
        return StandInBackend.Res.json(body);
    }

    private StandInBackend.Res createInstallation(StandInBackend.Req r) {
        String fid = r.obj().has("fid") ? r.obj().get("fid").getAsString() : UUID.randomUUID().toString();
        JsonObject body = new JsonObject();
        body.addProperty("name", "projects/" + r.var("project") + "/installations/" + fid);
        body.addProperty("fid", fid);
        body.addProperty("refreshToken", UUID.randomUUID().toString());
        body.add("authToken", authToken());
        return StandInBackend.Res.json(body);
    }

    private static JsonObject authToken() {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("expiresIn", TOKEN_LIFETIME);
        return token;
    }

    private StandInBackend.Res setValues(StandInBackend.Req r) {
        for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        return StandInBackend.Res.empty(204);
    }
}
