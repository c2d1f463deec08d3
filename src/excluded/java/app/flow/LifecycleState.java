/*
 * Holds a coroutine scope, a ConfigDependency and a UserRepository, along with its own
 * MutableLiveData and three boolean flags.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;

import app.chat6.ConfigDependency;
import app.chat6.UserRepository;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleState {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ConfigDependency repository;
    public final UserRepository dispatcher;
    /**
     * Created with no initial value and no type argument, so it holds null until something sets
     * it.
     */
    public final androidx.lifecycle.MutableLiveData stateHolder = new androidx.lifecycle.MutableLiveData();
    /**
     * All three flags start false.
     */
    public boolean isLoading;
    public boolean hasError;
    public boolean isEnabled;

    public LifecycleState(kotlinx.coroutines.CoroutineScope scope, ConfigDependency repository, UserRepository dispatcher) {
        this.scope = scope;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}
