// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package h.c.b.b.b.a.h;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import h.c.b.b.l.g_2;

/** Sign-in entry points. Nobody is signed in unless a test's own call sets account. */
public class a {
    public static GoogleSignInAccount account;

    public static b_2 a(Activity activity, GoogleSignInOptions options) {
        return new b_2();
    }

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount c(Context context) {
        return account;
    }

    /** The task of a sign-in result: with no account here, it fails. */
    public static g_2<GoogleSignInAccount> d(Intent intent) {
        return account != null ? g_2.success(account)
                : g_2.failure(new ApiException("4: SIGN_IN_REQUIRED"));
    }
}
