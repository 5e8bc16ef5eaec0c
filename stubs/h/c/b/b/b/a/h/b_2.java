// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package h.c.b.b.b.a.h;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import h.c.b.b.l.g_2;

/** Sign-in client. */
public class b_2 {
    /** Silent sign-in: succeeds only for a signed-in account. */
    public g_2<GoogleSignInAccount> v() {
        return a.d(null);
    }

    /** The intent of the sign-in screen. */
    public Intent s() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
