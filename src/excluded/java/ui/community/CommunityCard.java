/*
 * Renders one CommunityFeedPostMessageUI as a lazy-list item: a full-width, shadowed, clickable
 * column that shifts with an offset state and holds a divider, a spacer and the message content.
 * The click and text callbacks are wrapped in small invoker objects kept in the composer's
 * remembered slots and rebuilt only when their inputs change. The other callbacks are passed
 * through unchanged to the final content call.
 */
package ui.community;

import app.communityfeed.CommunityFeedPostMessageUI;

import app.ui.compose.Components;

import app.ui.dimens.Dimens;

import background.Backgrounds;

import click.ModifierExtensions;

import composition.ComposableReference;

import draw.Shadows;

import graphics.Shapes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ArrangementCompanion;
import layout.ColumnHelper;
import layout.ColumnMeasurePolicy;
import layout.LayoutModifiers;
import layout.SizeModifiers;

import lazylist.LazyItemScope;

import modifier.Alignment;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;

import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUiNode;

import render.ContentRenderer;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.Sentinel;
import runtime.State;

import typography.AppColors;
import typography.Palette;

public final class CommunityCard implements ContentRenderer {
    public final State offsetState;
    public final Function1 onAction;
    public final CommunityFeedPostMessageUI community;
    public final Function1 onDismiss;
    public final Function2 onConfirm;
    public final Function1 onSecondary;

    public CommunityCard(State state, Function1 function1, CommunityFeedPostMessageUI communityFeedPostMessageUI, Function1 function12, Function2 function2, Function1 function13) {
        this.offsetState = state;
        this.onAction = function1;
        this.community = communityFeedPostMessageUI;
        this.onDismiss = function12;
        this.onConfirm = function2;
        this.onSecondary = function13;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        lazyItemScope.getClass();
        // Bits 0 and 7 of the flags decide whether work may be skipped: flags 0x80 give 128, so
        // changedOrForced is false, while 0x81 or 0 make it true.
        boolean changedOrForced = (intValue & 0x81) != 128;
        int skipFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute says no, the else branch skips the whole group and keeps what was
        // emitted before.
        if (composerImpl.shouldExecute(skipFlag, changedOrForced)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            State state = this.offsetState;
            boolean stateChanged = composerImpl.changed(state);
            Object offset = composerImpl.rememberedValue();
            Sentinel empty = ComposerDefaults.EMPTY;
            // The EMPTY sentinel means the slot was never filled, so the offset function is built
            // on first composition as well as whenever the state changes.
            if (stateChanged || offset == empty) {
                offset = new OffsetFunction(state, 0);
                composerImpl.updateRememberedValue(offset);
            }
            // offset comes first in the chain, so the shadow, the surface background on a plain
            // rectangle and the click area all move with the card.
            Modifier cardBackground = Backgrounds.background(Shadows.shadow(LayoutModifiers.offset(fullWidth, (Function1) offset), Dimens.ELEVATION, null, 30), Palette.SURFACE, Shapes.RECTANGLE);
            Function1 onAction = this.onAction;
            boolean actionChanged = composerImpl.changed(onAction);
            CommunityFeedPostMessageUI community = this.community;
            boolean clickChanged = actionChanged | composerImpl.changedInstance(community);
            Object onClick = composerImpl.rememberedValue();
            // The handler depends on both onAction and the post, so a change to either replaces
            // it; mode 9 makes it pass the post's id, not the post.
            if (clickChanged || onClick == empty) {
                onClick = new ThunkInvoker(onAction, community, 9);
                composerImpl.updateRememberedValue(onClick);
            }
            Modifier clickable = ModifierExtensions.clickable(cardBackground, (Function0) onClick);
            float spacing = Dimens.SPACING;
            // Dimens.SPACING is applied as a symmetric padding and again on one side, and later
            // sets the spacer's height.
            Modifier padded = LayoutModifiers.paddingSides(LayoutModifiers.paddingSymmetric(clickable, spacing, 0.0F, 2), 0.0F, 0.0F, 0.0F, spacing, 7);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(ArrangementCompanion.TOP, Alignment.START, composerImpl, 0);
            // Key hash, current locals and the materialized modifier are gathered before the node
            // starts so they can be written into it below.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposableReference composableReference = composerImpl.currentLocals();
            Modifier materialized = ComposedModifier.materialize(composerImpl, padded);
            ComposeUiNode.COMPANION.getClass();
            ComposeNode composeNode = ComposeNodeFactories.CONSTRUCTOR;
            // Emits the column node that holds the divider, spacer and message content
            composerImpl.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and the updates below apply to it.
            if (composerImpl.inserting) {
                composerImpl.createNode(composeNode);
            } else {
                composerImpl.useNode();
            }
            ComposeHelpers.update(composerImpl, columnPolicy, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeHelpers.update(composerImpl, composableReference, ComposeNodeFactories.SET_LOCALS);
            ComposeHelpers.updateKeyHash(composerImpl, hashCode, ComposeNodeFactories.SET_KEY_HASH);
            ComposeHelpers.initialize(composerImpl, ComposeNodeFactories.INIT_NODE);
            ComposeHelpers.update(composerImpl, materialized, ComposeNodeFactories.SET_MODIFIER);
            Modifier dividerModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            Components.divider(0.0F, 54, 4, AppColors.DIVIDER, composerImpl, dividerModifier);
            LayoutModifiers.spacer(composerImpl, SizeModifiers.height(companion, spacing));
            Modifier contentModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
            Function2 onConfirm = this.onConfirm;
            boolean confirmChanged = composerImpl.changed(onConfirm) | composerImpl.changedInstance(community);
            Object onText = composerImpl.rememberedValue();
            // Same remember pattern as the click handler: ParamInvoker mode 3 forwards the text it
            // receives, together with the post, to onConfirm.
            if (confirmChanged || onText == empty) {
                onText = new ParamInvoker(onConfirm, community, 3);
                composerImpl.updateRememberedValue(onText);
            }
            Function1 function = (Function1) onText;
            com.bumptech.glide.f_2.b(contentModifier, community, this.onDismiss, function, this.onSecondary, composerImpl, 6);
            // Closes the node opened by startReusableNode, so the divider, spacer and content
            // emitted in between sit inside it.
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
