// Stand-in for Play Games' GamesClient (it has no popups to show).
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {
    GamesClient() {
    }

    /**
     * Does nothing here; the real client shows game popups over this view.
     */
    public void setViewForPopups(View view) {
    }
}
