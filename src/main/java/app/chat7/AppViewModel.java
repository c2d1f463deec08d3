/*
 * Base AndroidViewModel whose state and mutableState fields name one and the same MutableLiveData.
 * onCleared is final and empty, so subclasses cannot hook cleanup there.
 */
package app.chat7;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public abstract class AppViewModel extends androidx.lifecycle.AndroidViewModel {
    public final androidx.lifecycle.MutableLiveData mutableState = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData state = this.mutableState;

    public AppViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onCleared() {
    }
}
