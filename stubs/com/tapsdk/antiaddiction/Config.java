// Stand-in for the TapTap anti-addiction configuration (not rebuilt here): holds what the builder is given.
package com.tapsdk.antiaddiction;

public class Config {
    private String clientId;
    private boolean enableTapLogin;
    private boolean showSwitchAccount;

    public static class Builder {
        private final Config config = new Config();

        public Builder withClientId(String clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder enableTapLogin(boolean enableTapLogin) {
            config.enableTapLogin = enableTapLogin;
            return this;
        }

        public Builder showSwitchAccount(boolean showSwitchAccount) {
            config.showSwitchAccount = showSwitchAccount;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
