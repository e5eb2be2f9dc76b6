/*
 * Pairs a sign-in account with the Status of the attempt, exposing the status through
 * SignInResultable and the account directly. Both fields are set only in the constructor, which
 * checks neither for null.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import auth.api.SignInResultable;

public class SignInResult implements SignInResultable {
    private Status status;
    private GoogleSignInAccount account;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    public GoogleSignInAccount getAccount() {
        return this.account;
    }

    public boolean isSuccess() {
        // Success is whatever status.isSuccess() reports; a null status throws NullPointerException here.
        return this.status.isSuccess();
    }
}
