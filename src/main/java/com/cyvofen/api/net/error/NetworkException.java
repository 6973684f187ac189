/*
 * Checked exception that keeps the underlying cause alongside the message meant for the user.
 */
package com.cyvofen.api.net.error;

/**
 * The server could not be reached; the message is shown to the user.
 */
public class NetworkException extends Exception {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
