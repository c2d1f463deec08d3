/*
 * Holds the buddy program API given at construction; a null argument throws NullPointerException
 * immediately.
 */
package app.chat6;

public final class PopupRepoHolder {
    public final app.network.api.BuddyProgramApi popupSource;

    public PopupRepoHolder(app.network.api.BuddyProgramApi apiInterface) {
        apiInterface.getClass();
        this.popupSource = apiInterface;
    }
}
