// Stand-in for Play services' GoogleSignInApi: a returned sign-in intent signs in the local player.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    public static final String LOCAL_PLAYER_ID = "local_player";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // Any non-null intent signs in the local player here.
        if (data == null) {
            return new GoogleSignInResult(null);
        }
        GoogleSignIn.lastAccount = new GoogleSignInAccount(LOCAL_PLAYER_ID);
        return new GoogleSignInResult(GoogleSignIn.lastAccount);
    }
}
