// Part of the replacement server for the app's backend (stubs/server): one request, with its parameters
// merged from the query string, a form (urlencoded or multipart) and a JSON body.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class Req {
    String method, path;
    final JSONObject params = new JSONObject();
    private HttpExchange exchange;

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.exchange = ex;
        r.method = ex.getRequestMethod();
        // A proxy-form request line carries an absolute URI; only its path and query count.
        URI uri = ex.getRequestURI();
        r.path = uri.getPath();
        form(uri.getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/form-data") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r.params);
        } else if (text.startsWith("{")) {
            r.params.putAll(JSON.parseObject(text));
        } else if (!text.isEmpty()) {
            form(text, r.params);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String text, Map<String, Object> into) throws UnsupportedEncodingException {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Text parts by name; a file part gives its file name. */
    private static void multipart(byte[] body, String boundary, Map<String, Object> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name"), file = attribute(head, "filename");
            if (name == null) continue;
            into.put(name, file != null ? file
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String str(String key) {
        Object v = params.get(key);
        return v == null ? null : v.toString();
    }

    int num(String key, int fallback) {
        String v = str(key);
        try {
            return v == null || v.trim().isEmpty() ? fallback : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean bool(String key) {
        String v = str(key);
        return "true".equalsIgnoreCase(v) || "1".equals(v) || "on".equalsIgnoreCase(v);
    }

    /** A nested JSON object, also when it arrives as a JSON string. */
    @SuppressWarnings("unchecked")
    JSONObject obj(String key) {
        Object v = params.get(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        if (v instanceof Map) return new JSONObject((Map<String, Object>) v);
        if (v instanceof String && ((String) v).trim().startsWith("{")) return JSON.parseObject((String) v);
        return null;
    }
}
