/*
 * Callback whose one method, onUserSelected, receives a single User.
 */
package app.callbacks7;

import com.bralador.bralador.managers.server.users.models.User;

public interface UserSelectionListener {
    void onUserSelected(User user);
}
