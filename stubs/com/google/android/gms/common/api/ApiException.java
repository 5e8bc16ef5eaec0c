// Stand-in for Google Play services sign-in, which no registry here serves (see README): a service with no account.
package com.google.android.gms.common.api;

/** A failed call to the service, with its message. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
