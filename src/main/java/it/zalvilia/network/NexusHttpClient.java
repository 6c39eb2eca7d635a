/*
 * Sends fire-and-forget JSON POSTs to routes under one base URL; post returns at once and failures
 * are only logged.
 */
package it.zalvilia.network;

import java.net.URI;
import java.net.http.*;

public class NexusHttpClient {

    private final HttpClient client = HttpClient.newHttpClient();
    private final String baseUrl;

    public NexusHttpClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void post(String route, String json) {
        // The route is appended with no separator, so a base ending in a slash plus player gives
        // .../player.
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + route)).POST(HttpRequest.BodyPublishers.ofString(json)).build();
        client.sendAsync(request, HttpResponse.BodyHandlers.discarding()).whenComplete((response, error) -> {
            // Integer division keeps 200–299 as success, while 404 gives 4 and is logged.
            if (error != null || response.statusCode() / 100 != 2) {
                System.err.println("POST " + route + " " + (error != null ? error : response.statusCode()));
            }
        });
    }
}
