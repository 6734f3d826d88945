/*
 * Stand-in for the product's own servers (meteor ad server, position config, statistics, user group,
 * startup config, VIP info): one local HTTP server that answers every request from response files.
 * A request for path /a/b (query left out) gets the content of the file <responsesDir>/a/b
 * (200, JSON); a folder's path (the root "/" too) gets the file index.json in that folder; with no such
 * file it answers as a server with nothing to give: 200 with {}.
 * Each request is recorded as "METHOD path body", in order.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {

    private final File responsesDir;
    private final int port;
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public StandInServer(File responsesDir) {
        this(responsesDir, 0);
    }

    public StandInServer(File responsesDir, int port) {
        this.responsesDir = responsesDir;
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public List<String> posted() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            posted.add(exchange.getRequestMethod() + " " + path + " " + readAll(exchange.getRequestBody()));
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            File file = new File(responsesDir, path);
            if (file.isDirectory()) {
                file = new File(file, "index.json");
            }
            if (file.getCanonicalPath().startsWith(responsesDir.getCanonicalPath()) && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** Start command: java -cp target/classes standin.StandInServer <responses-folder> <port> */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StandInServer <responses-folder> <port>");
            System.exit(2);
        }
        StandInServer standIn = new StandInServer(new File(args[0]), Integer.parseInt(args[1]));
        standIn.start();
        System.out.println("stand-in server at " + standIn.url() + " answering from " + args[0]);
    }
}
