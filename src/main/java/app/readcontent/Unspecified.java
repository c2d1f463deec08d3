/*
 * One shared FeedState value, reached through instance, that carries no data.
 */
package app.readcontent;

public final class Unspecified extends FeedState {
    public static final Unspecified instance = new Unspecified();
}
