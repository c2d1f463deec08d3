package sdk;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

import sdkstate.FeatureFlagState;

/**
 * The automatic app-event logging setting of the Facebook SDK, handed on to the SDK.
 */
public final class FeatureFlag {

    public static final FeatureFlag INSTANCE = new FeatureFlag();
    public static final FeatureFlagState flagState = new FeatureFlagState();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private FeatureFlag() {
    }

    public final void writeFlag(FeatureFlagState state) {
        FacebookSdk.setAutoLogAppEventsEnabled(Boolean.TRUE.equals(state.enabled));
    }

    public final void initialize() {
        writeFlag(flagState);
        initialized.set(true);
    }
}
