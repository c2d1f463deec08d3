/*
 * Lazily builds Koin parameters for ProfileGoalsFragment, and kind chooses what they hold. Kind 0
 * reads the fragment's arguments and passes the user id and the own-profile flag, in that order.
 */
package app.goals;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ProfileGoalsArgsProvider implements Function0<ParametersHolder> {
    public final int kind;
    public final ProfileGoalsFragment fragment;

    public ProfileGoalsArgsProvider(ProfileGoalsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final ParametersHolder invoke() {
        switch (kind) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    BaseBundle arguments = fragment.getArguments();
                    // Without an arguments bundle both parameters are null. With a bundle that
                    // lacks the keys, getString gives null and getBoolean gives false.
                    String userId = arguments != null ? arguments.getString("USER_ID") : null;
                    BaseBundle arguments1 = fragment.getArguments();
                    return ParametersHolderKt.parametersOf(userId,
                            arguments1 != null ? Boolean.valueOf(arguments1.getBoolean("IS_MY_PROFILE")) : null);
                }
            // Any other kind gives the view model's goal-click callback, the adapter's listener.
            // Reading it forces the lazy view model to be created.
            default:
                return ParametersHolderKt.parametersOf(this.fragment.getViewModel().getOnGoalClick());
        }
    }
}
