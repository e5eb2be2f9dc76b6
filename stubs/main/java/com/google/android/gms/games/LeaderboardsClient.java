// Stand-in for Play Games' LeaderboardsClient (the game only obtains it).
package com.google.android.gms.games;

public class LeaderboardsClient {
    LeaderboardsClient() {
    }
}
