package com.elbelix.engine.core;

/**
 * What hosts emitters.
 */
public interface EmitterHost {
}
