// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package com.google.android.gms.auth.api.signin;

/** Sign-in options; y is the games sign-in, a the builder. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions y = new GoogleSignInOptions();

    public static class a {
        public a(GoogleSignInOptions options) { }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions();
        }
    }
}
