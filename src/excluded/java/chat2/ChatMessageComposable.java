/*
 * Implements five composable bodies in one Function2 class. Each constructor stores a fixed kind
 * from 0 to 4 and parks its arguments in five Object slots whose meaning depends on that kind.
 * invoke(composer, changed) casts the slots back for the current kind. Kinds 0, 2 and 3 emit
 * layout nodes directly and skip when the changed bits allow it. Kinds 1 and 4 forward to other
 * composables with fixed change flags. A constructor and its switch case must agree on which slot
 * holds which argument, or the casts in invoke fail.
 */
package chat2;

import runtime.State;
import runtime.MutableValue;
import runtime.EmptyMarker;
import runtime.ComposeHelpers;
import runtime.ComposerCompanion;
import runtime.Composer;
import runtime.ComposerImpl;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import layout.LayoutHelpers;
import layout.MeasurePolicyFactory;
import layout.ArrangementCompanion;
import layout.RowPolicy;
import layout.ModifierFactory;
import layout.SizeModifiers;
import layout.ColumnHelper;
import layout.ColumnPolicy;
import layout.BoxHelper;

import modifier.Alignments;
import modifier.VerticalAlignment;
import modifier.AlignmentVertical;
import modifier.ModifierCompanion;
import modifier.Modifier2;
import modifier.LayoutModifiers;

import measure.SizeCallbacks;
import measure.LayoutPolicy;

import lambdas.ComposableReference;
import lambdas.ContentLambda;

import node.ComposeUiSetter;
import node.NodeFactory;
import node.ComposeNodeFactories;
import node.ComposeUiNode;
import node.ComposeUiInit;

import material.TextComposable;
import material.LayoutHolder;
import material.ThemeProvider;
import material.ThemeColors;
import material.LocalColors;

import text.FontFamilyHolder;


import app.ui.compose.Components;

import typography.AppColors;
import typography.TextStyles;

import app.provider.StateHolder;

import textstyle.TextSpanFactory;

import painter.DateUtils2;

import ui.community.message.MessageItemKt;

import app.community.ui.DelegateAction;
import app.community.ui.StateAction;

import clicks.ModifierExtensions;

import nodeupdate.StringFormatter;

import app.events2.UiHelpers;

import plurals.FontMatcher;

import app.communityfeed.CommunityFeedPostMessageUI;

import app.ui.dimens.Dimens;

import drawing.ImageHelper;

import shapes.ShapeFactory;

import wrappers.ModifierWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatMessageComposable implements Function2 {
    /**
     * Set only by the constructors and never changed, so every invoke of one instance takes the
     * same branch.
     */
    public final int kind;
    /**
     * The five slots are untyped because each kind stores different things in them. For example,
     * title is a String for kind 0, a State for kind 3 and a Modifier2 for kinds 2 and 4.
     */
    public final Object action;
    public final Object onClick;
    public final Object subtitle;
    public final Object tag;
    public final Object title;

    /**
     * Kind 0: a padded card with a bold title above ActionButtons, which receive both handlers
     * plus the subtitle and tag strings.
     */
    public ChatMessageComposable(String titleText, Function0 clickHandler, Function0 actionHandler, String subtitleText, String tagText) {
        this.kind = 0;
        this.title = titleText;
        this.onClick = clickHandler;
        this.action = actionHandler;
        this.subtitle = subtitleText;
        this.tag = tagText;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker emptyMarker = ComposerCompanion.Empty;
        Object actionValue = this.action;
        Object onClickValue = this.onClick;
        Object tagValue = this.tag;
        Object subtitleValue = this.subtitle;
        Object titleValue = this.title;
        // The default branch serves kind 4, the only kind set by a constructor that has no
        // explicit case.
        switch (kind) {
            case 0: {
                String titleText = (String) titleValue;
                Function0 clickHandler = (Function0) onClickValue;
                Function0 actionHandler = (Function0) actionValue;
                String subtitleText = (String) subtitleValue;
                String tagText = (String) tagValue;
                Composer composer = (Composer) composerObj;
                int changedBits = ((Integer) changed).intValue();
                // skipCheck is true unless the low two bits of changedBits equal 2. Together with
                // bit 0 it is passed to impl.S, and a false result skips the whole group through
                // skipToGroupEnd.
                boolean skipCheck = (changedBits & 3) != 2;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.S(changedBits & 1, skipCheck)) {
                    // Full width, filled with the theme's contentColor and clipped to rounded
                    // corners of radius Dimens.inset. The padding is applied after the background,
                    // so the fill also covers the padded area.
                    Modifier2 modifier = ImageHelper.background(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), ((ThemeColors) impl.consume(LocalColors.key)).contentColor, ShapeFactory.roundedCorners(Dimens.inset));
                    float padding = Dimens.padding;
                    // The same Dimens.padding value is reused as the height of the spacer between
                    // the title and the buttons.
                    Modifier2 modifier1 = LayoutHelpers.padding(modifier, padding);
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICAL;
                    ColumnPolicy columnPolicy = ColumnHelper.rememberRowScope(ArrangementCompanion.TOP, verticalAlignment, impl, 48);
                    // Hashed from impl.T and written onto the node through SetCompositeKeyHash
                    // once the node exists.
                    int hashCode = Long.hashCode(impl.T);
                    ComposableReference reference = impl.getCurrentCompositionLocalMap();
                    Modifier2 modifier2 = LayoutModifiers.materialize(impl, modifier1);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNodeFactories.NodeConstructor;
                    // On first insertion a new node is created from NodeConstructor; on later
                    // compositions the existing node is reused. The setters that follow must run
                    // after this point, because they apply to the current node.
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    ComposeHelpers.set(impl, columnPolicy, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeHelpers.set(impl, reference, ComposeNodeFactories.SetCompositionLocalMap);
                    ComposeHelpers.setInt(impl, hashCode, ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeHelpers.init(impl, ComposeNodeFactories.InitBlock);
                    ComposeHelpers.set(impl, modifier2, ComposeNodeFactories.SetModifier);
                    FontFamilyHolder fontFamily = TextStyles.bold16((LayoutHolder) impl.consume(ThemeProvider.LocalLayout));
                    // The title uses the bold16 style from the current LocalLayout and the
                    // textPrimary colour.
                    TextComposable.text(titleText, null, AppColors.textPrimary, 0L, 0L, new TextSpanFactory(3), 0L, 0, false, 0, 0, fontFamily, impl, 384, 0, 130042);
                    LayoutHelpers.spacer(impl, SizeModifiers.height(modifierCompanion, padding));
                    UiHelpers.ActionButtons(clickHandler, actionHandler, subtitleText, tagText, impl, 0);
                    // Closes the node opened by startReusableNode; every such start needs this
                    // matching end on the executed path.
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.a;
            }
            // Kind 1 stores its modifier in the tag slot. The incoming changed value is unboxed
            // but ignored, and TitledCard always gets changedFlags(1).
            case 1: {
                Modifier2 modifier = (Modifier2) tagValue;
                String titleText2 = (String) titleValue;
                String subtitleText2 = (String) subtitleValue;
                Function1 actionHandler1 = (Function1) actionValue;
                Function0 clickHandler2 = (Function0) onClickValue;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changed).intValue();
                Components.TitledCard(modifier, titleText2, subtitleText2, actionHandler1, clickHandler2, composer2, ComposeHelpers.changedFlags(1));
                return Unit.a;
            }
            // Kind 2: a centred box that reports its size changes to mutableState and draws the
            // content lambda and then the holder's content inside it.
            case 2: {
                Modifier2 modifier = (Modifier2) titleValue;
                MutableValue mutableState = (MutableValue) subtitleValue;
                ContentLambda lambda = (ContentLambda) tagValue;
                StateHolder holder = (StateHolder) actionValue;
                Function0 clickHandler3 = (Function0) onClickValue;
                Composer composer3 = (Composer) composerObj;
                int changedBits3 = ((Integer) changed).intValue();
                boolean skipCheck3 = (changedBits3 & 3) != 2;
                ComposerImpl impl3 = (ComposerImpl) composer3;
                if (impl3.S(changedBits3 & 1, skipCheck3)) {
                    // The StateAction is built only when nothing is remembered yet. No key is
                    // compared, so it is created on the first composition and reused on every
                    // later one.
                    Object cachedValue = impl3.rememberedValue();
                    if (cachedValue == emptyMarker) {
                        cachedValue = new StateAction(mutableState, 6);
                        impl3.updateRememberedValue(cachedValue);
                    }
                    // The size callback wraps the caller's modifier, so the box is measured with
                    // the caller's constraints before it reports.
                    Modifier2 modifier3 = SizeCallbacks.onSizeChanged(modifier, (Function1) cachedValue);
                    LayoutPolicy measurePolicy = BoxHelper.boxPolicy(Alignments.CENTER, true);
                    int hashCode3 = Long.hashCode(impl3.T);
                    ComposableReference reference2 = impl3.getCurrentCompositionLocalMap();
                    Modifier2 modifier4 = LayoutModifiers.materialize(impl3, modifier3);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory2 = ComposeNodeFactories.NodeConstructor;
                    impl3.startReusableNode();
                    if (impl3.inserting) {
                        impl3.createNode(nodeFactory2);
                    } else {
                        impl3.useNode();
                    }
                    ComposeHelpers.set(impl3, measurePolicy, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeHelpers.set(impl3, reference2, ComposeNodeFactories.SetCompositionLocalMap);
                    ComposeHelpers.setInt(impl3, hashCode3, ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeHelpers.init(impl3, ComposeNodeFactories.InitBlock);
                    ComposeHelpers.set(impl3, modifier4, ComposeNodeFactories.SetModifier);
                    // Both children are emitted under the same box node: first the lambda's
                    // content, then holder.renderContent with the click handler.
                    lambda.invoke(impl3, 0);
                    holder.renderContent(clickHandler3, impl3, 6);
                    impl3.end(true);
                } else {
                    impl3.skipToGroupEnd();
                }
                return Unit.a;
            }
            // Kind 3: a full-width row with space between its parts. It shows an optional
            // clickable reactions summary and an optional clickable replies summary, each governed
            // by its own State.
            case 3: {
                Function0 clickHandler4 = (Function0) onClickValue;
                Function0 actionHandler2 = (Function0) actionValue;
                State showReactions = (State) titleValue;
                CommunityFeedPostMessageUI postUi = (CommunityFeedPostMessageUI) subtitleValue;
                State showReplies = (State) tagValue;
                Composer composer4 = (Composer) composerObj;
                int changedBits4 = ((Integer) changed).intValue();
                boolean skipCheck4 = (changedBits4 & 3) != 2;
                int changedBit = changedBits4 & 1;
                ComposerImpl impl4 = (ComposerImpl) composer4;
                if (impl4.S(changedBit, skipCheck4)) {
                    // Only the last of the four edge values, Dimens.gap, is non-zero.
                    Modifier2 modifier5 = ModifierWrapper.wrap(LayoutHelpers.paddingEdges(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, Dimens.gap, 7));
                    AlignmentVertical alignmentVertical = Alignments.CENTER_HORIZONTAL;
                    RowPolicy rowPolicy = MeasurePolicyFactory.rememberMeasurePolicy(ArrangementCompanion.SPACE_BETWEEN, alignmentVertical, impl4, 54);
                    int hashCode2 = Long.hashCode(impl4.T);
                    ComposableReference reference = impl4.getCurrentCompositionLocalMap();
                    Modifier2 modifier2 = LayoutModifiers.materialize(impl4, modifier5);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeNodeFactories.NodeConstructor;
                    impl4.startReusableNode();
                    if (impl4.inserting) {
                        impl4.createNode(nodeFactory);
                    } else {
                        impl4.useNode();
                    }
                    // The setters and init block are kept in locals so the two nested rows below
                    // reuse them.
                    ComposeUiSetter f2 = ComposeNodeFactories.SetMeasurePolicy;
                    ComposeHelpers.set(impl4, rowPolicy, f2);
                    ComposeUiSetter e2 = ComposeNodeFactories.SetCompositionLocalMap;
                    ComposeHelpers.set(impl4, reference, e2);
                    Integer hashBoxed = hashCode2;
                    ComposeUiSetter g1 = ComposeNodeFactories.SetCompositeKeyHash;
                    ComposeHelpers.setInt(impl4, hashBoxed, g1);
                    ComposeUiInit h1 = ComposeNodeFactories.InitBlock;
                    ComposeHelpers.init(impl4, h1);
                    ComposeUiSetter d2 = ComposeNodeFactories.SetModifier;
                    ComposeHelpers.set(impl4, modifier2, d2);
                    // The State is read during composition, so a change to it recomposes this
                    // body. Each branch passes its own integer to impl.a0 and closes with
                    // impl.end(false), keeping both paths balanced.
                    if (((Boolean) showReactions.getValue()).booleanValue()) {
                        impl4.a0(152696921);
                        Modifier2 modifier6 = ModifierFactory.create(modifierCompanion);
                        // A new DelegateAction around clickHandler4 is built when
                        // impl.f(clickHandler4) is true or nothing is remembered yet; otherwise
                        // the remembered wrapper is reused.
                        boolean changedFn = impl4.f(clickHandler4);
                        Object cached = impl4.rememberedValue();
                        if (changedFn || cached == emptyMarker) {
                            cached = new DelegateAction(23, clickHandler4);
                            impl4.updateRememberedValue(cached);
                        }
                        Modifier2 modifier7 = ModifierExtensions.clickable(modifier6, (Function0) cached);
                        RowPolicy rowPolicy1 = MeasurePolicyFactory.rememberMeasurePolicy(ArrangementCompanion.CENTER, alignmentVertical, impl4, 54);
                        int hashCode7 = Long.hashCode(impl4.T);
                        ComposableReference reference1 = impl4.getCurrentCompositionLocalMap();
                        Modifier2 modifier8 = LayoutModifiers.materialize(impl4, modifier7);
                        impl4.startReusableNode();
                        if (impl4.inserting) {
                            impl4.createNode(nodeFactory);
                        } else {
                            impl4.useNode();
                        }
                        ComposeHelpers.set(impl4, rowPolicy1, f2);
                        ComposeHelpers.set(impl4, reference1, e2);
                        // Receives the same key-hash setter and init block that the outer row
                        // applies through separate calls.
                        StringFormatter.updateNode(hashCode7, impl4, g1, impl4, h1);
                        ComposeHelpers.set(impl4, modifier8, d2);
                        Object[] os = new Object[1];
                        ChatMessage chatMessage = postUi.message;
                        ReactionCountByType reactionCountByType = chatMessage.reactionCountByType;
                        // Throws NullPointerException if the message has no reaction counts,
                        // before anything is drawn for them.
                        reactionCountByType.getClass();
                        MessageItemKt.ReactionCounts(reactionCountByType, impl4, 0);
                        LayoutHelpers.spacer(impl4, SizeModifiers.width(modifierCompanion, Dimens.inset));
                        // The total is used both to choose the plural form and as the format
                        // argument. With 3 reactions, for example, reactions_count is looked up
                        // for quantity 3 and given 3 to insert.
                        int total = chatMessage.reactionCountByType.total();
                        os[0] = Integer.valueOf(chatMessage.reactionCountByType.total());
                        TextComposable.text(FontMatcher.formatPlural(com.bralador.bralador.R.plurals.reactions_count, total, os, impl4), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.regular12((LayoutHolder) impl4.consume(ThemeProvider.LocalLayout)), impl4, 0, 0, 131070);
                        // The first end closes the nested row node; the second closes the group
                        // opened by a0.
                        impl4.end(true);
                        impl4.end(false);
                    } else {
                        impl4.a0(153615234);
                        impl4.end(false);
                    }
                    // This branch is keyed independently of the reactions one, so either summary,
                    // both or neither can appear.
                    if (((Boolean) showReplies.getValue()).booleanValue()) {
                        impl4.a0(153702499);
                        Modifier2 modifier9 = ModifierFactory.create(modifierCompanion);
                        boolean changedFn2 = impl4.f(actionHandler2);
                        Object cached2 = impl4.rememberedValue();
                        if (changedFn2 || cached2 == emptyMarker) {
                            // The replies wrapper is remembered separately from the reactions one,
                            // and is rebuilt only for a changed actionHandler2.
                            cached2 = new DelegateAction(25, actionHandler2);
                            impl4.updateRememberedValue(cached2);
                        }
                        Modifier2 modifier10 = ModifierExtensions.clickable(modifier9, (Function0) cached2);
                        RowPolicy rowPolicy2 = MeasurePolicyFactory.rememberMeasurePolicy(ArrangementCompanion.START, alignmentVertical, impl4, 54);
                        int hashCode8 = Long.hashCode(impl4.T);
                        ComposableReference reference2 = impl4.getCurrentCompositionLocalMap();
                        Modifier2 modifier11 = LayoutModifiers.materialize(impl4, modifier10);
                        impl4.startReusableNode();
                        if (impl4.inserting) {
                            impl4.createNode(nodeFactory);
                        } else {
                            impl4.useNode();
                        }
                        ComposeHelpers.set(impl4, rowPolicy2, f2);
                        ComposeHelpers.set(impl4, reference2, e2);
                        StringFormatter.updateNode(hashCode8, impl4, g1, impl4, h1);
                        ComposeHelpers.set(impl4, modifier11, d2);
                        ImageHelper.icon(DateUtils2.painterResource(com.bralador.bralador.R.drawable.ic_chat_reply, 0, impl4), null, null, null, null, 0.0f, null, impl4, 56, 124);
                        LayoutHelpers.spacer(impl4, SizeModifiers.width(modifierCompanion, Dimens.inset));
                        // A message without a thread counts as 0 replies for both the plural
                        // choice and the inserted number.
                        ChatThread thread = postUi.message.thread;
                        TextComposable.text(FontMatcher.formatPlural(com.bralador.bralador.R.plurals.replies_count, thread != null ? thread.replyCount : 0, new Object[]{Integer.valueOf(thread != null ? thread.replyCount : 0)}, impl4), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.regular12((LayoutHolder) impl4.consume(ThemeProvider.LocalLayout)), impl4, 0, 0, 131070);
                        impl4.end(true);
                        impl4.end(false);
                    } else {
                        impl4.a0(154703458);
                        impl4.end(false);
                    }
                    // Closes the outer row opened before both optional parts.
                    impl4.end(true);
                } else {
                    impl4.skipToGroupEnd();
                }
                return Unit.a;
            }
            // Kind 4 forwards the modifier, the post and the callbacks from the tag, onClick and
            // action slots, in that order, with fixed changedFlags(7). The changed argument is
            // ignored.
            default: {
                Modifier2 modifier = (Modifier2) titleValue;
                CommunityFeedPostMessageUI postUi = (CommunityFeedPostMessageUI) subtitleValue;
                Function1 callbackThree = (Function1) tagValue;
                Function1 callbackTwo = (Function1) onClickValue;
                Function1 callbackOne = (Function1) actionValue;
                Composer composer5 = (Composer) composerObj;
                ((Integer) changed).intValue();
                com.bumptech.glide.f_2.b(modifier, postUi, callbackThree, callbackTwo, callbackOne, composer5, ComposeHelpers.changedFlags(7));
                return Unit.a;
            }
        }
    }

    /**
     * Kind 3 stores the reactions State in title, the post in subtitle and the replies State in
     * tag.
     */
    public ChatMessageComposable(Function0 clickHandler, Function0 actionHandler, State showReactions, CommunityFeedPostMessageUI postUi, State showReplies) {
        this.kind = 3;
        this.onClick = clickHandler;
        this.action = actionHandler;
        this.title = showReactions;
        this.subtitle = postUi;
        this.tag = showReplies;
    }

    /**
     * Kind 2 stores the modifier in title, the size state in subtitle, the content lambda in tag
     * and the holder in action.
     */
    public ChatMessageComposable(Modifier2 modifier, MutableValue mutableState, ContentLambda lambda, StateHolder holder, Function0 clickHandler) {
        this.kind = 2;
        this.title = modifier;
        this.subtitle = mutableState;
        this.tag = lambda;
        this.action = holder;
        this.onClick = clickHandler;
    }

    /**
     * Kind 1 puts the modifier in tag, unlike kinds 2 and 4, which put it in title. The trailing
     * int is not stored.
     */
    public ChatMessageComposable(Modifier2 modifier, String titleText, String subtitleText, Function1 actionHandler, Function0 clickHandler, int unused) {
        this.kind = 1;
        this.tag = modifier;
        this.title = titleText;
        this.subtitle = subtitleText;
        this.action = actionHandler;
        this.onClick = clickHandler;
    }

    /**
     * Kind 4 stores the three callbacks in tag, onClick and action; the default branch reads them
     * back in that order. The trailing int is not stored.
     */
    public ChatMessageComposable(Modifier2 modifier, CommunityFeedPostMessageUI postUi, Function1 callbackThree, Function1 callbackTwo, Function1 callbackOne, int unused) {
        this.kind = 4;
        this.title = modifier;
        this.subtitle = postUi;
        this.tag = callbackThree;
        this.onClick = callbackTwo;
        this.action = callbackOne;
    }
}
