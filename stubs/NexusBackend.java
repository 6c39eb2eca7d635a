// Stand-in for the real Nexus backend: prints and keeps what it receives.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class NexusBackend {
    public final List<String> received = new Vector<>();

    public NexusBackend(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", exchange -> {
            keep("POST " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        http.start();
        new WebSocketServer(new InetSocketAddress(port + 1)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {}
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {}
            public void onMessage(WebSocket conn, String message) { keep("WS " + message); }
            public void onError(WebSocket conn, Exception e) {}
            public void onStart() {}
        }.start();
    }

    private void keep(String line) {
        System.out.println(line);
        received.add(line);
    }

    public static void main(String[] args) throws Exception {
        new NexusBackend(Integer.parseInt(args[0]));
    }
}
