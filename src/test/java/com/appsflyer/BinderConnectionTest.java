/*
 * Checks under Robolectric that a BinderConnection passed to bindService returns the bound
 * service's binder from its first awaitBinder. A second awaitBinder call must throw
 * IllegalStateException.
 */
package com.appsflyer;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BinderConnectionTest {
    @Test
    public void boundServiceHandsItsBinderOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(context, "com.example.TrackingService");
        IBinder binder = new Binder();
        // The shadow application answers any bind for this component with this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, binder);
        BinderConnection connection = new BinderConnection();
        context.bindService(new Intent().setComponent(service), connection, Context.BIND_AUTO_CREATE);
        // Runs the queued connection callback, so the binder has been delivered before awaitBinder
        // is called.
        ShadowLooper.idleMainLooper();
        assertSame(binder, connection.awaitBinder());
        try {
            connection.awaitBinder();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
