// Stand-in for the TapDB configuration (not rebuilt here): holds what it is given.
package com.tds.common.entities;

public class TapDBConfig {
    private boolean enable;
    private String channel;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
