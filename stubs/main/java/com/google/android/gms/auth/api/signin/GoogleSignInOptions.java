// Stand-in for Play services' GoogleSignInOptions (the games sign-in options).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    /**
     * No scopes are returned in this stub, while the real default games options carry the games
     * scope.
     */
    public Scope[] getScopeArray() {
        return new Scope[0];
    }
}
