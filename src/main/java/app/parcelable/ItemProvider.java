/*
 * Declares a supplier contract whose get method returns a ChatType.
 */
package app.parcelable;

public interface ItemProvider {

    ChatType get();
}
