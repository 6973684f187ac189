/*
 * Checked exception for a refused request; the constructor hands the message straight to
 * Exception.
 */
package com.cyvofen.api.error;

/**
 * The server answered but refused the request; the message is shown to the user.
 */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
