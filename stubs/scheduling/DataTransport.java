// Stands in for the datatransport scheduler (a host service that uploads events, which can't be had) under the used
// name: it keeps its parts.
package scheduling;

import pools.ObjectPool;
import timing.ClockSource;
import util.ArrayPool;

/** The upload scheduler with its pools, configuration, policy and clock. */
public final class DataTransport {
    public final ObjectPool objects;
    public final ArrayPool arrays;
    public final ConfigDefaults config;
    public final PolicyProvider policy;
    public final ClockSource clock;

    public DataTransport(ObjectPool objects, ArrayPool arrays, ConfigDefaults config, PolicyProvider policy, ClockSource clock) {
        this.objects = objects;
        this.arrays = arrays;
        this.config = config;
        this.policy = policy;
        this.clock = clock;
    }
}
