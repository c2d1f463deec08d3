/*
 * Emits one row holding an optional icon and then a line of text, laid out from the start and
 * centered vertically. invoke receives a row scope, a composer and a changed-flags int, and either
 * builds the row node or skips the whole group. icon, text, maxLines and textStyle are fixed at
 * construction and read on every call; only a non-null icon adds the icon and a fixed-width spacer
 * before the text.
 */
package app.ui.widgets2;

import b1.ComposeHelpers;
import b1.Composer;
import b1.ComposerImpl;

import b2.IconImage;

import app.ui.dimens.Dimens;

import e0.ArrangementCompanion;
import e0.LayoutHelpers;
import e0.LayoutModifiers;
import e0.MeasurePolicy;
import e0.MeasurePolicyFactory;
import e0.RowContentScope;

import j1.ComposableReference;

import k3.QuestionType;

import kotlin.Unit;

import mr.CommunityCategories;

import o2.ComposeNode;
import o2.ComposeNodeFactories;
import o2.ComposeUiNode;

import p1.Alignment;
import p1.AlignmentVertical;
import p1.ModifierCompanion;
import p1.ModifierMaterializer;
import p1.Modifier2;

import w1.Color2;

import y0.IconComposable;
import y0.TextComposable;

import z2.FontFamilyHolder;

public final class ComposableTextBlock implements CommunityCategories {
    public final IconImage icon;
    public final int maxLines;
    public final String text;
    public final FontFamilyHolder textStyle;

    public ComposableTextBlock(IconImage icon, String text, int maxLines, FontFamilyHolder textStyle) {
        this.icon = icon;
        this.text = text;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
    }

    @Override // mr.CommunityCategories
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope scope = (RowContentScope) obj;
        Composer composer = (Composer) obj2;
        int number = ((Number) obj3).intValue();
        scope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Execution depends on bit 0, and on whether bits 0 and 4 together differ from bit 4
        // alone: flags of 16 pass false as the second argument and 17 passes true. When skipped,
        // skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(number & 1, (number & 17) != 16)) {
            AlignmentVertical centerVertically = Alignment.centerVertically;
            MeasurePolicy measurePolicy = MeasurePolicyFactory.rowMeasurePolicy(ArrangementCompanion.start, centerVertically, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposableReference localMap = composerImpl.currentLocals();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 modifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            ComposeNode composeNode = ComposeNodeFactories.nodeFactory;
            // Emit the row node, reusing an existing one when not inserting
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeNode);
            } else {
                composerImpl.useNode();
            }
            // The node's measure policy, locals, key hash and modifier are set before any child is
            // emitted into it.
            ComposeHelpers.set(composerImpl, measurePolicy, ComposeNodeFactories.setMeasurePolicy);
            ComposeHelpers.set(composerImpl, localMap, ComposeNodeFactories.setLocals);
            ComposeHelpers.setInt(composerImpl, compositeKeyHash, ComposeNodeFactories.setCompositeKeyHash);
            ComposeHelpers.update(composerImpl, ComposeNodeFactories.nodeUpdate);
            ComposeHelpers.set(composerImpl, modifier, ComposeNodeFactories.setModifier);
            // Each branch opens and closes its own replace group with a distinct key, so the group
            // structure stays balanced whether or not an icon is shown.
            if (this.icon == null) {
                composerImpl.startReplaceGroup(1554002175);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1554002176);
                IconComposable.icon(this.icon, null, null, Color2.defaultTint, composerImpl, 3128, 4);
                LayoutHelpers.spacer(composerImpl, LayoutModifiers.width(modifierCompanion, Dimens.iconSpacing));
                composerImpl.end(false);
            }
            // maxLines reaches the text wrapped in a QuestionType; the text always follows any
            // icon and spacer.
            TextComposable.text(this.text, null, 0L, 0L, 0L, new QuestionType(this.maxLines), 0L, 0, false, 0, 0, this.textStyle, composerImpl, 0, 0, 130046);
            // end(true) closes the node opened by startNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.a;
    }
}
