/*
 * Activity whose onCreate only calls the platform version, so it sets no content and holds no
 * state.
 */
package com.telbenex.base.userbehavior;

import android.app.Activity;
import android.os.Bundle;
import android.support.u2071u2ca.u2c6u1d54;

public class UserBehaviorActivity extends Activity {
    @Override
    protected void onCreate(@u2c6u1d54 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
