package app.chat7;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public abstract class AppViewModel extends androidx.lifecycle.a_2 {
    public final androidx.lifecycle.z0_2 mutableState = new androidx.lifecycle.z0_2();
    /**
     * state and mutableState are the same object, so writes to one show through the other.
     */
    public final androidx.lifecycle.z0_2 state = this.mutableState;

    public AppViewModel(@NotNull Application application) {
        application.getClass();
        super(application);
    }

    @Override
    public final void e() {
    }
}
