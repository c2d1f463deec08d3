/*
 * A no-argument function bound to OtherProfileActivity. Mode 0 unblocks the user and returns Unit,
 * and any other mode returns Koin parameters holding the USER_ID intent extra.
 */
package app.profile;

import android.os.BaseBundle;

import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileInvoker implements Function0 {

    public final OtherProfileActivity activity;
    public final int mode;

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final OtherProfileActivity activity = this.activity;
        switch (mode) {
            case 0:

                final int i = OtherProfileActivity.NO_VALUE;
                activity.unblockUser();
                return Unit.INSTANCE;
            default:

                int j = OtherProfileActivity.NO_VALUE;
                final BaseBundle extras = activity.getIntent().getExtras();
                // A missing extras bundle or key yields null, which is passed on to parametersOf
                // as the single parameter.
                final String userId = extras != null ? extras.getString("USER_ID") : null;
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(userId);
        }
    }

    public ProfileInvoker(OtherProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
