// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

/** Sign-in entry points. Nobody is signed in unless a test's own call sets account. */
public class GoogleSignIn {
    public static GoogleSignInAccount account;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    /** The task of a sign-in result: with no account here, it fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent intent) {
        return account != null ? Task.success(account)
                : Task.failure(new ApiException("4: SIGN_IN_REQUIRED"));
    }
}
