/*
 * Checks under Robolectric that the seven achievement ids resolve, in order, to the strings
 * achievement_a through achievement_g.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void achievementIdsNameTheSevenAchievementStrings() {
        Context context = RuntimeEnvironment.getApplication();
        int[] ids = {ResourceIds.achievementA, ResourceIds.achievementB, ResourceIds.achievementC, ResourceIds.achievementD,
                ResourceIds.achievementE, ResourceIds.achievementF, ResourceIds.achievementG};
        for (int i = 0; i < ids.length; i++) {
            // Adding i to 'a' gives the letter for each index: i = 2 gives 'c', so ids[2] must
            // resolve to achievement_c.
            assertEquals("achievement_" + (char) ('a' + i), context.getString(ids[i]));
        }
    }
}
