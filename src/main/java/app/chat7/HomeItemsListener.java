/*
 * Interface with no members; HomeViewModel implements it and takes its tag from this interface's
 * name.
 */
package app.chat7;

public interface HomeItemsListener {
}
