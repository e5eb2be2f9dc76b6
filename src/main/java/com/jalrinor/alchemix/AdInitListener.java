/*
 * Runs when the ad SDK finishes initializing and posts an AdLoaderTask to the activity's UI
 * thread, which reads both stored MainActivity references to build the ad loaders.
 */
package com.jalrinor.alchemix;

import com.yandex.mobile.ads.common.InitializationListener;

class AdInitListener implements InitializationListener {
    final MainActivity activity;
    final MainActivity context;

    AdInitListener(MainActivity activity, MainActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onInitializationCompleted() {
        System.out.println("Yandex initialized");
        activity.runOnUiThread(new AdLoaderTask(this));
    }
}
