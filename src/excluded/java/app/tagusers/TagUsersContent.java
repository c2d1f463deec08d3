package app.tagusers;

import com.bralador.bralador.ui.aggregated_architecture.community.tag_users.TagUsersFragment;

import composables.ComposableLambdas;

import flow.SharedFlowWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutines.ActionDispatcher;
import app.coroutines.LambdaDispatcher;
import app.coroutines.LambdaDispatcher2;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;

import typography.ThemeDefaults;

/**
 * kind 0 wraps the screen in ProvideTextStyle and hands it a kind 1 instance, which builds the
 * screen itself.
 */
public final class TagUsersContent implements Function2 {
    public final int kind;
    public final TagUsersFragment fragment;

    public TagUsersContent(TagUsersFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                boolean parametersChanged = true;
                // A changed mask whose low two bits equal 2 reports the inputs as unchanged, which
                // lets shouldExecute skip this group.
                if ((intValue & 3) == 2) {
                    parametersChanged = false;
                }
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedBit, parametersChanged)) {
                    // The integer key identifies this lambda's group and has to stay the same
                    // between compositions.
                    ThemeDefaults.ProvideTextStyle(null, ComposableLambdas.composableLambda(-1892155027, new TagUsersContent(this.fragment, 1), composerImpl), composerImpl, 48);
                } else {
                    // Skipping keeps the previously emitted content for this group.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                boolean parametersChanged2 = true;
                if ((intValue2 & 3) == 2) {
                    parametersChanged2 = false;
                }
                int changedBit2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changedBit2, parametersChanged2)) {
                    TagUsersFragment tagUsersFragment = this.fragment;
                    SharedFlowWrapper suggestions = tagUsersFragment.getViewModel().suggestions;
                    SharedFlowWrapper results = tagUsersFragment.getViewModel().results;
                    SearchViewModel viewModel = tagUsersFragment.getViewModel();
                    // Each callback is remembered and rebuilt only when the view model instance
                    // changes or nothing is stored yet, so recompositions pass the same function
                    // objects. Remembered slots are matched by position, so the order and count of
                    // these calls must not change between compositions.
                    boolean changed = composerImpl2.changed((Object) viewModel);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.empty;
                    if (changed || rememberedValue == empty) {
                        // The name and JVM signature strings describe the view model method this
                        // callback forwards to.
                        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(2, viewModel, SearchViewModel.class, "onCheckedItemChange", "onCheckedItemChange(Ljava/lang/String;Z)V", 0, 5);
                        composerImpl2.updateRememberedValue(lambdaDispatcher);
                        rememberedValue = lambdaDispatcher;
                    }
                    Function2<String, Boolean, Unit> onCheckedItemChange = (Function2) rememberedValue;
                    SearchViewModel viewModel2 = tagUsersFragment.getViewModel();
                    boolean changed2 = composerImpl2.changed((Object) viewModel2);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new LambdaDispatcher2(1, viewModel2, SearchViewModel.class, "onUnSelectClicked", "onUnSelectClicked(Ljava/lang/String;)V", 0, 5);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function1<String, Unit> onUnSelectClicked = (Function1) rememberedValue2;
                    SearchViewModel viewModel3 = tagUsersFragment.getViewModel();
                    boolean changed3 = composerImpl2.changed((Object) viewModel3);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new LambdaDispatcher2(1, viewModel3, SearchViewModel.class, "onSearchTextChange", "onSearchTextChange(Ljava/lang/String;)V", 0, 6);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function1<String, Unit> onSearchTextChange = (Function1) rememberedValue3;
                    SearchViewModel viewModel4 = tagUsersFragment.getViewModel();
                    boolean changed4 = composerImpl2.changed((Object) viewModel4);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new ActionDispatcher(0, viewModel4, SearchViewModel.class, "onSearchClearClicked", "onSearchClearClicked()V", 0, 15);
                        composerImpl2.updateRememberedValue(rememberedValue4);
                    }
                    Function0<Unit> onSearchClearClicked = (Function0) rememberedValue4;
                    SearchViewModel viewModel5 = tagUsersFragment.getViewModel();
                    boolean changed5 = composerImpl2.changed((Object) viewModel5);
                    Object rememberedValue5 = composerImpl2.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new ActionDispatcher(0, viewModel5, SearchViewModel.class, "onDoneButtonClicked", "onDoneButtonClicked()V", 0, 16);
                        composerImpl2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 onDoneButtonClicked = (Function0) rememberedValue5;
                    SharedFlowWrapper query = tagUsersFragment.getViewModel().query;
                    // The cancel callback is keyed on the fragment rather than the view model. It
                    // is a kind 1 TagUsersArgumentsProvider, which logs the cancel and navigates
                    // up.
                    boolean changed6 = composerImpl2.changed((Object) tagUsersFragment);
                    Object rememberedValue6 = composerImpl2.rememberedValue();
                    if (changed6 || rememberedValue6 == empty) {
                        rememberedValue6 = new TagUsersArgumentsProvider(tagUsersFragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue6);
                    }
                    // The callbacks are passed in a different order than they are built:
                    // onUnSelectClicked follows onSearchClearClicked, and the cancel callback
                    // comes before onDoneButtonClicked.
                    com.bumptech.glide.c_2.f(suggestions, results, onCheckedItemChange, onSearchTextChange, onSearchClearClicked, onUnSelectClicked, (Function0) rememberedValue6, onDoneButtonClicked, query, null, composerImpl2, 0);
                } else {
                    composerImpl2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
