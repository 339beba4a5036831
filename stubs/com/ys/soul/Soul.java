package com.ys.soul;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ys.soul.callback.JsonCallback;
import com.ys.soul.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the ys "Soul" HTTP client: only the members this project calls. A GET runs on a
 * background thread, its JSON body is parsed by the callback's type, and the callback runs on the
 * main looper. The system property "soul.server" (e.g. http://127.0.0.1:8080) sends every request
 * to that server instead, with the same path and query.
 */
public class Soul {
    public static final String SERVER_PROPERTY = "soul.server";
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Gson gson = new Gson();

    public static void litBonfire(Application application, boolean debug) {
    }

    public static Request loopGet(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public <T> void execute(final JsonCallback<T> callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Response<T> response;
                    try {
                        response = new Response<>(gson.<T>fromJson(get(), callback.getType()), null);
                    } catch (Exception e) {
                        response = new Response<>(null, e);
                    }
                    final Response<T> result = response;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result.isSuccessful()) {
                                callback.onSuccess(result);
                            } else {
                                callback.onError(result);
                            }
                        }
                    });
                }
            });
        }

        private String get() throws Exception {
            String target = url;
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null) {
                URL u = new URL(url);
                target = server + u.getFile();
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try {
                if (conn.getResponseCode() != 200) {
                    throw new IllegalStateException("HTTP " + conn.getResponseCode() + " " + target);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                conn.disconnect();
            }
        }
    }
}
