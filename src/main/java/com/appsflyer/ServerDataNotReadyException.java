/*
 * Checked exception whose fixed message says server data has not arrived yet.
 */
package com.appsflyer;

final class ServerDataNotReadyException extends Exception {

    public ServerDataNotReadyException() {
        super("Data was not received from server yet.");
    }
}
