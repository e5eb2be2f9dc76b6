// Stand-in for the Unity ads adapter request factory (older form).
package requests;

import com.google.android.gms.ads.AdRequest;

public interface AdRequestFactory {
    AdRequest buildAdRequest();
}
