/*
 * Supplies one of two values from a SettingsViewModel's repository, chosen by id. Id 0 turns the
 * repository tag into a string resource saying how the user signed in. Any other id returns the
 * current user's id, or null when the repository holds no user.
 */
package io;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.User;

import kotlin.jvm.functions.Function0;

import login.AuthProvider;

public final class SettingsSubtitleProvider implements Function0 {
    public final int id;
    public final SettingsViewModel viewModel;

    public SettingsSubtitleProvider(SettingsViewModel settingsViewModel, int i2) {
        this.id = i2;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.id;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (classId) {
            case 0: {
                AuthProvider authProviderFrom = AuthProvider.from(settingsViewModel.settingsRepository.tag);
                int iOrdinal;
                // A tag that AuthProvider.from maps to null gives -1, which falls through to the
                // generic connected_with.
                if (authProviderFrom == null) {
                    iOrdinal = -1;
                } else {
                    iOrdinal = AuthProviderSwitchMap.$EnumSwitchMapping$0[authProviderFrom.ordinal()];
                }
                // A switch map value of 1 selects connected_with_google and 2 selects
                // connected_with_phone; 0, -1 or anything else selects connected_with.
                return iOrdinal != 1
                        ? iOrdinal != 2 ? R.string.connected_with
                        : R.string.connected_with_phone
                        : R.string.connected_with_google;
            }
            default: {
                User value = (User) settingsViewModel.settingsRepository.userLiveData.d();
                return value != null ? value.getId() : null;
            }
        }
    }
}
