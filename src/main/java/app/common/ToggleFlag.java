/*
 * Keeps the latest value passed to onToggled, starting false.
 */
package app.common;

import app.callbacks5.BooleanCallback;

public final class ToggleFlag implements BooleanCallback
{
    public boolean enabled;
    
    @Override
    public final void onToggled(final boolean enabled) {
        this.enabled = enabled;
    }
}
