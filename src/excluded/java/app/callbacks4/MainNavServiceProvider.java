/*
 * Resolves MainNavActivity's dependencies from its Koin scope, one type per kind: 0
 * LifecycleState, 1 EventSink, 2 NotificationService, and any other value GeneralPreferences. Each
 * invoke performs a new lookup with no qualifier and no parameters, and whether the same object
 * comes back each time depends on how the type is declared in Koin.
 */
package app.callbacks4;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.activities.MainNavActivity;

import kotlin.jvm.functions.Function0;

import injection.EventParams;

import appstate.LifecycleState;

import analytics.EventSink;

import app.notifications.NotificationService;

import preferences.GeneralPreferences;

public final class MainNavServiceProvider implements Function0 {
    public final int kind;
    public final MainNavActivity activity;

    public MainNavServiceProvider(MainNavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Koin throws if the requested class has no registered definition.
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(LifecycleState.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(NotificationService.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(GeneralPreferences.class), null, null);
        }
    }
}
