/*
 * Holds tag and attribute names of the theme XML as string constants; as interface fields they are
 * implicitly public, static and final. The attribute names the parser reads, such as name, type,
 * value, action and args, are lowercase here. The element names it checks, Script, GlobalVar and
 * Function, are capitalized. Comparisons use equals, so case matters.
 */
package theme_engine;

public interface XmlNames {
    String ROOT_GROUP = "RootGroup";
    String APP = "App";
    String DEBUG_MODE_ON = "DEBUG_MODE_ON";
    /**
     * MODEL and MODEL_ATTR differ only in case, so they are different strings.
     */
    String MODEL = "Model";
    String GLOBAL_VAR = "GlobalVar";
    String ICON_TEXT = "IconText";
    String METHOD = "Method";
    String PATH = "Path";
    /**
     * IF, ELSEIF, ELSE and ENDIF are all uppercase, unlike most element names here.
     */
    String IF = "IF";
    String VAR = "Var";
    String LIGHT_TAIL = "LightTail";
    String ICON = "Icon";
    String MODEL_ATTR = "model";
    String D_VALUE_INTERPOLATOR = "DValueInterpolator";
    String SCRIPT = "Script";
    String ACTION_ATTR = "action";
    String PARTICLE_SPIRAL = "ParticleSpiral";
    String ELSEIF = "ELSEIF";
    String WALLPAPER = "Wallpaper";
    String JUDGE = "judge";
    String TIMING_ANIMATION = "TimingAnimation";
    String ARGS_TYPE = "argsType";
    String FOLDER = "Folder";
    String ARGS = "args";
    String EFFECT = "Effect";
    String GROUP = "Group";
    String THEME_BASIC_CONFIG = "ThemeBasicConfig";
    String PHYSICS_WORLD = "PhysicsWorld";
    String TIMER = "Timer";
    String ALL_APPS = "AllApps";
    String IMAGE_SWITCH = "ImageSwitch";
    String THEME = "Theme";
    String CALL_FUNC = "CallFunc";
    String ELEMENT_EFFECT_CORE = "ElementEffectCore";
    /**
     * The parser compares tag names against the literals "Function", "Script" and "GlobalVar"
     * rather than these constants, so changing a value here does not change what it matches.
     */
    String FUNCTION = "Function";
    String ENDIF = "ENDIF";
    String IMAGE = "Image";
    String VALUE_ATTR = "value";
    String FLAG = "Flag";
    String TARGET_ATTR = "target";
    String DEBUG_MODE_ON_CN = "DEBUG_MODE_ON_CN";
    String PARTICLE_2D = "Particle2D";
    String METHOD_ATTR = "method";
    String PARTICLE_TAIL = "ParticleTail";
    String MODEL_REF = "modelRef";
    String IMAGE_WIPER = "ImageWiper";
    String TYPE_ATTR = "type";
    String RETURN = "Return";
    String VALUE_INTERPOLATOR = "ValueInterpolator";
    String WATER_RIPPLE = "WaterRipple";
    String WAVE_INTERPOLATOR = "WaveInterpolator";
    String PARTICLE_EMITTER = "ParticleEmitter";
    String PARTICLE_LINES = "ParticleLines";
    String FRAME_IMAGE = "FrameImage";
    String TEXT = "Text";
    String PARTICLE_POINT = "ParticlePoint";
    String EXPERIMENT_VAR = "ExperimentVar";
    String ELSE = "ELSE";
    String OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
    String EXPERIMENT_CALL_METHOD = "ExperimentCallMethod";
    String CAMERA_PREVIEW = "CameraPreview";
    String PARALLAX_IMAGE = "ParallaxImage";
    String NAME_ATTR = "name";
    String SPHERE = "Sphere";
    String CALL_METHOD = "CallMethod";
    String VIDEO = "Video";
    String COMMAND = "Command";
}
