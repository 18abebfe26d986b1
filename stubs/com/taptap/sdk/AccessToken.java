// Stand-in for the TapTap sign-in's access token (not rebuilt here): the signed-in user's key ID.
package com.taptap.sdk;

import org.json.JSONObject;

public class AccessToken {
    private final String kid;

    AccessToken(String kid) {
        this.kid = kid;
    }

    public String toJsonString() {
        return "{\"kid\":" + JSONObject.quote(kid) + "}";
    }
}
