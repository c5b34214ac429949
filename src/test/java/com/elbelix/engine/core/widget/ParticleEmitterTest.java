/*
 * Drives one ParticleEmitter through script commands, fromMap settings and simulated time, then
 * checks the quads it draws. Robolectric's clock is moved by hand, onUpdate brings the particles
 * to the current time, and draw collects one frame. Each step is therefore advance, then onUpdate,
 * then draw. Time adds up across calls within a test, and each test gets a fresh emitter.
 */
package com.elbelix.engine.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;

import com.cmcm.gl.engine.GLRenderer;
import com.cmcm.gl.engine.GLRenderer.Quad;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitterTest {
    private final ParticleEmitter emitter = new ParticleEmitter(null, "test", 0);

    private static void advance(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    /**
     * Opens a frame, lets the emitter draw into it and returns what was drawn, one quad per live
     * particle as the counts below expect.
     */
    private List<Quad> draw() {
        GLRenderer.beginFrame();
        emitter.onDraw();
        return GLRenderer.getFrame();
    }

    /**
     * Returns only the first quad; ms is added to the time already advanced.
     */
    private Quad frameAfter(long ms) {
        advance(ms);
        emitter.onUpdate();
        return draw().get(0);
    }

    private static ParameterObject bool(boolean value) {
        // The cast picks the String constructor, because a bare null would match the float[],
        // String and int[] constructors alike.
        ParameterObject object = new ParameterObject((String) null);
        object.mBValue = value;
        return object;
    }

    private void set(String command, float value) {
        emitter.executeCommand(command, new ParameterObject(value));
    }

    @Test
    public void fromMapSettingsShowInTheParticlesDrawn() {
        Map<String, String> map = new HashMap<>();
        map.put("particleLifespan", "1000");
        map.put("particleStartSpeedXMin", "100");
        map.put("particleStartSpeedXMax", "100");
        map.put("particleFloatingSpeedXVariance", "0");
        map.put("particleFloatingSpeedX", "50");
        map.put("particleWidth", "10");
        map.put("particleHeight", "4");
        map.put("particleStartSizeScale", "1");
        map.put("particleEndSizeScale", "3");
        map.put("particleStartColor", "#FF0000");
        map.put("particleEndColor", "#0000FF");
        map.put("particleStartAlphaMin", "51");
        map.put("particleStartAlphaMax", "51");
        map.put("particleType", "star");
        map.put("isParticleCrossFlip", "true");
        map.put("emitterCount", "2");
        assertSame(emitter, ParticleEmitter.fromMap(map, emitter));

        emitter.startEmitter(0, 0);
        emitter.onUpdate();
        List<Quad> born = draw();
        assertEquals(2, born.size());
        assertEquals("star", born.get(0).type);
        assertTrue(born.get(0).crossFlip);
        assertFalse(born.get(0).doubleSide);
        assertEquals(10f, born.get(0).width, 1e-3f);
        assertEquals(4f, born.get(0).height, 1e-3f);
        assertEquals(1f, born.get(0).red, 1e-3f);
        assertEquals(0.2f, born.get(0).alpha, 1e-3f);

        // This is half of the 1000 ms life. The size scale going from 1 to 3 is at 2, so width is
        // 10 × 2 = 20, and red fading to blue is half of each. The start alpha checked above is
        // 51/255 = 0.2.
        Quad half = frameAfter(500);
        assertEquals(75f, half.x, 1e-3f);
        assertEquals(20f, half.width, 1e-3f);
        assertEquals(0.5f, half.red, 1e-2f);
        assertEquals(0.5f, half.blue, 1e-2f);
    }

    @Test
    public void fromMapWithNullMapOrEmitterChangesNothing() {
        // A null emitter yields null, and a null map returns the emitter untouched, still drawing
        // the default width of 1.
        assertNull(ParticleEmitter.fromMap(new HashMap(), null));
        assertSame(emitter, ParticleEmitter.fromMap(null, emitter));
        emitter.startEmitter(0, 0);
        emitter.onUpdate();
        assertEquals(1f, draw().get(0).width, 0f);
    }

    @Test
    public void fromMapReadsFloatingSpeedXVarianceUnderItsMapKey() {
        Map<String, String> map = new HashMap<>();
        map.put("particleFloatingSpeedX", "100");
        map.put("particleFloatingSpeedXVariance", "100");
        ParticleEmitter.fromMap(map, emitter);
        emitter.startEmitter(0, 0);
        emitter.executeCommand("setEmitterParticleCount", new ParameterObject(50f));
        // A 10 s interval keeps scheduled generations out of the 100 ms, so only the boosted fifty
        // are measured.
        emitter.executeCommand("setGeneratorInterval", new ParameterObject(10000f));
        emitter.startBoosting();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        advance(100);
        emitter.onUpdate();
        for (Quad quad : draw()) {
            min = Math.min(min, quad.x);
            max = Math.max(max, quad.x);
        }
        // With variance 0, all fifty would share one x; a spread above 5 px shows the variance was
        // read.
        assertTrue("speeds spread by the variance: " + min + ".." + max, max - min > 5f);
    }

    @Test
    public void badValueInTheMapThrowsAndKeepsTheSettingsReadBefore() {
        Map<String, String> map = new HashMap<>();
        map.put("particlesMax", "3");
        map.put("particleLifespan", "1.5");
        try {
            // "1.5" fails the parse, and the test expects particlesMax, read before the failure,
            // to stay at 3.
            ParticleEmitter.fromMap(map, emitter);
            fail();
        } catch (NumberFormatException expected) {
        }
        map.clear();
        map.put("particleEndColor", "notacolor");
        try {
            ParticleEmitter.fromMap(map, emitter);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        set("setEmitterParticleCount", 10);
        emitter.startBoosting();
        // Ten particles are asked for but only three are drawn, so the cap from the first map
        // survived both failures.
        assertEquals(3, draw().size());
    }

    @Test
    public void scriptCommandsSetStartAndKill() {
        set("setParticleLifespan", 2000);
        set("setParticleStartSpeedYMin", -10);
        set("setParticleStartSpeedYMax", -10);
        set("setParticleWidth", 6);
        emitter.executeCommand("setIsParticleSquareSize", bool(true));
        emitter.executeCommand("setIsTextureDoubleSide", bool(true));
        emitter.executeCommand("setParticleStartColor", new ParameterObject("#00FF00"));
        emitter.executeCommand("setParticleType", new ParameterObject("dot"));
        set("setParticleAbsAngularSpeedZ", 90);
        assertNull(emitter.executeCommand("startEmitter", new ParameterObject(0f), new ParameterObject(0f)));
        emitter.onUpdate();

        // This is 1 s into a 2 s life. A speed of −10 px/s puts y at −10, square size copies width
        // 6 into height, and an angular speed of 90 turns the quad to 90.
        Quad quad = frameAfter(1000);
        assertEquals(-10f, quad.y, 1e-3f);
        assertEquals(6f, quad.height, 1e-3f);
        assertEquals(90f, quad.rotationZ, 1e-3f);
        assertEquals(1f, quad.green, 1e-3f);
        assertEquals("dot", quad.type);
        assertTrue(quad.doubleSide);

        // Passing true clears the live particles, so nothing is drawn even a second later.
        emitter.executeCommand("killAllParticleItems", bool(true));
        advance(1000);
        emitter.onUpdate();
        assertTrue(draw().isEmpty());
        assertNull(emitter.executeCommand("noSuchCommand"));
    }

    @Test
    public void startEmitterCommandEmitsForTheDurationFromTheStartPositions() {
        set("setParticleStartPositionXMin", 3);
        set("setParticleStartPositionXMax", 3);
        set("setGeneratorInterval", 100);
        set("setParticleLifespan", 10000);
        // Updates fall at 0, 100, 200, 300 and 400 ms. With a 100 ms interval, only the
        // generations at 100 and 200 ms lie within the 250 ms.
        emitter.executeCommand("startEmitter", new ParameterObject(250f), new ParameterObject(0f));
        for (int frame = 0; frame < 5; frame++) {
            emitter.onUpdate();
            advance(100);
        }
        List<Quad> drawn = draw();
        assertEquals("generations at 100 and 200 ms only", 2, drawn.size());
        assertEquals(3f, drawn.get(0).x, 1e-3f);
    }

    @Test
    public void runningEmitterEmitsPerGenerationBoostsAndKills() {
        set("setGeneratorInterval", 100);
        set("setEmitterParticleCount", 4);
        set("setGeneratorPercentagePerFrame", 0.5f);
        // Half of 4 gives 2 particles per generation. The update at 0 ms emits none, the one at
        // 100 ms emits 2, and 150 ms falls between generations.
        emitter.startEmitter(0, 0);
        emitter.onUpdate();
        assertTrue(draw().isEmpty());
        advance(100);
        emitter.onUpdate();
        assertEquals(2, draw().size());
        advance(50);
        emitter.onUpdate();
        assertEquals(2, draw().size());
        // Boosting emits the full count of 4 at once, without an update, giving 6.
        emitter.startBoosting();
        assertEquals(6, draw().size());

        set("setGeneratorPercentagePerFrame", 0.01f);
        advance(50);
        emitter.onUpdate();
        assertEquals("at least one a generation", 7, draw().size());

        // false stops generations but keeps live particles; true removes them at once.
        emitter.killAllParticleItems(false);
        advance(100);
        emitter.onUpdate();
        assertEquals("stopped emitting, the live ones stay", 7, draw().size());
        emitter.killAllParticleItems(true);
        assertTrue(draw().isEmpty());
    }

    @Test
    public void particlesNeverExceedMaxAndDieAtTheEndOfLife() {
        set("setMaxParticles", 5);
        set("setEmitterParticleCount", 3);
        set("setParticleLifespan", 300);
        emitter.startEmitter(0, 0);
        for (int frame = 0; frame < 4; frame++) {
            emitter.onUpdate();
            assertTrue(draw().size() <= 5);
            advance(10);
        }
        assertEquals(5, draw().size());
        emitter.killAllParticleItems(false);
        // The time is now 305 ms, so only the three from the 0 ms update have reached their 300 ms
        // life; by 315 ms the rest have too.
        advance(265);
        emitter.onUpdate();
        assertEquals("the first three died at 300 ms", 2, draw().size());
        advance(10);
        emitter.onUpdate();
        assertTrue(draw().isEmpty());

        set("setParticleLifeVariance", 100);
        set("setEmitterParticleCount", 5);
        // Five new particles are checked at 201 and 401 ms of age, expecting all alive and then
        // none.
        emitter.startBoosting();
        advance(201);
        emitter.onUpdate();
        assertEquals("lives stay within lifespan +- variance", 5, draw().size());
        advance(200);
        emitter.onUpdate();
        assertTrue(draw().isEmpty());
    }

    @Test
    public void outOfScreenFlagKillsParticlesThatLeaveTheScreen() {
        // A speed of one screen width per second carries the particle off screen within the
        // second.
        float halfWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2f;
        set("setParticleStartSpeedXMin", halfWidth * 2);
        set("setParticleStartSpeedXMax", halfWidth * 2);
        set("setParticleLifespan", 10000);
        emitter.startBoosting();
        advance(1000);
        emitter.onUpdate();
        assertEquals(1, draw().size());
        // Only the flag changes and no time passes, yet the next update removes the particle.
        emitter.executeCommand("setIsParticleDisappearedIfOutofScreen", bool(true));
        emitter.onUpdate();
        assertTrue(draw().isEmpty());
    }

    @Test
    public void alphaFadesInAndOut() {
        set("setParticleLifespan", 1000);
        set("setParticleFadingInAnimationTime", 200);
        set("setParticleFadingOutAnimationTime", 400);
        // The life is 1000 ms with a 200 ms fade-in and a 400 ms fade-out. Alpha is 0 at birth,
        // 100/200 = 0.5 at 100 ms and 1 at 400 ms. At 900 ms, which is 300 ms into the fade-out
        // starting at 600 ms, alpha is 1 − 300/400 = 0.25.
        emitter.startBoosting();
        assertEquals(0f, draw().get(0).alpha, 1e-3f);
        assertEquals(0.5f, frameAfter(100).alpha, 1e-3f);
        assertEquals(1f, frameAfter(300).alpha, 1e-3f);
        assertEquals(0.25f, frameAfter(500).alpha, 1e-3f);
    }

    @Test
    public void gravityChangesSpeedOverTime() {
        set("setParticleLifespan", 10000);
        set("setParticleGravityY", -100);
        emitter.startBoosting();
        // Gravity changes speed before each move. Speed −10 px/s over 0.1 s gives y −1, then −20
        // px/s adds −2 for −3.
        assertEquals(-1f, frameAfter(100).y, 1e-3f);
        assertEquals(-3f, frameAfter(100).y, 1e-3f);
    }

    @Test
    public void squareSizeTakesTheWidthForHeight() {
        Map<String, String> map = new HashMap<>();
        map.put("particleWidth", "7");
        map.put("particleHeight", "2");
        map.put("isParticleSquareSize", "true");
        ParticleEmitter.fromMap(map, emitter);
        emitter.startBoosting();
        // Square size makes the height take the width of 7, overriding the 2 given.
        assertEquals(7f, draw().get(0).height, 0f);
    }
}
