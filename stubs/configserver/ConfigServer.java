package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the remote-config server: serves the files of a folder by the request's path under
 * /Apis/ on 127.0.0.1 (a free port), so the app's real Retrofit call has something to read; any
 * other path answers 404.
 */
public final class ConfigServer {
    /** The folder the launcher serves: Player_eAccess1_V3.json, ads on, with the stand-in SDKs answering no fill. */
    public static final Path DEFAULT_FOLDER = Paths.get("stubs", "configserver");

    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start(Path folder) throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = path.startsWith("/Apis/") ? folder.resolve(path.substring("/Apis/".length())) : null;
            if (file == null || !Files.isRegularFile(file)) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new ConfigServer(server);
    }

    /** Serves {@code json} as the one file the app asks for. */
    public static ConfigServer start(byte[] json) throws IOException {
        Path folder = Files.createTempDirectory("config");
        Files.write(folder.resolve("Player_eAccess1_V3.json"), json);
        return start(folder);
    }

    /** The base URL to store under the app's key_config_base_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Apis/";
    }

    public void stop() {
        server.stop(0);
    }
}
