/*
 * Reports CPU usage as a percentage, computed asynchronously on the common fork-join pool.
 */
package it.zalvilia.base_modules;

import it.zalvilia.api.BaseMetricModule;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.util.concurrent.CompletableFuture;

public class CpuUsageModule extends BaseMetricModule<Double> {

    private final OperatingSystemMXBean osBean = ManagementFactory.getOperatingSystemMXBean();

    @Override
    public String getName() {
        return "cpu_usage";
    }

    @Override
    public CompletableFuture<Double> getValue() {
        return CompletableFuture.supplyAsync(() -> {
            double load = osBean.getSystemLoadAverage();
            // A negative load average means none is available, so the 0-to-1 system CPU load is
            // scaled to a percentage instead, or -1.0 is returned without that bean.
            if (load < 0) {
                if (osBean instanceof com.sun.management.OperatingSystemMXBean sunBean) {
                    return sunBean.getCpuLoad() * 100.0;
                }
                return -1.0;
            }
            int processors = osBean.getAvailableProcessors();
            // Load per processor, so 2.0 on 4 processors gives 50.0.
            return (load / processors) * 100.0;
        });
    }
}
