// Part of the stand-in backend (see BackendServer): maps method and path to a handler.
package com.selvivo.zhixue.backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers by method and path. Runs of slashes count as one, so "/interface2.0//account/x.json"
 * and "/interface2.0/account/x.json" are the same path.
 */
public class Router {

    /** Answers one request; the result is written out as JSON (usually a Reply). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    public void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    /** Registers unless another area already serves the path (some paths serve several areas). */
    public void postUnlessServed(String path, Handler handler) {
        addUnlessServed("POST", path, handler);
    }

    /** As postUnlessServed, for GET. */
    public void getUnlessServed(String path, Handler handler) {
        addUnlessServed("GET", path, handler);
    }

    private void addUnlessServed(String method, String path, Handler handler) {
        if (find(method, path) == null) {
            add(method, path, handler);
        }
    }

    private void add(String method, String path, Handler handler) {
        String key = method + " " + normalize(path);
        if (handlers.containsKey(key)) {
            throw new IllegalStateException("already registered: " + key);
        }
        handlers.put(key, handler);
    }

    Handler find(String method, String path) {
        return handlers.get(method + " " + normalize(path));
    }

    static String normalize(String path) {
        return path.replaceAll("/{2,}", "/");
    }
}
