/*
 * Holds one final reference to a PopUpDialogsManager, set by the constructor.
 */
package app.chat2;

public final class OwnerRef {
    public final PopUpDialogsManager owner;

    public OwnerRef(PopUpDialogsManager popUpDialogsManager) {
        this.owner = popUpDialogsManager;
    }
}
