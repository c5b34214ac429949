/*
 * Hands the IBinder from a service connection callback to one waiting thread through a single-slot
 * blocking queue.
 */
package com.appsflyer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderConnection implements ServiceConnection {

    boolean taken = false;

    /**
     * Capacity one: a second connect callback blocks in put until the first binder is taken.
     */
    private final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        try {
            binderQueue.put(binder);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    public final IBinder awaitBinder() throws InterruptedException {
        // Only one call may wait; any later call throws, even after the first returned.
        if (taken) {
            throw new IllegalStateException();
        }

        taken = true;

        return (IBinder) binderQueue.take();
    }
}
