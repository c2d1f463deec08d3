package app.startup;

import com.bralador.bralador.core.datastructures.Consumer;

import analytics2.AnalyticsModule;

/**
 * Task the analytics manager hands to each actor on logout: every kind tells the actor to clear
 * what it holds for the user.
 */
public final class LogoutTask implements Consumer<Object> {
    public final int kind;

    public LogoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object actor) {
        ((AnalyticsModule) actor).onLoggedOut();
    }
}
