// Part of the stand-in backend (see BackendServer): one request as the handlers read it.
package com.selvivo.zhixue.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method, path, form fields and multipart parts of one request. Fields come from the query
 * string, an urlencoded body (repeated keys kept in order) and the text parts of a multipart
 * body; parts that carry a file name are kept as files.
 */
public class Request {

    /** One file part of a multipart body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final String baseUrl;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final Map<String, Part> files = new LinkedHashMap<>();

    private Request(String method, String path, String baseUrl) {
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
    }

    static Request parse(HttpExchange exchange, String baseUrl) throws IOException {
        Request req = new Request(exchange.getRequestMethod().toUpperCase(),
                exchange.getRequestURI().getPath(), baseUrl);
        req.addUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            req.addMultipart(body, param(type, "boundary"));
        } else if (body.length > 0) {
            req.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The first value sent for the field, or null when it was not sent. */
    public String field(String name) {
        List<String> values = fields.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The field's value with surrounding blanks removed, "" when it was not sent. */
    public String text(String name) {
        String value = field(name);
        return value == null ? "" : value.trim();
    }

    /** Every value sent for the field, in order (e.g. a repeated labelList or userId). */
    public List<String> fields(String name) {
        List<String> values = fields.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    public Map<String, List<String>> fields() {
        return fields;
    }

    /** The file part of that name, or null. */
    public Part file(String name) {
        return files.get(name);
    }

    public Map<String, Part> files() {
        return files;
    }

    /** The absolute URL of a path on this server; a value that is already absolute is kept. */
    public String absolute(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || pathOrUrl.contains("://")) {
            return pathOrUrl;
        }
        return baseUrl + (pathOrUrl.startsWith("/") ? "" : "/") + pathOrUrl;
    }

    private void addField(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void addUrlEncoded(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            addField(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void addMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            addPart(Arrays.copyOfRange(body, start, Math.max(start, end)));
            pos = next;
        }
    }

    private void addPart(byte[] part) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(part, blank, 0);
        if (split < 0) {
            return;
        }
        String headers = new String(part, 0, split, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, split + blank.length, part.length);
        String name = null;
        String filename = null;
        String contentType = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String header = line.substring(0, colon).trim().toLowerCase();
            String value = line.substring(colon + 1).trim();
            if (header.equals("content-disposition")) {
                name = param(value, "name");
                filename = param(value, "filename");
            } else if (header.equals("content-type")) {
                contentType = value;
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            files.put(name, new Part(name, filename, contentType, content));
        } else {
            addField(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type, unquoted. */
    private static String param(String headerValue, String key) {
        for (String piece : headerValue.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String value = p.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') {
            pos++;
        }
        if (pos < body.length && body[pos] == '\n') {
            pos++;
        }
        return pos;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = from; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

}
