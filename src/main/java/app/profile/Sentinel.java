package app.profile;

/**
 * Four distinct marker instances. Compare them by identity, because equals is not overridden.
 */
public final class Sentinel {
    public static final Sentinel first = new Sentinel();
    public static final Sentinel second = new Sentinel();
    public static final Sentinel third = new Sentinel();
    public static final Sentinel fourth = new Sentinel();
}
