/*
 * Builds the composable content of the email registration activity in two nested levels, chosen by
 * caseIndex. Case 0 wraps a new case-1 instance in ComposableLambdas.lambda, carrying the same
 * activity, isLoading, isError and message, and places it inside ThemeDefaults.ProvideTextStyle.
 * Case 1 reads the first-dialog, second-dialog, nickname and email flows from the activity's view
 * model, remembers five callbacks bound to the activity and passes them with the loading, error
 * and message values to d_2.a. Both cases skip to the group end when shouldExecute says the body
 * need not run.
 */
package emailregistration;

import app.coroutines.IdDispatchFunction;

import com.bralador.bralador.ui.aggregated_architecture.registrationflow.email_registration.EmailRegistrationActivity;

import composable.ComposableLambdas;

import flow.SharedFlowWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import render.ContentRenderer;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;

import typography.ThemeDefaults;

public final class RegistrationContentLambda implements Function2 {
    public final int caseIndex;
    public final EmailRegistrationActivity activity;
    public final boolean isLoading;
    public final boolean isError;
    public final String message;

    public RegistrationContentLambda(EmailRegistrationActivity activity, boolean isLoading, boolean isError, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.isLoading = isLoading;
        this.isError = isError;
        this.message = message;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int caseIndex = this.caseIndex;
        boolean z = false;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                int activityConstant = EmailRegistrationActivity.FLAGS;
                // shouldExecute decides from whether (changed & 3) differs from 2 and from bit 1
                // of changed; for example, changed 2 gives false and 0.
                boolean z_changed = (changed & 3) != 2 ? true : z;
                int group_changed = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(group_changed, z_changed)) {
                    ThemeDefaults.ProvideTextStyle(null, ComposableLambdas.lambda(-385391870, new RegistrationContentLambda(this.activity, isLoading, isError, message, 1), impl), impl, 48);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                int activityConstant = EmailRegistrationActivity.FLAGS;
                boolean z_changed = (changed & 3) != 2;
                int group_changed = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(group_changed, z_changed)) {
                    EmailRegistrationActivity activity = this.activity;
                    SharedFlowWrapper showFirstDialog = activity.getViewModel().showFirstDialog;
                    SharedFlowWrapper showSecondDialog = activity.getViewModel().showSecondDialog;
                    SharedFlowWrapper nickName = activity.getViewModel().nickName;
                    SharedFlowWrapper email = activity.getViewModel().email;
                    // Each callback follows the same remember pattern: it is rebuilt when
                    // changedInstance reports a different activity or when the slot holds
                    // ComposerCompanion.EMPTY, and the stored object is reused otherwise, so
                    // callbacks keep their identity across recompositions for the same activity.
                    boolean changed1 = impl.changedInstance(activity);
                    // Remembered slots are matched by call order, so the five
                    // changedInstance/rememberedValue pairs must stay in this order and run on
                    // every pass, or a callback would read another's slot.
                    Object rememberedOnBack = impl.rememberedValue();
                    EmptyMarker emptyMarker = ComposerCompanion.EMPTY;
                    if (changed1 || rememberedOnBack == emptyMarker) {
                        // Back: RegistrationClickLambda action 0 finishes the activity.
                        rememberedOnBack = new RegistrationClickLambda(activity, 0);
                        impl.updateRememberedValue(rememberedOnBack);
                    }
                    Function0 onBack = (Function0) rememberedOnBack;
                    boolean changed2 = impl.changedInstance(activity);
                    Object rememberedRenderer = impl.rememberedValue();
                    if (changed2 || rememberedRenderer == emptyMarker) {
                        // Sign-up: RegistrationActionLambda action 0 receives first name, last
                        // name, email and password.
                        rememberedRenderer = new RegistrationActionLambda(activity, 0);
                        impl.updateRememberedValue(rememberedRenderer);
                    }
                    ContentRenderer renderer = (ContentRenderer) rememberedRenderer;
                    boolean changed3 = impl.changedInstance(activity);
                    Object rememberedFieldChange = impl.rememberedValue();
                    if (changed3 || rememberedFieldChange == emptyMarker) {
                        rememberedFieldChange = new IdDispatchFunction(activity, 26);
                        impl.updateRememberedValue(rememberedFieldChange);
                    }
                    Function1 onFieldChange = (Function1) rememberedFieldChange;
                    boolean changed4 = impl.changedInstance(activity);
                    Object rememberedOnTerms = impl.rememberedValue();
                    if (changed4 || rememberedOnTerms == emptyMarker) {
                        // Terms and privacy use RegistrationClickLambda actions 1 and 2; action 2
                        // reaches that class's default branch.
                        rememberedOnTerms = new RegistrationClickLambda(activity, 1);
                        impl.updateRememberedValue(rememberedOnTerms);
                    }
                    Function0 onTerms = (Function0) rememberedOnTerms;
                    boolean changed5 = impl.changedInstance(activity);
                    Object rememberedOnPrivacy = impl.rememberedValue();
                    if (changed5 || rememberedOnPrivacy == emptyMarker) {
                        rememberedOnPrivacy = new RegistrationClickLambda(activity, 2);
                        impl.updateRememberedValue(rememberedOnPrivacy);
                    }
                    Function0 onPrivacy = (Function0) rememberedOnPrivacy;
                    // isLoading, isError and message reach d_2.a unchanged from the constructor.
                    com.bumptech.glide.d_2.a(showFirstDialog, isLoading, isError, message, showSecondDialog, nickName, email, onBack, renderer, onFieldChange, onTerms, onPrivacy, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
