/*
 * Builds a community chat message card on an explicit Composer. MessageItem lays out the header,
 * text, media, replies area, divider and reactions coach mark, and calls TitleWithIcon for its
 * owner or pinned label. ReactionsRow combines three ReactionButton calls with two Divider calls,
 * while ReactionCounts and ReplyButton render reaction and reply pieces of their own. Every
 * function reads and writes the composer's slot table by position, so remembered values,
 * replaceable groups and emitted nodes must be visited in the same order on each pass. Change bits
 * travel from caller to callee through the changedFlags words, shifted into the callee's slot
 * positions.
 */
package ui.community.message;

import actions.ComposableContent;
import app.community.ui.DelegateAction;
import actions.RestartAction;
import actions.StateToggleAction;
import actions.StateUpdateAction;
import app.community.ui.ValueCallback;

import animated.SayHiContent;

import animation.AnimationStateHelper;

import animcore.AnimationComposition;

import app.lottie.LottieRawSource;
import app.lottie.LottieSpecHolder;
import animspec.ProgressState;

import arrangement.SpacedArrangement;

import app.wiring.SwitchFunction;

import checks.Preconditions;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;
import com.bralador.bralador.network.response.LeanUser;

import common.CoachMarks;
import common.ColorParser;

import app.ui.compose.Components;

import app.chat7.ConverterFunction;

import util.date.DateFormatStyle;
import util.date.DateFormatter;

import app.ui.dimens.Sizes;
import dimens.Spacing;

import draw.DrawModifiers;

import foundation.BackgroundModifiers;

import graphics.Brush;
import graphics.Color2;
import graphics.ColorDefaults;

import helpers.AnalyticsHelpers;

import internal.ComposableLambdas;
import internal.LocalMap;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.FillModifier;
import layout.HorizontalArrangement;
import layout.IntrinsicSizeMode;
import layout.LayoutHelpers;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import layout.SizeModifiers;
import layout.VerticalArrangement;
import layout.WeightModifier;

import material.ColorSchemeProvider;
import material.DividerComposable;
import material.IconComposable;
import material.LayoutHolder;
import material.TextComposable;
import material.ThemeColors;
import material.ThemeProvider;

import measure.MeasurePolicy;

import messages.CoachMarkStep;
import messages.MessageItemState;

import modifiers.ModifierExtensions;

import motion.SizeAnimation;

import node.NodeApplier;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;

import painter.Painter;

import replies.RepliesContent;

import res.FontMatcher;

import restarts.IntRestartLambda;

import runtime.BooleanHolder;
import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.State;

import shapes.RoundedShape;
import shapes.RoundedShapes;

import text.FontFamilyHolder;

import theme.Palette;
import theme.ReactionColors;
import theme.ReplyColors;
import typography.TextStyles;

import titles.TitleLambda;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;
import ui.ZIndexModifier;

import units.Dp;

import updates.NodeUpdates;

import utils.AppUtils;

/**
 * Composables for one community chat message card and its reaction, reply and label pieces. Each
 * function opens a restart group, folds per-parameter change bits into dirty words, runs its body
 * only when something changed, and registers a restart block at the end.
 */
public abstract class MessageItemKt {
    /**
     * Plain float spacing constants shared by the functions in this class. mediumSpacing is used
     * as one of the four padding values on MessageItem's timestamp text.
     */
    public static final float smallSpacing = 2;
    public static final float mediumSpacing = 5;

    /**
     * Renders one message card: a header with avatar, name, badge, optional say-hi chip, label,
     * options menu and timestamp, then the message text, optional media, replies area, divider and
     * reactions coach mark.
     */
    public static final void MessageItem(
            Modifier2 modifier,
            boolean isOwnerPostLabelVisible,
            MessageItemState message,
            boolean isCollabOnPost,
            boolean isMine, boolean isSelected,
            boolean isPinned,
            Function1 onHeartClicked,
            boolean showHeart,
            boolean isHeartSelected,
            DateFormatter heartIcon,
            Function0 onHelpfulClicked,
            Function0 onBeenThereClicked,
            Function0 onMenuRowVisibilityChanged,
            Function0 onReplyClicked,
            Function0 onReplyDismissed,
            Function0 onReplyVisibilityChanged,
            Function1 onReactionsRowVisibilityChanged,
            Function1 onTextVisibilityChanged,
            Function1 onOptionsMenuVisibilityChanged,
            Function0 onViewReportedMessageClicked,
            Function0 onReportedMessageVisibilityChanged,
            Function0 onCancelReportMessageClicked,
            Function1 onSendReportMessageClicked,
            Function0 onDismissReportedMessageClicked,
            Composer composer,
            int changedFlags
    ) {
        // A null message or a null checked callback fails fast here with NullPointerException,
        // before any group is opened.
        message.getClass();
        // chatMessage is read out once, and its fields mediaData, reactionCountByType, thread and
        // user key the derived states below. The text and timestamp are read later through
        // message.getChatMessage() instead. A null chatMessage is not rejected at entry; it throws
        // NullPointerException at the first field access, after the restart group has been opened.
        ChatMessage chatMessage = message.chatMessage;
        onHeartClicked.getClass();
        heartIcon.getClass();
        onHelpfulClicked.getClass();
        onBeenThereClicked.getClass();
        onMenuRowVisibilityChanged.getClass();
        onReplyClicked.getClass();
        onReplyDismissed.getClass();
        onReplyVisibilityChanged.getClass();
        onReactionsRowVisibilityChanged.getClass();
        onTextVisibilityChanged.getClass();
        onOptionsMenuVisibilityChanged.getClass();
        onViewReportedMessageClicked.getClass();
        onReportedMessageVisibilityChanged.getClass();
        onCancelReportMessageClicked.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The integer is this function's group key. The endRestartGroup call at the bottom closes
        // this group on both the executed and the skipped path. A return placed anywhere between
        // the two calls would leave the group open.
        composerImpl.startRestartGroup(1366732486);
        // Bit flags recording which parameters changed since the last composition
        int dirty = changedFlags | (composerImpl.changed(modifier) ? 4 : 2)
                | (composerImpl.changed(isOwnerPostLabelVisible) ? 32 : 16)
                | (composerImpl.changedInstance(message) ? 256 : 128);
        // Worked slots: isCollabOnPost is parameter index 3, so its slot starts at bit 1+3·3 = 10,
        // giving 1024 for same and 2048 for changed. isMine (index 4) uses bits 13-14 and
        // isSelected (index 5) uses bits 16-17. Unlike isPinned, these three are always compared
        // here and OR'd over whatever bits the caller passed.
        dirty |= composerImpl.changed(isCollabOnPost) ? 2048 : 1024;
        dirty |= composerImpl.changed(isMine) ? 16384 : 8192;
        dirty |= composerImpl.changed(isSelected) ? 131072 : 65536;
        // isPinned is compared only when the caller left its slot (bits 19-20 of changedFlags)
        // empty. Otherwise the caller's bits for it stand as given.
        if ((changedFlags & 0x180000) == 0) {
            dirty |= composerImpl.changed(isPinned) ? 1048576 : 524288;
        }
        // Callbacks go through changedInstance rather than changed, so they are compared by
        // identity. A caller that creates a fresh lambda on each composition therefore marks
        // onHeartClicked (index 7, bits 22-23) as changed every time, and the body reruns.
        dirty |= composerImpl.changedInstance(onHeartClicked) ? 8388608 : 4194304;
        dirty |= composerImpl.changed(showHeart) ? 67108864 : 33554432;
        // isHeartSelected is index 9, the last slot that fits in one 32-bit word: its slot covers
        // bits 28-30. Parameter index 10, heartIcon, therefore opens a second word in the next
        // statement, back at slot 0.
        dirty |= composerImpl.changed(isHeartSelected) ? 536870912 : 268435456;
        // The second word covers parameter indices 10 to 19. It does not include changedFlags, so
        // only this composer's own comparisons fill it. Every term is 2 or higher, so bit 0 of
        // this word is always clear. heartIcon is compared with changed, by equality, unlike the
        // callbacks that follow it.
        int dirtyCallbacks = (composerImpl.changed(heartIcon) ? 4 : 2)
                | (composerImpl.changedInstance(onHelpfulClicked) ? 32 : 16)
                | (composerImpl.changedInstance(onBeenThereClicked) ? 256 : 128)
                | (composerImpl.changedInstance(onMenuRowVisibilityChanged) ? 2048 : 1024)
                | (composerImpl.changedInstance(onReplyClicked) ? 16384 : 8192)
                | (composerImpl.changedInstance(onReplyDismissed) ? 131072 : 65536)
                | (composerImpl.changedInstance(onReplyVisibilityChanged) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onReactionsRowVisibilityChanged) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onTextVisibilityChanged) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onOptionsMenuVisibilityChanged) ? 536870912 : 268435456);
        // The third word holds indices 20 to 24, the five parameters covered by the 0x2493 mask
        // below. onSendReportMessageClicked and onDismissReportedMessageClicked are not passed
        // through getClass at entry, so a null value for either is not rejected there.
        int dirtyReportCallbacks = (composerImpl.changedInstance(onViewReportedMessageClicked) ? 4 : 2)
                | (composerImpl.changedInstance(onReportedMessageVisibilityChanged) ? 32 : 16)
                | (composerImpl.changedInstance(onCancelReportMessageClicked) ? 256 : 128)
                | (composerImpl.changedInstance(onSendReportMessageClicked) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDismissReportedMessageClicked) ? 16384 : 8192);
        // Each parameter owns a three-bit slot that starts at bit 1+3n. In that slot the low bit
        // means "same" and the next bit means "changed". 0x12492493 keeps every "same" bit plus
        // bit 0, and 306783378 is that mask without bit 0. Bit 0 is passed on separately as the
        // first argument. Apart from that, the body is skipped only when every parameter in all
        // three words reports unchanged. For example, a changed isMine sets bit 14 and clears bit
        // 13, so the masked value differs and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378
                || (dirtyCallbacks & 0x12492493) != 306783378 || (dirtyReportCallbacks & 0x2493) != 9362)) {
            // Each remember below reads the next slot with rememberedValue and, when rebuilding,
            // stores the new object with updateRememberedValue. The slots are positional, so these
            // calls must run in the same order on every pass through the body; moving one into a
            // branch would hand later remembers the wrong stored object. The media state captures
            // the message instance current when it was built, and it is rebuilt only when
            // chatMessage.mediaData compares unequal.
            boolean mediaChanged = composerImpl.changed(chatMessage.mediaData);
            Object mediaValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            // A derived state is rebuilt on first composition (the empty marker) or when its keyed
            // field changes. Otherwise the same State object is reused across recompositions.
            if (mediaChanged || mediaValue == empty) {
                mediaValue = ComposeHelpers.derivedStateOf(new ListUtils(message, 0));
                composerImpl.updateRememberedValue(mediaValue);
            }
            State mediaState = (State) mediaValue;
            // reactionsState and threadState are read as Booleans further down, where either one
            // being true shows the replies area. Each keys on a single field, so a new
            // reactionCountByType rebuilds only reactionsState and leaves the stored threadState
            // as it was.
            boolean reactionsChanged = composerImpl.changed(chatMessage.reactionCountByType);
            Object reactionsValue = composerImpl.rememberedValue();
            if (reactionsChanged || reactionsValue == empty) {
                reactionsValue = ComposeHelpers.derivedStateOf(new ListUtils(message, 1));
                composerImpl.updateRememberedValue(reactionsValue);
            }
            State reactionsState = (State) reactionsValue;
            boolean threadChanged = composerImpl.changed(chatMessage.thread);
            Object threadValue = composerImpl.rememberedValue();
            if (threadChanged || threadValue == empty) {
                threadValue = ComposeHelpers.derivedStateOf(new ListUtils(message, 2));
                composerImpl.updateRememberedValue(threadValue);
            }
            State threadState = (State) threadValue;
            // chatMessage.user must be non-null by this point, because it is dereferenced here and
            // again for the avatar URL and name without a check.
            UserBadge badge = chatMessage.user.getBadge();
            // TitleWithIcon tests for -1 to leave out its trailing icon. The badge key just below
            // uses the same value for a missing badge.
            int noIcon = -1;
            // The badge state is keyed on the badge ordinal, with -1 for "no badge". Ordinals
            // start at 0, so "no badge" never matches a real badge key.
            boolean badgeChanged = composerImpl.changed(badge == null ? -1 : badge.ordinal());
            Object badgeValue = composerImpl.rememberedValue();
            if (badgeChanged || badgeValue == empty) {
                badgeValue = ComposeHelpers.derivedStateOf(new ListUtils(message, 3));
                composerImpl.updateRememberedValue(badgeValue);
            }
            State badgeState = (State) badgeValue;
            // The say-hi state is rebuilt when isOwnerPostLabelVisible's slot (bits 4-6) reads 32,
            // meaning changed, or when the user object changes.
            boolean sayHiKeyChanged = (dirty & 0x70) == 32 | composerImpl.changed(chatMessage.user);
            // The key on the line above joins its two tests with the non-short-circuit |. That way
            // composerImpl.changed(chatMessage.user) runs and records its slot even when
            // isOwnerPostLabelVisible already reports changed. A || would skip that slot on some
            // passes and shift every later slot.
            Object sayHiValue = composerImpl.rememberedValue();
            if (sayHiKeyChanged || sayHiValue == empty) {
                // sayHiState is built from isOwnerPostLabelVisible, message and badgeState
                // together. badgeState is passed as the State object itself, not as its current
                // value, so it is the only place in this function where the badge state is used.
                sayHiValue = ComposeHelpers.derivedStateOf(new RoomSurvey(isOwnerPostLabelVisible, message, badgeState));
                composerImpl.updateRememberedValue(sayHiValue);
            }
            State sayHiState = (State) sayHiValue;
            // menuExpanded has no key, so it is created once as false and kept for the life of
            // this item, even across message changes.
            Object menuExpandedValue = composerImpl.rememberedValue();
            if (menuExpandedValue == empty) {
                menuExpandedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(menuExpandedValue);
            }
            MutableState menuExpanded = (MutableState) menuExpandedValue;
            // The say-hi animation is loaded and its progress animated on every composition, even
            // while the say-hi chip is hidden.
            LottieSpecHolder composition = com.bumptech.glide.d_2.N(new LottieRawSource(R.raw.say_hi_animation), composerImpl);
            // progress and composition are used only by the say-hi chip's content lambda further
            // down.
            ProgressState progress = AnimationStateHelper.animateComposition((AnimationComposition) composition.getValue(), null, composerImpl, 958);
            // The card modifier chain starts from the caller's modifier and then adds full width,
            // shadow, the conditional block, the surface background and finally padding. Because
            // padding comes after background, the surface colour fills the whole card including
            // its padding, and the header and body sit Spacing.regular inside the rounded edge.
            Modifier2 fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float thin = Spacing.thin;
            float cardCorner = Sizes.cardCorner;
            // The shadow and the background both use a rounded shape of Sizes.cardCorner, so the
            // shadow outline follows the card's corners.
            Modifier2 shadowed = DrawModifiers.shadow(fullWidth, thin, RoundedShapes.rounded(cardCorner), 28);
            // The block is built once and applied through thenIf only while
            // isOwnerPostLabelVisible is true.
            Object conditionalBlock = composerImpl.rememberedValue();
            if (conditionalBlock == empty) {
                conditionalBlock = new ConverterFunction(22);
                composerImpl.updateRememberedValue(conditionalBlock);
            }
            // The surface colour is read from the local colour scheme through consume. The card
            // therefore takes whatever colour scheme is provided above it in the composition.
            Modifier2 cardBackground = BackgroundModifiers.background(
                    ModifierExtensions.thenIf(shadowed, isOwnerPostLabelVisible, (Function1) conditionalBlock),
                    ((ThemeColors) composerImpl.consume(ColorSchemeProvider.localColorScheme)).surface,
                    RoundedShapes.rounded(cardCorner));
            float regular = Spacing.regular;
            Modifier2 cardModifier = LayoutHelpers.padding(cardBackground, regular);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignments.start;
            // The card's children are stacked from the top in the order they are emitted and
            // aligned to the start edge. Reordering the emit calls below reorders the card's
            // sections.
            ColumnMeasurePolicy cardPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0);
            // The compound key hash and the local map are captured before startNode, so they
            // describe this position in the composition. The setters after startNode then store
            // both on the node, together with the measure policy and the materialized modifier.
            int cardKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap cardLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 cardMaterialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeSetters.constructor;
            // Emits the card column. A node is created only while the composer is inserting;
            // otherwise the existing node is reused. The measure policy, locals, key hash and
            // modifier are then written onto it. Every startNode below must be closed by a
            // matching endNode in reverse order.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter measurePolicySetter = NodeSetters.setMeasurePolicy;
            ComposeHelpers.set(composerImpl, cardPolicy, measurePolicySetter);
            NodeSetter localMapSetter = NodeSetters.setLocalMap;
            ComposeHelpers.set(composerImpl, cardLocals, localMapSetter);
            Integer cardKey = cardKeyHash;
            NodeSetter keyHashSetter = NodeSetters.setKeyHash;
            ComposeHelpers.setKeyHash(composerImpl, cardKey, keyHashSetter);
            NodeApplier nodeApplier = NodeSetters.applyNode;
            ComposeHelpers.applyNode(composerImpl, nodeApplier);
            NodeSetter modifierSetter = NodeSetters.setModifier;
            ComposeHelpers.set(composerImpl, cardMaterialized, modifierSetter);
            // Node nesting from here: card column > header row > (avatar, name row > (name column
            // > (name, badge row), trailing column > (label row > (label, options box),
            // timestamp))). After the header come the text, media, replies, divider and coach
            // mark, all still inside the card column.
            Modifier2 companion = ModifierCompanion.instance;
            // The header row spans the full card width. Its top alignment keeps the avatar and the
            // name row flush with the top edge when one is taller than the other.
            Modifier2 headerModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            VerticalAlignment topAlignment = Alignments.top;
            HorizontalArrangement startArrangement = Arrangements.start;
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, headerPolicy, measurePolicySetter);
            ComposeHelpers.set(composerImpl, headerLocals, localMapSetter);
            // setKeyHashAndApply receives both the key-hash setter and the node applier. The card
            // node passed these in two separate calls, setKeyHash and then applyNode.
            NodeUpdates.setKeyHashAndApply(headerKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeHelpers.set(composerImpl, headerMaterialized, modifierSetter);
            float avatarSize = Sizes.avatarSize;
            // The avatar is a square of Sizes.avatarSize. The name row below uses the same value
            // as its minimum height, so the name block is never shorter than the avatar.
            Modifier2 avatarModifier = SizeModifiers.size(companion, avatarSize);
            // This isolates onReplyDismissed's slot. A value of 131072 means it changed, and only
            // then are the avatar and name click actions rebuilt. Both clicks run
            // onReplyDismissed.
            int replyDismissedFlag = dirtyCallbacks & 0x70000;
            // The avatar and the name each keep their own remembered action in a separate slot,
            // built with different constants (26 and 27). Both rebuild on this same flag, so they
            // stay bound to the same onReplyDismissed instance.
            boolean avatarClickChanged = replyDismissedFlag == 131072;
            Object avatarClick = composerImpl.rememberedValue();
            if (avatarClickChanged || avatarClick == empty) {
                avatarClick = new DelegateAction(26, onReplyDismissed);
                composerImpl.updateRememberedValue(avatarClick);
            }
            Modifier2 clickableAvatar = ModifierExtensions.clickable(avatarModifier, (Function0) avatarClick);
            // The avatar colours each stay null when the source is missing: no user or badge, no
            // collaboration colour, or no avatar colour.
            String avatarUrl = chatMessage.user.getAvatarUrl();
            LeanUser user = chatMessage.user;
            UserBadge userBadge;
            Color2 badgeColor;
            // The badge colour arrives as a packed long and is wrapped in Color2. The
            // collaboration and avatar colours below are strings and go through ColorParser.parse
            // instead.
            if (user != null && (userBadge = user.getBadge()) != null) {
                long avatarBackgroundColor = userBadge.getAvatarBackgroundColorCompose_0d7_KjU();
                badgeColor = new Color2(avatarBackgroundColor);
            } else {
                badgeColor = null;
            }
            CollaborationValue collaboration = message.collaboration;
            String collaborationColorHex;
            Color2 collaborationColor;
            if (collaboration != null && (collaborationColorHex = collaboration.getColor()) != null) {
                collaborationColor = ColorParser.parse(collaborationColorHex);
            } else {
                collaborationColor = null;
            }
            LeanUser avatarUser = chatMessage.user;
            String avatarColorHex;
            Color2 avatarColor;
            if (avatarUser != null && (avatarColorHex = avatarUser.getAvatarColor()) != null) {
                avatarColor = ColorParser.parse(avatarColorHex);
            } else {
                avatarColor = null;
            }
            LeanUser nameUser = chatMessage.user;
            // The last-but-one flags argument carries isHeartSelected's change bits into the slot
            // of argument index 8. Bits 28-29 shifted right by 3 land on bits 25-26, and 1+3·8 =
            // 25.
            com.bumptech.glide.c_2.a(clickableAvatar, avatarUrl, 0, 0, badgeColor, collaborationColor, avatarColor,
                    nameUser != null ? nameUser.getName() : null, isHeartSelected, composerImpl,
                    dirty >> 3 & 0xe000000, 12);
            // The name row's height follows the maximum intrinsic height of its children, but it
            // is never less than avatarSize. A start padding of Spacing.regular, the first of the
            // four padding values, separates it from the avatar.
            Modifier2 nameRowModifier = LayoutHelpers.paddingDefaults(
                    SizeModifiers.heightIn(LayoutHelpers.intrinsicHeight(IntrinsicSizeMode.Max), avatarSize, 2),
                    regular, 0.0F, 0.0F, 0.0F, 14);
            SpacedArrangement spaceBetween = Arrangements.spaceBetween;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // spaceBetween with vertical centring places the weighted name column at the start and
            // the trailing column at the end, both centred against the row's height.
            RowMeasurePolicy nameRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54);
            int nameRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap nameRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 nameRowMaterialized = ModifierMaterializer.materialize(composerImpl, nameRowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, nameRowPolicy, measurePolicySetter);
            ComposeHelpers.set(composerImpl, nameRowLocals, localMapSetter);
            NodeUpdates.setKeyHashAndApply(nameRowKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeHelpers.set(composerImpl, nameRowMaterialized, modifierSetter);
            Modifier2 fillWidth = SizeModifiers.fillMaxWidthElement;
            // The condition tests the literal weight 1.0F, so it holds as written. Any weight put
            // here must stay above zero, or Preconditions.fail is reached with the message shown.
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 makes the name column take the row width left over after the trailing
            // column is measured.
            Modifier2 weighted = fillWidth.then(new WeightModifier(1.0F, true));
            // The name column stacks the name text, a narrow spacer and the badge row, aligned to
            // the start edge.
            ColumnMeasurePolicy nameColumnPolicy = ColumnPolicies.columnMeasurePolicy(spaceBetween, start, composerImpl, 6);
            int nameColumnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap nameColumnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 nameColumnMaterialized = ModifierMaterializer.materialize(composerImpl, weighted);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, nameColumnPolicy, measurePolicySetter);
            ComposeHelpers.set(composerImpl, nameColumnLocals, localMapSetter);
            NodeUpdates.setKeyHashAndApply(nameColumnKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeHelpers.set(composerImpl, nameColumnMaterialized, modifierSetter);
            String name = chatMessage.user.getName();
            // A null name is shown as an empty string.
            String displayName = name == null ? "" : name;
            boolean nameClickChanged = replyDismissedFlag == 131072;
            Object nameClick = composerImpl.rememberedValue();
            if (nameClickChanged || nameClick == empty) {
                nameClick = new DelegateAction(27, onReplyDismissed);
                composerImpl.updateRememberedValue(nameClick);
            }
            Modifier2 clickableName = ModifierExtensions.clickable(companion, (Function0) nameClick);
            BooleanHolder localTypography = ThemeProvider.localTypography;
            FontFamilyHolder nameStyle = TextStyles.nameStyle((LayoutHolder) composerImpl.consume(localTypography));
            // The name is drawn in Palette.nameText with the name style read from the local
            // typography, and the remembered click action is attached through clickableName.
            TextComposable.Text(displayName, clickableName, Palette.nameText, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle,
                    composerImpl, 384, 0, 131064);
            float narrow = Spacing.narrow;
            LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, narrow));
            // IntrinsicSize.Min gives the badge row a height taken from its children's minimum
            // intrinsic heights, not from the incoming constraints.
            Modifier2 badgeRowModifier = LayoutHelpers.intrinsicHeight(IntrinsicSizeMode.Min);
            RowMeasurePolicy badgeRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48);
            int badgeRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap badgeRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 badgeRowMaterialized = ModifierMaterializer.materialize(composerImpl, badgeRowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, badgeRowPolicy, measurePolicySetter);
            ComposeHelpers.set(composerImpl, badgeRowLocals, localMapSetter);
            NodeUpdates.setKeyHashAndApply(badgeRowKeyHash, composerImpl, keyHashSetter, composerImpl, nodeApplier);
            ComposeHelpers.set(composerImpl, badgeRowMaterialized, modifierSetter);
            // The badge shown here is read straight from the user during composition,
            // independently of badgeState. In this function badgeState is passed only into the
            // say-hi state.
            LeanUser badgeUser = chatMessage.user;
            UserBadge shownBadge;
            if (badgeUser != null) {
                shownBadge = badgeUser.getBadge();
            } else {
                shownBadge = null;
            }
            if (shownBadge == null) {
                // Each branch opens a group with its own key, even when empty. When the condition
                // flips, the slot contents are then replaced rather than matched against the other
                // branch.
                composerImpl.startReplaceableGroup(-704651571);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-704651570);
                // The badge text, text colour and background colour all come from the same
                // UserBadge value. The badge style comes from the local typography.
                String badgeName = FontMatcher.stringResource(composerImpl, shownBadge.getBadgeNameStringRes());
                FontFamilyHolder badgeStyle = TextStyles.badgeStyle((LayoutHolder) composerImpl.consume(localTypography));
                long badgeBackgroundColor = shownBadge.getBadgeBackgroundColorCompose_0d7_KjU();
                androidx.room.q0_2.f(badgeName, shownBadge.getBadgeTextColorCompose_0d7_KjU(), badgeBackgroundColor,
                        badgeStyle, 0.0F, 0.0F, composerImpl, 0, 48);
                composerImpl.endGroup(false);
            }
            // The say-hi chip appears only while sayHiState is true, and it animates with the
            // Lottie progress and composition loaded above.
            if ((Boolean) sayHiState.getValue()) {
                // The narrow spacer is emitted only together with the chip. When the chip is
                // hidden, the badge ends the row with no trailing gap.
                composerImpl.startReplaceableGroup(-704154051);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(companion, narrow));
                String sayHiLabel = FontMatcher.stringResource(composerImpl, R.string.say_hi_label);
                float compact = Spacing.compact;
                float chipPadding = Spacing.chipPadding;
                // dirtyCallbacks >> 18 & 0xe moves onReplyVisibilityChanged's bits (19-20) down to
                // bits 1-2. That is slot 0 of the chip's second flags word, which covers argument
                // index 10 onward. The chip's click runs onReplyVisibilityChanged.
                androidx.room.q0_2.e(sayHiLabel, null, 0L, compact, 0L, null,
                        ComposableLambdas.composableLambda(1023891840, new SayHiContent(22, progress, composition), composerImpl),
                        narrow, regular, chipPadding, onReplyVisibilityChanged, composerImpl, 920128512,
                        dirtyCallbacks >> 18 & 0xe);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-703194012);
                composerImpl.endGroup(false);
            }
            // Closes the badge row, and the next line closes the name column.
            composerImpl.endNode();
            composerImpl.endNode();
            FillModifier trailingFill = SizeModifiers.fillMaxWidthElement;
            companion.then(trailingFill);
            // End alignment lines the label row and the timestamp up on the end edge. spaceBetween
            // places the first child at the top of the column and the last at the bottom.
            ColumnMeasurePolicy trailingPolicy = ColumnPolicies.columnMeasurePolicy(spaceBetween, Alignments.end, composerImpl, 54);
            // The trailing column, label row and options box read the composer through getters
            // (currentCompoundKeyHash, getCompositionLocalMap, getConstructor, isInserting) and
            // the setters through NodeSetters getters. They keep the same order as the card:
            // capture key hash and locals, startNode, create or reuse, then write the policy,
            // locals and key hash, apply, and write the modifier.
            int trailingKeyHash = Long.hashCode(ComposeHelpers.currentCompoundKeyHash(composerImpl));
            LocalMap trailingLocals = composerImpl.getCompositionLocalMap();
            Modifier2 trailingMaterialized = ModifierMaterializer.materialize(composerImpl, trailingFill);
            NodeFactory trailingConstructor = NodeSetters.getConstructor();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(trailingConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, trailingPolicy, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(composerImpl, trailingLocals, NodeSetters.getSetLocalMap());
            ComposeHelpers.setKeyHash(composerImpl, trailingKeyHash, NodeSetters.getSetKeyHash());
            ComposeHelpers.applyNode(composerImpl, NodeSetters.getApplyNode());
            ComposeHelpers.set(composerImpl, trailingMaterialized, NodeSetters.getSetModifier());
            // The label row has no modifier of its own. It centres the optional label and the
            // options box vertically, placed from the start edge.
            RowMeasurePolicy labelRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48);
            int labelRowKeyHash = Long.hashCode(ComposeHelpers.currentCompoundKeyHash(composerImpl));
            LocalMap labelRowLocals = composerImpl.getCompositionLocalMap();
            Modifier2 labelRowMaterialized = ModifierMaterializer.materialize(composerImpl, companion);
            NodeFactory labelRowConstructor = NodeSetters.getConstructor();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(labelRowConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, labelRowPolicy, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(composerImpl, labelRowLocals, NodeSetters.getSetLocalMap());
            ComposeHelpers.setKeyHash(composerImpl, labelRowKeyHash, NodeSetters.getSetKeyHash());
            ComposeHelpers.applyNode(composerImpl, NodeSetters.getApplyNode());
            ComposeHelpers.set(composerImpl, labelRowMaterialized, NodeSetters.getSetModifier());
            // The label shows when the owner label is visible or the post is pinned. When both
            // hold, the pinned text wins. Only pinned posts get an icon; otherwise noIcon (-1)
            // makes TitleWithIcon omit it.
            if (!isOwnerPostLabelVisible && !isPinned) {
                composerImpl.startReplaceableGroup(586622701);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(586202744);
                TitleWithIcon(FontMatcher.stringResource(composerImpl,
                                isPinned ? R.string.group_message_item_pinned_post_label : R.string.group_message_item_my_post),
                        isPinned ? R.drawable.ic_pinned_post_badge : noIcon, composerImpl, 0);
                // The spacer belongs to the label branch. When no label is shown, the options icon
                // sits at the start of the row with no gap before it.
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(companion, regular));
                composerImpl.endReplaceableGroup();
            }
            // The box is opened before the icon and closed after OptionsMenu, so the menu is
            // emitted as a sibling of the icon inside this same box.
            MeasurePolicy optionsPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int optionsKeyHash = Long.hashCode(ComposeHelpers.currentCompoundKeyHash(composerImpl));
            LocalMap optionsLocals = composerImpl.getCompositionLocalMap();
            Modifier2 optionsMaterialized = ModifierMaterializer.materialize(composerImpl, companion);
            NodeFactory optionsConstructor = NodeSetters.getConstructor();
            composerImpl.startNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(optionsConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, optionsPolicy, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(composerImpl, optionsLocals, NodeSetters.getSetLocalMap());
            ComposeHelpers.setKeyHash(composerImpl, optionsKeyHash, NodeSetters.getSetKeyHash());
            ComposeHelpers.applyNode(composerImpl, NodeSetters.getApplyNode());
            ComposeHelpers.set(composerImpl, optionsMaterialized, NodeSetters.getSetModifier());
            Painter optionsIcon = resources.Painters.painterResource(R.drawable.ic_three_dots_option, 0, composerImpl);
            Object openMenu = composerImpl.rememberedValue();
            // The open action is built once around menuExpanded. It never needs rebuilding,
            // because that state object never changes.
            if (openMenu == empty) {
                openMenu = new StateToggleAction(menuExpanded, 13);
                composerImpl.updateRememberedValue(openMenu);
            }
            // clickable is the first modifier in this chain, so the touch area covers the icon
            // height and the narrow padding added after it. The icon takes Palette.iconTint.
            IconComposable.Icon(optionsIcon, "", LayoutHelpers.symmetricPaddingDefaults(
                            SizeModifiers.height(ModifierExtensions.clickable(companion, (Function0) openMenu), Spacing.iconSize),
                            narrow, 0.0F, 2),
                    Palette.iconTint, composerImpl, 3128, 0);
            // The menu gets both the current expanded flag and a setter for the same state, so it
            // can close itself.
            boolean isMenuExpanded = (Boolean) menuExpanded.getValue();
            Object setMenuExpanded = composerImpl.rememberedValue();
            if (setMenuExpanded == empty) {
                setMenuExpanded = new StateUpdateAction(menuExpanded, 10);
                composerImpl.updateRememberedValue(setMenuExpanded);
            }
            Function1 onExpandedChange = (Function1) setMenuExpanded;
            // canEdit is a field of message, so it has no slot of its own in dirty. Its slot in
            // the menu's flags (index 3, bits 10-12) stays zero, leaving the comparison to
            // OptionsMenu.
            boolean canEdit = message.canEdit;
            // More traces: isCollabOnPost moves from bits 10-12 to 13-15 (0xe000), the slot of
            // index 4. isMine and isSelected land on 0x70000 and 0x380000, indices 5 and 6, and
            // onHeartClicked lands on 0xe000000, index 8. dirtyReportCallbacks << 24 sends
            // onReportedMessageVisibilityChanged to 0x70000000, index 9. In the second word,
            // dirtyReportCallbacks >> 6 & 0xe moves onCancelReportMessageClicked from bits 7-9 to
            // bits 1-3, index 10.
            int shiftedFlags = dirty << 3;
            // shiftedFlags moves each MessageItem slot up one slot, into the menu argument one
            // position later. For example, isOwnerPostLabelVisible sits at bits 4-6 here and lands
            // on 0x380, which is the slot of argument index 2. dirtyReportCallbacks << 21 moves
            // onViewReportedMessageClicked from bits 1-3 to bits 22-24, the slot of argument index
            // 7.
            MessageOptionsMenu.OptionsMenu(isMenuExpanded, onExpandedChange, isOwnerPostLabelVisible, canEdit, isCollabOnPost,
                    isMine, isSelected, onViewReportedMessageClicked, onHeartClicked, onReportedMessageVisibilityChanged,
                    onCancelReportMessageClicked, composerImpl,
                    0x30 | shiftedFlags & 0x380 | 0xe000 & shiftedFlags | shiftedFlags & 0x70000 | 0x380000 & shiftedFlags
                            | dirtyReportCallbacks << 21 & 0x1c00000 | shiftedFlags & 0xe000000
                            | dirtyReportCallbacks << 24 & 0x70000000,
                    dirtyReportCallbacks >> 6 & 0xe);
            // Closes the options box, and the next line closes the label row.
            composerImpl.endNode();
            composerImpl.endNode();
            // createdAt must be non-null; getClass throws NullPointerException before formatting
            // otherwise.
            String createdAt = message.getChatMessage().createdAt;
            createdAt.getClass();
            // The timestamp is formatted by DateFormatter.formatRelativeTime with the
            // COMMUNITY_MESSAGE style and drawn in the caption style. Of its four padding values,
            // only the third is non-zero.
            TextComposable.Text(DateFormatter.formatRelativeTime(DateFormatStyle.COMMUNITY_MESSAGE, createdAt),
                    LayoutHelpers.paddingDefaults(companion, 0.0F, 0.0F, mediumSpacing, 0.0F, 11), 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, TextStyles.captionStyle((LayoutHolder) composerImpl.consume(localTypography)), composerImpl,
                    48, 0, 131068);
            // These three close the trailing column, the name row and the header row, in that
            // order.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            // A Spacing.regular gap separates the header from the body. The same gap precedes the
            // media, follows the media block and follows the replies area.
            LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, regular));
            // messageText is used only for the null-or-empty test. The branch reads the text again
            // through getChatMessage as shownText.
            String messageText = message.getChatMessage().message;
            // The text block is skipped when the message text is null or empty.
            if (messageText != null && messageText.length() != 0) {
                composerImpl.startReplaceableGroup(1987776304);
                String shownText = message.getChatMessage().message;
                shownText.getClass();
                // The mentions list goes into chatText together with the text, a copy of the body
                // style and the link style. Both styles come from the same local typography.
                ArrayList mentions = message.mentions;
                // dirtyCallbacks >> 18 moves onReactionsRowVisibilityChanged (bits 22-23) and
                // onTextVisibilityChanged (bits 25-26) down to bits 4-5 and 7-8. Those are slots 1
                // and 2 of the second flags word, where argument indices 11 and 12 fall. The
                // 0x1c00 part forwards onSendReportMessageClicked's slot unchanged, as index 13.
                AnalyticsHelpers.chatText(shownText, SizeModifiers.fullWidth(companion), mentions,
                        FontFamilyHolder.copy(TextStyles.bodyStyle((LayoutHolder) composerImpl.consume(localTypography)), 0L,
                                0L, null, null, 0L, 0, AppUtils.packInt(17), null, 16646143),
                        0L, TextStyles.linkStyle((LayoutHolder) composerImpl.consume(localTypography)), 0L, 5, false, false,
                        false, onReactionsRowVisibilityChanged, onTextVisibilityChanged, onSendReportMessageClicked,
                        composerImpl, 113246256, dirtyCallbacks >> 18 & 0x3f0 | dirtyReportCallbacks & 0x1c00, 1616);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1988391654);
                composerImpl.endReplaceableGroup();
            }
            // The media block is shown only when the media state's value is non-null; that value
            // is read as a String.
            if ((String) mediaState.getValue() != null) {
                composerImpl.startReplaceableGroup(1988451081);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, regular));
                // The clip is the first modifier, so rounded corners of radius Spacing.regular
                // bound both the image and the clickable area inside it.
                Modifier2 clippedMedia = DrawModifiers.clip(companion, RoundedShapes.rounded(regular));
                // The media click is rebuilt only when onHelpfulClicked's slot reads 32, meaning
                // changed. Tapping the media runs onHelpfulClicked.
                boolean mediaClickChanged = (dirtyCallbacks & 0x70) == 32;
                Object mediaClick = composerImpl.rememberedValue();
                if (mediaClickChanged || mediaClick == empty) {
                    // The media action sits inside the media branch. When the branch is left and
                    // later re-entered, its replaceable group is replaced and a fresh action is
                    // created around the current onHelpfulClicked.
                    mediaClick = new DelegateAction(24, onHelpfulClicked);
                    composerImpl.updateRememberedValue(mediaClick);
                }
                // Aspect ratio 2 keeps the media twice as wide as it is tall; for example, 320 dp
                // wide gives 160 dp tall.
                com.bumptech.glide.d_2.c(LayoutHelpers.aspectRatio(
                                SizeModifiers.fullWidth(ModifierExtensions.clickable(clippedMedia, (Function0) mediaClick)), 2.0F),
                        (String) mediaState.getValue(), null, null, null, null, null, composerImpl, 0, 252);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1988817222);
                composerImpl.endReplaceableGroup();
            }
            LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, regular));
            // The replies area animates in when either the reactions state or the thread state is
            // true, and out when both are false.
            AppUtils.animatedVisibility(
                    null,
                    (Boolean) reactionsState.getValue() || (Boolean) threadState.getValue(),
                    ComposableLambdas.composableLambda(957353340,
                            new RepliesContent(onBeenThereClicked, onMenuRowVisibilityChanged, reactionsState, message, threadState),
                            composerImpl),
                    composerImpl,
                    384
            );
            // The full-width divider is emitted whether or not the replies area is visible. It
            // separates the replies from the reactions coach mark below.
            Components.HorizontalDivider(0.0F, 6, 6, 0L, composerImpl, SizeModifiers.fullWidth(companion));
            LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, regular));
            // CoachMarkStep.REACTIONS supplies the title and body string resources and the order
            // value for the coach mark. The wrapped reaction content is built from message,
            // onOptionsMenuVisibilityChanged and onReplyClicked. In the first flags word, dirty >>
            // 18 & 0x380 moves showHeart from bits 25-27 to bits 7-9, the slot of argument index
            // 2, where showHeart is passed.
            CoachMarkStep reactionsStep = CoachMarkStep.REACTIONS;
            // The REACTIONS coach mark wraps the reaction content. showHeart is passed as its
            // visibility input, and onDismissReportedMessageClicked is passed in two callback
            // positions.
            CoachMarks.TextFieldContent(null, null, showHeart, FontMatcher.stringResource(composerImpl, reactionsStep.getTitleResId()),
                    FontMatcher.stringResource(composerImpl, reactionsStep.getBodyResId()), 0L, 0L, true, 6,
                    reactionsStep.getOrder(), true, null, false, 0.0F, 0.0F, false, 0.0F, 0.0F,
                    onDismissReportedMessageClicked, null, true, onDismissReportedMessageClicked,
                    ComposableLambdas.composableLambda(-1729316205,
                            new ComposableContent(message, onOptionsMenuVisibilityChanged, onReplyClicked, 16), composerImpl),
                    composerImpl, dirty >> 18 & 0x380 | 0x36000000, 54,
                    dirtyReportCallbacks >> 12 & 0xe | 0x6180 | dirtyReportCallbacks >> 3 & 0x1c00, 3141859);
            // Closes the card column opened before the header.
            composerImpl.endNode();
        } else {
            // On the skipped path no node is emitted or updated. The remembered states,
            // menuExpanded included, stay in their slots untouched until the next executed pass.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when no restart scope was recorded for this group, and only
        // a non-null scope gets the restart block.
        if (endRestartGroup != null) {
            // The restart block re-invokes this function with the original changedFlags, not
            // dirty, so every comparison runs again on restart.
            endRestartGroup.updateBlock = new MessageItemRecomposer(modifier, isOwnerPostLabelVisible, message, isCollabOnPost,
                    isMine, isSelected, isPinned, onHeartClicked, showHeart, isHeartSelected, heartIcon, onHelpfulClicked,
                    onBeenThereClicked, onMenuRowVisibilityChanged, onReplyClicked, onReplyDismissed, onReplyVisibilityChanged,
                    onReactionsRowVisibilityChanged, onTextVisibilityChanged, onOptionsMenuVisibilityChanged,
                    onViewReportedMessageClicked, onReportedMessageVisibilityChanged, onCancelReportMessageClicked,
                    onSendReportMessageClicked, onDismissReportedMessageClicked, changedFlags);
        }
    }

    /**
     * One reaction toggle. On compact width the icon sits above the caption in a column; otherwise
     * they sit side by side in a row.
     */
    public static final void ReactionButton(
            boolean isSelected,
            int iconResId,
            int descriptionResId,
            long colour,
            Function0 onClick,
            Composer composer,
            int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(568609585);
        // ReactionsRow, the caller in this class, passes non-zero bits for isSelected (its own 2
        // or 4) and 0xc00 for colour, so those two slots skip the comparisons below. iconResId,
        // descriptionResId and onClick arrive as zero and are compared here.
        int dirty;
        // Each slot is compared only when the caller left its bits zero; otherwise the caller's
        // bits are used as given.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(isSelected) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            // iconResId is compared by value. For example, when ReactionsRow swaps ic_heart_empty
            // for ic_heart_full, this slot reads 32 and the body runs.
            dirty |= composerImpl.changed(iconResId) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changed(descriptionResId) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changed(colour) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        // The body is skipped only when all five slots report "same" (mask 0x2493 against 0x2492)
        // and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The compact branch pads its column symmetrically with iconSize and regular, and the
            // wide branch pads its row uniformly with regular. Each branch keeps its own
            // remembered click action under its own group key.
            boolean compact = AnalyticsHelpers.isCompactWidth(composerImpl);
            ModifierCompanion companion = ModifierCompanion.instance;
            EmptyMarker empty = ComposerCompanion.empty;
            if (compact) {
                composerImpl.startReplaceableGroup(97325218);
                // The click action is rebuilt only when onClick's slot (bits 13-15) reads 16384,
                // meaning changed.
                boolean clickChanged = (dirty & 0xe000) == 16384;
                Object rememberedValue = composerImpl.rememberedValue();
                if (clickChanged || rememberedValue == empty) {
                    rememberedValue = new DelegateAction(21, onClick);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Modifier2 clickable = ModifierExtensions.clickable(companion, (Function0) rememberedValue);
                float regular = Spacing.regular;
                float iconSize = Spacing.iconSize;
                // clickable is applied before the padding, so the touch target includes the padded
                // area around the icon and caption.
                Modifier2 padded = LayoutHelpers.symmetricPadding(clickable, iconSize, regular);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                ColumnMeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap locals = composerImpl.currentCompositionLocalMap();
                Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
                UiNode.companion.getClass();
                NodeFactory constructor = NodeSetters.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
                ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
                ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
                ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
                ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
                // dirty >> 3 & 0xe passes iconResId's change bits to the painter lookup as its
                // first slot. When selected, the icon is not tinted and the caption takes colour;
                // when unselected, both use Palette.inactive.
                IconComposable.Icon(resources.Painters.painterResource(iconResId, dirty >> 3 & 0xe, composerImpl), null,
                        SizeModifiers.height(companion, iconSize), isSelected ? Color2.unspecified : Palette.inactive,
                        composerImpl, 440, 0);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, regular));
                String description = FontMatcher.stringResource(composerImpl, descriptionResId);
                FontFamilyHolder style = TextStyles.captionStyle((LayoutHolder) composerImpl.consume(ThemeProvider.localTypography));
                TextComposable.Text(description, null, isSelected ? colour : Palette.inactive, 0L, 0L, null, 0L, 0, false, 0, 0,
                        style, composerImpl, 0, 0, 131066);
                // endGroup(true) closes the column emitted above, and endGroup(false) then closes
                // the replaceable group opened for this branch. Swapping the two calls would break
                // the nesting.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(98170061);
                boolean clickChanged = (dirty & 0xe000) == 16384;
                Object rememberedValue = composerImpl.rememberedValue();
                if (clickChanged || rememberedValue == empty) {
                    // The wide branch remembers its click action separately from the compact one.
                    // A change of width therefore builds a fresh action around the same onClick.
                    rememberedValue = new DelegateAction(22, onClick);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Modifier2 clickable = ModifierExtensions.clickable(companion, (Function0) rememberedValue);
                float regular = Spacing.regular;
                Modifier2 padded = LayoutHelpers.padding(clickable, regular);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                RowMeasurePolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap locals = composerImpl.currentCompositionLocalMap();
                Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
                UiNode.companion.getClass();
                NodeFactory constructor = NodeSetters.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
                ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
                ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
                ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
                ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
                IconComposable.Icon(resources.Painters.painterResource(iconResId, dirty >> 3 & 0xe, composerImpl), null,
                        SizeModifiers.height(companion, Spacing.iconSize), isSelected ? Color2.unspecified : Palette.inactive,
                        composerImpl, 440, 0);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(companion, regular));
                String description = FontMatcher.stringResource(composerImpl, descriptionResId);
                FontFamilyHolder style = TextStyles.captionStyle((LayoutHolder) composerImpl.consume(ThemeProvider.localTypography));
                TextComposable.Text(description, null, isSelected ? colour : Palette.inactive, 0L, 0L, null, 0L, 0, false, 0, 0,
                        style, composerImpl, 0, 0, 131066);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures all five arguments with changedFlags as received. On
            // restart, every slot the caller left at zero is compared again.
            endRestartGroup.updateBlock = new MessageRowInvoker(isSelected, iconResId, descriptionResId, colour, onClick, changedFlags);
        }
    }

    /**
     * Overlaps the icons of reactions whose count is above zero in one box. The z-index order
     * (heart 3, helpful 2, been there 1) puts the heart on top.
     */
    public static final void ReactionCounts(
            ReactionCountByType reactionCountByType, Composer composer, int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(61390114);
        // With a single parameter, the test reads only bits 0-1. An unchanged count object leaves
        // 2 there and the body is skipped unless bit 0 is set. A changed one sets bit 2 instead,
        // which leaves 0 in bits 0-1, so the body runs.
        int dirty = (composerImpl.changedInstance(reactionCountByType) ? 4 : 2) | changedFlags;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The dirty word above compares the object by identity, but both derived states key on
            // changed, which compares by equality. A new but equal ReactionCountByType therefore
            // reruns the body yet keeps both stored offset states.
            boolean helpfulChanged = composerImpl.changed(reactionCountByType);
            Object helpfulValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (helpfulChanged || helpfulValue == empty) {
                helpfulValue = ComposeHelpers.derivedStateOf(new ReactionCountsSupplier(reactionCountByType, 0));
                composerImpl.updateRememberedValue(helpfulValue);
            }
            // The two start-padding offsets are derived from reactionCountByType and read as Dp.
            // They shift the helpful and been-there icons so they only partly overlap the icon
            // before them.
            State helpfulOffset = (State) helpfulValue;
            boolean beenThereChanged = composerImpl.changed(reactionCountByType);
            Object beenThereValue = composerImpl.rememberedValue();
            if (beenThereChanged || beenThereValue == empty) {
                beenThereValue = ComposeHelpers.derivedStateOf(new ReactionCountsSupplier(reactionCountByType, 1));
                composerImpl.updateRememberedValue(beenThereValue);
            }
            State beenThereOffset = (State) beenThereValue;
            ModifierCompanion companion = ModifierCompanion.instance;
            // animateContentSize animates the box when icons appear or disappear as counts cross
            // zero.
            Modifier2 animated = SizeAnimation.animateContentSize(companion);
            // Every icon is placed at the box's top-start corner, so only the start padding read
            // from the offset states separates one icon from the next.
            MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, animated);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
            ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
            ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
            ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
            ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
            // A zero or negative count hides that reaction's icon.
            if (reactionCountByType.heart > 0) {
                composerImpl.startReplaceableGroup(-810823190);
                Painter heartPainter = resources.Painters.painterResource(R.drawable.ic_heart_reaction, 0, composerImpl);
                ZIndexModifier zIndex = new ZIndexModifier(3.0F);
                IconComposable.Icon(heartPainter, FontMatcher.stringResource(composerImpl, R.string.content_description_heart_reaction_icon),
                        zIndex, Color2.unspecified, composerImpl, 3464, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-810540346);
                composerImpl.endGroup(false);
            }
            if (reactionCountByType.lightBulb > 0) {
                composerImpl.startReplaceableGroup(-810476424);
                Painter helpfulPainter = resources.Painters.painterResource(R.drawable.ic_helpful_reaction, 0, composerImpl);
                // The offset State holds a Dp, and its value field becomes the start padding. The
                // z-index of 2 is added after it, so the helpful icon draws below the heart and
                // above been-there.
                Modifier2 helpfulModifier = LayoutHelpers.paddingDefaults(companion, ((Dp) helpfulOffset.getValue()).value,
                        0.0F, 0.0F, 0.0F, 14).then(new ZIndexModifier(2.0F));
                IconComposable.Icon(helpfulPainter, FontMatcher.stringResource(composerImpl, R.string.content_description_helpful_reaction_icon),
                        helpfulModifier, Color2.unspecified, composerImpl, 3080, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-810114778);
                composerImpl.endGroup(false);
            }
            if (reactionCountByType.beenThere > 0) {
                composerImpl.startReplaceableGroup(-810051693);
                Painter beenTherePainter = resources.Painters.painterResource(R.drawable.ic_been_there_reaction, 0, composerImpl);
                Modifier2 beenThereModifier = LayoutHelpers.paddingDefaults(companion, ((Dp) beenThereOffset.getValue()).value,
                        0.0F, 0.0F, 0.0F, 14).then(new ZIndexModifier(1.0F));
                // The been-there icon uses social_reaction_been_there as its content description.
                // ReactionsRow uses the same string as the caption of its been-there button.
                IconComposable.Icon(beenTherePainter, FontMatcher.stringResource(composerImpl, R.string.social_reaction_been_there),
                        beenThereModifier, Color2.unspecified, composerImpl, 3080, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-809685242);
                composerImpl.endGroup(false);
            }
            // endGroup(true) closes the box emitted above, after all three conditional groups.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SwitchFunction(reactionCountByType, changedFlags, 25);
        }
    }

    /**
     * Three reaction buttons separated by dividers inside a bordered row that is at least
     * Sizes.rowHeight tall.
     */
    public static final void ReactionsRow(
            boolean showHeart,
            boolean isHelpfulSelected,
            boolean isBeenThereSelected,
            Function1 onClick,
            Composer composer,
            int changedFlags
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1821521033);
        // Four slots: showHeart in bits 1-3, isHelpfulSelected in 4-6, isBeenThereSelected in 7-9
        // and onClick in 10-12. The mask 0x493 keeps bit 0 and each same bit, and 1170 means all
        // four are same. Example: a changed isHelpfulSelected sets 32 instead of 16, the masked
        // value becomes 0x482, and the body runs.
        int dirty = changedFlags | (composerImpl.changed(showHeart) ? 4 : 2) | (composerImpl.changed(isHelpfulSelected) ? 32 : 16)
                | (composerImpl.changed(isBeenThereSelected) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The row has a minimum height of Sizes.rowHeight and a Spacing.thin border in
            // Palette.divider with Spacing.regular corners. Divider derives its own height from
            // the same rowHeight.
            Modifier2 rowModifier = BackgroundModifiers.border(SizeModifiers.heightIn(ModifierCompanion.instance, Sizes.rowHeight, 2),
                    Spacing.thin, Palette.divider, RoundedShapes.rounded(Spacing.regular));
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
            ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
            ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
            ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
            ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
            // showHeart chooses the full or empty heart resource. It is also passed as the heart
            // button's isSelected, so it drives both the icon and the caption colour.
            int heartIconRes = showHeart ? R.drawable.ic_heart_full : R.drawable.ic_heart_empty;
            long heartColour = ReactionColors.heart;
            // All three click actions share one changed check, so a new onClick rebuilds every one
            // of them.
            int clickFlag = dirty & 0x1c00;
            boolean heartClickChanged = clickFlag == 2048;
            Object heartClick = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (heartClickChanged || heartClick == empty) {
                // Each button wraps onClick together with its own constant (3 for the heart, 4 for
                // helpful, 2 for been there), each stored in a separate remembered slot.
                heartClick = new ValueCallback(onClick, 3);
                composerImpl.updateRememberedValue(heartClick);
            }
            // dirty & 0xe forwards showHeart's bits into ReactionButton's slot 0, isSelected, and
            // 0xc00 fills the colour slot so the colour is not compared there. The helpful and
            // been-there calls shift their own slots down by 3 and 6 bits to reach the same slot
            // 0.
            ReactionButton(showHeart, heartIconRes, R.string.social_reaction_love, heartColour, (Function0) heartClick, composerImpl,
                    dirty & 0xe | 0xc00);
            Divider(composerImpl, 0);
            int helpfulIconRes = isHelpfulSelected ? R.drawable.ic_helpful_full_new : R.drawable.ic_helpful_empty_new;
            long helpfulColour = ReactionColors.helpful;
            boolean helpfulClickChanged = clickFlag == 2048;
            Object helpfulClick = composerImpl.rememberedValue();
            if (helpfulClickChanged || helpfulClick == empty) {
                helpfulClick = new ValueCallback(onClick, 4);
                composerImpl.updateRememberedValue(helpfulClick);
            }
            ReactionButton(isHelpfulSelected, helpfulIconRes, R.string.social_reaction_helpful, helpfulColour,
                    (Function0) helpfulClick, composerImpl, dirty >> 3 & 0xe | 0xc00);
            Divider(composerImpl, 0);
            int beenThereIconRes = isBeenThereSelected ? R.drawable.ic_been_there_full : R.drawable.ic_been_there;
            long beenThereColour = ReactionColors.beenThere;
            boolean beenThereClickChanged = clickFlag == 2048;
            Object beenThereClick = composerImpl.rememberedValue();
            if (beenThereClickChanged || beenThereClick == empty) {
                beenThereClick = new ValueCallback(onClick, 2);
                composerImpl.updateRememberedValue(beenThereClick);
            }
            ReactionButton(isBeenThereSelected, beenThereIconRes, R.string.social_reaction_been_there, beenThereColour,
                    (Function0) beenThereClick, composerImpl, dirty >> 6 & 0xe | 0xc00);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new MessageActionsInvoker(showHeart, isHelpfulSelected, isBeenThereSelected, onClick, changedFlags);
        }
    }

    /**
     * Takes no parameters, so with changedFlags 0 and bit 0 clear the body is skipped.
     */
    public static final void Divider(Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1608780746);
        if (composerImpl.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            // The divider is 60% of the row height; for example, a 40 dp row gives a 24 dp
            // divider.
            float dividerHeight = Sizes.rowHeight * 0.6F;
            Modifier2 dividerModifier = SizeModifiers.height(ModifierCompanion.instance, dividerHeight);
            // The vertical divider is Spacing.thin thick in Palette.divider, the same thickness
            // and colour as the row's border.
            DividerComposable.VerticalDivider(Spacing.thin, 438, 0, Palette.divider, composerImpl, dividerModifier);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new IntRestartLambda(changedFlags, 26);
        }
    }

    /**
     * A reply control with a rounded background. On compact width the icon sits above the "reply"
     * caption; otherwise beside it.
     */
    public static final void ReplyButton(Function0 reply, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-225801858);
        // reply is the only slot. As in ReactionCounts, an unchanged reply leaves 2 in bits 0-1
        // and lets the body be skipped, while a new lambda instance sets 4 and the body runs.
        int dirty = changedFlags | (composerImpl.changedInstance(reply) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean compact = AnalyticsHelpers.isCompactWidth(composerImpl);
            Brush rectangle = ColorDefaults.rectangle;
            ModifierCompanion companion = ModifierCompanion.instance;
            EmptyMarker empty = ComposerCompanion.empty;
            if (compact) {
                composerImpl.startReplaceableGroup(-944268397);
                // Both branches use the same Sizes.rowHeight minimum height as ReactionsRow.
                Modifier2 minHeight = SizeModifiers.heightIn(companion, Sizes.rowHeight, 2);
                float regular = Spacing.regular;
                // clip comes before background, so the ReplyColors.background fill, drawn with the
                // rectangle shape, is cut to Spacing.regular rounded corners.
                Modifier2 background = BackgroundModifiers.background(DrawModifiers.clip(minHeight, RoundedShapes.rounded(regular)),
                        ReplyColors.background, rectangle);
                // The click action is rebuilt only when reply's slot reads 4, meaning changed.
                boolean clickChanged = (dirty & 0xe) == 4;
                Object rememberedValue = composerImpl.rememberedValue();
                if (clickChanged || rememberedValue == empty) {
                    rememberedValue = new DelegateAction(28, reply);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // Padding is added after clickable, so the click area covers the whole padded
                // background. This compact branch pads symmetrically with iconSmall and regular.
                Modifier2 padded = LayoutHelpers.symmetricPadding(ModifierExtensions.clickable(background, (Function0) rememberedValue),
                        Spacing.iconSmall, regular);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                ColumnMeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap locals = composerImpl.currentCompositionLocalMap();
                Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
                UiNode.companion.getClass();
                NodeFactory constructor = NodeSetters.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
                ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
                ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
                ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
                ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
                Painter replyIcon = resources.Painters.painterResource(R.drawable.ic_reply_post, 0, composerImpl);
                Modifier2 iconModifier = SizeModifiers.height(companion, Spacing.iconSize);
                long contentColour = ReplyColors.content;
                // In both branches the icon and the caption share ReplyColors.content, and the
                // icon height is Spacing.iconSize.
                IconComposable.Icon(replyIcon, null, iconModifier, contentColour, composerImpl, 3512, 0);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.height(companion, regular));
                TextComposable.Text(FontMatcher.stringResource(composerImpl, R.string.reply), null, contentColour, 0L, 0L, null, 0L, 0,
                        false, 0, 0, TextStyles.captionStyle((LayoutHolder) composerImpl.consume(ThemeProvider.localTypography)),
                        composerImpl, 384, 0, 131066);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-943326431);
                Modifier2 minHeight = SizeModifiers.heightIn(companion, Sizes.rowHeight, 2);
                float regular = Spacing.regular;
                Modifier2 background = BackgroundModifiers.background(DrawModifiers.clip(minHeight, RoundedShapes.rounded(regular)),
                        ReplyColors.background, rectangle);
                boolean clickChanged = (dirty & 0xe) == 4;
                Object rememberedValue = composerImpl.rememberedValue();
                if (clickChanged || rememberedValue == empty) {
                    // The wide branch keeps its own remembered action, built with 29 where the
                    // compact branch uses 28, and rebuilt on the same reply flag.
                    rememberedValue = new DelegateAction(29, reply);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Modifier2 padded = LayoutHelpers.padding(ModifierExtensions.clickable(background, (Function0) rememberedValue), regular);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                RowMeasurePolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap locals = composerImpl.currentCompositionLocalMap();
                Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
                UiNode.companion.getClass();
                NodeFactory constructor = NodeSetters.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
                ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
                ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
                ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
                ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
                Painter replyIcon = resources.Painters.painterResource(R.drawable.ic_reply_post, 0, composerImpl);
                Modifier2 iconModifier = SizeModifiers.height(companion, Spacing.iconSize);
                long contentColour = ReplyColors.content;
                IconComposable.Icon(replyIcon, null, iconModifier, contentColour, composerImpl, 3512, 0);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(companion, regular));
                TextComposable.Text(FontMatcher.stringResource(composerImpl, R.string.reply), null, contentColour, 0L, 0L, null, 0L, 0,
                        false, 0, 0, TextStyles.captionStyle((LayoutHolder) composerImpl.consume(ThemeProvider.localTypography)),
                        composerImpl, 384, 0, 131066);
                // As in ReactionButton, endGroup(true) closes the emitted row before
                // endGroup(false) closes the branch group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RestartAction(reply, changedFlags, 10);
        }
    }

    /**
     * A pill-shaped label with the title text and an optional trailing icon.
     */
    public static final void TitleWithIcon(String styledTitle, int techIcon, Composer composer, int changedFlags) {
        // A null title fails here with NullPointerException.
        styledTitle.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-485016269);
        // Two slots: styledTitle in bits 1-3, compared by equality, and techIcon in bits 4-6. Mask
        // 0x13 against 18 means both are same and bit 0 is clear. Example from MessageItem:
        // turning pinned on changes the title string and moves the icon from -1 to the pinned
        // badge, setting 4 and 32, so the body runs.
        int dirty = changedFlags | (composerImpl.changed(styledTitle) ? 4 : 2) | (composerImpl.changed(techIcon) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long labelBackground = Palette.labelBackground;
            RoundedShape shape = RoundedShapes.rounded(Spacing.pillCorner);
            ModifierCompanion companion = ModifierCompanion.instance;
            // The pill uses Palette.labelBackground with Spacing.pillCorner rounding. The
            // symmetric padding of regular and narrow is applied after the background, so it sits
            // inside the pill.
            Modifier2 background = BackgroundModifiers.background(companion, labelBackground, shape);
            float regular = Spacing.regular;
            float narrow = Spacing.narrow;
            Modifier2 padded = LayoutHelpers.symmetricPadding(background, regular, narrow);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeSetters.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.set(composerImpl, policy, NodeSetters.setMeasurePolicy);
            ComposeHelpers.set(composerImpl, locals, NodeSetters.setLocalMap);
            ComposeHelpers.setKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash);
            ComposeHelpers.applyNode(composerImpl, NodeSetters.applyNode);
            ComposeHelpers.set(composerImpl, materialized, NodeSetters.setModifier);
            // dirty & 0xe forwards styledTitle's change bits to Text as its slot 0, the text
            // argument.
            TextComposable.Text(styledTitle, null, Palette.labelText, 0L, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.labelStyle((LayoutHolder) composerImpl.consume(ThemeProvider.localTypography)), composerImpl,
                    dirty & 0xe | 0x180, 0, 131066);
            // -1 means the label has no trailing icon
            if (techIcon != -1) {
                // The icon is a square of Spacing.iconSmall preceded by a narrow spacer, and both
                // appear only in this branch.
                composerImpl.startReplaceableGroup(-1701317873);
                LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(companion, narrow));
                // dirty >> 3 & 0xe passes techIcon's change bits to the painter lookup as its
                // first slot.
                IconComposable.Icon(resources.Painters.painterResource(techIcon, dirty >> 3 & 0xe, composerImpl), null,
                        SizeModifiers.size(companion, Spacing.iconSmall), 0L, composerImpl, 440, 8);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1701068013);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TitleLambda(styledTitle, techIcon, changedFlags);
        }
    }
}
