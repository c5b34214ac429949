/*
 * Callback contract for being told of an Activity, given directly or weakly referenced.
 */
package com.appsflyer;

import android.app.Activity;

import java.lang.ref.WeakReference;

interface ActivityListener {
    void onActivityChanged(Activity activity);
    void onActivityRefChanged(WeakReference activityRef);

}
