/*
 * Maps Thrift exceptions onto the two codes and builds messages for them.
 */
package com.cyvofen.client.business.util;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

/**
 * Error codes for failed RPC calls: -100 when the server could not be reached, -1 for an error the server answered.
 */
public final class ErrorUtil {
    public static final int NETWORK_ERROR = -100;
    public static final int SERVER_ERROR = -1;

    private ErrorUtil() {
    }

    public static int toErrorCode(TException e) {
        // Transport failures such as a refused connection or a timeout count as network errors;
        // every other TException, such as an application or protocol error, counts as a server
        // error.
        return e instanceof TTransportException ? NETWORK_ERROR : SERVER_ERROR;
    }

    /** The exception's own message, or one naming the code when it has none. */
    public static String toErrorMessage(int code, String message) {
        // For example, toErrorMessage(-100, null) gives "error -100".
        return message != null ? message : "error " + code;
    }
}
