/*
 * Boots the whole game on a Robolectric phone of 360 by 640 dp and runs 120 frames, then checks
 * where the start lands. It expects scene 1, the string table at index 0, every game service
 * registered with the ServiceLocator, and no overlay open. A second run under the Russian locale
 * qualifier expects string index 1 instead.
 */
package com.jalrinor.alchemix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assets.GameStrings;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import phone.Phone;

/** The start on the phone (needs a display: xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartTest {

    @Test
    public void theGameLoadsAndOpensTheMenuWithItsServices() throws Exception {
        Phone phone = new Phone();
        phone.frames(120);
        assertEquals(1, phone.scene());
        assertEquals(0, GameStrings.currentIndex);
        ServiceLocator services = ServiceLocator.getInstance();
        // One combined check over all five services, so a failure does not say which getter
        // returned null.
        assertTrue(services.getStore() != null && services.getRewards() != null && services.getConsent() != null
                && services.getRemoteData() != null && services.getEventLogger() != null);
        assertTrue(EffectManager.getInstance().hasNoOverlays());
    }

    @Test
    @Config(qualifiers = "ru-w360dp-h640dp-hdpi")
    public void aRussianPhoneGetsTheRussianStrings() throws Exception {
        Phone phone = new Phone();
        phone.frames(120);
        assertEquals(1, GameStrings.currentIndex);
    }
}
