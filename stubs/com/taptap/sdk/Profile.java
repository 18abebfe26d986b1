// Stand-in for the TapTap sign-in's user profile (not rebuilt here).
package com.taptap.sdk;

public class Profile {
    private final String openid;

    Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
