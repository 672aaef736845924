// Stand-in for the ad SDK's configuration (com.bytedance.sdk.openadsdk.TTAdConfig); the app id and name matter only to an ad service, and none is reached here.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private TTAdConfig() {
    }

    public static final class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
