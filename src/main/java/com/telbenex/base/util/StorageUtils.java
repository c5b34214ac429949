/*
 * Resolves storage locations on the device: a mount check for a volume path, the app's external
 * cache subfolder, and the first and second reported volume paths, reached by reflection on
 * StorageManager from API 14 up and through legacy Environment calls below it. The two path
 * getters call isStorageMounted to drop unmounted volumes. A static UUID is also held, unset until
 * generateUuid runs.
 */
package com.telbenex.base.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class StorageUtils {
    /**
     * Shared by generateUuid and getUuid; getUuid returns null until generateUuid has run, and
     * each generateUuid call replaces the value.
     */
    private static UUID uuid = null;

	private static final String LAUNCHER_APK_NAME = "launcher.apk";
	private static final String DOWNLOADED_APK_DIR = "DownloadedApk";
    public static String getDownloadedApkDir() {
        return DOWNLOADED_APK_DIR;
    }

    public static String getLauncherApkName() {
        return LAUNCHER_APK_NAME;
    }

    public static boolean isStorageMounted(Context context, String path) {
        boolean isMounted;

        // A null path is never treated as mounted.
        if (path == null) {
            isMounted = false;

        } else if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            // Only IllegalArgumentException is caught and read as unmounted; any other runtime
            // exception from the reflective call reaches the caller.
            try {
                // reflection private method.
                String volumeState = (String) ReflectionUtils.invokeMethod(
                        "getVolumeState",
                        sm,
                        String.class,
                        new Class[]{String.class}, new Object[]{path});
                // A null or unknown state string is unequal to MEDIA_MOUNTED, giving false.
                isMounted = Environment.MEDIA_MOUNTED.equals(volumeState);
            } catch (IllegalArgumentException e) {
                isMounted = false;
            }
        } else {
            // Below API 14 the path is ignored and only the primary external storage state
            // decides.
            isMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

        return isMounted;
    }

    public static File getCacheDir(Context context, String dirPath) {
        // Returns null when context is null, external storage is not mounted, the app has no
        // external cache dir, or the folder cannot be created.
        if (context != null && Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            File externalCacheDir = context.getExternalCacheDir();
            String cacheDirPath = externalCacheDir == null ? null : externalCacheDir.getAbsolutePath();
            if (!TextUtils.isEmpty(cacheDirPath)) {
                // dirPath is appended with no separator, so it must start with one; e.g. cache dir
                // /ext/cache plus "/apk" gives /ext/cache/apk.
                File cacheDir = new File(cacheDirPath + dirPath);

                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                // Checked again because mkdirs can fail, in which case null is returned.
                if (cacheDir.exists()) {
                    return cacheDir;
                }
            }
        }

        return null;
    }

    public static String getUuid() {
        return uuid == null ? null : uuid.toString();
    }

    public static String getExternalStoragePath(Context context) {
        StorageManager sm;
        String[] volumePaths;

        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            volumePaths = (String[]) ReflectionUtils.invokeMethod(
                    "getVolumePaths",
                    sm,
                    String[].class,
                    null,
                    null);
            // Index 1 is the second reported volume; fewer than two paths or an unmounted second
            // volume give null.
            if (volumePaths != null && volumePaths.length >= 2 && isStorageMounted(
                    context, volumePaths[1])) {
                return volumePaths[1];
            } else {
                return null;
            }
        } else {
            // Before API 14 this returns the primary external directory, as getPrimaryStoragePath
            // does, with no mount check.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    private static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

	public static String getPrimaryStoragePath(Context context) {
		StorageManager sm;
		String[] volumePaths;

		if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

			volumePaths = (String[]) ReflectionUtils.invokeMethod("getVolumePaths", sm, String[].class, null,
					null);
			// Index 0 is the first reported volume, returned only if mounted.
			if (volumePaths != null && volumePaths.length >= 1 && isStorageMounted(
                    context, volumePaths[0])) {
				return volumePaths[0];
			} else {
				return null;
			}
		} else {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
	}

    public static void generateUuid() {
        uuid = UUID.randomUUID();
    }

	/**
	 * Looks for launcher.apk directly inside the cache subfolder named by dirPath.
	 */
	public static boolean hasDownloadedApk(Context context, String dirPath) {
		File dir = getCacheDir(context, dirPath);
		File apkFile = new File(dir, getLauncherApkName());
		return apkFile.exists();
	}
}
