// Stand-in for the Unity ads adapter full-screen ad.
package adcommon;

import android.app.Activity;

public interface FullScreenAd {
    void show(Activity activity);
}
