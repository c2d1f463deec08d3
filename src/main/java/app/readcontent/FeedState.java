package app.readcontent;

/**
 * Abstract base for feed state values; the only shown subtype is the Unspecified singleton.
 */
public abstract class FeedState {
}
