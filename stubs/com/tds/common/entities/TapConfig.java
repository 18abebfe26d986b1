// Stand-in for the TapTap services' configuration (not rebuilt here): holds what the builder is given.
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    private Context appContext;
    private String clientId;
    private String clientToken;
    private String serverUrl;
    private int regionType;
    private TapDBConfig tapDBConfig;

    public String getClientId() {
        return clientId;
    }

    public static class Builder {
        private final TapConfig config = new TapConfig();

        public Builder withAppContext(Context appContext) {
            config.appContext = appContext;
            return this;
        }

        public Builder withClientId(String clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            config.clientToken = clientToken;
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder withRegionType(int regionType) {
            config.regionType = regionType;
            return this;
        }

        public Builder withTapDBConfig(TapDBConfig tapDBConfig) {
            config.tapDBConfig = tapDBConfig;
            return this;
        }

        public TapConfig build() {
            return config;
        }
    }
}
