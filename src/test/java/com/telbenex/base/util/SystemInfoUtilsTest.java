/*
 * Checks SystemInfoUtils on the machine that runs the tests. Total memory is compared with the
 * MemTotal line read straight from /proc/meminfo, and the running-service check is compared with a
 * service list faked on the ActivityManager shadow.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoUtilsTest {
	@Test
	public void totalMemoryAndLowMemoryFollowProcMeminfo() throws Exception {
		// Matches a whole line such as "MemTotal: 16314856 kB"; the (?m) flag makes ^ and $ match
		// at each line of the file.
		Matcher total = Pattern.compile("(?m)^MemTotal:\\s+([0-9]+) kB$")
				.matcher(new String(Files.readAllBytes(Paths.get("/proc/meminfo"))));
		assertTrue(total.find());
		int kb = Integer.parseInt(total.group(1));
		assertEquals(kb, SystemInfoUtils.getTotalMemoryKb());
		// Below 512 MB counts as low memory: 524287 kB is 511 MB by integer division and is low,
		// while 524288 kB is 512 MB and is not.
		assertEquals(kb / 1024 < 512, SystemInfoUtils.isLowMemoryDevice());
	}

	@Test
	public void serviceRunsOnlyWhenListed() {
		Context context = RuntimeEnvironment.getApplication();
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName("com.example", "com.example.SyncService");
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(info));
		assertTrue(SystemInfoUtils.isServiceRunning(context, "com.example.SyncService"));
		assertFalse(SystemInfoUtils.isServiceRunning(context, "com.example.Unknown"));
		// An empty class name and a null context both give false rather than throwing.
		assertFalse(SystemInfoUtils.isServiceRunning(context, ""));
		assertFalse(SystemInfoUtils.isServiceRunning(null, "com.example.SyncService"));
	}
}
