// Stand-in for Modrinth's version API (GET /v2/project/fable-mod/version): serves the JSON array in a file,
// read anew on each request, on this machine. Not the real service.
package standin.versions;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class VersionServer {
    public static final String PATH = "/v2/project/fable-mod/version";

    /**
     * Serves the file at http://127.0.0.1:port/v2/project/fable-mod/version (port 0: a free port);
     * while the file is missing it answers 404.
     */
    public static HttpServer start(int port, Path versionsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Unlike Modrinth's endpoint, which filters the versions by query parameters such as
        // loaders and game_versions, this stub ignores the query string and the HTTP method, and
        // every request gets the whole file.
        server.createContext(PATH, exchange -> {
            boolean found = Files.exists(versionsFile);
            byte[] body = found ? Files.readAllBytes(versionsFile) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Usage: VersionServer PORT FILE.json; runs until stopped. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Serving " + args[1] + " at http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
