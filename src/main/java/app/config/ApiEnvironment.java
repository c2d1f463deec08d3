/*
 * Lists the API environments, each with a debug-bug flag, a crash-reporting flag and a base URL.
 * currentConfig resolves through ConfigLookup, which always yields RELEASE. baseURL and
 * displayDebugBug are mutable fields on shared enum constants, so their setters change the value
 * for every user of that constant for the rest of the process.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ApiEnvironment
{
    DEBUG(true, true, "https://api.service.example"),
    RELEASE(false, true, "https://api.service.example");
    
    private static final EnumEntries $ENTRIES;
    @NotNull
    public static final ConfigLookup Companion;
    private final boolean isCrashlyticsEnabled;
    @NotNull
    private String baseURL;
    private boolean displayDebugBug;
    
    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new ConfigLookup();
    }
    
    /**
     * The arguments differ from the field order: DEBUG shows the debug bug and RELEASE does not,
     * while both enable crash reporting and share one base URL.
     */
    private ApiEnvironment(final boolean displayDebugBug, final boolean isCrashlyticsEnabled, final String baseURL) {
        this.displayDebugBug = displayDebugBug;
        this.isCrashlyticsEnabled = isCrashlyticsEnabled;
        this.baseURL = baseURL;
    }
    @NotNull
    public static final ApiEnvironment currentConfig() {
        return ConfigLookup.findCurrent();
    }
    
    @NotNull
    public static EnumEntries getEntries() {
        return ApiEnvironment.$ENTRIES;
    }
    @NotNull
    public final String getBaseURL() {
        return this.baseURL;
    }
    
    public final boolean getDisplayDebugBug() {
        return this.displayDebugBug;
    }
    
    public final boolean isCrashlyticsEnabled() {
        return this.isCrashlyticsEnabled;
    }
    
    public final boolean isRelease() {
        return this == ApiEnvironment.RELEASE;
    }
    
    /**
     * No constant is a staging environment, so this always returns false.
     */
    public final boolean isStaging() {
        return false;
    }
    
    public final void setBaseURL(@NotNull final String baseURL) {
        this.baseURL = baseURL;
    }
    
    public final void setDisplayDebugBug(final boolean displayDebugBug) {
        this.displayDebugBug = displayDebugBug;
    }
}
