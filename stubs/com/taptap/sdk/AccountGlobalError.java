// Stand-in for the TapTap sign-in's error (not rebuilt here).
package com.taptap.sdk;

public class AccountGlobalError {
    private final String message;

    public AccountGlobalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
