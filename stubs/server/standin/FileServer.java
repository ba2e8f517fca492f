/*
 * Stand-in for the company file server that utility/HTTPConnection reads: with the Basic
 * credentials the app sends, a user's folder answers an HTML listing of its files, and each file
 * (<user>/<company>_SMAN.txt, <user>/<company>_CUST.txt, ARTMAS/<company>/ART.txt, PRICE.txt)
 * its ';'-separated records from stubs/data/files; anything else is 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class FileServer {

    private final Path root;

    FileServer(Path root) {
        this.root = root;
    }

    void handle(HttpExchange exchange) throws IOException {
        if (!StandInServers.authorized(exchange, "FTP_USER", "FTP_PASSWORD")) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"files\"");
            StandInServers.send(exchange, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path path = root.resolve(name).normalize();
        if (!path.startsWith(root) || name.isEmpty()) {
            StandInServers.send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else if (Files.isDirectory(path)) {
            StandInServers.send(exchange, 200, "text/html", listing(name, path).getBytes(StandardCharsets.UTF_8));
        } else if (Files.isRegularFile(path)) {
            StandInServers.send(exchange, 200, "text/plain", Files.readAllBytes(path));
        } else {
            StandInServers.send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An index page: the parent link first, then a link per file. */
    private static String listing(String name, Path folder) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            String links = files.map(file -> file.getFileName().toString()).sorted()
                    .map(file -> "<li><a href=\"" + file + "\">" + file + "</a></li>")
                    .collect(Collectors.joining("\n"));
            return "<html><head><title>Index of /" + name + "</title></head><body><h1>Index of /" + name + "</h1><ul>\n"
                    + "<li><a href=\"../\">Parent Directory</a></li>\n" + links + "\n</ul></body></html>";
        }
    }
}
