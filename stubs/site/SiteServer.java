// Stand-in for the image site: a small HTTP server that answers as the JVM's HTTP proxy, so the
// app's own URLs stay as written. A request for http://<host>/<path> is answered from the file
// stubs/site/<host>/<path> (index.html for a folder); anything else is 404.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class SiteServer {

    private final HttpServer server;

    private SiteServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> answer(exchange, root));
        server.start();
    }

    /** Starts the server on a free port and makes it the JVM's HTTP proxy. */
    public static SiteServer start() throws IOException {
        SiteServer siteServer = new SiteServer(new File("stubs/site"));
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(siteServer.server.getAddress().getPort()));
        return siteServer;
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, File root) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        File file = new File(new File(root, host), path.endsWith("/") ? path + "index.html" : path);
        boolean found = host != null && !path.contains("..") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : ("Not found: " + uri).getBytes("UTF-8");
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", !found || name.endsWith(".html")
                ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
