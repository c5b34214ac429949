/*
 * Checks under Robolectric that both activities can be brought up to resumed. It also checks that
 * the manifest registers UserBehaviorReceiver and that one explicit broadcast addressed to it is
 * sent.
 */
package com.telbenex.base.userbehavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.telbenex.base.util.UtilityActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
    @Test
    public void activitiesReachResumed() {
        for (Class<? extends Activity> type : List.of(UtilityActivity.class, UserBehaviorActivity.class)) {
            // setup() takes the activity through create, start and resume, so a failure in any of
            // them fails here.
            Activity activity = Robolectric.buildActivity(type).setup().get();
            assertTrue(type.getSimpleName(), activity.isResumed());
        }
    }

    @Test
    public void manifestReceiverTakesAnExplicitBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Robolectric registers the receivers declared in the manifest, so one found here came
            // from there.
            registered |= wrapper.broadcastReceiver instanceof UserBehaviorReceiver;
        }
        assertTrue("registered from the manifest", registered);

        app.sendBroadcast(new Intent(app, UserBehaviorReceiver.class).putExtra("any", 1));
        ShadowLooper.idleMainLooper();
        // getBroadcastIntents lists the intents sent, so this counts those addressed to the
        // receiver's class, not ones it handled.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (UserBehaviorReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                received.add(intent);
            }
        }
        assertEquals(1, received.size());
    }
}
