package it.zalvilia.api;

import org.jspecify.annotations.NonNull;

/**
 * Base class for metric-based modules (CPU, RAM, etc.).
 * <p>
 * Automatically:
 * - Sends data to {@code server/save-metrics}
 * - Provides {@link Transport#BOTH} for optional WebSocket sending
 *
 * @param <T> the numeric type of the metric (e.g. {@link Double}, {@link Long})
 */
public abstract class BaseMetricModule<T extends Number> implements NexusModule<T> {

    @Override
    public final @NonNull String getRoute() {
        // Every metric module shares this one route, and the method is final, so subclasses cannot
        // send elsewhere.
        return "server/save-metrics";
    }

    @Override
    public final Transport getTransport() {
        return Transport.BOTH;
    }

    @Override
    public final boolean isBaseModule() {
        return true;
    }

    @Override
    public final boolean isEventBased() {
        // Metric modules are polled for values rather than driven by events.
        return false;
    }
}
