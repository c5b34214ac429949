/*
 * Runnable that sends one parameter map through its owner's HTTP tracking call.
 */
package com.appsflyer;

import java.util.Map;

final class DataSenderTask implements Runnable {
    final Map params;
    final DataSender owner;
    DataSenderTask(DataSender owner,Map params) {
        this.owner = owner;
        this.params = params;
    }
    @Override
    public final  void run() {
        // The HTTP method is read from the owner when the task runs, not when it is built.
        owner.httpTracking(params, this.owner.httpMethod);
    }
}
