/*
 * Class with no state, exposing one shared INSTANCE.
 */
package app.helpers.feed;

public final class HelpersFeedDefaults {

    public static final HelpersFeedDefaults INSTANCE = new HelpersFeedDefaults();
}
