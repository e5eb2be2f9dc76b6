// Stand-in for Play Games' PlayersClient: the current player is the signed-in account's.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {
    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * The id comes from account.getId here; the real client loads the player remotely.
     */
    public Task<Player> getCurrentPlayer() {
        return account != null ? Tasks.forResult(new Player(account.getId())) : Tasks.forException(new Exception("Not signed in"));
    }
}
