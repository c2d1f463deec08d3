/*
 * Immutable holder that groups a logger, an Android context and app settings so they can be passed
 * around together.
 */
package app.chat6;

import android.content.Context;

public final class ComponentBundle {

    public final logging.Logger logger;

    /** Contexto Android. */
    public final Context context;

    public final config.AppConfig settings;

    public ComponentBundle(logging.Logger logger, Context context, config.AppConfig settings) {
        // getClass() on a null argument throws NullPointerException, so all three must be non-null
        // before any field is set.
        logger.getClass();
        context.getClass();
        settings.getClass();

        this.logger = logger;
        this.context = context;
        this.settings = settings;
    }
}
