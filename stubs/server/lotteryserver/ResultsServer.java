// Working replacement for the results and update servers that the app's URLs name (they can't be
// had here). It answers from a plain data file, on 127.0.0.1, to the requests that the JVM's proxy
// settings (http.proxyHost and https.proxyHost=127.0.0.1, http.proxyPort and https.proxyPort=<its
// port>) send it, whatever host they name: HTTPS ones with its own certificate (see tls()).
// Start: java stubs/server/lotteryserver/ResultsServer.java <data file> [port, 8080 by default]
package lotteryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The data file holds one line a draw: the game's key, the draw's date (yyyy-MM-dd), then its
 * numbers n1, n2, ... For quick_draw: the key, the draw number, the extra, then n1 to n20. A line
 * "moved OLD NEW" says that package OLD has moved to package NEW. # starts a comment.
 */
public class ResultsServer {

    static final String API = "/loto_usa_api/Api/";
    /** The key and certificate of the HTTPS host, made by the JDK's keytool on first use. */
    public static final Path KEYSTORE = Path.of(System.getProperty("java.io.tmpdir"), "results-server.p12");
    public static final String PASSWORD = "results-server";
    private static SSLContext tls;
    static final List<String> GAMES = List.of("mega_millions", "power_ball", "cash_4_life", "lotto", "take_5",
            "numbers_midday", "numbers_evening", "win_4_midday", "win_4_evening", "pick_10", "quick_draw");
    /** Each game's list, by its path under API. */
    static final Map<String, String> LISTS = Map.ofEntries(
            Map.entry("getAllMega_millions", "mega_millions"),
            Map.entry("getAllPower_ball", "power_ball"),
            Map.entry("getAllCash_4_life", "cash_4_life"),
            Map.entry("getAllNew_york_lotto", "lotto"),
            Map.entry("getAllNew_york_take_5", "take_5"),
            Map.entry("getAllNew_york_numbers_midday.php", "numbers_midday"),
            Map.entry("getAllNew_york_numbers_evening.php", "numbers_evening"),
            Map.entry("getAllNew_york_win_4_midday.php", "win_4_midday"),
            Map.entry("getAllNew_york_win_4_evening.php", "win_4_evening"),
            Map.entry("getAllNew_york_pick_10", "pick_10"),
            Map.entry("getAllNY_Quick_draw.php", "quick_draw"));

    /** Each game's draws, newest first: by date, and by draw number for quick_draw. */
    private final Map<String, List<Map<String, String>>> draws = new HashMap<>();
    private final Map<String, String> moved = new HashMap<>();

    ResultsServer(Path data) throws IOException {
        for (String game : GAMES) {
            draws.put(game, new ArrayList<>());
        }
        List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).replaceFirst("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\\s+");
            if (words[0].equals("moved") && words.length == 3) {
                moved.put(words[1], words[2]);
            } else if (draws.containsKey(words[0]) && words.length > 2) {
                Map<String, String> draw = new LinkedHashMap<>();
                int first = 2;
                if (words[0].equals("quick_draw")) {
                    draw.put("draw_no", words[1]);
                    draw.put("extra", words[2]);
                    first = 3;
                } else {
                    draw.put("tirage_du", LocalDate.parse(words[1]).toString());
                }
                for (int n = first; n < words.length; n++) {
                    draw.put("n" + (n - first + 1), words[n]);
                }
                draws.get(words[0]).add(draw);
            } else {
                throw new IllegalArgumentException(data + ":" + (i + 1) + ": not a draw nor a moved package: " + line);
            }
        }
        for (String game : GAMES) {
            draws.get(game).sort(game.equals("quick_draw")
                    ? Comparator.comparing((Map<String, String> draw) -> Long.parseLong(draw.get("draw_no"))).reversed()
                    : Comparator.comparing((Map<String, String> draw) -> LocalDate.parse(draw.get("tirage_du"))).reversed());
        }
    }

    /** Serves the data file on 127.0.0.1 at port (0: any free port) until closed. */
    public static ServerSocket start(Path data, int port) throws IOException {
        return proxy(new ResultsServer(data)::answer, port);
    }

    /**
     * A proxy on 127.0.0.1 at port that answers every request with handler, whatever host it
     * names: plain ones, and the HTTPS ones in each CONNECT tunnel, with tls(). Closing it stops it.
     */
    public static ServerSocket proxy(HttpHandler handler, int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer plain = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer server : List.of(plain, secure)) {
            server.createContext("/", handler);
            server.start();
        }
        ServerSocket front = new ServerSocket(port, 50, loopback);
        daemon(() -> {
            try {
                while (true) {
                    Socket client = front.accept();
                    daemon(() -> relay(client, plain, secure));
                }
            } catch (IOException closed) {
                plain.stop(0);
                secure.stop(0);
            }
        });
        return front;
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
    }

    /** Passes a CONNECT tunnel's bytes to the HTTPS server, and any other request's to the plain one. */
    private static void relay(Socket client, HttpServer plain, HttpServer secure) {
        try (client; Socket server = new Socket()) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            server.connect((connect ? secure : plain).getAddress());
            if (connect) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                server.getOutputStream().write(head.toByteArray());
            }
            daemon(() -> {
                try {
                    server.getInputStream().transferTo(client.getOutputStream());
                    client.shutdownOutput();
                } catch (IOException closed) {
                    // the other side has gone
                }
            });
            in.transferTo(server.getOutputStream());
            server.shutdownOutput();
        } catch (IOException closed) {
            // the other side has gone
        }
    }

    /**
     * Its TLS context, with the key and the self-signed certificate for updates.example in
     * KEYSTORE, which it trusts too. An app's own JVM trusts it with
     * -Djavax.net.ssl.trustStore=KEYSTORE -Djavax.net.ssl.trustStorePassword=PASSWORD.
     */
    public static synchronized SSLContext tls() throws IOException {
        try {
            if (tls == null) {
                if (!Files.exists(KEYSTORE)) {
                    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                            "-genkeypair", "-keystore", KEYSTORE.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                            "-alias", "results-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                            "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example").inheritIO().start();
                    if (keytool.waitFor() != 0) {
                        throw new IOException("keytool could not make " + KEYSTORE);
                    }
                }
                KeyStore keys = KeyStore.getInstance(KEYSTORE.toFile(), PASSWORD.toCharArray());
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                keyManagers.init(keys, PASSWORD.toCharArray());
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                trustManagers.init(keys);
                tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            }
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        ServerSocket server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Results server on 127.0.0.1:" + server.getLocalPort() + ", data from " + args[0]
                + ", HTTPS certificate in " + KEYSTORE + " (password " + PASSWORD + ")");
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (path.equals(API + "getLastNew_york.php")) {
            StringJoiner games = new StringJoiner(",", "[{", "}]");
            for (String game : GAMES) {
                List<Map<String, String>> list = draws.get(game);
                games.add(quote(game) + ":" + array(list.subList(0, Math.min(1, list.size()))));
            }
            body = games.toString();
        } else if (path.startsWith(API) && LISTS.containsKey(path.substring(API.length()))) {
            body = array(draws.get(LISTS.get(path.substring(API.length()))));
        } else if (path.equals("/usa/update/updateNewYork.php") && exchange instanceof HttpsExchange) {
            String to = moved.get(parameter(exchange.getRequestURI().getRawQuery(), "p"));
            body = to == null ? "[{\"update\":\"0\"}]" : "[{\"update\":\"1\",\"packagename\":" + quote(to) + "}]";
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String parameter(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String array(List<Map<String, String>> list) {
        StringJoiner array = new StringJoiner(",", "[", "]");
        for (Map<String, String> draw : list) {
            StringJoiner object = new StringJoiner(",", "{", "}");
            draw.forEach((key, value) -> object.add(quote(key) + ":" + quote(value)));
            array.add(object.toString());
        }
        return array.toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
