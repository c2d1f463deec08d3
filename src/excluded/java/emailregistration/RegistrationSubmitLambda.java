/*
 * Acts as the submit callback of the registration form. It clears focus, runs the d_2.b check over
 * the captured field strings, the onError callback and the form's MutableStates, and only when
 * that check returns true hands four current state values to the submitter renderer. The action
 * code selects between two branches that run the same steps, so any action value behaves alike.
 * The captured strings are fixed at construction, so the check sees new strings only through a new
 * instance.
 */
package emailregistration;

import focus.FocusController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import render.ContentRenderer;

import runtime.MutableState;

public final class RegistrationSubmitLambda implements Function0 {
    public final int action;
    public final FocusController focusState;
    /**
     * The four-argument renderer that receives the values when the check passes; it is not called
     * otherwise.
     */
    public final ContentRenderer submitter;
    /**
     * Plain strings captured at construction; unlike the MutableState fields below, they do not
     * change after this object is built.
     */
    public final String email;
    public final String password;
    public final String confirmPassword;
    public final String firstName;
    public final String lastName;
    /**
     * onError is only passed on to d_2.b and is never called by this class.
     */
    public final Function1 onError;
    /**
     * Live form states; d_2.b receives all of them, and the values sent to submitter are read from
     * four of them after the check.
     */
    public final MutableState nameState;
    public final MutableState emailState;
    public final MutableState phoneState;
    public final MutableState passwordState;
    public final MutableState countryState;
    public final MutableState genderState;
    public final MutableState birthdateState;
    public final MutableState confirmPasswordState;
    public final MutableState enabledState;

    public RegistrationSubmitLambda(FocusController focusState, ContentRenderer submitter, String email, String password, String confirmPassword, String firstName, String lastName, Function1 onError, MutableState nameState, MutableState emailState, MutableState phoneState, MutableState passwordState, MutableState countryState, MutableState genderState, MutableState birthdateState, MutableState confirmPasswordState, MutableState enabledState, int action) {
        this.action = action;
        this.focusState = focusState;
        this.submitter = submitter;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.firstName = firstName;
        this.lastName = lastName;
        this.onError = onError;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.passwordState = passwordState;
        this.countryState = countryState;
        this.genderState = genderState;
        this.birthdateState = birthdateState;
        this.confirmPasswordState = confirmPasswordState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                // Runs first, so focus is dropped on every invocation, even when the check below
                // fails.
                FocusController.clearDefault(focusState);
                String email = this.email;
                String password = this.password;
                String confirmPassword = this.confirmPassword;
                String firstName = this.firstName;
                String lastName = this.lastName;
                Function1 onError = this.onError;
                MutableState nameState = this.nameState;
                MutableState emailState = this.emailState;
                MutableState phoneState = this.phoneState;
                MutableState passwordState = this.passwordState;
                MutableState countryState = this.countryState;
                MutableState genderState = this.genderState;
                MutableState birthdateState = this.birthdateState;
                MutableState confirmPasswordState = this.confirmPasswordState;
                MutableState enabledState = this.enabledState;
                // When d_2.b returns false, the method just returns Unit without calling
                // submitter.
                if (com.bumptech.glide.d_2.b(email, password, confirmPassword, firstName, lastName, onError, nameState, emailState, phoneState, passwordState, countryState, genderState, birthdateState, confirmPasswordState, enabledState)) {
                    // Values are read from the states at this moment, not from the captured
                    // strings; render gets, in order, the email, password, gender and
                    // confirm-password state values, and a non-String in any of them throws
                    // ClassCastException.
                    String email1 = (String) emailState.getValue();
                    String password1 = (String) passwordState.getValue();
                    String gender = (String) genderState.getValue();
                    String confirmPassword1 = (String) confirmPasswordState.getValue();
                    submitter.render(email1, password1, gender, confirmPassword1);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same steps as action 0.
                FocusController.clearDefault(focusState);
                String email = this.email;
                String password = this.password;
                String confirmPassword = this.confirmPassword;
                String firstName = this.firstName;
                String lastName = this.lastName;
                Function1 onError = this.onError;
                MutableState nameState = this.nameState;
                MutableState emailState = this.emailState;
                MutableState phoneState = this.phoneState;
                MutableState passwordState = this.passwordState;
                MutableState countryState = this.countryState;
                MutableState genderState = this.genderState;
                MutableState birthdateState = this.birthdateState;
                MutableState confirmPasswordState = this.confirmPasswordState;
                MutableState enabledState = this.enabledState;
                if (com.bumptech.glide.d_2.b(email, password, confirmPassword, firstName, lastName, onError, nameState, emailState, phoneState, passwordState, countryState, genderState, birthdateState, confirmPasswordState, enabledState)) {
                    String email2 = (String) emailState.getValue();
                    String password2 = (String) passwordState.getValue();
                    String gender = (String) genderState.getValue();
                    String confirmPassword2 = (String) confirmPasswordState.getValue();
                    submitter.render(email2, password2, gender, confirmPassword2);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
