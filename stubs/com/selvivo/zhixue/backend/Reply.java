// Part of the stand-in backend (see BackendServer): the answer envelope the app's beans read.
package com.selvivo.zhixue.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The envelope every bean reads: ret (0 is what the callbacks take as success), errmsg and data.
 */
public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The ret of a refusal: any value other than 0 makes the callbacks show errmsg. */
    public static final int REFUSED = 1;

    private Reply() {
    }

    /** Success with data: a JsonElement as is, anything else (String, Boolean, Number, bean) through Gson. */
    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", 0);
        reply.addProperty("errmsg", "");
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return reply;
    }

    /** Success without data. */
    public static JsonObject ok() {
        return ok(null);
    }

    /** A refusal with the message the app shows. */
    public static JsonObject fail(String errmsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", REFUSED);
        reply.addProperty("errmsg", errmsg);
        return reply;
    }
}
