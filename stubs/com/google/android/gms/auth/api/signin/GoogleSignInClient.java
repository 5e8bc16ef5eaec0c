// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Sign-in client. */
public class GoogleSignInClient {
    /** Silent sign-in: succeeds only for a signed-in account. */
    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.getSignedInAccountFromIntent(null);
    }

    /** The intent of the sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
