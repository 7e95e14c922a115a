// Stands in for the score API on api.scoreboard.example (its real server is not in the project).
// Reached as an HTTP proxy (http.proxyHost/http.proxyPort), it routes each absolute request URI by
// its path and answers from the data files under its data directory, read again on each request.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ScoreServer {

    private final HttpServer server;
    private final Path dataDir;

    private ScoreServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at port (0 = any free port), serving from dataDir. */
    public static ScoreServer start(Path dataDir, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ScoreServer scoreServer = new ScoreServer(http, dataDir);
            http.createContext("/", scoreServer::handle);
            http.start();
            return scoreServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            System.out.println("[score server] " + method + " " + path + (form.isEmpty() ? "" : " " + form));

            Path file = null;
            String fallback = null;
            if (method.equals("GET") && path.equals("/api/values/LiveLine")) {
                file = dataDir.resolve("LiveLine.json");
            } else if (method.equals("GET") && path.equals("/api/values/PointsTable")) {
                file = dataDir.resolve("PointsTable.json");
            } else if (method.equals("POST") && path.equals("/api/values/GetAllPlayers")) {
                String matchId = form.getOrDefault("MatchId", "");
                file = matchId.matches("\\d+") ? dataDir.resolve("players").resolve(matchId + ".json") : null;
                fallback = "{\"Playerslist\":[]}";
            } else if (method.equals("POST") && path.equals("/api/values/AppConfig")) {
                String pgname = form.getOrDefault("pgname", "");
                file = pgname.matches("[A-Za-z0-9_.]+") ? dataDir.resolve("config").resolve(pgname + ".json") : null;
            }

            byte[] body;
            if (file != null && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else if (fallback != null) {
                body = fallback.getBytes(StandardCharsets.UTF_8);
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Parses an application/x-www-form-urlencoded body (UTF-8). */
    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    /** Usage: ScoreServer [port [dataDir]] (defaults: 8080, stubs/server/data). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        ScoreServer scoreServer = start(dataDir, port);
        System.out.println("[score server] listening on 127.0.0.1:" + scoreServer.port() + ", data " + dataDir.toAbsolutePath());
    }
}
