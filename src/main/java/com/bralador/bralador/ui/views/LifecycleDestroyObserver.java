package com.bralador.bralador.ui.views;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.koin.core.scope.Scope;

/**
 * Kind 0 flags a LabeledAvatarView on destroy. Any other kind closes a dependency scope.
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
                // Scope.close holds the scope's monitor, which serializes it with other code
                // synchronized on the same scope.
                ((Scope) target).close();
                return;
        }
    }
}
