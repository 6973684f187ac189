/*
 * Groups the callback interfaces the sign-in screen and its forms share; the SMS outcome interface
 * is implemented by both the host and each form.
 */
package com.cyvofen.dict.control.activity.auth;

/**
 * Callbacks between the sign-in screen and its forms.
 */
public final class AuthCallbacks {

    private AuthCallbacks() {
    }

    /** The outcome of an SMS code request; the host passes it on to the listed forms. */
    public interface FragmentCallback {
        void onRequestSucceeded();

        void onRequestFailed(Throwable e);
    }
}
