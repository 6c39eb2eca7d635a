/*
 * Runs Nexus twice against the stub backend, whose HTTP server listens on a free port and its
 * WebSocket server on the next port. The first run points the socket at a port with no server, so
 * connect fails inside safely; the second run connects. The test checks enable and disable order,
 * and that metrics, cycle posts and tick messages reached the backend.
 */
import static org.junit.jupiter.api.Assertions.*;

import it.zalvilia.Nexus;
import it.zalvilia.api.PlayerEventModule;
import it.zalvilia.base_modules.CpuUsageModule;
import it.zalvilia.network.*;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.util.*;
import org.junit.jupiter.api.Test;

class NexusTest {
    final List<Integer> log = new Vector<>();
    int port;

    @Test
    void nexusReportsToTheBackend() throws Exception {
        assertEquals(ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage()
                / Runtime.getRuntime().availableProcessors() * 100, new CpuUsageModule().getValue().join(), 5);
        // Borrows a free port, then releases it for the backend.
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        NexusBackend backend = new NexusBackend(port);
        run(port + 2, 1, 5, 3);
        // Priorities 1, 5, 3 enable in the order 5, 3, 1, and the exception thrown for 3 does not
        // stop 1 from enabling. Disable repeats the same order.
        assertEquals(List.of(5, 3, 1, 5, 3, 1), log);
        run(port + 1, 0);
        String received = backend.received.toString();
        assertTrue(List.of("POST /server/save-metrics {\"name\":\"cpu_usage\"", "POST /player 1",
                "WS {\"route\":\"server/save-metrics\",\"data\":{\"name\":\"cpu_usage\"", "WS {\"route\":\"player\",\"data\":2}").stream().allMatch(received::contains), received);
        // The test modules are named e, and that name must never arrive at the backend.
        assertFalse(received.contains("\"e\""));
    }

    void run(int wsPort, int... priorities) throws Exception {
        Nexus nexus = new Nexus("http://localhost:" + port + "/", "ws://localhost:" + wsPort + "/");
        nexus.register(new CpuUsageModule());
        for (int priority : priorities) {
            nexus.register(new PlayerEventModule() {
                public String getName() { return "e"; }
                public String getRoute() { return "player"; }
                public int getPriority() { return priority; }
                public void onEnable() { log.add(priority); if (priority == 3) throw new IllegalStateException(); }
                public void onDisable() { log.add(priority); }
                public void onCycle(NexusHttpClient http, NexusWebSocketClient ws) { http.post(getRoute(), "1"); }
                public void onTick(NexusWebSocketClient ws) { if (ws.isOpen()) ws.send(getRoute(), "2"); }
            });
        }
        nexus.start();
        // One second allows the immediate first cycle and about 19 ticks to run before stop.
        Thread.sleep(1000);
        nexus.stop();
    }
}
