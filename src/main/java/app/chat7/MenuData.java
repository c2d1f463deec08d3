/*
 * Carries one flag, showBlockUser; two instances are equal when the flags match, and the hash is
 * 1231 for true and 1237 for false, as Boolean.hashCode gives.
 */
package app.chat7;

public final class MenuData {
    public final boolean showBlockUser;

    public MenuData(boolean showBlockUser) {
        this.showBlockUser = showBlockUser;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MenuData) {
            return this.showBlockUser == ((MenuData) obj).showBlockUser;
        }
        return false;
    }

    public final int hashCode() {
        return this.showBlockUser ? 1231 : 1237;
    }

    public final String toString() {
        return "MenuData(showBlockUser=" + this.showBlockUser + ")";
    }
}
