/*
 * Exercises each library piece once under Robolectric and prints what it returns. Broadcast
 * delivery and the pulse animation only move forward when the simulated main looper is run or its
 * clock is advanced. The steps after the host part reuse the application and the first activity as
 * context. The particle step is stepped by sleeps, and the tracking step blocks on a background
 * request before the server is stopped.
 */
import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;

import com.appsflyer.DataSender;
import com.appsflyer.server.TrackingServer;
import com.cmcm.gl.engine.GLRenderer;
import com.elbelix.engine.core.widget.ParticleEmitter;
import com.telbenex.base.userbehavior.UserBehaviorActivity;
import com.telbenex.base.userbehavior.UserBehaviorReceiver;
import com.telbenex.base.util.ArrayMap;
import com.telbenex.base.util.PulseDrawable;
import com.telbenex.base.util.StorageUtils;
import com.telbenex.base.util.SystemInfoUtils;
import com.telbenex.base.util.UtilityActivity;
import com.telbenex.base.util.ViewAnimUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.xmlpull.v1.XmlPullParser;

import theme_engine.ParseListener;
import theme_engine.ParserConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs under Robolectric as the host, starts the activities and the receiver, then calls
 * each library job once on small input and prints what came back. Run it with
 * mvn test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** The caller's parser config: theme.xml under the theme folder, Theme and Group as models. */
    static class Config implements ParserConfig {
        /**
         * The model keys are tag names; joined to the prefix below they spell Example$Theme and
         * Example$Group, the binary names of the nested classes of this default-package class,
         * which is why the prefix ends in a dollar sign.
         */
        public Set getModelKeySet() {
            return Set.of("Theme", "Group");
        }

        public String getEntityFullClassnamePrefix() {
            return "Example$";
        }

        public String getPathSuffix() {
            return "/theme.xml";
        }
    }

    /** The caller's model classes: one node per Theme or Group tag. */
    public static class Theme extends ModelNode {
        Theme(String name, ModelNode parent) {
            super(name, parent);
        }

        /**
         * Reads the name attribute with no namespace; XmlPullParser gives null when the tag lacks
         * it, so a node's name can be null.
         */
        public static ModelNode create(XmlPullParser parser, ModelNode parent) {
            return new Theme(parser.getAttributeValue(null, "name"), parent);
        }
    }

    public static class Group extends Theme {
        Group(String name, ModelNode parent) {
            super(name, parent);
        }

        public static ModelNode create(XmlPullParser parser, ModelNode parent) {
            return new Group(parser.getAttributeValue(null, "name"), parent);
        }
    }

    @Test
    public void run() throws Exception {
        // The host's part: start the activities and deliver a broadcast to the receiver.
        Activity utility = Robolectric.buildActivity(UtilityActivity.class).setup().get();
        Activity behavior = Robolectric.buildActivity(UserBehaviorActivity.class).setup().get();
        System.out.println("host: " + utility.getLocalClassName() + " resumed=" + utility.isResumed()
                + ", " + behavior.getLocalClassName() + " resumed=" + behavior.isResumed());
        Application app = RuntimeEnvironment.getApplication();
        // The intent names the receiver class directly; delivery is posted to the main looper, so
        // idleMainLooper must run before the receiver has been called.
        app.sendBroadcast(new Intent(app, UserBehaviorReceiver.class));
        ShadowLooper.idleMainLooper();
        // getBroadcastIntents lists sent intents in order, and the one sent above is read as the
        // first.
        System.out.println("host: broadcast delivered to " + shadowOf(app).getBroadcastIntents().get(0).getComponent().getShortClassName());

        // Theme engine: load a theme, print the tree and the registry, call one function.
        ScriptEngine engine = new ScriptEngine();
        ModelNode root = new ThemeXMLParser(engine, new Config()).load("example/theme", (ParseListener) null);
        System.out.println("theme: tree " + tree(root));
        System.out.println("theme: global vars " + engine.getGlobalVars());
        System.out.println("theme: functions " + engine.getFunctions());
        // Both arguments are wrapped as floats and the answer is read from the result's mFValue
        // field.
        System.out.println("theme: Math.max(3, 7) = " + engine.getFunctionRegistry().get("Math")
                .invoke("max", new ParameterObject(3f), new ParameterObject(7f)).mFValue);

        // Particle emitter: configure from attributes, start, run frames, print what was drawn.
        Map<String, String> attributes = new HashMap<>();
        // Values are strings, as a theme would give them; equal Y speed bounds leave no range, so
        // every particle gets the same vertical start speed.
        attributes.put(ParticleEmitter.KEY_PARTICLE_LIFESPAN, "500");
        attributes.put(ParticleEmitter.KEY_PARTICLE_START_SPEED_Y_MIN, "100");
        attributes.put(ParticleEmitter.KEY_PARTICLE_START_SPEED_Y_MAX, "100");
        attributes.put(ParticleEmitter.KEY_PARTICLE_START_COLOR, "#FF0000");
        attributes.put(ParticleEmitter.KEY_PARTICLE_END_COLOR, "#0000FF");
        attributes.put(ParticleEmitter.KEY_PARTICLE_WIDTH, "8");
        // With square size on, the height follows the width of 8, so no height key is set.
        attributes.put(ParticleEmitter.KEY_IS_PARTICLE_SQUARE_SIZE, "true");
        attributes.put(ParticleEmitter.KEY_PARTICLE_TYPE, "spark");
        ParticleEmitter emitter = ParticleEmitter.fromMap(attributes, new ParticleEmitter(null, "example", 0));
        emitter.startEmitter(250, 0);
        // SystemClock.sleep advances uptime between updates; the three frames plus the final
        // update span about 300 ms, under the 500 lifespan set above.
        for (int frame = 0; frame < 3; frame++) {
            emitter.onUpdate();
            SystemClock.sleep(100);
        }
        emitter.onUpdate();
        GLRenderer.beginFrame();
        emitter.onDraw();
        System.out.println("particles: last frame drew " + GLRenderer.getFrame());

        // Pulse a view.
        ShadowChoreographer.setPaused(true);
        View view = new View(utility);
        Animator pulse = ViewAnimUtils.createPulseAnimator(view, true);
        // Fifty steps of 16 ms advance about 800 ms of simulated frame time.
        for (int frame = 0; frame < 50; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // The cast holds only if the pulse animator set a PulseDrawable as the view's background;
        // any other type throws ClassCastException here.
        System.out.println("pulse: running=" + pulse.isRunning() + " on a " + view.getBackground().getClass().getSimpleName()
                + " at progress " + ((PulseDrawable) view.getBackground()).getProgress());

        // ArrayMap through its views.
        ArrayMap map = new ArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 1);
        // Collection.remove takes out at most one element, so one of the two entries holding 1
        // stays; both removals write through the views to the map.
        map.values().remove(1);
        map.keySet().remove("b");
        System.out.println("arraymap: after removing value 1 and key b: " + map + " keys=" + Arrays.toString(map.keySet().toArray()));

        // Storage and memory answers, on a device with one mounted volume and external storage.
        String volume = app.getFilesDir().getPath();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(volume,
                new File(volume), volume, UserHandle.getUserHandleForUid(Process.myUid()), Environment.MEDIA_MOUNTED).build());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StorageUtils.generateUuid();
        System.out.println("storage: primary=" + StorageUtils.getPrimaryStoragePath(app)
                + " second=" + StorageUtils.getExternalStoragePath(app)
                + " cache=" + StorageUtils.getCacheDir(app, "/" + StorageUtils.getDownloadedApkDir())
                + " apk downloaded=" + StorageUtils.hasDownloadedApk(app, "/" + StorageUtils.getDownloadedApkDir())
                + " uuid=" + StorageUtils.getUuid());
        System.out.println("memory: total kB=" + SystemInfoUtils.getTotalMemoryKb() + " low=" + SystemInfoUtils.isLowMemoryDevice()
                + " service running=" + SystemInfoUtils.isServiceRunning(app, "com.example.Missing"));

        // Tracking: one request to the tracking stand-in.
        TrackingServer server = new TrackingServer();
        try {
            // join waits until the background thread ends; for POST, httpTracking writes the
            // encoded body themeid=clockTheme, a single pair with no ampersand.
            new DataSender(server.getUrl(), "POST").sendInBackground(Collections.singletonMap("themeid", "clockTheme")).join();
            System.out.println("tracking: server received " + server.awaitRequest(1, 5000));
        } finally {
            server.stop();
        }
    }

    /**
     * Renders a node and its descendants on one line: each child is followed by a space, and the
     * last space is overwritten with ']'. For a root R with children A and B, where B has a child
     * C, the result is R [A B [C]]. A childless node prints its name alone, and a null name makes
     * the StringBuilder constructor throw NullPointerException.
     */
    private static String tree(ModelNode node) {
        StringBuilder out = new StringBuilder(node.getName());
        if (!node.getChildren().isEmpty()) {
            out.append(" [");
            for (Object child : node.getChildren()) {
                out.append(tree((ModelNode) child)).append(' ');
            }
            out.setCharAt(out.length() - 1, ']');
        }
        return out.toString();
    }
}
