/*
 * Callbacks for connecting to or messaging the user shown in a row.
 */
package app.ui.userlist;

import com.bralador.bralador.managers.server.users.models.User;

public interface UserActionListener {
    public void onConnectUser(User user);
    public void onMessageUser(User user);
}
