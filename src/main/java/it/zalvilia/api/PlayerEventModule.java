/*
 * Fixes event modules to WebSocket transport, flags them as event-based rather than base, and
 * supplies a value already completed with null, as they report no metric.
 */
package it.zalvilia.api;

import java.util.concurrent.CompletableFuture;

public abstract class PlayerEventModule implements NexusModule<Void> {

    @Override
    public final Transport getTransport() {
        return Transport.WEBSOCKET;
    }

    @Override
    public final boolean isBaseModule() {
        return false;
    }

    @Override
    public final boolean isEventBased() {
        return true;
    }

    @Override
    public CompletableFuture<Void> getValue() {
        return CompletableFuture.completedFuture(null);
    }
}
