/*
 * Always resolves RELEASE by upper-casing a fixed name with Locale.ROOT, so the device language
 * cannot change the lookup.
 */
package app.config;

import java.util.Locale;

public final class ConfigLookup
{
    public static ApiEnvironment findCurrent() {
        final String upperCase = "release".toUpperCase(Locale.ROOT);
        return ApiEnvironment.valueOf(upperCase);
    }
}
