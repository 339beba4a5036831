package com.xy.platform;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xy.common.data.XYConfig;
import com.xy.common.util.AESUtil;
import com.ys.soul.Soul;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the XY platform server (a game's server, not part of this project), on 127.0.0.1.
 * start() points Soul's "soul.server" setting at it. It decrypts each request's params with the
 * shared key and answers in the XYCommonResp shape: the Xiaomi login check (an xyuid and token made
 * from the uid and session; a missing session is refused), init (an app id), config (the control
 * settings isLogin/isPay that a run may set), order (a new order id each time), the four pages,
 * and the reports, which it keeps in requests so that a run can see what arrived.
 */
public class XYPlatformServer {
    public volatile int isLogin = 1;
    public volatile int isPay = 1;
    /** Each request's decrypted params, with its path under "path". */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final AtomicInteger orders = new AtomicInteger();
    private final Gson gson = new Gson();
    private HttpServer server;

    public static XYPlatformServer start() throws IOException {
        XYPlatformServer platform = new XYPlatformServer();
        platform.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.server.createContext("/", platform::handle);
        platform.server.start();
        System.setProperty(Soul.SERVER_PROPERTY, "http://127.0.0.1:" + platform.server.getAddress().getPort());
        return platform;
    }

    public void stop() {
        System.clearProperty(Soul.SERVER_PROPERTY);
        server.stop(0);
    }

    /** The params of the last request to a path ending with pathEnd, or null. */
    public Map<String, String> last(String pathEnd) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).get("path").endsWith(pathEnd)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            params.put("path", path);
            requests.add(params);
            body = answer(path, params);
        } catch (Exception e) {
            body = resp(1, "bad request: " + e, null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> params) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (path.endsWith("/user/xiaomi/login")) {
            String uid = params.get("uid");
            String session = params.get("session");
            if (session == null || session.isEmpty() || session.equals("null")) {
                return resp(1001, "session invalid", null);
            }
            result.put("xyuid", "xy" + uid);
            result.put("token", Integer.toHexString((uid + ":" + session).hashCode()));
            result.put("overtime", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        } else if (path.endsWith("/init")) {
            result.put("app_id", "app" + params.get("gid"));
        } else if (path.endsWith("/config")) {
            result.put("is_login", isLogin);
            result.put("is_pay", isPay);
            result.put("huawei_setp", "");
        } else if (path.endsWith("/pay/order")) {
            result.put("order_id", "XY" + params.get("gid") + "-" + orders.incrementAndGet());
        } else if (path.contains("/page/")) {
            return "<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + " " + params.get("code") + "</h1></body></html>";
        }
        return resp(0, "ok", result);
    }

    private String resp(int code, String msg, Object result) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("code", code);
        resp.put("msg", msg);
        resp.put("result", result);
        return gson.toJson(resp);
    }

    /** Plain query params, with the encrypted "p" opened and merged in. */
    private static Map<String, String> params(String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.equals("p")) {
                params.putAll(params(AESUtil.Decrypt(value, XYConfig.verify_KEY, "")));
            } else {
                params.put(key, value);
            }
        }
        return params;
    }
}
