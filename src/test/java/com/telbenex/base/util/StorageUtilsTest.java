/*
 * Checks StorageUtils against storage volumes and an external storage state faked through
 * Robolectric shadows. Volumes are added to the StorageManager shadow one at a time, and the
 * primary path, external path and mounted check are read back after each addition. One test
 * creates the downloaded-APK folder under the external cache and drops an empty launcher APK into
 * it. Another checks that each generated UUID differs from the one before.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Registers a volume that uses path as its id, directory and description, is owned by this
	 * process's user and has the given state, so StorageUtils finds it through StorageManager.
	 */
	private void addVolume(String path, String state) {
		UserHandle owner = UserHandle.getUserHandleForUid(Process.myUid());
		shadowOf(context.getSystemService(StorageManager.class))
				.addStorageVolume(new StorageVolumeBuilder(path, new File(path), path, owner, state).build());
	}

	@Test
	public void volumePathsWhenMounted() {
		addVolume("/storage/primary", Environment.MEDIA_MOUNTED);
		assertEquals("/storage/primary", StorageUtils.getPrimaryStoragePath(context));
		assertNull("fewer than two volumes", StorageUtils.getExternalStoragePath(context));
		// The volume added second is the one expected as external storage.
		addVolume("/storage/card", Environment.MEDIA_MOUNTED);
		assertEquals("/storage/card", StorageUtils.getExternalStoragePath(context));
		assertTrue(StorageUtils.isStorageMounted(context, "/storage/card"));
	}

	@Test
	public void unmountedOrNullPathIsNotMounted() {
		addVolume("/storage/primary", Environment.MEDIA_UNMOUNTED);
		addVolume("/storage/card", Environment.MEDIA_REMOVED);
		// Neither volume is mounted (one unmounted, one removed), and both paths are expected to
		// be null, so a path is given only for a mounted volume.
		assertNull(StorageUtils.getPrimaryStoragePath(context));
		assertNull(StorageUtils.getExternalStoragePath(context));
		assertFalse(StorageUtils.isStorageMounted(context, "/storage/primary"));
		// A path that no volume has, and a null path, both count as not mounted rather than
		// throwing.
		assertFalse(StorageUtils.isStorageMounted(context, "/nowhere"));
		assertFalse(StorageUtils.isStorageMounted(context, null));
	}

	@Test
	public void cacheFolderAndDownloadedApkUnderExternalStorage() throws Exception {
		// getCacheDir follows the external storage state from Environment, set here through the
		// shadow, not the volumes added above.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String dir = "/" + StorageUtils.getDownloadedApkDir();
		File cache = StorageUtils.getCacheDir(context, dir);
		assertNotNull(cache);
		// getCacheDir is expected to create the folder, not just name it.
		assertTrue(cache.isDirectory());
		assertEquals(new File(context.getExternalCacheDir(), StorageUtils.getDownloadedApkDir()), cache);
		// The new folder holds no APK until a file with the launcher APK name is made in it; an
		// empty file is enough.
		assertFalse(StorageUtils.hasDownloadedApk(context, dir));
		assertTrue(new File(cache, StorageUtils.getLauncherApkName()).createNewFile());
		assertTrue(StorageUtils.hasDownloadedApk(context, dir));

		// A null context gives null, and so does an unmounted external storage state even with a
		// real context.
		assertNull(StorageUtils.getCacheDir(null, dir));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(StorageUtils.getCacheDir(context, dir));
	}

	@Test
	public void generatedUuidIsNewEachTime() {
		// getUuid is expected to return the value last made by generateUuid; 36 is the length of a
		// UUID in its usual hyphenated text form.
		StorageUtils.generateUuid();
		String first = StorageUtils.getUuid();
		assertEquals(36, first.length());
		StorageUtils.generateUuid();
		assertFalse(first.equals(StorageUtils.getUuid()));
	}
}
