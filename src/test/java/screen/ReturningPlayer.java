/*
 * Writes the preferences a returning player would leave behind and then starts the normal
 * activity, so the game reads them during its first load.
 */
package screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.jalrinor.alchemix.MainActivity;

/**
 * The game for scripts (-Dactivity=screen.ReturningPlayer): a player back on a new day with the
 * whole first pack won with 3 stars, its map hint seen, and -Denergy=N lives (5 if not given);
 * -Deea=true puts the player in the EEA (the settings show the ad consent button).
 */
public class ReturningPlayer extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything is written and committed before super.onCreate, because the game reads these
        // preferences while it starts.
        SharedPreferences.Editor prefs = getSharedPreferences("alchemix_match3", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("exists", true).putBoolean("tutor12", true).putBoolean("infentimed", false).putInt("energy", Integer.getInteger("energy", 5))
                .putLong("enrestimer", System.currentTimeMillis());
        // Keys level0_0 through level0_120 get 3 stars each, which makes 121 levels in all.
        for (int level = 0; level < 121; level++) prefs.putInt("level0_" + level, 3);
        prefs.commit();
        // The debug geography is set before the game starts, so its first consent check already
        // sees the EEA.
        if (Boolean.getBoolean("eea")) ConsentInformation.getInstance(this).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        super.onCreate(savedInstanceState);
    }
}
