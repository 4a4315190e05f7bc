// Part of the stand-in backend (see BackendServer): its data, in memory, seeded from seed.json.
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The running server's data. It starts as a copy of seed.json: each top-level key of the seed is
 * a list of records (cities, users, teachers, banners...) or, for "config", a set of settings.
 * Handlers read and change it under the store's lock (BackendServer holds it around each call).
 * Besides the seed it keeps the SMS codes sent and the files uploaded, the seed's pictures first.
 */
public class Store {

    /** The path prefix under which uploaded files are served back. */
    public static final String UPLOADS = "/uploads/";

    /** One uploaded file. */
    public static class Upload {
        public final String contentType;
        public final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final JsonObject data;
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Random random = new Random();
    private int uploadCount;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the classpath next to " + Store.class.getName());
            }
            Store store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            store.addSeedPictures(store.data, new HashMap<>());
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /**
     * Serves each picture the seed names (UPLOADS + kind-...) with the placeholder beside seed.json
     * for its kind (banner.png, avatar.png, project.png), read once a kind into placeholders.
     */
    private void addSeedPictures(JsonElement element, Map<String, Upload> placeholders) throws IOException {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                addSeedPictures(e.getValue(), placeholders);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                addSeedPictures(e, placeholders);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith(UPLOADS)) {
            String name = element.getAsString().substring(UPLOADS.length());
            String kind = name.substring(0, name.indexOf('-'));
            if (!placeholders.containsKey(kind)) {
                try (InputStream in = Store.class.getResourceAsStream(kind + ".png")) {
                    placeholders.put(kind, new Upload("image/png", in.readAllBytes()));
                }
            }
            uploads.put(name, placeholders.get(kind));
        }
    }

    /** The records under a top-level key, created empty when the seed has none. */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The "config" settings of the seed (lowestVersion, defaultCityId, ...). */
    public JsonObject config() {
        if (!data.has("config")) {
            data.add("config", new JsonObject());
        }
        return data.getAsJsonObject("config");
    }

    /** The first record under key whose field, read as text, equals value; null if none. */
    public JsonObject find(String key, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(key)) {
            JsonObject record = e.getAsJsonObject();
            if (value.equals(str(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Every record under key whose field, read as text, equals value. */
    public List<JsonObject> filter(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(key)) {
            JsonObject record = e.getAsJsonObject();
            if (value != null && value.equals(str(record, field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** One more than the largest numeric id in field among the records under key (1 if none). */
    public long nextId(String key, String field) {
        long max = 0;
        for (JsonElement e : list(key)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(field)) {
                try {
                    max = Math.max(max, record.get(field).getAsLong());
                } catch (NumberFormatException ignored) {
                    // a non-numeric id does not take part
                }
            }
        }
        return max + 1;
    }

    /** A field as text, or null when absent or JSON null. */
    public static String str(JsonObject record, String field) {
        JsonElement e = record == null ? null : record.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A numeric field, or def when absent. */
    public static long num(JsonObject record, String field, long def) {
        JsonElement e = record == null ? null : record.get(field);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    /** Parses a whole number sent by the app; null when it is missing or not a number. */
    public static Long parseId(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Makes a fresh code for the phone, replacing any earlier one, and hands it to the stand-in
     * SMS gateway: the server's standard output.
     */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        System.out.println("SMS to " + phone + ": code " + code);
        System.out.flush();
        return code;
    }

    /** The code last sent to the phone and not yet used, or null. */
    public String smsCode(String phone) {
        SmsCode sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /**
     * Whether code is the live code sent to the phone (sent no longer ago than config
     * smsCodeMinutes). A matching code is used up.
     */
    public boolean useSmsCode(String phone, String code) {
        SmsCode sms = smsCodes.get(phone);
        if (sms == null || code == null || !sms.code.equals(code.trim())) {
            return false;
        }
        long minutes = num(config(), "smsCodeMinutes", 10);
        if (System.currentTimeMillis() - sms.sentAt > minutes * 60_000L) {
            smsCodes.remove(phone);
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Keeps an uploaded file and answers the path it is served at (UPLOADS + name). */
    public String saveUpload(Request.Part part) {
        String ext = "";
        if (part.filename != null && part.filename.lastIndexOf('.') >= 0) {
            ext = part.filename.substring(part.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = "file" + (++uploadCount) + ext;
        uploads.put(name, new Upload(part.contentType, part.bytes));
        return UPLOADS + name;
    }

    /** An uploaded file by name, or null. */
    public Upload upload(String name) {
        return uploads.get(name);
    }

    /**
     * The level a teacher shows for the hours taught: the entry of teacherLevels with the highest
     * minDealTimes reached (its iconType and iconCount), or null when none is reached.
     */
    public JsonObject teacherLevel(long dealTimes) {
        JsonObject level = null;
        for (JsonElement e : list("teacherLevels")) {
            JsonObject entry = e.getAsJsonObject();
            long min = num(entry, "minDealTimes", 0);
            if (dealTimes >= min && (level == null || min >= num(level, "minDealTimes", 0))) {
                level = entry;
            }
        }
        return level;
    }
}
