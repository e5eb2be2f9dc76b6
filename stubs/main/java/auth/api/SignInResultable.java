// Stand-in for Play services Result.
package auth.api;

import com.google.android.gms.common.api.Status;

public interface SignInResultable {
    Status getStatus();
}
