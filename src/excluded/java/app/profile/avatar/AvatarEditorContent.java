/*
 * Emits the avatar editor screen body as a Compose content lambda that receives the scaffold's
 * content padding. It builds a full-width root column padded by that padding. Inside it sits a
 * weighted, vertically scrolling column that holds a row (avatar plus text field) and a footer
 * column (tag list and attachment preview, each shown only when its state allows). The action bar
 * is placed below the scrolling column. Every node opened with startReusableNode is closed by a
 * matching composer.end(true), so the order of the emit calls defines the tree.
 */
package app.profile.avatar;

import android.net.Uri;

import androidx.room.y0_2;

import app.community.ui.ComposeContentLambda;
import app.compose.lambdas.PlaceholderContent;
import app.ui.dimens.Dimens;
import app.ui.dimens.Sizes;
import app.util4.AppUtils;

import checks.Preconditions;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;

import composable.ComposableLambdas;
import composable.LambdaHolder;
import composable.LocalMap;

import composeutil.NodeUpdates;

import focus.FocusModifiers;
import focus.FocusTarget;

import foundation.CounterHolder;
import foundation.Scrolling;

import functions.TriFunction;

import graphics.Color2;

import input.ViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layout.ArrangementCompanion;
import layout.ColumnHelper;
import layout.ColumnPolicy;
import layout.ContentPadding;
import layout.FillModifier;
import layout.LayoutHelpers;
import layout.LayoutModifiers;
import layout.LayoutWeight;
import layout.RowPolicy;
import layout.VerticalArrangement;
import layout.WeightModifier;

import material.TypographyLocals;
import material.TypographySet;

import node.ComposeNode;
import node.NodeApplier;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import platform.ComposeUiPlatform;

import runtime.ComposeHelpers;
import runtime.ComposerApi;
import runtime.ComposerCompanion;
import runtime.ComposerCore;
import runtime.ReadableState;

import text.TextStyling;

import textfield.TextFields;

import theme.TypeStyles;

import ui.Alignments;
import ui.HorizontalAlign;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlign;

import unit.Direction;

/**
 * Screen body of the avatar editor: a scrollable column with the avatar row and text field,
 * the tag list and the attachment preview, followed by the action bar.
 */
public final class AvatarEditorContent implements TriFunction {
    /**
     * Scroll state handed to Scrolling.scrollVertically for the middle column; it is created by
     * the caller and only read here.
     */
    public final CounterHolder scrollState;
    /**
     * The three bar callbacks go unchanged to PostComposables.actionBar, in the order barAction,
     * barSecondaryAction, barTertiaryAction.
     */
    public final Function0 barAction;
    public final Function0 barSecondaryAction;
    public final Function0 barTertiaryAction;
    public final String avatarUrl;
    public final Color2 avatarTint;
    public final Color2 avatarBackground;
    public final Color2 avatarBorder;
    public final String avatarName;
    /**
     * Current text field state, passed straight to TextFields.field; edits come back only through
     * the onTextChange wrapper, never by writing this field.
     */
    public final ViewState textValue;
    public final Function1 onTextChange;
    public final FocusTarget focusTarget;
    public final String placeholderText;
    public final PrePopulatedData prePopulatedData;
    /**
     * Read with getValue during composition; the Boolean decides whether the tag list is emitted.
     */
    public final ReadableState tagsVisible;
    public final List tags;
    public final Function1 onTagSelected;
    /**
     * Holds a Uri or null; a non-null value makes the attachment preview appear, and the same
     * state object is also handed to that preview content.
     */
    public final ReadableState attachedUri;
    public final Function0 onAttachmentClick;
    public final Function0 onAttachmentRemove;

    public AvatarEditorContent(CounterHolder scrollState, Function0 barAction, Function0 barSecondaryAction,
            Function0 barTertiaryAction, String avatarUrl, Color2 avatarTint, Color2 avatarBackground,
            Color2 avatarBorder, String avatarName, ViewState textValue, Function1 onTextChange,
            FocusTarget focusTarget, String placeholderText, PrePopulatedData prePopulatedData,
            ReadableState tagsVisible, List tags, Function1 onTagSelected, ReadableState attachedUri,
            Function0 onAttachmentClick, Function0 onAttachmentRemove) {
        this.scrollState = scrollState;
        this.barAction = barAction;
        this.barSecondaryAction = barSecondaryAction;
        this.barTertiaryAction = barTertiaryAction;
        this.avatarUrl = avatarUrl;
        this.avatarTint = avatarTint;
        this.avatarBackground = avatarBackground;
        this.avatarBorder = avatarBorder;
        this.avatarName = avatarName;
        this.textValue = textValue;
        this.onTextChange = onTextChange;
        this.focusTarget = focusTarget;
        this.placeholderText = placeholderText;
        this.prePopulatedData = prePopulatedData;
        this.tagsVisible = tagsVisible;
        this.tags = tags;
        this.onTagSelected = onTagSelected;
        this.attachedUri = attachedUri;
        this.onAttachmentClick = onAttachmentClick;
        this.onAttachmentRemove = onAttachmentRemove;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o3) {
        // Arguments arrive untyped: the content padding, the composer and the changed-flags word
        // whose low bits describe the padding argument.
        ContentPadding contentPadding = (ContentPadding) o;
        ComposerApi composerApi = (ComposerApi) o1;
        int intValue = (Integer) o3;
        contentPadding.getClass();
        // When the bits with values 2 and 4 are both clear, the caller did not say whether the
        // padding changed, so the composer compares it with the last value and records 4 for
        // changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerCore) composerApi).changed(contentPadding) ? 4 : 2;
        }
        // Skipping is allowed only when the masked flags equal exactly 18, meaning padding is
        // unchanged (2), the bit with value 16 is set and bit 1 is clear. For example, flags 0x12
        // mask to 18 and give changed false, while flags 0x14 mask to 20 and force execution.
        boolean changed = (intValue & 0x13) != 18;
        int i = intValue & 1;
        ComposerCore composer = (ComposerCore) composerApi;
        // shouldExecute takes bit 1 and the changed flag; when it refuses, skipToGroupEnd keeps
        // the nodes emitted last time.
        if (composer.shouldExecute(i, changed)) {
            FillModifier fillWidth = LayoutModifiers.FILL_WIDTH;
            Direction direction = (Direction) composer.consume(ComposeUiPlatform.LAYOUT_DIRECTION);
            fillWidth.getClass();
            direction.getClass();
            // Start and end padding are resolved against the current layout direction, so they
            // land on the correct physical side in either direction; bottom padding is passed as
            // zero, so the bottom inset of contentPadding is not applied here.
            float startPadding = LayoutHelpers.startPadding(contentPadding, direction);
            float endPadding = LayoutHelpers.endPadding(contentPadding, direction);
            Modifier2 rootModifier = LayoutHelpers.padding(fillWidth, startPadding, contentPadding.topPadding(),
                    endPadding, 0);
            VerticalArrangement top = ArrangementCompanion.TOP;
            HorizontalAlign start = Alignments.START;
            ColumnPolicy rootPolicy = ColumnHelper.measurePolicy(top, start, composer, 0);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node is started because the setters below apply them to that node.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap rootLocals = composer.currentLocalMap();
            Modifier2 rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // On first composition the composer is inserting and creates a new layout node; on
            // recomposition it reuses the node already in that slot.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            // Setter order is the same for every node emitted in this file: measure policy,
            // locals, key hash, deferred apply, then modifier.
            ComposeHelpers.set(composer, rootPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeHelpers.set(composer, rootLocals, setLocalMap);
            Integer integer = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeHelpers.setKeyHash(composer, integer, setKeyHash);
            NodeApplier applyDeferred = NodeSetters.APPLY_DEFERRED;
            ComposeHelpers.applyDeferred(composer, applyDeferred);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeHelpers.set(composer, rootMaterialized, setModifier);
            if (!(1.0F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill set makes the scrolling column take the height left in the root
            // column, so the action bar emitted after it keeps its own space below.
            Modifier2 scrolled = Scrolling.scrollVertically(new LayoutWeight(1.0F, true), this.scrollState);
            float sectionSpacing = Dimens.sectionSpacing;
            Modifier2 contentPaddingModifier = LayoutHelpers.paddingSymmetric(scrolled, sectionSpacing, 0.0F, 2);
            ColumnPolicy contentPolicy = ColumnHelper.measurePolicy(top, start, composer, 0);
            int contentHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocals = composer.currentLocalMap();
            Modifier2 contentMaterialized = ModifierMaterializer.materialize(composer, contentPaddingModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, contentPolicy, setMeasurePolicy);
            ComposeHelpers.set(composer, contentLocals, setLocalMap);
            NodeUpdates.applyKeyHash(contentHash, composer, setKeyHash, composer, applyDeferred);
            ComposeHelpers.set(composer, contentMaterialized, setModifier);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            LayoutHelpers.spacer(composer, LayoutModifiers.height(modifier, sectionSpacing));
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            // The row centers its children vertically, so the avatar and the text field line up on
            // their middles.
            RowPolicy rowPolicy = WeightModifier.rowPolicy(ArrangementCompanion.START, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, rowPolicy, setMeasurePolicy);
            ComposeHelpers.set(composer, rowLocals, setLocalMap);
            NodeUpdates.applyKeyHash(rowHash, composer, setKeyHash, composer, applyDeferred);
            ComposeHelpers.set(composer, rowMaterialized, setModifier);
            // Arguments are the avatar modifier sized to Sizes.avatarSize, the URL, the same
            // drawable resource in both drawable slots, the three colors and the name.
            com.bumptech.glide.c_2.a(LayoutModifiers.size(modifier, Sizes.avatarSize), avatarUrl,
                    R.drawable.ic_user_avatar_circle_66, R.drawable.ic_user_avatar_circle_66, avatarTint,
                    this.avatarBackground, avatarBorder, avatarName, true, composer, 100663302, 0);
            float itemSpacing = Dimens.itemSpacing;
            LayoutHelpers.spacer(composer, LayoutModifiers.width(modifier, itemSpacing));
            Function1 onTextChange = this.onTextChange;
            // The y0_2 wrapper built from onTextChange is cached in the composer's slot and
            // rebuilt only when onTextChange changes or the slot is still empty, so the text field
            // gets the same listener instance across recompositions.
            boolean listenerChanged = composer.changed(onTextChange);
            Object remembered = composer.rememberedValue();
            if (listenerChanged || remembered == ComposerCompanion.EMPTY) {
                remembered = new y0_2(onTextChange, 2);
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            // The field fills the available width, gets Dimens.fieldTopPadding on top only, and is
            // attached to focusTarget so the caller can move focus to it.
            Modifier2 focusedModifier = FocusModifiers.attach(LayoutHelpers.paddingEach(
                    LayoutModifiers.fillWidth(modifier, 1.0F), 0.0F, Dimens.fieldTopPadding, 0.0F, 0.0F, 13),
                    focusTarget);
            float fieldHeight = PostComposables.fieldHeight;
            Modifier2 fieldModifier = LayoutModifiers.heightAtLeast(focusedModifier, 0.0F, 1);
            TextStyling textStyle = TypeStyles.body((TypographySet) composer.consume(TypographyLocals.LOCAL));
            // Placeholder content is remembered under a fixed key and built from placeholderText
            // and prePopulatedData.
            LambdaHolder placeholder = ComposableLambdas.remember(2025874575,
                    new PlaceholderContent(1, this.placeholderText, prePopulatedData), composer);
            TextFields.field(textValue, onValueChange, fieldModifier, false, textStyle, null, null, 0, 0, null, null,
                    null, placeholder, composer, 0);
            // Closes the row; the footer column that follows is a sibling of the row inside the
            // scrolling column.
            composer.end(true);
            LayoutHelpers.spacer(composer, LayoutModifiers.height(modifier, itemSpacing));
            // The footer is indented by Sizes.footerStartPadding on the start side only.
            Modifier2 footerModifier = LayoutHelpers.paddingEach(LayoutModifiers.fillWidth(modifier, 1.0F),
                    Sizes.footerStartPadding, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy footerPolicy = ColumnHelper.measurePolicy(top, start, composer, 0);
            int footerHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap footerLocals = composer.currentLocalMap();
            Modifier2 footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, footerPolicy, setMeasurePolicy);
            ComposeHelpers.set(composer, footerLocals, setLocalMap);
            NodeUpdates.applyKeyHash(footerHash, composer, setKeyHash, composer, applyDeferred);
            ComposeHelpers.set(composer, footerMaterialized, setModifier);
            // The tag list is emitted only while tagsVisible holds true, and the value is read
            // during this composition.
            AppUtils.showIf(null, (Boolean) tagsVisible.getValue(),
                    ComposableLambdas.remember(-1455789916, new TagListContent(tags, onTagSelected), composer),
                    composer, 384);
            LayoutHelpers.spacer(composer, LayoutModifiers.height(modifier, sectionSpacing));
            ReadableState attachedUri = this.attachedUri;
            // The attachment preview is emitted only when the state holds a non-null Uri; its
            // content gets both attachment callbacks and the state itself.
            AppUtils.showIf(null, (Uri) attachedUri.getValue() != null,
                    ComposableLambdas.remember(1694526555,
                            new ComposeContentLambda(onAttachmentClick, onAttachmentRemove, attachedUri, 2), composer),
                    composer, 384);
            // Closes the footer column; the spacer that follows still belongs to the scrolling
            // column, which is closed by the next end call.
            composer.end(true);
            LayoutHelpers.spacer(composer, LayoutModifiers.height(modifier, itemSpacing));
            composer.end(true);
            // The action bar is emitted after the scrolling column has closed, so it sits below
            // the scrolling area inside the root column and does not scroll.
            PostComposables.actionBar(null, this.barAction, barSecondaryAction, barTertiaryAction, composer, 0);
            // Closes the root column opened first; a missing or extra end here would shift every
            // group that follows.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
