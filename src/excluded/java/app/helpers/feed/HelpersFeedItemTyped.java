/*
 * Lets the adapter ask any feed row for its HelpersFeedItemType.
 */
package app.helpers.feed;

public interface HelpersFeedItemTyped {

    HelpersFeedItemType getItemType();
}
