// Stand-in for the ads SDK's request: it carries nothing, since no ad network is asked.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The SDK registers this device to receive test ads, while this stub ignores the id.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
