/*
 * Lets the sign-in form hand the typed phone number to its host when the user opens registration
 * or password reset.
 */
package com.cyvofen.dict.control.activity.auth;

/**
 * The sign-in form asks its host for the other forms.
 */
public interface AuthListener {
    void onRegisterRequested(String userPhone);

    void onForgetPasswordRequested(String userPhone);
}
