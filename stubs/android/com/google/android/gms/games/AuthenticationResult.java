// Stand-in for Play Games Services v2's AuthenticationResult: the Play Games service is not here; sign-in succeeds
// as one local player.
package com.google.android.gms.games;

public final class AuthenticationResult {
    private final boolean authenticated;

    AuthenticationResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
