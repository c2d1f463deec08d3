/*
 * Supplies one of two values for a SettingsFragment, chosen by id. Id 0 returns what g.e_2.d
 * yields for AuthService.class and a value taken from the fragment by b_2.w, with the last two
 * arguments null. Any other id returns the fragment itself.
 */
package io;

import auth.AuthService;

import com.bralador.bralador.ui.aggregated_architecture.settings.fragment.SettingsFragment;

import kotlin.jvm.functions.Function0;

public final class SettingsViewModelProvider implements Function0 {
    public final int id;
    public final SettingsFragment fragment;

    public SettingsViewModelProvider(SettingsFragment settingsFragment, int i2) {
        this.id = i2;
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return g.e_2.d(AuthService.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            default:
                return this.fragment;
        }
    }
}
