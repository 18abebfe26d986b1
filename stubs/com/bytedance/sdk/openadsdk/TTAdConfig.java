// Stand-in for the ad SDK's configuration (not rebuilt here): holds what the builder is given.
package com.bytedance.sdk.openadsdk;

/**
 * Only the app ID can be read back here; the SDK's config also exposes the other values.
 */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean useMediation;
    private boolean debug;
    private boolean supportMultiProcess;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
