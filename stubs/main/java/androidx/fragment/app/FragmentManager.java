// Stand-in for AndroidX FragmentManager (an AAR, not served).
package androidx.fragment.app;

public class FragmentManager {
}
