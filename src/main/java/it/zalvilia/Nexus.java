/*
 * Drives registered modules against a backend: start connects the socket and enables modules, then
 * one scheduler thread runs a 5 s metrics cycle and a 50 ms tick, so the two never overlap. Each
 * cycle sends each non-event module's value as JSON, then calls its onCycle.
 */
package it.zalvilia;

import it.zalvilia.api.NexusModule;
import it.zalvilia.base_modules.CpuUsageModule;
import it.zalvilia.network.NexusHttpClient;
import it.zalvilia.network.NexusWebSocketClient;

import java.util.*;
import java.util.concurrent.*;

public class Nexus {

    private final List<NexusModule<?>> modules = new ArrayList<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final NexusHttpClient http;
    private final NexusWebSocketClient ws;

    public Nexus(String httpUrl, String wsUrl) {
        http = new NexusHttpClient(httpUrl);
        ws = new NexusWebSocketClient(wsUrl);
    }

    public void register(NexusModule<?> module) {
        modules.add(module);
        // This is a stable sort by negated priority, so the highest priority comes first and ties
        // keep registration order. For example, priorities 1, 5, 3 run as 5, 3, 1.
        modules.sort(Comparator.comparingInt(m -> -m.getPriority()));
    }

    public void start() {
        safely(ws::connect);
        modules.forEach(m -> safely(m::onEnable));
        scheduler.scheduleAtFixedRate(this::cycle, 0, 5000, TimeUnit.MILLISECONDS);
        scheduler.scheduleAtFixedRate(() -> modules.forEach(m -> safely(() -> m.onTick(ws))), 50, 50, TimeUnit.MILLISECONDS);
    }

    private void cycle() {
        modules.forEach(m -> safely(() -> {
            if (!m.isEventBased()) {
                // join blocks the single scheduler thread, so ticks wait until the value is ready.
                String json = "{\"name\":" + json(m.getName()) + ",\"value\":" + json(m.getValue().join()) + "}";
                // Because && binds first, WEBSOCKET modules always use the socket, BOTH modules
                // use it only while it is open, and anything else is posted over HTTP.
                if (m.getTransport() == NexusModule.Transport.WEBSOCKET || m.getTransport() == NexusModule.Transport.BOTH && ws.isOpen()) {
                    ws.send(m.getRoute(), json);
                } else {
                    http.post(m.getRoute(), json);
                }
            }
            m.onCycle(http, ws);
        }));
    }

    public void stop() {
        scheduler.shutdown();
        modules.forEach(m -> safely(m::onDisable));
        safely(ws::close);
    }

    /**
     * Catches and logs any Throwable. Inside scheduled tasks this also keeps one exception from
     * cancelling all later runs of that task.
     */
    private static void safely(Runnable action) {
        try {
            action.run();
        } catch (Throwable e) {
            System.err.println(e);
        }
    }

    private static String json(Object value) {
        // Null and numbers are written bare, as null or 42. Other values are quoted with
        // backslashes and quotes escaped, so a"b becomes "a\"b".
        return value == null || value instanceof Number ? "" + value
                : '"' + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: Nexus <http-url> <ws-url>");
            System.exit(1);
        }
        Nexus nexus = new Nexus(args[0], args[1]);
        nexus.register(new CpuUsageModule());
        ServiceLoader.load(NexusModule.class).forEach(nexus::register);
        nexus.start();
        Runtime.getRuntime().addShutdownHook(new Thread(nexus::stop));
    }
}
