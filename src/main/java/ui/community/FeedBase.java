/*
 * Declares an empty abstract class that has no members to inherit.
 */
package ui.community;

public abstract class FeedBase {
}
