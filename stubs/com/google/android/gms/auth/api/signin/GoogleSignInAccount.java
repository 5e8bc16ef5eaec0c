// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package com.google.android.gms.auth.api.signin;

/** A signed-in player. */
public class GoogleSignInAccount {
}
