package com.bralador.bralador.ui.views;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import components.ComponentScope;

import app.coroutines.SwitchFunction0;

/**
 * Kind 0 flags a LabeledAvatarView on destroy. Any other kind runs a ComponentScope action.
 */
public final class LifecycleDestroyObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;

    public LifecycleDestroyObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((LabeledAvatarView) target).pendingFlag = true;
                return;
            default:
                ComponentScope componentScope = (ComponentScope) target;
                SwitchFunction0 switchFunction0 = new SwitchFunction0(componentScope, 21);
                // Runs while holding the scope's monitor, which serializes it with other code
                // synchronized on the same scope.
                synchronized (componentScope) {
                    switchFunction0.invoke();
                }
                return;
        }
    }
}
