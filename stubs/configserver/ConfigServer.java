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
 * Stand-in for the remote-config server: serves one static JSON file for every GET on
 * 127.0.0.1 (a free port), so the app's real Retrofit call has something to read.
 */
public final class ConfigServer {
    /** The JSON the launcher serves: ads on, with the stand-in SDKs answering no fill. */
    public static final Path DEFAULT_JSON = Paths.get("stubs", "configserver", "Player_eAccess1_V3.json");

    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start(byte[] json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
        return new ConfigServer(server);
    }

    public static ConfigServer start(Path json) throws IOException {
        return start(Files.readAllBytes(json));
    }

    /** The base URL to store under the app's key_config_base_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Apis/";
    }

    public void stop() {
        server.stop(0);
    }
}
