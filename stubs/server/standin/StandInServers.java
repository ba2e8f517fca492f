/*
 * Stand-in for the servers the app talks to, which cannot be had here: the quotation REST
 * backend, the company file server, SAP's two SOAP services, the article image host and the
 * quotation PDF links. One HTTP server on this machine serves them all from the data in stubs/data:
 *   /api/...   the REST backend (Backend)          /files/... the file server (FileServer)
 *   /sap/...   the SAP SOAP services (SapServer)   /uk/...    the article images
 *   /pdf/...   the quotation PDFs made by Backend
 * Start it with the README's command, or in-process with StandInServers.start(0).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.Executors;

public class StandInServers {

    private final HttpServer server;
    public final Path data;
    public final Backend backend;

    private StandInServers(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        backend = new Backend(this);
        server.createContext("/api/", backend::handle);
        server.createContext("/pdf/", backend::handlePdf);
        server.createContext("/files/", new FileServer(data.resolve("files"))::handle);
        server.createContext("/sap/", new SapServer(data.resolve("sap_stock.txt"))::handle);
        server.createContext("/uk/", this::handleImage);
        server.start();
    }

    /** Starts the servers on this port of 127.0.0.1 (0: a free one), with the data of stubs/data. */
    public static StandInServers start(int port) throws IOException {
        return new StandInServers(port, Paths.get(System.getProperty("standin.data", "stubs/data")));
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String restUrl() {
        return url() + "api/";
    }

    public String fileServerUrl() {
        return url() + "files/";
    }

    public String stockUrl() {
        return url() + "sap/bc/srt/rfc/sap/zser_get_stock_mul/300/zser_get_stock_mul/zbin_get_stock_mul?sap-client=300";
    }

    public String createOrderUrl() {
        return url() + "sap/bc/srt/rfc/sap/zser_create_so/300/zser_create_so/zbin_create_so";
    }

    public String imageUrl() {
        return url() + "uk/";
    }

    /** GET or HEAD of uk/<article>.jpg and uk/<article>PFL.JPG. */
    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/uk/".length());
        Path file = data.resolve("images").resolve(name);
        if (name.contains("/") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** Whether the request carries HTTP Basic credentials user:password. */
    static boolean authorized(HttpExchange exchange, String user, String password) {
        String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        return expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    /** Sends the answer; a HEAD request gets the headers alone. */
    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    /** Runs the servers until stopped: args[0] is the port, 8080 by default. */
    public static void main(String[] args) throws IOException {
        StandInServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in servers at " + servers.url());
        System.out.println("  REST backend  " + servers.restUrl());
        System.out.println("  file server   " + servers.fileServerUrl());
        System.out.println("  SAP stock     " + servers.stockUrl());
        System.out.println("  SAP sale order " + servers.createOrderUrl());
        System.out.println("  images        " + servers.imageUrl());
    }
}
