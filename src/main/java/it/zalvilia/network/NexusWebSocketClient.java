/*
 * Wraps one WebSocket: connect blocks until the handshake ends, each send starts only after the
 * previous one finishes, and close waits for that chain before closing.
 */
package it.zalvilia.network;

import java.net.URI;
import java.net.http.*;
import java.util.concurrent.CompletableFuture;

public class NexusWebSocketClient {

    private final String url;
    private WebSocket socket;
    private CompletableFuture<?> lastSend = CompletableFuture.completedFuture(null);

    public NexusWebSocketClient(String url) {
        this.url = url;
    }

    public void connect() {
        // The empty listener ignores incoming messages, and join rethrows a failed handshake.
        socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(url), new WebSocket.Listener() {}).join();
    }

    public boolean isOpen() {
        return socket != null && !socket.isOutputClosed();
    }

    public synchronized void send(String route, String json) {
        String message = "{\"route\":\"" + route + "\",\"data\":" + json + "}";
        // exceptionally logs the error and completes with null, so one failed send does not fail
        // every later one.
        lastSend = lastSend.thenCompose(previous -> socket.sendText(message, true)).exceptionally(error -> {
            System.err.println(error);
            return null;
        });
    }

    public void close() {
        if (isOpen()) {
            lastSend.thenCompose(previous -> socket.sendClose(WebSocket.NORMAL_CLOSURE, "")).join();
        }
    }
}
