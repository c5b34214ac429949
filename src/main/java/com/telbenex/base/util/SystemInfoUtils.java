/*
 * Reads device facts: total RAM parsed from /proc/meminfo, a low-memory verdict derived from it
 * and cached for the process, and whether a service with a given class name is running.
 * isLowMemoryDevice calls computeLowMemory once, which calls getTotalMemoryKb; a nonnegative
 * override field short-circuits that path.
 */
package com.telbenex.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Various utilities for collecting base system data.
 */
public class SystemInfoUtils {

	private SystemInfoUtils() {
		// This only has static members.
	}

	private static final String TAG = "SysUtils";
	private static final long LOW_MEMORY_MB = 512;
	private static final int LOW_MEMORY_MIN_SDK = 18;

	private static Boolean cachedLowMemory;
	/**
	 * -1 means no override; 1 forces low memory and any other value forces not-low.
	 */
	private static int forcedLowMemory = -1;

	private static boolean computeLowMemory() {
		// On API 18 and below the device is never reported as low memory.
		if (Build.VERSION.SDK_INT <= LOW_MEMORY_MIN_SDK)
			return false;
		int totalMemKb = getTotalMemoryKb();
		if (totalMemKb <= 0)
			return false;
		// Integer division to MB, e.g. 400000 kB gives 390, under 512, so true; 2000000 kB gives
		// 1953, so false.
		return totalMemKb / 1024 < LOW_MEMORY_MB;
	}

	/**
	 * @return True if the device is considered to have low memory.
	 */
	public static boolean isLowMemoryDevice() {
		boolean lowMemory;
		if (forcedLowMemory != -1) {
			lowMemory = forcedLowMemory == 1;
		} else {
			// Computed on first call and reused, so later calls skip reading /proc/meminfo.
			if (cachedLowMemory == null)
				cachedLowMemory = computeLowMemory();
			lowMemory = cachedLowMemory;
		}
		return lowMemory;
	}

	/**
	 * Returns the total physical memory, in kB; as specified by /proc/meminfo.
	 * 
	 * @return Total memory size or 0 if could not be retrieved.
	 */
	public static int getTotalMemoryKb() {
		final String MEMTOTAL_RE_PATTERN = "^MemTotal:\\s+([0-9]+) kB$";

		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/proc/meminfo");
			br = new BufferedReader(fr);

			String line;
			while ((line = br.readLine()) != null) {
				// Matches a whole line like "MemTotal:   3891234 kB" and captures the digits.
				Matcher m = Pattern.compile(MEMTOTAL_RE_PATTERN).matcher(line);
				if (m.find()) {
					int memTotalKb = Integer.parseInt(m.group(1));
					// Totals of 1024 kB or less are rejected as invalid and give 0.
					if (memTotalKb > 1024) {
						return memTotalKb;
					}
					Log.w(TAG, "Invalid /proc/meminfo total size in kB: " + m.group(1));
					return 0;
				}
			}
			// Falls through to return 0 when no line matches.
			Log.w(TAG, "/proc/meminfo lacks a MemTotal entry?");
		} catch (Exception e) {
			Log.w(TAG, "Cannot get total physical size from /proc/meminfo", e);
			return 0;
		} finally {
			try {
				if (br != null)
					br.close();
				if (fr != null)
					fr.close();
			} catch (Exception e) {
				Log.w(TAG, "Cannot get total physical size from /proc/meminfo", e);
				// A failed close discards any size read before.
				return 0;
			}
		}
		return 0;
	}

	public static boolean isServiceRunning(Context context, String serviceClassName) {
		if (context == null || TextUtils.isEmpty(serviceClassName)) {
			return false;
		}

		final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service rather than a capped list.
		List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);

		for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {

			// Compares the full class name exactly, so a simple name without its package never
			// matches.
			if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
				return true;
			}

		}

		return false;
	}

}
