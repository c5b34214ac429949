/*
 * Immutable pairing of a text label with an on/off flag, constructible only within this package.
 */
package com.appsflyer;

public final class FlaggedValue {
    private final String label;
    private final boolean enabled;

    FlaggedValue(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final String getLabel() {
        return label;
    }
}
