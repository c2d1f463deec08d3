/*
 * Composable body for the settings screen, chosen by id. Id 0 wraps a new id-1 instance of this
 * class in AppThemeKt.AppTheme through j_2.c. Any other id reads the user name and the item list
 * from the fragment's view model, adds a cached click handler bound to the fragment, and calls
 * SettingsFragmentKt.SettingsList. Both branches test the int flag word first and call V instead
 * of doing any work when that test fails.
 */
package io;

import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.ui.aggregated_architecture.settings.fragment.SettingsFragment;

import app.coroutines.LambdaDispatcher2;

import j1.j_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screen.SettingsFragmentKt;

import theme.AppThemeKt;

public final class SettingsScreenLambda implements Function2 {
    public final int id;
    public final SettingsFragment fragment;

    /**
     * Id 0 is the outer themed wrapper, and the instance it creates as theme content uses id 1.
     */
    public SettingsScreenLambda(SettingsFragment settingsFragment, int i2) {
        this.id = i2;
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.id;
        o_2 composer = (o_2) obj;
        int changed = (Integer) obj2;
        switch (classId) {
            case 0: {
                // Same flag test as the default branch: changed = 2 skips the body, while 0, 1 or
                // 3 run it.
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    // Wraps the settings content in the app theme.
                    AppThemeKt.AppTheme(null, j_2.c(677678672, new SettingsScreenLambda(this.fragment, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(force, shouldRender)) {
                    SettingsFragment settingsFragment = this.fragment;
                    String str = (String) settingsFragment.getViewModel().userName.getValue();
                    // A null value becomes the empty string, so SettingsList always receives a
                    // non-null string.
                    if (str == null) {
                        str = "";
                    }
                    List items = settingsFragment.getViewModel().settingsItems;
                    boolean fragmentChanged = composerImpl.h(settingsFragment);
                    Object onItemClick = composerImpl.P();
                    // The handler is rebuilt only when the fragment differs from the one recorded
                    // or the cached slot holds n_2.a; otherwise the stored handler object is
                    // reused across passes.
                    if (fragmentChanged || onItemClick == n_2.a) {
                        // The name and JVM descriptor identify
                        // SettingsFragment.handleSettingsItemClicked, which takes one SettingsItem
                        // and returns void.
                        onItemClick = new LambdaDispatcher2(1, settingsFragment, SettingsFragment.class, "handleSettingsItemClicked",
                                "handleSettingsItemClicked(Lcom/bralador/bralador/ui/aggregated_architecture/settings/fragment/model/SettingsItem;)V",
                                0, 7);
                        composerImpl.l0(onItemClick);
                    }
                    SettingsFragmentKt.SettingsList(str, items, (Function1) (tr.e_2) onItemClick, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
