package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game server, which is not here: it answers the app's sign-in check
 * (POST api/user/login, FlashPlayApi.getLoginResult) from its input on this machine.
 * A complete sign-in gives result 1 with an id and a token made from the account; a missing
 * field gives result 2 with a msg naming it.
 */
public class GameServer {
    public static final int PORT = 18080;
    private static final String[] LOGIN_FIELDS = {"channel", "account", "accountid", "guestid", "logintype",
            "mobileinfo", "token", "timestamp", "sign"};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/user/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, login(readForm(exchange.getRequestBody())));
            }
        });
        server.start();
        return server;
    }

    static String login(Map<String, String> form) {
        for (String field : LOGIN_FIELDS) {
            String value = form.get(field);
            if (value == null || value.isEmpty()) {
                return "{\"result\":2,\"msg\":\"missing " + field + "\"}";
            }
        }
        String account = form.get("accountid");
        int id = (account.hashCode() & 0x7fffffff) % 10000000 + 1;
        String token = UUID.nameUUIDFromBytes((account + form.get("timestamp")).getBytes(StandardCharsets.UTF_8)).toString();
        return "{\"result\":1,\"id\":\"" + id + "\",\"token\":\"" + token + "\",\"fl\":\"0\"}";
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("game server stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }
}
