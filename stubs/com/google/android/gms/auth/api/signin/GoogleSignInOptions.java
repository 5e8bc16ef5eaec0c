// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package com.google.android.gms.auth.api.signin;

/** Sign-in options: the games sign-in and a builder. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) { }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
