/*
 * Immutable pair of a duration and its TimeUnit, and the constructor takes the amount first and
 * the unit second.
 */
package ble;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public final TimeUnit timeUnit;

    public final long timeout;

    public TimeoutConfig(long timeout, TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        this.timeout = timeout;
    }
}
