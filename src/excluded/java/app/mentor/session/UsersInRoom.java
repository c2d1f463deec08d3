/*
 * Room membership as a JaldaZaState that compares by content: equals and hashCode delegate to the
 * users list, so two instances holding equal lists in the same order are equal. A null list makes
 * equals and hashCode throw NullPointerException.
 */
package app.mentor.session;

import java.util.List;

import util.text.StringFormatter;

public final class UsersInRoom extends JaldaZaState {

    public final List users;

    public UsersInRoom(final List users) {
        super();
        this.users = users;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if ((o instanceof UsersInRoom) && this.users.equals(((UsersInRoom) o).users)) return true;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.users.hashCode();
    }

    @Override
    public String toString() {
        return StringFormatter.format("UsersInRoom(users=", ")", this.users);
    }
}
