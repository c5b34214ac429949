package com.elbelix.engine.core.widget;

import com.elbelix.engine.core.EmitterHost;
import com.elbelix.engine.core.widget.particle.config.ParticleConfig;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Base of the script-facing emitters: its host, the element it drives, and the frame hooks.
 */
public class EmitterBase {
    protected final EmitterHost host;
    protected final ParticleConfig element;

    public EmitterBase(EmitterHost host, ParticleConfig element) {
        this.host = host;
        this.element = element;
    }

    /**
     * The base reads no attribute of its own, so the emitter is returned as given.
     */
    public static EmitterBase applyAttributes(Map params, EmitterBase emitter) {
        return emitter;
    }

    public void onUpdate() {
    }

    public void onDraw() {
    }

    /**
     * The base knows no command, so every command gives null.
     */
    public ParameterObject executeCommand(String command, ParameterObject... params) {
        return null;
    }
}
