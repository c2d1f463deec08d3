/*
 * Router identical to MainRouter apart from its main container: it passes the same four
 * dependencies up and overrides mainFrame, so fragments routed with frame 0 land in the debugMenu
 * view.
 */
package com.bralador.bralador.managers.router;

import com.bralador.bralador.R;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.repositories.UsersRepo;

public class DebugRouter extends MainRouter implements Router {
    public DebugRouter(
            StoreManager storeManager,
            UserManager userManager,
            Logger mLogger,
            UsersRepo usersRepo) {
        super(storeManager, userManager, mLogger, usersRepo);
    }

    /**
     * getFrame picks this whenever RoutingSettings leaves the frame at 0.
     */
    @Override
    public int mainFrame() {
        return R.id.debugMenu;
    }
}
