/*
 * Holds immutable scan options: a legacy flag, a background flag and a timeout. The constructor is
 * package-private, so code in other packages builds instances through BleScanConfigBuilder. The
 * builder's setters return the builder itself so that calls can be chained.
 */
package ble;

import java.util.concurrent.TimeUnit;

public class BleScanConfig {
    public final boolean legacy;

    public final boolean background;

    public final TimeoutConfig timeout;

    BleScanConfig(boolean legacy, boolean background, TimeoutConfig timeout) {
        this.legacy = legacy;
        this.background = background;
        this.timeout = timeout;
    }

    public static class BleScanConfigBuilder {
        private boolean legacy = false;

        private boolean background = false;

        /**
         * Defaults to 30 seconds, and this one TimeoutConfig object is shared by every config this
         * builder produces unless setTimeout replaces it.
         */
        private TimeoutConfig timeout = new TimeoutConfig(30, TimeUnit.SECONDS);

        public BleScanConfig build() {
            return new BleScanConfig(legacy, background, timeout);
        }

        public BleScanConfigBuilder setLegacy(boolean legacy) {
            this.legacy = legacy;
            return this;
        }

        public BleScanConfigBuilder setTimeout(TimeoutConfig timeout) {
            this.timeout = timeout;
            return this;
        }

        public BleScanConfigBuilder setBackground(boolean background) {
            this.background = background;
            return this;
        }
    }
}
