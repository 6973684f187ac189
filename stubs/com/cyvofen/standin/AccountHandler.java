// Stand-in for the account server's sign-in endpoints (not served anywhere here): "/account/<op>" takes a
// form post. Log-in, registration and WeChat sign-in accept the caller and answer a user with a fresh
// token; SMS codes, password reset and log-out are accepted. An account keeps its user id.
package com.cyvofen.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountHandler implements HttpHandler {

    private final Map<String, Long> userIds = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String op = exchange.getRequestURI().getPath().replaceFirst("^/account/", "");
        Map<String, String> form = parse(read(exchange.getRequestBody()));
        int status = 200;
        String body = "{}";
        switch (op) {
            case "login":
            case "register":
                if (empty(form.get("phone")) || empty(form.get("password"))) {
                    status = 400;
                    body = "phone and password required";
                } else {
                    body = signIn(form.get("phone"));
                }
                break;
            case "weixin_login":
                if (empty(form.get("code"))) {
                    status = 400;
                    body = "code required";
                } else {
                    body = signIn("wx:" + form.get("code"));
                }
                break;
            case "logout":
                break;
            case "sms_code":
            case "reset_password":
                if (empty(form.get("phone"))) {
                    status = 400;
                    body = "phone required";
                }
                break;
            default:
                status = 404;
                body = "no such operation";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String signIn(String account) {
        Long userId = userIds.get(account);
        if (userId == null) {
            userId = 10000L + userIds.size() + 1;
            userIds.put(account, userId);
        }
        return "{\"userId\":" + userId + ",\"token\":\"" + UUID.randomUUID() + "\",\"nickname\":\"user" + userId + "\"}";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
