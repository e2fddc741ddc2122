/*
 * Stand-in back end (not part of the app): small JSON helpers for building answers as ordered maps
 * and reading request bodies and data files leniently.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** An ordered map from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) if (o != null) l.add(o);
        return l;
    }

    static JsonObject resource(String name) {
        try (InputStream in = Json.class.getResourceAsStream("/standin/" + name)) {
            if (in == null) throw new IllegalStateException("Missing data file standin/" + name);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read standin/" + name, e);
        }
    }

    static boolean exists(String name) {
        return Json.class.getResource("/standin/" + name) != null;
    }

    /** A JSON tree as plain maps, lists, strings, numbers and booleans. */
    static Object plain(JsonElement e) {
        return PLAIN.fromJson(e, new TypeToken<Object>() {
        }.getType());
    }

    /** Reads whole numbers as integers, so they are written back without ".0". */
    private static final Gson PLAIN = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The string at a path of keys (e.g. "a", "b"), or null. */
    static String str(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    static JsonElement at(JsonElement e, String... path) {
        JsonElement cur = e;
        for (String p : path) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(p);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    /** The first present, non-empty string among several keys of an object. */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    static int integer(JsonElement e, String key, int fallback) {
        JsonElement v = at(e, key);
        return v != null && v.isJsonPrimitive() ? v.getAsInt() : fallback;
    }

    static double number(JsonElement e, String key, double fallback) {
        JsonElement v = at(e, key);
        return v != null && v.isJsonPrimitive() ? v.getAsDouble() : fallback;
    }

    static boolean bool(JsonElement e, String key) {
        JsonElement v = at(e, key);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    static List<String> strings(JsonElement e, String key) {
        List<String> out = new ArrayList<>();
        JsonElement v = at(e, key);
        if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static List<JsonObject> objects(JsonElement e, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement v = key == null ? e : at(e, key);
        if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonArray array(JsonElement e, String key) {
        JsonElement v = at(e, key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }
}
