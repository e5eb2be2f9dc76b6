/*
 * Orders Google sign-in Scope objects by their scope URI string, through one shared comparator
 * instance created when the class loads.
 */
package auth.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE;

    private ScopeComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        Scope firstScope = (Scope) first;
        Scope secondScope = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // String.compareTo orders by UTF-16 code units, so case matters; an argument that is not a
        // Scope fails its cast with ClassCastException.
        return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
    }

    static {
        INSTANCE = new ScopeComparator();
    }
}
