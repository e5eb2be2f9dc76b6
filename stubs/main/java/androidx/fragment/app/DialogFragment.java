// Stand-in for AndroidX DialogFragment (an AAR, not served).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment {
    public Dialog onCreateDialog(Bundle state) { return null; }

    /**
     * Does nothing here; AndroidX adds and shows the fragment.
     */
    public void show(FragmentManager manager, String tag) {}

    public void onCancel(DialogInterface dialog) {}

    public void setShowsDialog(boolean show) {}

    public Context getContext() { return null; }
}
