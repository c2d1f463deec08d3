/*
 * Packs one of five composable bodies into a single Function2 that takes a composer and a boxed
 * changed-flag int. The kind field, fixed by the constructor, picks the branch in invoke and
 * decides how the untyped first, second and third fields and the flag are cast. Kinds 0, 2 and 3
 * forward straight to another composable with the flag and their three objects. Kinds 1 and 4 test
 * the changed bits, skip the group when allowed, and otherwise emit their own content.
 */
package app.community.ui;

import app.helpers.AppUtils;
import app.tagusers.FilterItem;
import app.ui.compose.Components;
import binding.ProviderBinder;
import callbacks.ItemCallback;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import composables.ComposableLambdas;
import composables.LocalMap;
import content.ToggleContent;
import extensions.ModifierExtensions;
import groups.GroupSession;
import intent.IntentHelper;
import layout.ArrangementCompanion;
import layout.ColumnHelper;
import layout.ColumnMeasurePolicy;
import modifier.Alignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.Modifiers;
import node.ComposeNodeFactories;
import node.NodeFactory;
import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.State;
import session.SessionButtons;
import theme.LocalColors;
import theme.ThemeColors;
import typography.ColorTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Branch selector for invoke: kinds 1, 2 and 4 come from their own constructors, and any value
     * can come from the six-argument constructor. Every value other than 0 to 3 takes the default
     * branch.
     */
    public final int kind;
    /**
     * The first, second and third fields hold different types for each kind and are only cast
     * inside invoke. A constructor whose values do not match its kind therefore fails there with
     * ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Kind 1 holds a click action, a toggle flag, a second action and a state, all used by the
     * column with the button and divider.
     */
    public ContentLambda(Function0 function0, boolean z, Function0 function02, State state) {
        this.kind = 1;
        this.first = function0;
        this.flag = z;
        this.second = function02;
        this.third = state;
    }

    /**
     * Kind 2 holds a modifier, a flag, a label and an action for the action row.
     */
    public ContentLambda(Modifier modifier, boolean z, String str, Function0 function0, int i) {
        this.kind = 2;
        this.first = modifier;
        this.flag = z;
        this.second = str;
        this.third = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                User user = (User) this.first;
                SimilarityUser similarityUser = (SimilarityUser) this.second;
                Function2 function2 = (Function2) this.third;
                Composer composer = (Composer) obj;
                // Kind 0 ignores obj2; the callee's changed argument is always derived from the
                // constant 1.
                CommunityComponents.ExistConnection(user, similarityUser, this.flag, function2, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                State state = (State) this.third;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // The second argument is false only when the low two bits of the flag are exactly
                // 2. For example, flag 2 gives 2 & 3 = 2 and passes false, while flag 3 gives 3
                // and passes true. When shouldExecute returns false, skipToGroupEnd keeps the
                // previous output.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // column layout node holding the button and the divider below it
                    ColumnMeasurePolicy measurePolicy = ColumnHelper.columnMeasurePolicy(ArrangementCompanion.top, Alignment.start, composerImpl, 0);
                    // The key hash, the locals and the materialized modifier are captured here and
                    // written into the node by the set calls after it is created or reused.
                    int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    LocalMap localMap = composerImpl.currentLocalMap();
                    Modifier materialized = Modifiers.materialize(composerImpl, ModifierCompanion.INSTANCE);
                    NodeFactory factory = ComposeNodeFactories.create;
                    composerImpl.startReusableNode();
                    // While the composer is inserting, a new node is built from the factory;
                    // otherwise useNode reuses the existing node.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeFactories.setMeasurePolicy);
                    ComposeHelpers.set(composerImpl, localMap, ComposeNodeFactories.setLocals);
                    ComposeHelpers.setKeyHash(composerImpl, keyHash, ComposeNodeFactories.setKeyHash);
                    ComposeHelpers.update(composerImpl, ComposeNodeFactories.applyNode);
                    ComposeHelpers.set(composerImpl, materialized, ComposeNodeFactories.setModifier);
                    // Children emitted between the node start and endNode become the column's
                    // children, so the button must come before the Divider to sit above it.
                    // function0 is the click action. The button content is a remembered
                    // ToggleContent built from the flag, the second action and the state, under a
                    // fixed key.
                    Components.LabeledButton(null, null, 0, null, 0L, false, function0, ComposableLambdas.remember(1403281567, new ToggleContent(this.flag, function02, state), composerImpl), null, false, composerImpl, 12582912, 831);
                    Components.Divider(0.0f, 48, 5, ColorTokens.dividerColor, composerImpl, null);
                    composerImpl.endNode(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                IntentHelper.ActionRow(modifier, this.flag, str, function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.first;
                FilterItem filterItem = (FilterItem) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) obj;
                AppUtils.drawUserAvatar(modifier, filterItem, this.flag, function1, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // The default branch is reached by kind 4 and by any kind not matched above.
                GroupSession groupSession = (GroupSession) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 function0 = (Function0) this.third;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The semantics flag is the inverse of the stored flag, so a true flag yields
                    // false here.
                    boolean z = !this.flag;
                    // The ProviderBinder is created only while the slot still holds the Empty
                    // sentinel and is reused on every later pass. It depends on no captured value.
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ProviderBinder(16);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The button background is the surfaceColor of the theme colors consumed from
                    // LocalColors.
                    SessionButtons.GroupSessionButton(ModifierExtensions.withSemantics(ModifierCompanion.INSTANCE, z, (Function1) rememberedValue), 0.0f, false, groupSession, ColorTokens.accentColor, ((ThemeColors) composerImpl.consume(LocalColors.local)).surfaceColor, function1, function0, composerImpl, 24960, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This generic constructor takes kind from its last argument and stores the ItemCallback as
     * third. That callback must also be the function type its branch casts to: Function2 for kind
     * 0, Function1 for kind 3.
     */
    public ContentLambda(Object obj, Object obj2, boolean z, ItemCallback itemCallback, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.third = itemCallback;
    }

    /**
     * Kind 4 is handled by the switch's default branch; its flag is inverted before it reaches the
     * semantics modifier.
     */
    public ContentLambda(boolean z, GroupSession groupSession, Function1 function1, Function0 function0) {
        this.kind = 4;
        this.flag = z;
        this.first = groupSession;
        this.second = function1;
        this.third = function0;
    }
}
