// Stand-in for the Unity ads adapter request factory.
package requests;

import com.google.android.gms.ads.AdRequest;

public interface AdRequestProvider {
    AdRequest getAdRequest();
}
