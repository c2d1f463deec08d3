/*
 * AppNavigator whose containerId is the debugMenu view id. The constructor passes its four
 * dependencies straight to AppNavigator, so all other navigation behaviour is inherited.
 */
package app.chat;

import com.bralador.bralador.R;

import app.startup.CurrentUserChecker;

import com.bralador.bralador.managers.StoreManager;

import com.bralador.bralador.repositories.UsersRepo;

import logging.LogFacade;

public final class DebugAppNavigator extends AppNavigator {
    @Override
    public final int containerId() {
        return R.id.debugMenu;
    }

    public DebugAppNavigator(StoreManager storeManager, CurrentUserChecker currentUserChecker, LogFacade logFacade, UsersRepo messageStore) {
        super(storeManager, currentUserChecker, logFacade, messageStore);
    }
}
