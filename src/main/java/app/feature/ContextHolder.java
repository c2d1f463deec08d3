/*
 * Wraps one Context and rejects null with a NullPointerException at construction.
 */
package app.feature;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}
