/*
 * Runs one of seven small callbacks when a Boolean arrives inside a coroutine, picked by kind and
 * acting on target. invoke builds a fresh instance through create, which stores the Boolean in
 * flag. It then runs invokeSuspend with Unit. invokeSuspend passes result to
 * ResultUtils.throwOnFailure and then applies flag to the target: it returns tagged users, shows a
 * sign-up error, emits expired-access events, toggles loading, updates the unread filter, or
 * cancels a subscription.
 */
package app.tagusers;

import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.network.response.ExpiredAccessDialog;
import com.bralador.bralador.network.response.Texts;
import com.bralador.bralador.network.response.UserConfigResponse;
import com.bralador.bralador.ui.aggregated_architecture.community.tag_users.TagUsersFragment;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.email_registration.EmailRegistrationActivity;

import app.chat6.ConfigSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import expiredaccess.ExpiredAccessEvent;
import expiredaccess.LifecycleState;

import fragments.ModifierExtensions;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import navigation.ActionButton;

import resources.ColorResolver;

import results.ResultUtils;

import app.mentor.session.ChatSessionViewModel;

import subscriptions.Subscription;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kind values 0 to 5 each expect a different target type. Any other kind falls to the default
 * branch, which treats target as a Subscription.
 */
public final class TagUsersToggleContinuation extends SuspendLambda implements Function2 {
    /**
     * The Boolean this lambda was invoked with. Only create writes it, on the new instance.
     */
    public boolean flag;
    public final int kind;
    public final Object target;

    public TagUsersToggleContinuation(Object target, kotlin.coroutines.Continuation continuation2, int kind) {
        // The arity of 2 counts the Boolean value and the continuation.
        super(2, continuation2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each case casts target to the type its kind needs, so a target of the wrong type fails
        // here with ClassCastException before any handler runs. The default case passes kind 6, so
        // every kind above 5 becomes 6 on the copy.
        switch (this.kind) {
            case 0:
                TagUsersToggleContinuation result = new TagUsersToggleContinuation((TagUsersFragment)this.target, completion, 0);
                result.flag = (Boolean) value;
                return result;
            case 1:
                TagUsersToggleContinuation result2 = new TagUsersToggleContinuation((EmailRegistrationActivity)this.target, completion, 1);
                result2.flag = (Boolean) value;
                return result2;
            case 2:
                TagUsersToggleContinuation result3 = new TagUsersToggleContinuation((LifecycleState)this.target, completion, 2);
                result3.flag = (Boolean) value;
                return result3;
            case 3:
                TagUsersToggleContinuation result4 = new TagUsersToggleContinuation((JaldaZaActivity)this.target, completion, 3);
                result4.flag = (Boolean) value;
                return result4;
            case 4:
                TagUsersToggleContinuation result5 = new TagUsersToggleContinuation((ChatSessionViewModel)this.target, completion, 4);
                result5.flag = (Boolean) value;
                return result5;
            case 5:
                TagUsersToggleContinuation result6 = new TagUsersToggleContinuation((MainNavActivity)this.target, completion, 5);
                result6.flag = (Boolean) value;
                return result6;
            default:
                TagUsersToggleContinuation result7 = new TagUsersToggleContinuation((Subscription)this.target, completion, 6);
                result7.flag = (Boolean) value;
                return result7;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int kind = this.kind;
        // Unboxing the value throws NullPointerException when it is null. Every branch below does
        // the same thing: it creates a new instance, so this instance's flag is never changed by a
        // call.
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) completion;
        switch (kind) {
            case 0:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TagUsersToggleContinuation) create(bool, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        // Starts as true and is cleared only in case 5, when the filter must stay hidden.
        boolean showFilter = true;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0:
                TagUsersFragment tagUsersFragment = (TagUsersFragment) target;
                boolean done = this.flag;
                ResultUtils.throwOnFailure(result);
                // Nothing happens on false. On true, the list built from the view model's current
                // results is set as the fragment result under the request key before navigateUp,
                // so the screen being returned to can read it.
                if (done) {
                    Pair[] pairArr = new Pair[1];
                    ArrayList arrayList = CollectionsKt.Y((Collection) tagUsersFragment.getViewModel().results.delegate.getValue());
                    pairArr[0] = new Pair("TAGGED_USERS_FRAGMENT_DATA", arrayList);
                    ModifierExtensions.setFragmentResult(ActionButton.bundleOf(pairArr), tagUsersFragment, "SELECTED_TAGGED_USERS_REQUEST_KEY");
                    ActionButton.findNavController(tagUsersFragment).navigateUp();
                }
                return unit;
            case 1:
                EmailRegistrationActivity emailRegistrationActivity = (EmailRegistrationActivity) target;
                boolean failed = this.flag;
                ResultUtils.throwOnFailure(result);
                if (failed) {
                    emailRegistrationActivity.hideLoading();
                    // The value 1 is Toast.LENGTH_LONG.
                    Toast.makeText(emailRegistrationActivity, emailRegistrationActivity.getString(com.bralador.bralador.R.string.sign_up_general_error_message), 1).show();
                }
                return unit;
            case 2:
                LifecycleState lifecycleState = (LifecycleState) target;
                androidx.lifecycle.LiveData store = lifecycleState.store;
                boolean expired = this.flag;
                ResultUtils.throwOnFailure(result);
                // false resets shown and passes a hidden event with no dialog to store.k. true
                // sends a visible event only while shown is false, so repeated true values send it
                // once until a false value re-arms it.
                if (!expired) {
                    lifecycleState.shown = false;
                    store.k(new ExpiredAccessEvent(false, null));
                } else if (expired && !lifecycleState.shown) {
                    UserConfigResponse userConfigResponse = ((ConfigSource) lifecycleState.source).userConfig;
                    // The dialog stays null when the user config or its texts are missing. The
                    // event is still sent.
                    ExpiredAccessDialog dialog = null;
                    if (userConfigResponse != null) {
                        Texts texts = userConfigResponse.getTexts();
                        if (texts != null) {
                            dialog = texts.getExpiredAccessDialog();
                        }
                    }
                    store.k(new ExpiredAccessEvent(true, dialog));
                    lifecycleState.shown = true;
                }
                return unit;
            case 3:
                boolean loading = this.flag;
                ResultUtils.throwOnFailure(result);
                ((JaldaZaActivity) target).showLoading(loading);
                return unit;
            case 4:
                boolean sessionLoading = this.flag;
                ResultUtils.throwOnFailure(result);
                ((ChatSessionViewModel) target).loading = sessionLoading;
                return unit;
            case 5:
                boolean filterSelected = this.flag;
                ResultUtils.throwOnFailure(result);
                MainNavActivity mainNavActivity = (MainNavActivity) target;
                // The filter shows only when flag and filterVisible are both true. For example,
                // flag true with filterVisible false hides the filter, but the icon below still
                // switches to the selected drawable.
                if (!filterSelected || !mainNavActivity.filterVisible) {
                    showFilter = false;
                }
                mainNavActivity.showUnreadFilter(showFilter);
                // The icon update is skipped while filterMenuItem is null.
                if (mainNavActivity.filterMenuItem != null) {
                    mainNavActivity.filterMenuItem.setIcon(ColorResolver.getDrawable(mainNavActivity, filterSelected ? com.bralador.bralador.R.drawable.ic_filter_selected : com.bralador.bralador.R.drawable.ic_filter_unselected));
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                // true leaves the subscription running. Every branch returns Unit and never the
                // suspended marker, so the lambda finishes without suspending.
                if (!this.flag) {
                    ((Subscription) target).cancel();
                }
                return unit;
        }
    }
}
