package sdkstate;

/**
 * One user setting of the Facebook SDK as the start-up sets it: its value and when it was set.
 */
public final class FeatureFlagState {

    public Boolean enabled;
    public long updatedAt;
}
