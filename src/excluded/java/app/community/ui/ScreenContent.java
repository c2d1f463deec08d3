/*
 * Wraps one shared Function0 action into a composable Function2, where the kind field set at
 * construction picks which screen piece invoke renders with that action. Some kinds forward
 * straight to another composable with changed flags derived from 1 and ignore the incoming flag.
 * The others test the changed bits, skip the group when allowed, and otherwise emit buttons, an
 * icon or a column with a contact card. Every branch returns Unit, and any kind above 9 takes the
 * default branch to the reply button.
 */
package app.community.ui;

import resources.FontMatcher;
import app.ui.compose.Components;
import app.ui.compose2.ContactCardKt;
import app.ui.dimens.Dimens;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ComposeHelpers;
import graphics.Painter;
import com.bralador.bralador.R;
import composables.LocalMap;
import layout.ArrangementCompanion;
import layout.ColumnHelper;
import layout.ColumnMeasurePolicy;
import layout.LayoutHelpers;
import layout.SizeModifiers;
import app.bridalix.BridaLixCalendarComponents;
import node.ComposeNodeFactories;
import node.NodeFactory;
import modifier.Alignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.Modifiers;
import ui.community.message.MessageItemKt;
import images.DateUtils2;
import theme.IconComposable;
import theme.LayoutHolder;
import theme.LocalColors;
import theme.ThemeColors;
import theme.ThemeProvider;
import clicks.Buttons;
import typography.TextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * Selects the invoke branch. Kinds 0 to 9 have their own cases; any other value, negatives
     * included, renders the reply button.
     */
    public final int kind;
    /**
     * The single action handed to whichever composable the kind picks, as its click or callback.
     */
    public final Function0 action;

    public ScreenContent(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Empty modifier base, shared by the icon, column, spacer and padding modifiers in later
        // branches.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Function0 function0 = this.action;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                CommunityComponents.MemberInfoScreen(function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // Same skip test as the other flag-checking branches: skipping is possible only
                // when the low two bits of obj2 equal 2.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The button label comes from a string resource, in bold 24 text taken from
                    // the consumed theme layout. Kind 3 renders exactly the same button.
                    Components.LabeledButton(null, FontMatcher.getString(composerImpl, R.string.loyalty_become_a_helper), 3, TextStyles.bold24((LayoutHolder) composerImpl.consume(ThemeProvider.local)), 0L, false, this.action, null, null, true, composerImpl, 805306368, 433);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same button component with an empty label and default styling; only the
                    // action is set.
                    Components.LabeledButton(null, "", 0, null, 0L, false, this.action, null, null, false, composerImpl, 48, 957);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Components.LabeledButton(null, FontMatcher.getString(composerImpl, R.string.loyalty_become_a_helper), 3, TextStyles.bold24((LayoutHolder) composerImpl.consume(ThemeProvider.local)), 0L, false, this.action, null, null, true, composerImpl, 805306368, 433);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Calls the same function as kind 7, but inside the skip test and with changed
                    // flags 0 instead of a value from updateChangedFlags.
                    com.bumptech.glide.c_2.g(function0, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                BridaLixCalendarComponents.showCalendarCard(function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                BridaLixCalendarComponents.calendarCardContent(function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                com.bumptech.glide.c_2.g(function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Painter painter = DateUtils2.painter(R.drawable.ic_arrow_left, 0, composerImpl);
                    // The click wrapper is rebuilt when the action changes or nothing is
                    // remembered yet, so the icon always calls the current action. DelegateAction
                    // kind 14 simply invokes it.
                    boolean changed = composerImpl.changed(function0);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new DelegateAction(14, function0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // A clickable icon showing the arrow painter, tinted with the iconColor of the
                    // consumed theme colors.
                    IconComposable.Icon(painter, null, Buttons.clickable(modifier, false, null, (Function0) rememberedValue, 15), ((ThemeColors) composerImpl.consume(LocalColors.local)).iconColor, composerImpl, 56, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // column layout node with a spacer above the contact card
                    ColumnMeasurePolicy measurePolicy = ColumnHelper.columnMeasurePolicy(ArrangementCompanion.top, Alignment.start, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    LocalMap localMap = composerImpl.currentLocalMap();
                    // The column's own modifier is the empty base, so the column adds no size or
                    // padding itself.
                    Modifier materialized = Modifiers.materialize(composerImpl, modifier);
                    NodeFactory factory = ComposeNodeFactories.create;
                    composerImpl.startReusableNode();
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
                    // Children appear in emission order: a spacer of height 80 first, then the
                    // padded card, so the card sits 80 below the column top.
                    LayoutHelpers.spacer(composerImpl, SizeModifiers.height(modifier, 80));
                    Modifier padded = LayoutHelpers.padding(modifier, Dimens.mediumPadding, 0.0f, 2);
                    // The label, email and phone strings are resolved from resources on each pass
                    // and passed to the card together with the action.
                    String y = FontMatcher.getString(composerImpl, R.string.splash_having_trouble_label);
                    String y2 = FontMatcher.getString(composerImpl, R.string.contact_us_email);
                    String y3 = FontMatcher.getString(composerImpl, R.string.contact_us_phone);
                    ContactCardKt.ContactCard(padded, y, this.action, y2, y3, true, composerImpl, 196614, 0);
                    // Closes the column node; everything emitted since startReusableNode belongs
                    // to it.
                    composerImpl.endNode(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch covers kind 10 and any value not listed above.
                Composer composer = (Composer) obj;
                MessageItemKt.ReplyButton(function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Alternate constructor that takes kind from its last argument.
     */
    public ScreenContent(Function0 function0, int i, int i2) {
        this.kind = i2;
        this.action = function0;
    }
}
