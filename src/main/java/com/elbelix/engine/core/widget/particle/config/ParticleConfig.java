/*
 * Runs a particle simulation on the CPU and hands each particle to the renderer as a quad. Setters
 * fill the configuration fields, apply trims the pool to the limit, and start opens a timed
 * emission window. A loop of update then dispatchDraw advances and draws the particles. emit is
 * the one place particles are created, called from update once per generator interval and from
 * startBoosting as a burst. Time comes from SystemClock.uptimeMillis, so motion follows the real
 * time between calls rather than a fixed step.
 */
package com.elbelix.engine.core.widget.particle.config;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.cmcm.gl.engine.GLRenderer;
import com.cmcm.gl.engine.color.GLColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * A particle system. Each particle is born with its settings drawn from their ranges, moves and
 * turns once a frame in update(), and is drawn through the renderer in dispatchDraw(). Times are
 * in ms, speeds in units a second, gravity in units a second squared, angles in degrees and
 * angular speeds in degrees a second; start alpha runs from 0 to 255. A "variance" widens a value
 * to value - variance .. value + variance.
 */
public class ParticleConfig {
    /**
     * Indexes into the three-element vectors; the floating-speed arrays have two elements, so only
     * X and Y index them.
     */
    private static final int X = 0;
    private static final int Y = 1;
    private static final int Z = 2;

    // The theme element this emitter belongs to, and its index there.
    private final String context;
    private final int index;
    private final Random random = new Random();
    /**
     * Live particles in birth order, since emit appends; emit never lets the count pass
     * maxParticles.
     */
    private final ArrayList<Particle> particles = new ArrayList<>();
    private boolean emitting;
    /**
     * Uptime of the last generation, or of start; update compares it against generatorInterval.
     */
    private long lastGeneration;
    /**
     * Uptime at which the emission window closes; Long.MAX_VALUE means it never closes.
     */
    private long emitUntil;

    private int lifespan = 1000;
    private float lifeVariance;
    private final float[] positionMin = new float[3];
    private final float[] positionMax = new float[3];
    private final float[] speedMin = new float[3];
    private final float[] speedMax = new float[3];
    private float rotationMin;
    private float rotationMax;
    private int fadingInTime;
    private int fadingOutTime;
    private float width = 1;
    private float widthVariance;
    private float height = 1;
    private float heightVariance;
    private boolean squareSize;
    private boolean crossFlip;
    private boolean doubleSide;
    private boolean disappearIfOutOfScreen;
    private float startSizeScale = 1;
    private float startSizeScaleVariance;
    private float endSizeScale = 1;
    private float endSizeScaleVariance;
    private final float[] gravity = new float[3];
    private final float[] floatingSpeed = new float[2];
    private final float[] floatingSpeedVariance = new float[2];
    private final float[] angularSpeed = new float[3];
    private final float[] angularSpeedVariance = new float[3];
    /**
     * Colour channels are mixed linearly from start to end over each particle's life in
     * dispatchDraw; both default to opaque white.
     */
    private GLColor startColor = new GLColor(0xffffffff);
    private GLColor endColor = new GLColor(0xffffffff);
    private int startAlphaMin = 255;
    private int startAlphaMax = 255;
    private String type;
    /**
     * Particles born per generation, before the per-frame percentage is applied.
     */
    private int emitterParticleCount = 1;
    private int maxParticles = 100;
    /**
     * In ms; the default 0 makes every update that is still emitting start a generation.
     */
    private int generatorInterval;
    private float generatorPercentagePerFrame = 1;
    private float emitterDuration;
    private float emitterDurationVariance;

    /**
     * born is the uptime of birth and time the uptime of the last update; life is in ms, so age is
     * time minus born.
     */
    private static final class Particle {
        final float[] position = new float[3];
        final float[] speed = new float[3];
        final float[] rotation = new float[3];
        final float[] angularSpeed = new float[3];
        float floatingSpeedX;
        float floatingSpeedY;
        float life;
        float width;
        float height;
        float startScale;
        float endScale;
        float startAlpha;
        long born;
        long time;
    }

    public ParticleConfig(String context, int index) {
        this.context = context;
        this.index = index;
    }

    /**
     * Takes the settings made so far into use: the pool is sized to max particles, and live
     * particles beyond it are dropped.
     */
    public void apply() {
        // Removes from the end, so the newest particles are dropped first.
        while (particles.size() > maxParticles) {
            particles.remove(particles.size() - 1);
        }
        // Only reserves room; it never lowers the limit that emit checks.
        particles.ensureCapacity(maxParticles);
    }

    /**
     * Starts emitting for the emitter duration +- its variance; a duration of 0 or less emits
     * until killAllParticleItems.
     */
    public void start() {
        // No particle is born here: with the default interval of 0 the first generation comes at
        // the next update, otherwise at the first update at least one interval later.
        emitting = true;
        lastGeneration = SystemClock.uptimeMillis();
        // With a duration of 2000 and a variance of 500, the window closes 1500 to 2500 ms after
        // start. If the variance is larger than the duration, the window can close before the next
        // update, which then ends emitting.
        emitUntil = emitterDuration > 0
                ? lastGeneration + (long) vary(emitterDuration, emitterDurationVariance) : Long.MAX_VALUE;
    }

    /**
     * Emits a full emitterParticleCount at once, whether or not emitting is on and regardless of
     * the interval; the maxParticles cap still holds.
     */
    public void startBoosting() {
        emit(emitterParticleCount, SystemClock.uptimeMillis());
    }

    /**
     * Stops emitting; with killAll the live particles go at once, otherwise they end their lives.
     */
    public void killAllParticleItems(boolean killAll) {
        // Only start sets emitting again; update never turns it back on.
        emitting = false;
        if (killAll) {
            particles.clear();
        }
    }

    /**
     * One frame: every live particle moves, turns and ages, and dies at the end of its life or,
     * with the out-of-screen flag, off the screen; then, while emitting and within the emitter
     * duration, a generation is born once the generator interval has passed.
     */
    public void update() {
        // One time stamp per frame, so every particle is measured against the same now.
        long now = SystemClock.uptimeMillis();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            // Each particle uses its own step since its last update; particles born at the end of
            // the previous update have a step measured from their birth.
            float seconds = (now - p.time) / 1000f;
            p.time = now;
            for (int axis = X; axis <= Z; axis++) {
                // Speed is updated before position, so the new speed moves the particle. Example:
                // gravity Y 100, speed 0 and a 0.1 s step give speed 10 and a move of 1.
                p.speed[axis] += gravity[axis] * seconds;
                p.rotation[axis] += p.angularSpeed[axis] * seconds;
            }
            // Floating speed adds to the drift but is not changed by gravity.
            p.position[X] += (p.speed[X] + p.floatingSpeedX) * seconds;
            p.position[Y] += (p.speed[Y] + p.floatingSpeedY) * seconds;
            p.position[Z] += p.speed[Z] * seconds;
            // Positions are measured from the screen centre, so half the display size in pixels is
            // the edge; Z is not checked. A particle whose drawn life is 0 or less dies at its
            // first update.
            if (now - p.born >= p.life || disappearIfOutOfScreen && (Math.abs(p.position[X]) > screen.widthPixels / 2f
                    || Math.abs(p.position[Y]) > screen.heightPixels / 2f)) {
                it.remove();
            }
        }
        // Once the window has passed, emitting stays off until start is called again.
        emitting &= now < emitUntil;
        if (emitting && now - lastGeneration >= generatorInterval) {
            lastGeneration = now;
            // The count is truncated and raised to at least one. Example: count 10 at 0.25 gives 2
            // (2.5 truncated); count 1 at 0.5 gives 0, raised to 1.
            emit(Math.max(1, (int) (emitterParticleCount * generatorPercentagePerFrame)), now);
        }
    }

    /**
     * Draws each live particle as it stood at the last update: size scaled and colour mixed from
     * start to end over its life, alpha faded in and out.
     */
    public void dispatchDraw() {
        for (Particle p : particles) {
            // Age comes from the last update's time, not the clock now, so drawing shows the state
            // update left.
            float age = p.time - p.born;
            // A life of 0 or less lands in the first branch, so progress never divides by zero.
            float progress = age >= p.life ? 1 : age / p.life;
            float scale = mix(p.startScale, p.endScale, progress);
            // A fade-in time of 0 makes the test false and leaves full strength. Example: fade-in
            // 200 at age 50 gives 0.25.
            float fade = age < fadingInTime ? age / fadingInTime : 1;
            // Example: life 1000, fade-out 300 and age 850 give 150 / 300 = 0.5, kept only if
            // lower than the fade-in value.
            if (p.life - age < fadingOutTime) {
                fade = Math.min(fade, (p.life - age) / fadingOutTime);
            }
            // Mixed colour alpha is scaled by the particle's start alpha out of 255 and by the
            // fade. A start alpha of 255 and a fade of 1 leave the mixed alpha as it is.
            float alpha = mix(startColor.alpha, endColor.alpha, progress) * p.startAlpha / 255f * fade;
            // A new Quad is built for each particle on each draw.
            GLRenderer.drawQuad(new GLRenderer.Quad(p.position[X], p.position[Y], p.position[Z],
                    p.width * scale, p.height * scale, p.rotation[X], p.rotation[Y], p.rotation[Z],
                    mix(startColor.red, endColor.red, progress), mix(startColor.green, endColor.green, progress),
                    mix(startColor.blue, endColor.blue, progress), alpha, type, crossFlip, doubleSide));
        }
    }

    private void emit(int count, long now) {
        // Stops early once the pool is full, so a generation can be born only in part, with no
        // error.
        for (int i = 0; i < count && particles.size() < maxParticles; i++) {
            Particle p = new Particle();
            for (int axis = X; axis <= Z; axis++) {
                p.position[axis] = between(positionMin[axis], positionMax[axis]);
                p.speed[axis] = between(speedMin[axis], speedMax[axis]);
                p.angularSpeed[axis] = vary(angularSpeed[axis], angularSpeedVariance[axis]);
            }
            // Only Z gets a start rotation; X and Y start at 0 and turn only by angular speed.
            p.rotation[Z] = between(rotationMin, rotationMax);
            p.floatingSpeedX = vary(floatingSpeed[X], floatingSpeedVariance[X]);
            p.floatingSpeedY = vary(floatingSpeed[Y], floatingSpeedVariance[Y]);
            p.life = vary(lifespan, lifeVariance);
            p.width = vary(width, widthVariance);
            // A square particle copies the width already drawn, variance included, so the height
            // settings are ignored.
            p.height = squareSize ? p.width : vary(height, heightVariance);
            p.startScale = vary(startSizeScale, startSizeScaleVariance);
            p.endScale = vary(endSizeScale, endSizeScaleVariance);
            p.startAlpha = between(startAlphaMin, startAlphaMax);
            p.born = now;
            p.time = now;
            particles.add(p);
        }
    }

    /**
     * Uniform in [min, max); with min above max it still yields values between the two, in (max,
     * min].
     */
    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /**
     * Example: vary(1000, 200) gives 800 up to 1200.
     */
    private float vary(float value, float variance) {
        return between(value - variance, value + variance);
    }

    /**
     * Progress 0 gives start and 1 gives end; mix(2, 0.5, 0.5) is 1.25.
     */
    private static float mix(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    /**
     * Colours are read at each draw, so a change shows on live particles at once.
     */
    public void setParticleEndColor(GLColor value) {
        endColor = value;
    }

    public void setParticleStartColor(GLColor value) {
        startColor = value;
    }

    /**
     * A lower limit stops new births once the pool reaches it, but particles above it stay until
     * apply runs.
     */
    public void setMaxParticles(int value) {
        maxParticles = value;
    }

    /**
     * Compared in ms against the time since the last generation.
     */
    public void setGeneratorInterval(int value) {
        generatorInterval = value;
    }

    public void setGeneratorPercentagePerFrame(float value) {
        generatorPercentagePerFrame = value;
    }

    /**
     * Read only by start, so a change takes effect at the next start.
     */
    public void setEmitterDuration(float value) {
        emitterDuration = value;
    }

    public void setEmitterDurationVariance(float value) {
        emitterDurationVariance = value;
    }

    public void setEmitterParticleCount(int value) {
        emitterParticleCount = value;
    }

    /**
     * Read at birth in emit; live particles keep the life they were given.
     */
    public void setParticleLifespan(int value) {
        lifespan = value;
    }

    public void setParticleLifeVariance(float value) {
        lifeVariance = value;
    }

    public void setParticleStartPositionXMin(float value) {
        positionMin[X] = value;
    }

    public void setParticleStartPositionXMax(float value) {
        positionMax[X] = value;
    }

    public void setParticleStartPositionYMin(float value) {
        positionMin[Y] = value;
    }

    public void setParticleStartPositionYMax(float value) {
        positionMax[Y] = value;
    }

    public void setParticleStartPositionZMin(float value) {
        positionMin[Z] = value;
    }

    public void setParticleStartPositionZMax(float value) {
        positionMax[Z] = value;
    }

    public void setParticleStartSpeedXMin(float value) {
        speedMin[X] = value;
    }

    public void setParticleStartSpeedXMax(float value) {
        speedMax[X] = value;
    }

    public void setParticleStartSpeedYMin(float value) {
        speedMin[Y] = value;
    }

    public void setParticleStartSpeedYMax(float value) {
        speedMax[Y] = value;
    }

    public void setParticleStartSpeedZMin(float value) {
        speedMin[Z] = value;
    }

    public void setParticleStartSpeedZMax(float value) {
        speedMax[Z] = value;
    }

    /**
     * The start rotation range applies to Z only.
     */
    public void setParticleStartRotationMin(float value) {
        rotationMin = value;
    }

    public void setParticleStartRotationMax(float value) {
        rotationMax = value;
    }

    /**
     * 0 turns fade-in off; it is read at each draw.
     */
    public void setParticleFadingInAnimationTime(int value) {
        fadingInTime = value;
    }

    public void setParticleFadingOutAnimationTime(int value) {
        fadingOutTime = value;
    }

    public void setParticleWidth(float value) {
        width = value;
    }

    public void setParticleWidthVariance(float value) {
        widthVariance = value;
    }

    public void setParticleHeight(float value) {
        height = value;
    }

    public void setParticleHeightVariance(float value) {
        heightVariance = value;
    }

    /**
     * When on, height and its variance are not used.
     */
    public void setIsParticleSquareSize(boolean value) {
        squareSize = value;
    }

    public void setIsParticleCrossFlip(boolean value) {
        crossFlip = value;
    }

    public void setIsTextureDoubleSide(boolean value) {
        doubleSide = value;
    }

    /**
     * Read at every update, for all live particles.
     */
    public void setIsParticleDisappearedIfOutofScreen(boolean value) {
        disappearIfOutOfScreen = value;
    }

    public void setParticleStartSizeScale(float value) {
        startSizeScale = value;
    }

    public void setParticleStartSizeScaleVariance(float value) {
        startSizeScaleVariance = value;
    }

    public void setParticleEndSizeScale(float value) {
        endSizeScale = value;
    }

    public void setParticleEndSizeScaleVariance(float value) {
        endSizeScaleVariance = value;
    }

    /**
     * Gravity is read at every update, so a change bends the path of live particles too.
     */
    public void setParticleGravityX(float value) {
        gravity[X] = value;
    }

    public void setParticleGravityY(float value) {
        gravity[Y] = value;
    }

    public void setParticleGravityZ(float value) {
        gravity[Z] = value;
    }

    public void setParticleFloatingSpeedX(float value) {
        floatingSpeed[X] = value;
    }

    public void setParticleFloatingSpeedXVariance(float value) {
        floatingSpeedVariance[X] = value;
    }

    public void setParticleFloatingSpeedY(float value) {
        floatingSpeed[Y] = value;
    }

    public void setParticleFloatingSpeedYVariance(float value) {
        floatingSpeedVariance[Y] = value;
    }

    /**
     * The value and its variance are drawn per particle through vary, and the drawn result is used
     * with its sign as it comes.
     */
    public void setParticleAbsAngularSpeedX(float value) {
        angularSpeed[X] = value;
    }

    public void setParticleAbsAngularSpeedXVariance(float value) {
        angularSpeedVariance[X] = value;
    }

    public void setParticleAbsAngularSpeedY(float value) {
        angularSpeed[Y] = value;
    }

    public void setParticleAbsAngularSpeedYVariance(float value) {
        angularSpeedVariance[Y] = value;
    }

    public void setParticleAbsAngularSpeedZ(float value) {
        angularSpeed[Z] = value;
    }

    public void setParticleAbsAngularSpeedZVariance(float value) {
        angularSpeedVariance[Z] = value;
    }

    /**
     * On the 0 to 255 scale that dispatchDraw divides by 255.
     */
    public void setParticleStartAlphaMin(int value) {
        startAlphaMin = value;
    }

    public void setParticleStartAlphaMax(int value) {
        startAlphaMax = value;
    }

    /**
     * Passed unchanged to every quad.
     */
    public void setParticleType(String value) {
        type = value;
    }
}
