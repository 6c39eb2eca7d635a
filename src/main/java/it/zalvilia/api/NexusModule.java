/*
 * Declares the contract each module meets: a name, a non-null route, a transport choice and an
 * asynchronously produced value, plus enable, disable, cycle and tick hooks that do nothing by
 * default, two flags defaulting to false and a priority of zero.
 */
package it.zalvilia.api;

import it.zalvilia.network.NexusHttpClient;
import it.zalvilia.network.NexusWebSocketClient;

import java.util.concurrent.CompletableFuture;

import org.jspecify.annotations.NonNull;

public interface NexusModule<T> {
    enum Transport {HTTP, WEBSOCKET, BOTH}
    String getName();

    @NonNull
    String getRoute();

    Transport getTransport();

    CompletableFuture<T> getValue();

    default void onEnable() {
    }

    default void onDisable() {
    }

    default void onCycle(NexusHttpClient http, NexusWebSocketClient ws) {
    }

    default void onTick(NexusWebSocketClient ws) {
    }

    default boolean isBaseModule() {
        return false;
    }

    default boolean isEventBased() {
        return false;
    }

    default int getPriority() {
        return 0;
    }
}
