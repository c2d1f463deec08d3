/*
 * Lazily supplies one dependency of ProfileEditFragment, chosen by kind, by looking it up in the
 * fragment's Koin scope.
 */
package app.profile.edit;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

import activityresult.EventParams;

import app.chat.AppNavigator;

import kotlin.jvm.functions.Function0;

/**
 * Lazy resolver for ProfileEditFragment. kind 0 yields its ProfileEditViewModel and any other kind
 * its AppNavigator, both resolved through EventParams.
 */
public final class ProfileEditServiceProvider implements Function0 {
    public final int kind;

    public final ProfileEditFragment fragment;

    /**
     * kind is fixed here, so each instance resolves the same type on every call.
     */
    public ProfileEditServiceProvider(ProfileEditFragment profileEditFragment, int i) {
        this.kind = i;
        this.fragment = profileEditFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The lookup passes no qualifier and no parameters, so Koin returns the definition
                // registered for the class alone. A missing definition makes get throw.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(ProfileEditViewModel.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(AppNavigator.class), null, null);
        }
    }
}
