/*
 * Configures and drives one particle emitter from two inputs: a map of string attributes handled
 * by fromMap, and named script commands handled by executeCommand. Both paths end in the public
 * setters, and each setter forwards its value unchanged to the ParticleConfig built in the
 * constructor and shared with the base class as element. fromMap parses text into ints, floats,
 * booleans and colors, then calls apply() once after all settings are written. executeCommand
 * reads typed fields from ParameterObject and then always hands the command on to the base class.
 * Each frame, onUpdate and onDraw run the base-class step first and then advance or draw the
 * config.
 */
package com.elbelix.engine.core.widget;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.elbelix.engine.core.EmitterHost;
import com.elbelix.engine.core.widget.particle.config.ParticleConfig;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * The setters below do no validation, clamping or range checks of their own; values such as
 * negative sizes or a min greater than its max reach ParticleConfig exactly as given.
 */
public class ParticleEmitter extends EmitterBase {

    public static final String KEY_TYPE = "type";
    /**
     * From here down to KEY_PARTICLE_TYPE, each constant is a key that fromMap looks up in its map
     * by exact, case-sensitive match, and each value found is cast to String before it is parsed.
     */
    public static final String KEY_EMITTER_COUNT = "emitterCount";
    public static final String KEY_PARTICLE_LIFESPAN = "particleLifespan";
    public static final String KEY_PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
    public static final String KEY_GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
    public static final String KEY_GENERATOR_INTERVAL = "generatorInterval";
    public static final String KEY_PARTICLES_MAX = "particlesMax";
    public static final String KEY_PARTICLE_END_COLOR = "particleEndColor";
    public static final String KEY_PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String KEY_PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String KEY_PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String KEY_PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String KEY_PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String KEY_PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
    public static final String KEY_PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
    public static final String KEY_PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
    public static final String KEY_PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
    public static final String KEY_PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
    public static final String KEY_PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
    public static final String KEY_PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
    public static final String KEY_PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
    public static final String KEY_PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
    public static final String KEY_PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String KEY_PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
    public static final String KEY_PARTICLE_WIDTH = "particleWidth";
    public static final String KEY_PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
    public static final String KEY_PARTICLE_HEIGHT = "particleHeight";
    public static final String KEY_PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
    public static final String KEY_IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
    public static final String KEY_IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
    public static final String KEY_PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
    public static final String KEY_PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    public static final String KEY_PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
    public static final String KEY_PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    public static final String KEY_PARTICLE_GRAVITY_X = "particleGravityX";
    public static final String KEY_PARTICLE_GRAVITY_Y = "particleGravityY";
    public static final String KEY_PARTICLE_GRAVITY_Z = "particleGravityZ";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
    public static final String KEY_PARTICLE_START_COLOR = "particleStartColor";
    public static final String KEY_PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
    public static final String KEY_PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
    public static final String KEY_PARTICLE_TYPE = "particleType";
    /**
     * From here down to KEY_SET_IS_TEXTURE_DOUBLE_SIDE, each constant is a command name that
     * executeCommand matches. Several share a setter with a map key spelled differently, for
     * example particlesMax in a map and setMaxParticles as a command, or emitterCount and
     * setEmitterParticleCount.
     */
    public static final String KEY_SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String KEY_SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    public static final String KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String KEY_SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String KEY_SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
    public static final String KEY_SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String KEY_SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String KEY_SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String KEY_SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String KEY_SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String KEY_SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
    public static final String KEY_SET_PARTICLE_START_COLOR = "setParticleStartColor";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
    public static final String KEY_SET_PARTICLE_TYPE = "setParticleType";
    public static final String KEY_SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
    public static final String KEY_SET_MAX_PARTICLES = "setMaxParticles";
    public static final String KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    public static final String KEY_SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    public static final String KEY_SET_PARTICLE_END_COLOR = "setParticleEndColor";
    /**
     * fromMap has no key for the angular speed, off-screen and double-sided settings, so a map
     * cannot change them; they are reached through these commands or by calling the setters
     * directly.
     */
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUT_OF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    public static final String KEY_SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";

    /**
     * Action commands: rather than storing a single setting, they start emission, start boosting
     * or remove live particles on the config.
     */
    public static final String KEY_START_EMITTER = "startEmitter";
    public static final String KEY_START_BOOSTING = "startBoosting";
    public static final String KEY_KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";


    /**
     * Each emitter builds its own ParticleConfig from context and index and passes it to the base
     * class, so two emitters never share particle settings through this constructor.
     */
    public ParticleEmitter(EmitterHost host, String context, int index) {
        super(host, new ParticleConfig(context, index));
    }

    /**
     * Field initializers run only after the super constructor returns, so this reads element as
     * the base class left it. Any code the super constructor runs that reaches config would find it
     * still null.
     */
    private final ParticleConfig config = element;

    /**
     * Copies attributes from a string map onto an emitter. Base-class attributes are applied
     * first, then each particle key that is present is parsed and sent to its setter in a fixed
     * order, and apply() runs last. A key that is absent leaves that setting as it was. Any parse
     * failure throws out of the method: the settings written before it stay on the config, the
     * ones after it are skipped, and apply() is not called.
     */
    public static ParticleEmitter fromMap(Map params, ParticleEmitter emitter) {
        // If either argument is null, the emitter is returned as given (possibly null) and nothing
        // is parsed or applied.
        if (emitter != null && params != null) {
            // Every later setter and the final apply() act on the object applyAttributes returns
            // rather than on emitter itself; the cast requires that object to be a
            // ParticleEmitter.
            ParticleEmitter newEmitter = (ParticleEmitter) EmitterBase.applyAttributes(params, emitter);
            // containsKey only proves the key is there; a key mapped to null still reaches the
            // parser below and fails there.
            if (params.containsKey(KEY_PARTICLE_END_COLOR)) {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and returns a
                // packed ARGB int, for example "#FF0000" gives opaque red, 0xFFFF0000; an
                // unrecognised string throws IllegalArgumentException.
                newEmitter.setParticleEndColor(new GLColor(Color.parseColor((String) params.get(KEY_PARTICLE_END_COLOR))));
            }
            if (params.containsKey(KEY_PARTICLES_MAX)) {
                // Integer.parseInt accepts whole numbers only: "200" sets a maximum of 200, while
                // "200.0" or " 200" throws NumberFormatException and stops the rest of the map
                // from being applied.
                newEmitter.setMaxParticles(Integer.parseInt((String) params.get(KEY_PARTICLES_MAX)));
            }
            if (params.containsKey(KEY_GENERATOR_INTERVAL)) {
                // The generator interval is parsed as an int, so it must be written without a
                // decimal point.
                newEmitter.setGeneratorInterval(Integer.parseInt((String) params.get(KEY_GENERATOR_INTERVAL)));
            }
            if (params.containsKey(KEY_GENERATOR_PERCENTAGE_PER_FRAME)) {
                // The per-frame generator percentage is parsed as a float, so "0.5" and "50" are
                // both accepted as written; no scaling happens here.
                newEmitter.setGeneratorPercentagePerFrame(Float.parseFloat((String) params.get(KEY_GENERATOR_PERCENTAGE_PER_FRAME)));
            }
            if (params.containsKey(KEY_PARTICLE_LIFESPAN)) {
                // Lifespan is parsed as an int but its variance, below, as a float, so "1500"
                // works for both while "1500.5" only works for the variance.
                newEmitter.setParticleLifespan(Integer.parseInt((String) params.get(KEY_PARTICLE_LIFESPAN)));
            }
            if (params.containsKey(KEY_PARTICLE_LIFE_VARIANCE)) {
                newEmitter.setParticleLifeVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_LIFE_VARIANCE)));
            }
            if (params.containsKey(KEY_PARTICLE_START_POSITION_X_MIN)) {
                // Each start range is written as separate min and max keys; either end may be
                // missing, and nothing here checks that min is not greater than max.
                newEmitter.setParticleStartPositionXMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_POSITION_X_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_POSITION_X_MAX)) {
                newEmitter.setParticleStartPositionXMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_POSITION_X_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_START_POSITION_Y_MIN)) {
                newEmitter.setParticleStartPositionYMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_POSITION_Y_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_POSITION_Y_MAX)) {
                newEmitter.setParticleStartPositionYMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_POSITION_Y_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_START_POSITION_Z_MIN)) {
                newEmitter.setParticleStartPositionZMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_POSITION_Z_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_POSITION_Z_MAX)) {
                newEmitter.setParticleStartPositionZMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_POSITION_Z_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SPEED_X_MIN)) {
                // Start speed ranges follow the same pattern as the position ranges, one min and
                // one max per axis, each parsed as a float.
                newEmitter.setParticleStartSpeedXMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SPEED_X_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SPEED_X_MAX)) {
                newEmitter.setParticleStartSpeedXMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SPEED_X_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SPEED_Y_MIN)) {
                newEmitter.setParticleStartSpeedYMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SPEED_Y_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SPEED_Y_MAX)) {
                newEmitter.setParticleStartSpeedYMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SPEED_Y_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SPEED_Z_MIN)) {
                newEmitter.setParticleStartSpeedZMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SPEED_Z_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SPEED_Z_MAX)) {
                newEmitter.setParticleStartSpeedZMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SPEED_Z_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_START_ROTATION_MIN)) {
                // Start rotation is likewise a float range given as two separate keys.
                newEmitter.setParticleStartRotationMin(Float.parseFloat((String) params.get(KEY_PARTICLE_START_ROTATION_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_ROTATION_MAX)) {
                newEmitter.setParticleStartRotationMax(Float.parseFloat((String) params.get(KEY_PARTICLE_START_ROTATION_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)) {
                // Both fading times are parsed as ints, unlike the size and speed values around
                // them.
                newEmitter.setParticleFadingInAnimationTime(Integer.parseInt((String) params.get(KEY_PARTICLE_FADING_IN_ANIMATION_TIME)));
            }
            if (params.containsKey(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)) {
                newEmitter.setParticleFadingOutAnimationTime(Integer.parseInt((String) params.get(KEY_PARTICLE_FADING_OUT_ANIMATION_TIME)));
            }
            if (params.containsKey(KEY_PARTICLE_WIDTH)) {
                // Width, height and their variances are floats; the square-size flag below is set
                // independently of them.
                newEmitter.setParticleWidth(Float.parseFloat((String) params.get(KEY_PARTICLE_WIDTH)));
            }
            if (params.containsKey(KEY_PARTICLE_WIDTH_VARIANCE)) {
                newEmitter.setParticleWidthVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_WIDTH_VARIANCE)));
            }
            if (params.containsKey(KEY_PARTICLE_HEIGHT)) {
                newEmitter.setParticleHeight(Float.parseFloat((String) params.get(KEY_PARTICLE_HEIGHT)));
            }
            if (params.containsKey(KEY_PARTICLE_HEIGHT_VARIANCE)) {
                newEmitter.setParticleHeightVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_HEIGHT_VARIANCE)));
            }
            if (params.containsKey(KEY_IS_PARTICLE_SQUARE_SIZE)) {
                // Boolean.parseBoolean never throws: only "true" in any letter case gives true, so
                // "1", "yes" or a null value all give false.
                newEmitter.setIsParticleSquareSize(Boolean.parseBoolean((String) params.get(KEY_IS_PARTICLE_SQUARE_SIZE)));
            }
            if (params.containsKey(KEY_IS_PARTICLE_CROSS_FLIP)) {
                newEmitter.setIsParticleCrossFlip(Boolean.parseBoolean((String) params.get(KEY_IS_PARTICLE_CROSS_FLIP)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SIZE_SCALE)) {
                // Start and end size scales and their variances are four independent floats.
                newEmitter.setParticleStartSizeScale(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SIZE_SCALE)));
            }
            if (params.containsKey(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)) {
                newEmitter.setParticleStartSizeScaleVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_START_SIZE_SCALE_VARIANCE)));
            }
            if (params.containsKey(KEY_PARTICLE_END_SIZE_SCALE)) {
                newEmitter.setParticleEndSizeScale(Float.parseFloat((String) params.get(KEY_PARTICLE_END_SIZE_SCALE)));
            }
            if (params.containsKey(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)) {
                newEmitter.setParticleEndSizeScaleVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_END_SIZE_SCALE_VARIANCE)));
            }
            if (params.containsKey(KEY_PARTICLE_GRAVITY_X)) {
                // Gravity has one float per axis, X, Y and Z, while floating speed below has only
                // X and Y, each with a variance.
                newEmitter.setParticleGravityX(Float.parseFloat((String) params.get(KEY_PARTICLE_GRAVITY_X)));
            }
            if (params.containsKey(KEY_PARTICLE_GRAVITY_Y)) {
                newEmitter.setParticleGravityY(Float.parseFloat((String) params.get(KEY_PARTICLE_GRAVITY_Y)));
            }
            if (params.containsKey(KEY_PARTICLE_GRAVITY_Z)) {
                newEmitter.setParticleGravityZ(Float.parseFloat((String) params.get(KEY_PARTICLE_GRAVITY_Z)));
            }
            if (params.containsKey(KEY_PARTICLE_FLOATING_SPEED_X)) {
                newEmitter.setParticleFloatingSpeedX(Float.parseFloat((String) params.get(KEY_PARTICLE_FLOATING_SPEED_X)));
            }
            if (params.containsKey(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
                newEmitter.setParticleFloatingSpeedXVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE)));
            }
            if (params.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y)) {
                newEmitter.setParticleFloatingSpeedY(Float.parseFloat((String) params.get(KEY_PARTICLE_FLOATING_SPEED_Y)));
            }
            if (params.containsKey(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
                newEmitter.setParticleFloatingSpeedYVariance(Float.parseFloat((String) params.get(KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
            }
            if (params.containsKey(KEY_PARTICLE_START_COLOR)) {
                // Parsed exactly like the end color above, with the same accepted forms and the
                // same exception on a bad string.
                newEmitter.setParticleStartColor(new GLColor(Color.parseColor((String) params.get(KEY_PARTICLE_START_COLOR))));
            }
            if (params.containsKey(KEY_PARTICLE_START_ALPHA_MIN)) {
                // Start alpha bounds are ints, so "128" works but "128.0" throws
                // NumberFormatException.
                newEmitter.setParticleStartAlphaMin(Integer.parseInt((String) params.get(KEY_PARTICLE_START_ALPHA_MIN)));
            }
            if (params.containsKey(KEY_PARTICLE_START_ALPHA_MAX)) {
                newEmitter.setParticleStartAlphaMax(Integer.parseInt((String) params.get(KEY_PARTICLE_START_ALPHA_MAX)));
            }
            if (params.containsKey(KEY_PARTICLE_TYPE)) {
                // The particle type string is passed through without parsing or checking.
                newEmitter.setParticleType((String) params.get(KEY_PARTICLE_TYPE));
            }
            if (params.containsKey(KEY_EMITTER_COUNT)) {
                // The map key is emitterCount, but it drives the same setter as the
                // setEmitterParticleCount command.
                newEmitter.setEmitterParticleCount(Integer.parseInt((String) params.get(KEY_EMITTER_COUNT)));
            }
            // apply() runs once, after every present key has been written, so it sees the whole
            // new set of values rather than one change at a time.
            newEmitter.apply();
            return newEmitter;
        }
        // Reached only when emitter or params is null.
        return emitter;
    }

    @Override
    public void onDraw() {
        // The base class draws first, so the particles are drawn after whatever it draws in the
        // same frame.
        super.onDraw();
        // element is the object the config field was initialised from, so this draws the same
        // config the setters write to.
        element.dispatchDraw();
    }

    /**
     * The flag is passed to the config as given; this method adds no logic of its own.
     */
    public void killAllParticleItems(boolean killAll) {
        config.killAllParticleItems(killAll);
    }

    /**
     * The command path sets this from a float truncated to int; the map path parses it from a
     * whole-number string.
     */
    public void setEmitterParticleCount(int count) {
        config.setEmitterParticleCount(count);
    }

    /**
     * fromMap calls this after all its setters; executeCommand never calls it, so a setting
     * changed by command reaches the config without an apply() from this class.
     */
    public void apply() {
        config.apply();
    }

    public void setParticleLifespan(int particleLifespan) {
        config.setParticleLifespan(particleLifespan);
    }

    public void setParticleLifeVariance(float particleLifeVariance) {
        config.setParticleLifeVariance(particleLifeVariance);
    }

    /**
     * Any string is accepted here; whether the type is known is left to the config.
     */
    public void setParticleType(String particleType) {
        config.setParticleType(particleType);
    }

    /**
     * The GLColor reference is passed on as is; this method makes no copy of it.
     */
    public void setParticleStartColor(GLColor particleStartColor) {
        config.setParticleStartColor(particleStartColor);
    }

    /**
     * The alpha bounds are ints; command callers supply floats, which executeCommand truncates
     * before calling these.
     */
    public void setParticleStartAlphaMin(int particleStartAlphaMin) {
        config.setParticleStartAlphaMin(particleStartAlphaMin);
    }

    public void setParticleStartAlphaMax(int particleStartAlphaMax) {
        config.setParticleStartAlphaMax(particleStartAlphaMax);
    }

    public void setParticleFloatingSpeedX(float particleFloatingSpeedX) {
        config.setParticleFloatingSpeedX(particleFloatingSpeedX);
    }

    public void setParticleFloatingSpeedY(float particleFloatingSpeedY) {
        config.setParticleFloatingSpeedY(particleFloatingSpeedY);
    }

    public void setParticleFloatingSpeedXVariance(float particleFloatingSpeedXVariance) {
        config.setParticleFloatingSpeedXVariance(particleFloatingSpeedXVariance);
    }

    public void setParticleFloatingSpeedYVariance(float particleFloatingSpeedYVariance) {
        config.setParticleFloatingSpeedYVariance(particleFloatingSpeedYVariance);
    }

    public void setParticleGravityX(float particleGravityX) {
        config.setParticleGravityX(particleGravityX);
    }

    public void setParticleGravityY(float particleGravityY) {
        config.setParticleGravityY(particleGravityY);
    }

    public void setParticleGravityZ(float particleGravityZ) {
        config.setParticleGravityZ(particleGravityZ);
    }

    public void setParticleStartRotationMin(float rotationMin) {
        config.setParticleStartRotationMin(rotationMin);
    }

    public void setParticleStartRotationMax(float rotationMax) {
        config.setParticleStartRotationMax(rotationMax);
    }

    public void setParticleStartSizeScale(float particleStartSizeScale) {
        config.setParticleStartSizeScale(particleStartSizeScale);
    }

    public void setParticleStartSizeScaleVariance(float particleStartSizeScaleVariance) {
        config.setParticleStartSizeScaleVariance(particleStartSizeScaleVariance);
    }

    public void setParticleEndSizeScale(float particleEndSizeScale) {
        config.setParticleEndSizeScale(particleEndSizeScale);
    }

    public void setParticleEndSizeScaleVariance(float particleEndSizeScaleVariance) {
        config.setParticleEndSizeScaleVariance(particleEndSizeScaleVariance);
    }

    public void setParticleEndColor(GLColor particleEndColor) {
        config.setParticleEndColor(particleEndColor);
    }

    public void setParticleStartPositionXMin(float particleStartPositionXMin) {
        config.setParticleStartPositionXMin(particleStartPositionXMin);

    }

    public void setParticleStartPositionXMax(float particleStartPositionXMax) {
        config.setParticleStartPositionXMax(particleStartPositionXMax);
    }

    public void setParticleStartPositionYMin(float particleStartPositionYMin) {
        config.setParticleStartPositionYMin(particleStartPositionYMin);
    }

    public void setParticleStartPositionYMax(float particleStartPositionYMax) {
        config.setParticleStartPositionYMax(particleStartPositionYMax);
    }

    public void setParticleStartPositionZMin(float particleStartPositionZMin) {
        config.setParticleStartPositionZMin(particleStartPositionZMin);
    }

    public void setParticleStartPositionZMax(float particleStartPositionZMax) {
        config.setParticleStartPositionZMax(particleStartPositionZMax);
    }

    public void setParticleStartSpeedXMin(float speedXMin) {
        config.setParticleStartSpeedXMin(speedXMin);
    }

    public void setParticleStartSpeedXMax(float speedXMax) {
        config.setParticleStartSpeedXMax(speedXMax);
    }

    public void setParticleStartSpeedYMin(float speedYMin) {
        config.setParticleStartSpeedYMin(speedYMin);
    }

    public void setParticleStartSpeedYMax(float speedYMax) {
        config.setParticleStartSpeedYMax(speedYMax);
    }

    public void setParticleStartSpeedZMin(float speedZMin) {
        config.setParticleStartSpeedZMin(speedZMin);
    }

    public void setParticleStartSpeedZMax(float speedZMax) {
        config.setParticleStartSpeedZMax(speedZMax);
    }

    public void setParticleFadingInAnimationTime(int particleFadingInAnimationTime) {
        config.setParticleFadingInAnimationTime(particleFadingInAnimationTime);
    }

    public void setParticleFadingOutAnimationTime(int particleFadingOutAnimationTime) {
        config.setParticleFadingOutAnimationTime(particleFadingOutAnimationTime);
    }

    public void setParticleWidth(float particleWidth) {
        config.setParticleWidth(particleWidth);
    }

    public void setParticleWidthVariance(float particleWidthVariance) {
        config.setParticleWidthVariance(particleWidthVariance);
    }

    public void setParticleHeight(float particleHeight) {
        config.setParticleHeight(particleHeight);
    }

    public void setParticleHeightVariance(float particleHeightVariance) {
        config.setParticleHeightVariance(particleHeightVariance);
    }

    /**
     * Both callers supply a whole number here: fromMap by parsing an int, executeCommand by
     * truncating the float it receives.
     */
    public void setMaxParticles(int maxParticles) {
        config.setMaxParticles(maxParticles);
    }

    public void setGeneratorPercentagePerFrame(float generatorPercentagePerFrame) {
        config.setGeneratorPercentagePerFrame(generatorPercentagePerFrame);
    }

    public void setGeneratorInterval(int generatorInterval) {
        config.setGeneratorInterval(generatorInterval);
    }

    public void setIsParticleSquareSize(boolean isParticleSquareSize) {
        config.setIsParticleSquareSize(isParticleSquareSize);
    }

    public void setIsParticleCrossFlip(boolean isParticleCrossFlip) {
        config.setIsParticleCrossFlip(isParticleCrossFlip);
    }

    /**
     * The angular speed setters have no map key in fromMap; executeCommand and direct calls are
     * their only callers in this class.
     */
    public void setParticleAbsAngularSpeedX(float particleAbsAngularSpeedX) {
        config.setParticleAbsAngularSpeedX(particleAbsAngularSpeedX);
    }

    public void setParticleAbsAngularSpeedY(float particleAbsAngularSpeedY) {
        config.setParticleAbsAngularSpeedY(particleAbsAngularSpeedY);
    }

    public void setParticleAbsAngularSpeedZ(float particleAbsAngularSpeedZ) {
        config.setParticleAbsAngularSpeedZ(particleAbsAngularSpeedZ);
    }

    public void setParticleAbsAngularSpeedXVariance(float particleAbsAngularSpeedXVariance) {
        config.setParticleAbsAngularSpeedXVariance(particleAbsAngularSpeedXVariance);
    }

    public void setParticleAbsAngularSpeedYVariance(float particleAbsAngularSpeedYVariance) {
        config.setParticleAbsAngularSpeedYVariance(particleAbsAngularSpeedYVariance);
    }

    public void setParticleAbsAngularSpeedZVariance(float particleAbsAngularSpeedZVariance) {
        config.setParticleAbsAngularSpeedZVariance(particleAbsAngularSpeedZVariance);
    }

    /**
     * Like the double-sided flag below, this is set only through executeCommand or a direct call,
     * never by fromMap.
     */
    public void setIsParticleDisappearedIfOutofScreen(boolean isParticleDisappearedIfOutofScreen) {
        config.setIsParticleDisappearedIfOutofScreen(isParticleDisappearedIfOutofScreen);
    }

    public void setIsTextureDoubleSide(boolean bValue) {
        config.setIsTextureDoubleSide(bValue);
    }

    @Override
    public void onUpdate() {
        // The base update runs before the config update, so anything the base class changes this
        // frame is in place before the particles advance.
        super.onUpdate();
        config.update();
    }

    /**
     * Matches the command name against each known name with case-sensitive equals; the first match
     * calls its setter with the first parameter, except startEmitter, which reads two, and
     * startBoosting, which reads none. Numbers come from mFValue, flags from mBValue and text from
     * mSValue. A matched command that receives too few parameters throws
     * ArrayIndexOutOfBoundsException. Whether or not any name matched, the command is then passed
     * on to the base class.
     */
    @Override
    public ParameterObject executeCommand(String command, ParameterObject... param) {
        if (KEY_SET_PARTICLE_END_COLOR.equals(command)) {
            // Command colors are read from the string field and parsed with Color.parseColor, the
            // same way fromMap parses them, so a bad name throws here too.
            setParticleEndColor(new GLColor(Color.parseColor(param[0].mSValue)));
        } else if (KEY_SET_MAX_PARTICLES.equals(command)) {
            // The (int) cast truncates toward zero: 12.7 gives 12 and -12.7 gives -12, with no
            // rounding.
            setMaxParticles((int) param[0].mFValue);
        } else if (KEY_SET_GENERATOR_INTERVAL.equals(command)) {
            setGeneratorInterval((int) param[0].mFValue);
        } else if (KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME.equals(command)) {
            setGeneratorPercentagePerFrame(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_LIFESPAN.equals(command)) {
            // The lifespan is truncated to int, but its variance on the next branch is passed as a
            // float, so 1500.9 gives a lifespan of 1500 and a variance of 1500.9.
            setParticleLifespan((int) param[0].mFValue);
        } else if (KEY_SET_PARTICLE_LIFE_VARIANCE.equals(command)) {
            setParticleLifeVariance(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_X_MIN.equals(command)) {
            setParticleStartPositionXMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_X_MAX.equals(command)) {
            setParticleStartPositionXMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Y_MIN.equals(command)) {
            setParticleStartPositionYMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Y_MAX.equals(command)) {
            setParticleStartPositionYMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Z_MIN.equals(command)) {
            setParticleStartPositionZMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_POSITION_Z_MAX.equals(command)) {
            setParticleStartPositionZMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_X_MIN.equals(command)) {
            setParticleStartSpeedXMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_X_MAX.equals(command)) {
            setParticleStartSpeedXMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Y_MIN.equals(command)) {
            setParticleStartSpeedYMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Y_MAX.equals(command)) {
            setParticleStartSpeedYMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Z_MIN.equals(command)) {
            setParticleStartSpeedZMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SPEED_Z_MAX.equals(command)) {
            setParticleStartSpeedZMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_ROTATION_MIN.equals(command)) {
            setParticleStartRotationMin(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_ROTATION_MAX.equals(command)) {
            setParticleStartRotationMax(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(command)) {
            setParticleFadingInAnimationTime((int) param[0].mFValue);
        } else if (KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(command)) {
            setParticleFadingOutAnimationTime((int) param[0].mFValue);
        } else if (KEY_SET_PARTICLE_WIDTH.equals(command)) {
            setParticleWidth(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_WIDTH_VARIANCE.equals(command)) {
            setParticleWidthVariance(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_HEIGHT.equals(command)) {
            setParticleHeight(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_HEIGHT_VARIANCE.equals(command)) {
            setParticleHeightVariance(param[0].mFValue);
        } else if (KEY_SET_IS_PARTICLE_SQUARE_SIZE.equals(command)) {
            // Boolean commands read mBValue and ignore the numeric and string fields.
            setIsParticleSquareSize(param[0].mBValue);
        } else if (KEY_SET_IS_PARTICLE_CROSS_FLIP.equals(command)) {
            setIsParticleCrossFlip(param[0].mBValue);
        } else if (KEY_SET_PARTICLE_START_SIZE_SCALE.equals(command)) {
            setParticleStartSizeScale(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(command)) {
            setParticleStartSizeScaleVariance(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_END_SIZE_SCALE.equals(command)) {
            setParticleEndSizeScale(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(command)) {
            setParticleEndSizeScaleVariance(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_GRAVITY_X.equals(command)) {
            setParticleGravityX(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_GRAVITY_Y.equals(command)) {
            setParticleGravityY(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_GRAVITY_Z.equals(command)) {
            setParticleGravityZ(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_X.equals(command)) {
            setParticleFloatingSpeedX(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(command)) {
            setParticleFloatingSpeedXVariance(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_Y.equals(command)) {
            setParticleFloatingSpeedY(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(command)) {
            setParticleFloatingSpeedYVariance(param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_COLOR.equals(command)) {
            setParticleStartColor(new GLColor(Color.parseColor(param[0].mSValue)));
        } else if (KEY_SET_PARTICLE_TYPE.equals(command)) {
            // The type arrives as the raw string parameter, with no check on its value.
            setParticleType(param[0].mSValue);
        } else if (KEY_START_EMITTER.equals(command)) {
            // Two parameters: the emitter duration and its variance, in ms.
            startEmitter(param[0].mFValue, param[1].mFValue);
        } else if (KEY_START_BOOSTING.equals(command)) {
            // Reads no parameter, so it works even when param is empty.
            startBoosting();
        } else if (KEY_SET_EMITTER_PARTICLE_COUNT.equals(command)) {
            // Truncated like the other int settings: a count of 3.9 becomes 3.
            setEmitterParticleCount((int) param[0].mFValue);
        } else if (KEY_KILL_ALL_PARTICLE_ITEMS.equals(command)) {
            // The flag comes from mBValue and goes straight to the config through
            // killAllParticleItems.
            killAllParticleItems(param[0].mBValue);
        }else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(command)){
            // The six angular speed commands each pass one float straight through, one per axis
            // for the speed and one per axis for its variance.
            setParticleAbsAngularSpeedX(param[0].mFValue);
        }else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(command)){
            setParticleAbsAngularSpeedY(param[0].mFValue);
        }else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(command)){
            setParticleAbsAngularSpeedZ(param[0].mFValue);
        }else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(command)){
            setParticleAbsAngularSpeedXVariance(param[0].mFValue);
        }else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(command)){
            setParticleAbsAngularSpeedYVariance(param[0].mFValue);
        }else if(KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(command)){
            setParticleAbsAngularSpeedZVariance(param[0].mFValue);
        } else if (KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUT_OF_SCREEN.equals(command)) {
            // This command and the double-sided one below are flags read from mBValue.
            setIsParticleDisappearedIfOutofScreen(param[0].mBValue);
        } else if (KEY_SET_IS_TEXTURE_DOUBLE_SIDE.equals(command)) {
            setIsTextureDoubleSide(param[0].mBValue);
        } else if (KEY_SET_PARTICLE_START_ALPHA_MIN.equals(command)) {
            // Alpha bounds are truncated to int, so 127.9 becomes 127.
            setParticleStartAlphaMin((int) param[0].mFValue);
        } else if (KEY_SET_PARTICLE_START_ALPHA_MAX.equals(command)) {
            setParticleStartAlphaMax((int) param[0].mFValue);
        }
        // The command always reaches the base class, even after a branch above handled it, and
        // this method returns whatever the base class returns.
        return super.executeCommand(command, param);
    }

    /**
     * Delegates to the config with no argument and changes no setting here.
     */
    public void startBoosting() {
        config.startBoosting();
    }

    // Emits for emitterDuration +- emitterDurationVariance ms; a duration of 0 or less emits until
    // killed.
    public void startEmitter(float emitterDuration, float emitterDurationVariance) {
        // Both values are stored as the floats given, with no clamping or rounding in this method.
        config.setEmitterDuration(emitterDuration);
        config.setEmitterDurationVariance(emitterDurationVariance);
        // The duration is written before start() so it is already in place when it runs.
        config.start();
    }
}
