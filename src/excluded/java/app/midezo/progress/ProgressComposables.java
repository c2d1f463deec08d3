/*
 * Renders several composable bodies behind one three-argument Callable3, picking the body by
 * variant and reading its inputs from first, second and third. Variant 0 draws a box filling the
 * space, padded by insets, that shows loading, retry or the progress steps, depending on the
 * ProgressState. Variant 1 lays out expandable items, each inside a visibility animation whose
 * content is a variant 2 instance. Variant 3 draws a session card, variant 4 a surface holding a
 * settings list, and any other variant a chat message's reaction row and reply button. Every body
 * casts its second argument to the composer and returns Unit, and all bodies except variant 2 read
 * change flags from the third to decide whether to skip.
 */
package app.midezo.progress;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import actions.SwitchAction;

import animation.Transitions;
import animation.Visibility;

import app.communityfeed.CommunityFeedPostMessageUI;
import app.feed.SessionUI;
import app.ui.compose.Components;
import app.ui.dimens.Dimens;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import draw.Clipping;

import foundation.Backgrounds;

import functions.Callable3;

import graphics.ShapeConstants;

import items.ExpandableItem;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambdas;
import lambdas.LocalsMap;

import layout.Arrangements;
import layout.BoxScopeImpl;
import layout.Boxes;
import layout.ColumnContentScope;
import layout.ColumnPolicy;
import layout.Columns;
import layout.Insets;
import layout.Modifiers;
import layout.Sizing;

import material.Surfaces;
import material.Texts;
import material.TypeScale;
import material.TypeScaleLocals;

import measure.LayoutPolicy;

import node.NodeFactory;
import node.NodeInit;
import node.NodeSetter;
import node.NodeSetters;

import resources.StringResources;

import screens.ModifierExtensions;

import jaldaza.MentorSessionsComposeKt;
import jaldaza.SessionClickAction;

import io.SettingsListContent;

import shapes.Corner;
import shapes.CornerShape;
import shapes.Shapes;

import tasks.TaskScope;

import text.TextAppearance;

import typography.AppColors;
import typography.BrandColors;
import typography.TextStyles;

import ui.community.message.MessageItemKt;

import uicore.Alignment2;
import uicore.Alignments;
import uicore.EmptyModifier;
import uicore.Modifier2;
import uicore.ModifierMaterializer;

import uikit.ComposerCompanion;
import uikit.EmptySentinel;
import uikit.LocalKey;
import uikit.NodeUpdater;
import uikit.UiComposer;
import uikit.UiComposerImpl;

import util.InlineHelpers;
import util.date.DateFormatter;

public final class ProgressComposables implements Callable3 {

    // Selects which composable body invoke() renders
    public final int variant;
    /**
     * Per variant: 0 the ProgressState, 1 the list of ExpandableItem, 2 one ExpandableItem, 3 the
     * Callable3 used for clicks, 4 the title, default the message item.
     */
    public final Object first;
    /**
     * Per variant: 0 the retry callback, 1 and 2 the TaskScope, 3 the SessionUI, 4 the list,
     * default the reply callback.
     */
    public final Object second;
    /**
     * Per variant: 0 the step action, 1 and 2 the click callback, 4 the select callback, default
     * the reaction callback.
     */
    public final Object third;

    /**
     * Builds the variant 5 reaction-and-reply body. onReaction goes into third and onReply into
     * second, which are the slots the default branch reads them from.
     */
    public ProgressComposables(CommunityFeedPostMessageUI item, Function1 onReaction, Function0 onReply) {
        this.variant = 5;
        this.first = item;
        this.third = onReaction;
        this.second = onReply;
    }

    @Override // functions.Callable3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Value a cache slot holds before anything is stored in it. Cached callbacks below are
        // built when the slot still equals this sentinel, as well as when their inputs change.
        EmptySentinel empty = ComposerCompanion.EMPTY;
        switch (this.variant) {
            case 0: {
                ProgressState progressState = (ProgressState) this.first;
                Function0 onRetry = (Function0) this.second;
                Function0 onStepAction = (Function0) this.third;
                Insets insets = (Insets) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When bits 2 and 4 are both clear, no change information came in for insets, so
                // it is computed here: 2 if the insets instance is unchanged, 4 if it changed.
                if ((intValue & 6) == 0) {
                    intValue |= !((UiComposerImpl) composer).hasInstanceChanged(insets) ? 2 : 4;
                }
                // The masked bits equal 18 only when bit 2 (insets unchanged) and bit 16 are set
                // and bit 0 is clear. Flags 18 give false, while flags 20 (insets changed plus bit
                // 16) give true.
                boolean changed = (intValue & 0x13) != 18;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRender(intValue & 1, changed)) {
                    // The box fills the maximum size, is padded by the incoming insets, and places
                    // its children with the default alignment.
                    Modifier2 modifier = Modifiers.paddingFrom(Sizing.FILL_MAX, insets);
                    LayoutPolicy boxPolicy = Boxes.boxPolicy(Alignments.DEFAULT_ALIGNMENT, false);
                    // The key hash, the current locals and the materialized modifier are taken
                    // before startNode so they can be written into the node that follows.
                    int hashCode = Long.hashCode(composerImpl.keyHash);
                    LocalsMap locals = composerImpl.localsMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, modifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composerImpl.startNode();
                    // While inserting, a new node is built from the factory. Otherwise the node
                    // already there is reused and only refreshed by the setters below.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.reuseNode();
                    }
                    // The node receives its measure policy, locals, hash, init step and modifier,
                    // in that order, before any child is emitted.
                    NodeUpdater.updateNode(composerImpl, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS);
                    NodeUpdater.updateHash(composerImpl, hashCode, NodeSetters.SET_HASH);
                    NodeUpdater.runInit(composerImpl, NodeSetters.SET_INIT);
                    NodeUpdater.updateNode(composerImpl, materialized, NodeSetters.SET_MODIFIER);
                    // Each state type opens its own keyed group and closes it before the box node
                    // is closed at the end.
                    if (progressState instanceof LoadingState) {
                        composerImpl.startGroup(1378205637);
                        Components.loading(composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else if (progressState instanceof RetryState) {
                        composerImpl.startGroup(1378207758);
                        // onRetry, taken from second, is the retry control's callback.
                        Components.retry(null, onRetry, composerImpl, 0, 1);
                        composerImpl.endGroup(false);
                    } else if (progressState instanceof SuccessState) {
                        composerImpl.startGroup(1378212330);
                        // Only SuccessState carries data here: its progressSteps, together with
                        // onStepAction from third, are handed to the steps content.
                        ModifierExtensions.progressStepsContent(((SuccessState) progressState).progressSteps, onStepAction, composerImpl, 0);
                        composerImpl.endGroup(false);
                    } else {
                        // Any other state, FinishState included, opens and closes an empty group,
                        // so the box stays empty.
                        composerImpl.startGroup(-224885601);
                        composerImpl.endGroup(false);
                    }
                    // Closes the box node opened by startNode above.
                    composerImpl.endGroup(true);
                } else {
                    // The render check failed, so the whole box group is skipped.
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Iterable items = (List) this.first;
                TaskScope scope = (TaskScope) this.second;
                Function1 onClick = (Function1) this.third;
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Same change detection as variant 0, but applied to the column scope instance.
                if ((intValue & 6) == 0) {
                    intValue |= !((UiComposerImpl) composer).hasInstanceChanged(columnScope) ? 2 : 4;
                }
                boolean changed = (intValue & 0x13) != 18;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRender(intValue & 1, changed)) {
                    // Each item gets its own animated block. The item's visible state value
                    // decides whether the block is shown, and enterTransition animates its
                    // appearance.
                    for (ExpandableItem item : (Iterable<ExpandableItem>) items) {
                        // The content is a variant 2 instance bound to this item, scope and
                        // onClick. Bits 2, 4 and 8 of the incoming flags are forwarded, and the
                        // rest of the mask is fixed.
                        Visibility.show(columnScope, (Boolean) item.visible.getValue(), null, null, Transitions.enterTransition(), null,
                                ComposableLambdas.create(-1366381261, new ProgressComposables(item, scope, onClick, 2), composerImpl), composerImpl,
                                intValue & 0xe | 0x186000);
                    }
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ExpandableItem item = (ExpandableItem) this.first;
                TaskScope scope = (TaskScope) this.second;
                Function1 onClick = (Function1) this.third;
                UiComposerImpl composerImpl = (UiComposerImpl) (UiComposer) obj2;
                // Non-short-circuit | evaluates all three checks. The action is rebuilt when
                // scope, item or onClick changed, or when the slot is still empty.
                boolean changed = composerImpl.hasChanged(scope) | composerImpl.hasChanged(item) | composerImpl.hasInstanceChanged(onClick);
                Object cached = composerImpl.cachedValue();
                if (changed || cached == empty) {
                    // SwitchAction variant 4 bundles scope, item and onClick into the Function0
                    // passed on below.
                    cached = new SwitchAction(scope, item, onClick, 4);
                    composerImpl.cacheValue(cached);
                }
                com.bumptech.glide.c_2.d(item, null, 0L, (Function0) cached, composerImpl, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                Callable3 onOpen = (Callable3) this.first;
                SessionUI session = (SessionUI) this.second;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // No argument check is made here. (flags & 0x11) equals 16 only when bit 16 is set
                // and bit 0 is clear, and every other combination renders.
                boolean changed = (intValue & 0x11) != 16;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRender(intValue & 1, changed)) {
                    // The card action is rebuilt when onOpen's instance or the session changes.
                    // SessionClickAction variant 0 serves the whole card, and variant 1, further
                    // down, serves the button.
                    boolean clickChanged = composerImpl.hasInstanceChanged(onOpen) | composerImpl.hasChanged(session);
                    Object cardClick = composerImpl.cachedValue();
                    if (clickChanged || cardClick == empty) {
                        cardClick = new SessionClickAction(onOpen, session, 0);
                        composerImpl.cacheValue(cardClick);
                    }
                    Function0 onCardClick = (Function0) cardClick;
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    // The whole column is clickable through the cached card action.
                    Modifier2 cardModifier = ModifierExtensions.onClickModifier(base, onCardClick);
                    // The column stacks its children from the top, using the column alignment.
                    ColumnPolicy columnPolicy = Columns.policy(Arrangements.TOP, Alignments.COLUMN_ALIGNMENT, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.keyHash);
                    LocalsMap locals = composerImpl.localsMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.reuseNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.updateNode(composerImpl, columnPolicy, setPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdater.updateNode(composerImpl, locals, setLocals);
                    Integer hash = hashCode;
                    NodeSetter setHash = NodeSetters.SET_HASH;
                    NodeUpdater.updateHash(composerImpl, hash, setHash);
                    NodeInit init = NodeSetters.SET_INIT;
                    NodeUpdater.runInit(composerImpl, init);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.updateNode(composerImpl, materialized, setModifier);

                    // Image box with the live or date badge
                    Modifier2 imageBoxModifier = Sizing.fillWidth(base, 1.0F);
                    Alignment2 boxAlignment = Alignments.DEFAULT_ALIGNMENT;
                    LayoutPolicy imageBoxPolicy = Boxes.boxPolicy(boxAlignment, false);
                    int hashCode1 = Long.hashCode(composerImpl.keyHash);
                    LocalsMap locals1 = composerImpl.localsMap();
                    Modifier2 materialized1 = ModifierMaterializer.materialize(composerImpl, imageBoxModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.reuseNode();
                    }
                    NodeUpdater.updateNode(composerImpl, imageBoxPolicy, setPolicy);
                    NodeUpdater.updateNode(composerImpl, locals1, setLocals);
                    InlineHelpers.setHashAndInit(hashCode1, composerImpl, setHash, composerImpl, init);
                    NodeUpdater.updateNode(composerImpl, materialized1, setModifier);
                    // The image spans the full width, is 156 tall, and is clipped to a shape whose
                    // four corners all have radius 8.
                    Modifier2 imageModifier = Sizing.height(Sizing.fillWidth(base, 1.0F), 156);
                    CornerShape defaultShape = Shapes.DEFAULT;
                    float radius = 8;
                    Corner corner = new Corner(radius);
                    Modifier2 clippedImage = Clipping.clip(imageModifier, new CornerShape(corner, corner, corner, corner));
                    String imageUrl = session.imageUrl;
                    // isLive and date are read once and reused for both the badge and the button
                    // label below.
                    boolean isLive = session.isLive;
                    Date date = session.date;
                    com.bumptech.glide.d_2.c(clippedImage, imageUrl, null, null, null, null, null, composerImpl, 27648, 228);
                    // A live session shows the live badge. Any other session shows the date badge
                    // for session.date. Both badges are padded by MEDIUM, and each sits under its
                    // own group key.
                    if (isLive) {
                        composerImpl.startGroup(-156406197);
                        MentorSessionsComposeKt.liveBadge(Modifiers.padAll(base, Dimens.MEDIUM), composerImpl, 6);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-156313879);
                        MentorSessionsComposeKt.dateBadge(date, Modifiers.padAll(base, Dimens.MEDIUM), composerImpl, 48);
                        composerImpl.endGroup(false);
                    }

                    // Button box at the bottom of the image
                    Modifier2 buttonBoxBase = Sizing.fillWidth(base, 1.0F);
                    Alignment2 contentAlignment = Alignments.CONTENT_ALIGNMENT;
                    BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                    // The button box is aligned with CONTENT_ALIGNMENT inside the image box. It is
                    // clipped to a shape rounded only on top with radius 8, and filled with the
                    // brand surface color.
                    Modifier2 buttonBackground = Backgrounds.background(Clipping.clip(boxScope.align(buttonBoxBase, contentAlignment), Shapes.topRounded(radius, radius, 3)), BrandColors.SURFACE, ShapeConstants.RECT);
                    float gap = Dimens.MEDIUM;
                    Modifier2 buttonBoxModifier = Modifiers.padSides(buttonBackground, 0.0F, gap, 0.0F, gap, 5);
                    LayoutPolicy buttonBoxPolicy = Boxes.boxPolicy(boxAlignment, false);
                    int hashCode2 = Long.hashCode(composerImpl.keyHash);
                    LocalsMap locals2 = composerImpl.localsMap();
                    Modifier2 materialized2 = ModifierMaterializer.materialize(composerImpl, buttonBoxModifier);
                    // This node opens while the image box is still open, so the button box becomes
                    // a child of the image box.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.reuseNode();
                    }
                    NodeUpdater.updateNode(composerImpl, buttonBoxPolicy, setPolicy);
                    NodeUpdater.updateNode(composerImpl, locals2, setLocals);
                    InlineHelpers.setHashAndInit(hashCode2, composerImpl, setHash, composerImpl, init);
                    NodeUpdater.updateNode(composerImpl, materialized2, setModifier);
                    int groupKey;
                    int labelRes;
                    // Label priority is live, then registered, then sign-up. A session that is
                    // both live and registered shows the join-live text, and each label uses its
                    // own group key.
                    if (isLive) {
                        groupKey = 1027601634;
                        labelRes = R.string.mentors_home_join_live_session;
                    } else if (session.isRegistered) {
                        groupKey = 1027605119;
                        labelRes = R.string.mentors_home_meet_attendees;
                    } else {
                        groupKey = 1027607960;
                        labelRes = R.string.mentors_home_sign_up;
                    }
                    String label = StringResources.stringInGroup(composerImpl, groupKey, labelRes, composerImpl, false);
                    Modifier2 buttonModifier = boxScope.align(base, contentAlignment);
                    float buttonPadding = Dimens.SMALL;
                    float buttonCorner = Dimens.TINY;
                    LocalKey typeScaleLocal = TypeScaleLocals.LOCAL;
                    TextAppearance buttonStyle = TextStyles.button((TypeScale) composerImpl.current(typeScaleLocal));
                    // The button action has its own cache slot and rebuild rule, the same as the
                    // card's, but it uses SessionClickAction variant 1.
                    boolean buttonChanged = composerImpl.hasInstanceChanged(onOpen) | composerImpl.hasChanged(session);
                    Object buttonClick = composerImpl.cachedValue();
                    if (buttonChanged || buttonClick == empty) {
                        buttonClick = new SessionClickAction(onOpen, session, 1);
                        composerImpl.cacheValue(buttonClick);
                    }
                    android.support.v4.media.session.b_2.g(label, buttonModifier, buttonStyle, null, 0, buttonPadding, buttonCorner, false, (Function0) buttonClick, composerImpl,
                            1769472, 152);
                    // The first call closes the button box and the second closes the image box.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);

                    // Title and date lines
                    Modifiers.spacer(composerImpl, Sizing.height(base, gap));
                    Modifier2 titleModifier = Modifiers.padSymmetric(base, gap, 0.0F, 2);
                    String title = session.title;
                    TextAppearance titleStyle = TextStyles.title((TypeScale) composerImpl.current(typeScaleLocal));
                    Texts.text(title, titleModifier, AppColors.PRIMARY_TEXT, 0L, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 432, 24960, 110584);
                    LocalKey contextLocal = AndroidCompositionLocals_androidKt.b;
                    // Flag 2 is DateUtils.FORMAT_SHOW_WEEKDAY and flag 1 is FORMAT_SHOW_TIME, so
                    // day holds the weekday and time holds the clock time of date.
                    String day = DateUtils.formatDateTime((Context) composerImpl.current(contextLocal), date.getTime(), 2);
                    String time = DateUtils.formatDateTime((Context) composerImpl.current(contextLocal), date.getTime(), 1);
                    String zone = DateFormatter.zoneLabel();
                    // The zone label is appended only when zoneLabel returns non-null. A time of
                    // 5:00 PM with zone GMT gives 5:00 PM GMT, and a null zone leaves 5:00 PM.
                    String timeWithZone = zone != null ? time + " " + zone : time;
                    String subtitle = session.subtitle;
                    String dateFormat = ((Context) composerImpl.current(contextLocal)).getString(R.string.session_date);
                    // details is built from subtitle, the middle-dot separator, and the
                    // session_date string formatted with day and timeWithZone as its two
                    // arguments.
                    String details = InlineHelpers.joinThree(subtitle, " \u00b7 ",
                            String.format(dateFormat, Arrays.copyOf(new Object[]{day, timeWithZone}, 2)));
                    Modifier2 detailsModifier = Modifiers.padSymmetric(base, gap, 0.0F, 2);
                    TextAppearance detailsStyle = TextStyles.caption((TypeScale) composerImpl.current(typeScaleLocal));
                    Texts.text(details, detailsModifier, AppColors.SECONDARY_TEXT, 0L, 0L, null, 0L, 2, false, 1, 0, detailsStyle, composerImpl, 432, 24960, 110584);
                    // Closes the card's column node.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String title = (String) this.first;
                List list = (List) this.second;
                Function1 onSelect = (Function1) this.third;
                Insets insets = (Insets) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= !((UiComposerImpl) composer).hasInstanceChanged(insets) ? 2 : 4;
                }
                boolean changed = (intValue & 0x13) != 18;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRender(intValue & 1, changed)) {
                    // The surface fills the maximum size with padding from insets. Its content is
                    // the settings list built from title, list and onSelect.
                    Surfaces.surface(Modifiers.insetPadding(Sizing.FILL_MAX, insets), null, 0L, 0L, 0.0F, 0.0F,
                            ComposableLambdas.create(59964395, new SettingsListContent(title, list, onSelect), composerImpl), composerImpl, 12582912, 126);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                CommunityFeedPostMessageUI item = (CommunityFeedPostMessageUI) this.first;
                Function1 onReaction = (Function1) this.third;
                Function0 onReply = (Function0) this.second;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boolean changed = (intValue & 0x11) != 16;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRender(intValue & 1, changed)) {
                    // Each flag is true when message.myReactions contains that reaction's name.
                    // The flags are passed in HEART, LIGHT_BULB, BEEN_THERE order, together with
                    // onReaction.
                    ChatMessage message = item.message;
                    MessageItemKt.reactionRow(message.myReactions.contains(ReactionType.HEART.getReactionName()),
                            message.myReactions.contains(ReactionType.LIGHT_BULB.getReactionName()),
                            message.myReactions.contains(ReactionType.BEEN_THERE.getReactionName()),
                            onReaction, composerImpl, 0);
                    // The reply button calls onReply.
                    MessageItemKt.replyButton(onReply, composerImpl, 0);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The variant comes last, and the arguments map directly to first, second and third, unlike
     * the three-argument constructor above.
     */
    public ProgressComposables(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
