/*
 * Holds the arguments of a registration screen composable. When called with a composer, it hands
 * them all back to d_2.a, so the same screen can be composed again from this object alone. The
 * screen state, email, password and phone number are ContentSlot values, and the remaining
 * arguments are flags, the nickname and callbacks.
 */
package emailregistration;

import flow.ContentSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerHelpers;

import screens.ContentRenderer;

/**
 * Each captured field is passed through unchanged, in constructor order, on every invocation.
 */
public final class RegisterScreenLambda implements Function2 {
    public final ContentSlot registerState;
    public final boolean limitedAccount;
    public final boolean isPrivacyRequired;
    public final String nickName;
    public final ContentSlot email;
    public final ContentSlot password;
    public final ContentSlot phoneNumber;
    public final Function0 onPrivacyClick;
    public final ContentRenderer urlOpener;
    public final Function1 onUrlClick;
    public final Function0 onBack;
    public final Function0 onNext;

    public RegisterScreenLambda(
            ContentSlot registerState,
            boolean limitedAccount,
            boolean isPrivacyRequired,
            String nickName,
            ContentSlot email,
            ContentSlot password,
            ContentSlot phoneNumber,
            Function0 onPrivacyClick,
            ContentRenderer urlOpener,
            Function1 onUrlClick,
            Function0 onBack,
            Function0 onNext,
            int flags) {
        this.registerState = registerState;
        this.limitedAccount = limitedAccount;
        this.isPrivacyRequired = isPrivacyRequired;
        this.nickName = nickName;
        this.email = email;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.onPrivacyClick = onPrivacyClick;
        this.urlOpener = urlOpener;
        this.onUrlClick = onUrlClick;
        this.onBack = onBack;
        this.onNext = onNext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Fresh flags are computed from the constant 1 rather than from the incoming argument.
        int updatedFlags = ComposerHelpers.updateChangedFlags(1);
        com.bumptech.glide.d_2.a(this.registerState, this.limitedAccount, this.isPrivacyRequired, this.nickName, this.email, this.password, this.phoneNumber, this.onPrivacyClick, this.urlOpener, this.onUrlClick, this.onBack, this.onNext, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
