package app.community.ui;

import app.coroutines.CombinedLoadStates;
import app.coroutines.DispatchTask;
import paging.GroupRestarter;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import flow.SharedFlowWrapper;

import runtime.LocalKey;
import runtime.MutableState;
import runtime.RecomposeScope;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;

import layout.MeasurePolicyFactory;
import layout.RowMeasurePolicy;
import layout.ScaffoldHolder;
import layout.SizeModifiers;
import layout.WeightModifier;

import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import measure.MeasurePolicy;

import config.LoadingConfig;

import graphics.Shape;

import material.DividerComposable;
import material.IconComposable;
import material.LayoutHolder;
import material.TextComposable;
import material.ThemeProvider;

import text.FontFamilyHolder;

/**
 * Composable screens and rows for a community. Each function opens a restart group, skips when
 * nothing changed, and registers a block that reruns it with the same arguments.
 */
public abstract class CommunityComponents {

    public static final void CommunityLeaveScreen(logging.LogFacade logger, final app.communityfeed.CommunityFeedUIModel community, final Function0 onBack, final Function0 onReport, final Function0 showLeaveDialog, final Function0 onLeaveConfirmed, kotlinx.coroutines.flow.Flow imageLoaderFactory, SharedFlowWrapper leaveEvent, Function2 content, runtime.Composer composer, final int changed) {
        logger.getClass();
        onBack.getClass();
        onReport.getClass();
        showLeaveDialog.getClass();
        onLeaveConfirmed.getClass();
        imageLoaderFactory.getClass();
        content.getClass();
        final runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(317270364);
        int i = composerImpl.changed(logger) ? 4 : 2;
        // Each parameter owns a three-bit slot starting at bit 1. The lower value marks it
        // unchanged and the doubled value marks it changed: community gives 16 or 32, content
        // 33554432 or 67108864.
        int i2 = i | changed | (composerImpl.changedInstance(community) ? 32 : 16) | (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changedInstance(onReport) ? 2048 : 1024) | (composerImpl.changedInstance(showLeaveDialog) ? 16384 : 8192) | (composerImpl.changedInstance(onLeaveConfirmed) ? 131072 : 65536) | (composerImpl.changedInstance(imageLoaderFactory) ? 1048576 : 524288) | (composerImpl.changedInstance(leaveEvent) ? 8388608 : 4194304) | (composerImpl.changedInstance(content) ? 67108864 : 33554432);
        // The body runs unless bit 0 is clear and every slot holds its unchanged value; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(i2 & 1, (38347923 & i2) != 38347922)) {
            pagingcompose.PagedItems imageRequest = pagingcompose.PagedItemsKt.collectAsPagedItems(imageLoaderFactory, composerImpl);
            // Shifting by 21 moves leaveEvent's slot to the callee's first slot, so 8388608
            // becomes 4; mask 14 keeps only those three bits.
            final MutableState leaveState = runtime.ComposeHelpers.collectAsState(leaveEvent, composerImpl, (i2 >> 21) & 14);
            // The local dialog flag is created once at this position and starts hidden. Later
            // recompositions read the same state.
            Object p = composerImpl.rememberedValue();
            Object saveableState = runtime.ComposerCompanion.Empty;
            if (p == saveableState) {
                p = runtime.ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(p);
            }
            MutableState showDialog = (MutableState) p;
            if (((Boolean) showDialog.getValue()).booleanValue()) {
                // Both branches open a replace group with its own key. This keeps the remembered
                // slots after this point lined up whether or not the dialog is shown.
                composerImpl.startReplaceGroup(-1420895042);
                // This is true only when showLeaveDialog's slot says changed (16384 within mask
                // 57344). The dismiss action is then rebuilt so it never holds an old callback.
                int i3 = (57344 & i2) == 16384 ? 1 : 0;
                Object p2 = composerImpl.rememberedValue();
                if (i3 != 0 || p2 == saveableState) {
                    // Action 0 hides the dialog first, then calls showLeaveDialog.
                    p2 = new ToggleFlagAction(showLeaveDialog, showDialog, 0);
                    composerImpl.updateRememberedValue(p2);
                }
                // Shifting by 12 moves onLeaveConfirmed's bits into the second slot, so 131072
                // becomes 32, matching its place as the second argument.
                app.events2.UiHelpers.ConfirmationDialog((Function0) p2, onLeaveConfirmed, res.StringResources.stringResource(composerImpl, R.string.are_you_sure_you_want_to_leave), res.StringResources.stringResource(composerImpl, R.string.leave_label), null, composerImpl, (i2 >> 12) & 112);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1420518330);
                composerImpl.end(false);
            }
            // The back action is rebuilt only on first composition or when onBack changed (256
            // within mask 896).
            int i4 = (i2 & 896) == 256 ? 1 : 0;
            Object p3 = composerImpl.rememberedValue();
            if (i4 != 0 || p3 == saveableState) {
                p3 = new DelegateAction(0, onBack);
                composerImpl.updateRememberedValue(p3);
            }
            back.BackHandlers.BackHandler(false, (Function0) p3, composerImpl, 0);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            CombinedLoadStates combinedLoadStates = imageRequest.getLoadStates();
            // The effect body captures the paged items, context and logger, so a change to any of
            // them replaces it. (i2 & 14) == 4 means logger changed.
            boolean zH = composerImpl.changedInstance(imageRequest) | composerImpl.changedInstance(context) | (i2 & 14) == 4;
            Object objP = composerImpl.rememberedValue();
            if (zH || objP == saveableState) {
                objP = new ErrorToastSuspendLambda(imageRequest, context, logger, null, 0);
                composerImpl.updateRememberedValue(objP);
            }
            // The effect is keyed on the load states object. Each new value cancels the running
            // effect and starts the remembered body again.
            runtime.ComposeHelpers.LaunchedEffect(composerImpl, combinedLoadStates, (Function2) objP);
            internal.ComposableLambda composableLambdaC = internal.ComposableLambdas.composableLambda(-371641056, new ComposeSlotLambda(community, onBack, onReport, showDialog), composerImpl);
            WeakHashMap weakHashMap = ScaffoldHolder.instances;
            material.ScaffoldSlot.Scaffold(null, composableLambdaC, null, null, null, 0, 0L, 0L, layout.Arrangement.current(composerImpl).systemBars, internal.ComposableLambdas.composableLambda(-2047983829, new slots.ComposeLambda2(community, imageRequest, leaveState, content), composerImpl), composerImpl, 805306416, 253);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composerImpl.endRestartGroup();
        if (recomposeScopeT != null) {
            // The restart block keeps the caller's changed value, not i2, so the next run compares
            // every argument afresh.
            recomposeScopeT.block = new ScreenContentLambda(logger, community, onBack, onReport, showLeaveDialog, onLeaveConfirmed, imageLoaderFactory, leaveEvent, content, changed);
        }
    }

    public static final internal.ComposableLambda cachedLeaveLambda = new internal.ComposableLambda(new app.compose.lambdas.StateSaver(1), false, 1728527355);

    /**
     * One member entry shows an avatar, the name with an optional badge, a caption with the first
     * positive shared count, and a chevron. Tapping the row calls function2 through a remembered
     * action.
     */
    public static final void MemberRow(final User user, final SimilarityUser similarityUser, final boolean z, final Function2 function2, runtime.Composer composer, final int changed) {
        function2.getClass();
        final runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(1428285655);
        int i = changed | (composerImpl.changedInstance(user) ? 4 : 2) | (composerImpl.changedInstance(similarityUser) ? 32 : 16) | (composerImpl.changedBoolean(z) ? 256 : 128) | (composerImpl.changedInstance(function2) ? 2048 : 1024);
        // 1170 is the all-unchanged pattern of the four slots (2 + 16 + 128 + 1024) with bit 0
        // clear. Any other value within mask 1171 runs the body.
        if (composerImpl.shouldExecute(i & 1, (i & 1171) != 1170)) {
            // The caption pair has no keys. It is computed on first composition at this position
            // and then kept, so a later similarityUser for the same position does not change it.
            Object p1 = composerImpl.rememberedValue();
            Object saveableState = runtime.ComposerCompanion.Empty;
            if (p1 == saveableState) {
                // First positive similarity count wins: steps, then life challenges, then connections
                if (similarityUser != null) {
                    int i2 = similarityUser.matchingSteps;
                    if (i2 > 0) {
                        p1 = new Pair(Integer.valueOf(R.plurals.community_info_shared_steps), Integer.valueOf(i2));
                    } else {
                        int i3 = similarityUser.matchingLifeChallenges;
                        if (i3 > 0) {
                            p1 = new Pair(Integer.valueOf(R.plurals.community_info_shared_experiences), Integer.valueOf(i3));
                        } else {
                            int i4 = similarityUser.mutualConnections;
                            if (i4 > 0) {
                                p1 = new Pair(Integer.valueOf(R.plurals.community_info_shared_connections), Integer.valueOf(i4));
                            } else {
                                // When no count is positive the pair stays null, which yields an
                                // empty caption below.
                                p1 = null;
                            }
                        }
                    }
                } else {
                    p1 = null;
                }
                composerImpl.updateRememberedValue(p1);
            }
            Pair pair = (Pair) p1;
            ui.ModifierCompanion companion = ui.ModifierCompanion.INSTANCE;
            ui.Modifier2 modifier2T = SizeModifiers.fillMaxWidth(companion, 1.0f);
            float f = app.ui.dimens.Dimens.spacingXl;
            // Horizontal padding only (spacingXl left and right) is applied before the background,
            // so the background is inset. The inner spacingLg padding comes after it.
            ui.Modifier2 modifier2E = decor.ModifierBuilder.background(layout.LayoutHelpers.paddingSides(modifier2T, f, 0.0f, f, 0.0f, 10), ((material.ThemeColors) composerImpl.consume(material.LocalColors.key)).rowBackground, graphics.Shapes.Rectangle);
            ui.Modifier2 modifier2F = layout.LayoutHelpers.padding(modifier2E, app.ui.dimens.Dimens.spacingLg);
            // The click action is rebuilt when function2's slot says changed (2048 within 7168) or
            // when the user instance differs.
            boolean zH = (i & 7168) == 2048 | composerImpl.changedInstance(user);
            Object p2 = composerImpl.rememberedValue();
            if (zH || p2 == saveableState) {
                p2 = new DispatchTask(1, function2, user);
                composerImpl.updateRememberedValue(p2);
            }
            ui.Modifier2 modifier2L = clicks.ModifierExtensions.clickable(modifier2F, (Function0) p2);
            ui.VerticalAlignment verticalAlignment = ui.Alignment.CenterVertically;
            layout.Arrangement arrangement = layout.ArrangementCompanion.Start;
            RowMeasurePolicy measurePolicyA = MeasurePolicyFactory.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 48);
            int i5 = Long.hashCode(composerImpl.compoundKeyHash);
            internal.CompositionLocalMap compositionLocalL = composerImpl.currentCompositionLocalMap();
            ui.Modifier2 modifier2C = ui.LayoutModifiers.materialize(composerImpl, modifier2L);
            node.ComposeUiNode.Companion.getClass();
            node.NodeConstructor function0 = node.ComposeNodeFactories.Constructor;
            // Every startReusableNode here is closed by an end(true). This row is closed by the
            // last one, the weighted column by the one after the caption, and the name row by the
            // one after the badge.
            composerImpl.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is reused
            // and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            node.NodeSetter setMeasurePolicy = node.ComposeNodeFactories.SetMeasurePolicy;
            runtime.ComposeHelpers.set(composerImpl, measurePolicyA, setMeasurePolicy);
            node.NodeSetter setLocals = node.ComposeNodeFactories.SetResolvedCompositionLocals;
            runtime.ComposeHelpers.set(composerImpl, compositionLocalL, setLocals);
            Integer numValueOf = Integer.valueOf(i5);
            node.NodeSetter setKeyHash = node.ComposeNodeFactories.SetCompositeKeyHash;
            runtime.ComposeHelpers.setCompositeKeyHash(composerImpl, numValueOf, setKeyHash);
            node.NodeInitializer initNode = node.ComposeNodeFactories.InitNode;
            runtime.ComposeHelpers.init(composerImpl, initNode);
            node.NodeSetter setModifier = node.ComposeNodeFactories.SetModifier;
            runtime.ComposeHelpers.set(composerImpl, modifier2C, setModifier);
            ui.Modifier2 modifier2I = SizeModifiers.size(companion, app.ui.dimens.Sizes.avatar);
            String str = user.image;
            UserBadge badge = user.getBadge();
            graphics.Color2 color2;
            // Without a badge the avatar gets no background color.
            if (badge != null) {
                long avatarBackground = badge.getAvatarBackgroundColorCompose_0d7_KjU();
                color2 = new graphics.Color2(avatarBackground);
            } else {
                color2 = null;
            }
            String representingColor = user.getRepresentingColor();
            // Shifting by 18 moves z's bits to the ninth argument's slot, where z is passed, so
            // 256 becomes 67108864.
            com.bumptech.glide.c_2.a(modifier2I, str, 0, 0, color2, null, representingColor != null ? colors.ColorParser.parseColor(representingColor) : null, user.getDisplayName(), z, composerImpl, ((i << 18) & 234881024) | 196614, 12);
            float f2 = app.ui.dimens.Dimens.spacingMd;
            layout.LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(companion, f2));
            if (!(1.0f > 0.0)) {
                preconditions.Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the text column take all the width left after the avatar,
            // spacer and chevron.
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            layout.ColumnMeasurePolicy measurePolicyC = layout.ColumnHelper.columnMeasurePolicy(layout.ArrangementCompanion.Top, ui.Alignment.Start, composerImpl, 0);
            int i6 = Long.hashCode(composerImpl.compoundKeyHash);
            internal.CompositionLocalMap compositionLocalL2 = composerImpl.currentCompositionLocalMap();
            ui.Modifier2 modifier2C2 = ui.LayoutModifiers.materialize(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            runtime.ComposeHelpers.set(composerImpl, measurePolicyC, setMeasurePolicy);
            runtime.ComposeHelpers.set(composerImpl, compositionLocalL2, setLocals);
            outlines.ComposeOutlines.applyKeyHashAndInit(i6, composerImpl, setKeyHash, composerImpl, initNode);
            runtime.ComposeHelpers.set(composerImpl, modifier2C2, setModifier);
            RowMeasurePolicy measurePolicyA2 = MeasurePolicyFactory.rowMeasurePolicy(arrangement, ui.Alignment.Top, composerImpl, 0);
            int i7 = Long.hashCode(composerImpl.compoundKeyHash);
            internal.CompositionLocalMap compositionLocalL3 = composerImpl.currentCompositionLocalMap();
            ui.Modifier2 modifier2C4 = ui.LayoutModifiers.materialize(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            runtime.ComposeHelpers.set(composerImpl, measurePolicyA2, setMeasurePolicy);
            runtime.ComposeHelpers.set(composerImpl, compositionLocalL3, setLocals);
            outlines.ComposeOutlines.applyKeyHashAndInit(i7, composerImpl, setKeyHash, composerImpl, initNode);
            runtime.ComposeHelpers.set(composerImpl, modifier2C4, setModifier);
            String displayName = user.getDisplayName();
            LocalKey typographyKey = ThemeProvider.key;
            FontFamilyHolder fontFamilyHolderG = typography.TextStyles.nameStyle((LayoutHolder) composerImpl.consume(typographyKey));
            TextComposable.Text(displayName, null, typography.AppColors.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0, fontFamilyHolderG, composerImpl, 384, 24960, 110586);
            layout.LayoutHelpers.Spacer(composerImpl, SizeModifiers.width(SizeModifiers.height(companion, app.ui.dimens.Dimens.spacingSm), app.ui.dimens.Dimens.spacingXs));
            UserBadge badge2 = user.getBadge();
            if (badge2 == null) {
                // The no-badge and badge branches use distinct keys so their groups stay apart.
                composerImpl.startReplaceGroup(354898707);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(354898708);
                String strY = res.StringResources.stringResource(composerImpl, badge2.getBadgeNameStringRes());
                FontFamilyHolder fontFamilyHolderD = typography.TextStyles.badgeStyle((LayoutHolder) composerImpl.consume(typographyKey));
                long badgeBackground = badge2.getBadgeBackgroundColorCompose_0d7_KjU();
                androidx.room.q0_2.f(strY, badge2.getBadgeTextColorCompose_0d7_KjU(), badgeBackground, fontFamilyHolderD, f2, app.ui.dimens.Dimens.spacingXxs, composerImpl, 221184, 0);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            // The caption text is empty, not omitted, when no count applies.
            String strY2 = "";
            if (pair != null) {
                Object obj = pair.getSecond();
                composerImpl.startReplaceGroup(-1167589844);
                // The count both picks the plural form and is the format argument: a count of 3
                // selects the plural form and prints 3.
                strY2 = res.StringResources.pluralStringResource(((Number) pair.getFirst()).intValue(), ((Number) obj).intValue(), new Object[]{obj}, composerImpl);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1835372607);
                composerImpl.end(false);
            }
            FontFamilyHolder fontFamilyHolderI = typography.TextStyles.captionStyle((LayoutHolder) composerImpl.consume(typographyKey));
            TextComposable.Text(strY2, null, typography.AppColors.textSecondary, 0L, 0L, null, 0L, 2, false, 1, 0, fontFamilyHolderI, composerImpl, 384, 24960, 110586);
            composerImpl.end(true);
            ui.Modifier2 modifier2I2 = SizeModifiers.size(companion, f);
            IconComposable.Icon(painters.PainterResources.painterResource(R.drawable.ic_chevron_right, 0, composerImpl), res.StringResources.stringResource(composerImpl, R.string.content_description_chevron), modifier2I2, typography.AppColors.iconSecondary, composerImpl, 3464, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composerImpl.endRestartGroup();
        if (recomposeScopeT != null) {
            // The rerun uses the same arguments and the original changed value.
            recomposeScopeT.block = new ContentLambda(user, similarityUser, z, function2, changed, 0);
        }
    }

    /**
     * Modal sheet shown while z is true. Dismissal reports through function1, and the sheet
     * content receives both callbacks.
     */
    public static final void ExpandableSheet(final boolean z, final Function1 function1, final Function0 function0, runtime.Composer composer, final int changed) {
        int i;
        final runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(285125941);
        // A slot the caller already filled is taken as is; only empty slots are compared here.
        // MemberOptionsMenu, for example, fills function1's slot with 48.
        if ((changed & 6) == 0) {
            i = (composerImpl.changedBoolean(z) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composerImpl.changedInstance(function0) ? 256 : 128;
        }
        // 146 is the all-unchanged pattern for the three slots (2 + 16 + 128).
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            LoadingConfig loadingConfig = new LoadingConfig(13, false, false);
            long j = typography.AppColors.sheetBackground;
            Shape shape = graphics.Shapes.Rectangle;
            ui.Modifier2 modifier2A = insets.InsetsModifiers.navigationBarsPadding(decor.ModifierBuilder.background(ui.ModifierCompanion.INSTANCE, j, shape));
            // The dismiss callback depends only on function1, so it is rebuilt only when that slot
            // reads 32.
            boolean zH = (i & 112) == 32;
            Object p = composerImpl.rememberedValue();
            if (zH || p == runtime.ComposerCompanion.Empty) {
                p = new ValueCallback(function1, 0);
                composerImpl.updateRememberedValue(p);
            }
            // (i & 14) passes z's own bits, since z is ModalSheet's first argument as well.
            sheets.SurfaceComposable.ModalSheet(z, (Function0) p, modifier2A, 0L, loadingConfig, internal.ComposableLambdas.composableLambda(665972660, new ReportOptionsLambda(function1, function0, 0), composerImpl), composerImpl, (i & 14) | 221184);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composerImpl.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new ScreenContent(z, function1, function0, changed, 0);
        }
    }

    /**
     * Three-dot icon that opens the options sheet. The open flag lives here and starts hidden.
     */
    public static final void MemberOptionsMenu(final Function0 function0, runtime.Composer composer, final int changed) {
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(1758209635);
        int i = changed | (composerImpl.changedInstance(function0) ? 4 : 2);
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            Object p = composerImpl.rememberedValue();
            Object saveableState = runtime.ComposerCompanion.Empty;
            if (p == saveableState) {
                p = runtime.ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(p);
            }
            MutableState mutableState = (MutableState) p;
            MeasurePolicy measurePolicy = layout.BoxHelper.boxMeasurePolicy(ui.Alignment.TopStart, false);
            int i2 = Long.hashCode(composerImpl.compoundKeyHash);
            internal.CompositionLocalMap compositionLocalL = composerImpl.currentCompositionLocalMap();
            ui.ModifierCompanion companion = ui.ModifierCompanion.INSTANCE;
            ui.Modifier2 modifier2C = ui.LayoutModifiers.materialize(composerImpl, companion);
            node.ComposeUiNode.Companion.getClass();
            node.NodeConstructor function02 = node.ComposeNodeFactories.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function02);
            } else {
                composerImpl.useNode();
            }
            runtime.ComposeHelpers.set(composerImpl, measurePolicy, node.ComposeNodeFactories.SetMeasurePolicy);
            runtime.ComposeHelpers.set(composerImpl, compositionLocalL, node.ComposeNodeFactories.SetResolvedCompositionLocals);
            runtime.ComposeHelpers.setCompositeKeyHash(composerImpl, i2, node.ComposeNodeFactories.SetCompositeKeyHash);
            runtime.ComposeHelpers.init(composerImpl, node.ComposeNodeFactories.InitNode);
            runtime.ComposeHelpers.set(composerImpl, modifier2C, node.ComposeNodeFactories.SetModifier);
            painting.Painter iconPainter = painters.PainterResources.painterResource(R.drawable.ic_three_dots_option, 0, composerImpl);
            String strY = res.StringResources.stringResource(composerImpl, R.string.content_description_community_options_icon);
            long iconTint = ((material.ThemeColors) composerImpl.consume(material.LocalColors.key)).iconTint;
            // The open and close actions capture only the remembered state, so they are built once
            // with no keys.
            Object p3 = composerImpl.rememberedValue();
            if (p3 == saveableState) {
                p3 = new StateAction(mutableState, 0);
                composerImpl.updateRememberedValue(p3);
            }
            IconComposable.Icon(iconPainter, strY, layout.LayoutHelpers.paddingSymmetric(clicks.ModifierExtensions.clickable(companion, (Function0) p3), app.ui.dimens.Dimens.spacingSm, 0.0f, 2), iconTint, composerImpl, 8, 0);
            boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            Object p2 = composerImpl.rememberedValue();
            if (p2 == saveableState) {
                p2 = new StateSetter(mutableState, 0);
                composerImpl.updateRememberedValue(p2);
            }
            // Shifting by 6 moves function0's bits to the third slot, so 4 becomes 256. The 48
            // fills function1's slot, so ExpandableSheet treats the remembered setter as settled
            // and does not compare it.
            ExpandableSheet(zBooleanValue, (Function1) p2, function0, composerImpl, (i << 6) & 896 | 48);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composerImpl.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new ScreenContentEntry(function0, changed, 0);
        }
    }

    /**
     * Full-width box holding one divider centered in it. It takes no parameters besides the
     * composer and changed.
     */
    public static final void DividerRow(runtime.Composer composer, final int changed) {
        runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
        composerImpl.startRestartGroup(-1378478873);
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            ui.ModifierCompanion companion = ui.ModifierCompanion.INSTANCE;
            ui.Modifier2 modifier2B = SizeModifiers.fillMaxWidth(companion, 1.0f);
            MeasurePolicy measurePolicy = layout.BoxHelper.boxMeasurePolicy(ui.Alignment.TopStart, false);
            int i = Long.hashCode(composerImpl.compoundKeyHash);
            internal.CompositionLocalMap compositionLocalL = composerImpl.currentCompositionLocalMap();
            ui.Modifier2 modifier2C = ui.LayoutModifiers.materialize(composerImpl, modifier2B);
            node.ComposeUiNode.Companion.getClass();
            node.NodeConstructor function0 = node.ComposeNodeFactories.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            runtime.ComposeHelpers.set(composerImpl, measurePolicy, node.ComposeNodeFactories.SetMeasurePolicy);
            runtime.ComposeHelpers.set(composerImpl, compositionLocalL, node.ComposeNodeFactories.SetResolvedCompositionLocals);
            runtime.ComposeHelpers.setCompositeKeyHash(composerImpl, i, node.ComposeNodeFactories.SetCompositeKeyHash);
            runtime.ComposeHelpers.init(composerImpl, node.ComposeNodeFactories.InitNode);
            runtime.ComposeHelpers.set(composerImpl, modifier2C, node.ComposeNodeFactories.SetModifier);
            DividerComposable.Divider(layout.Arrangement.boxScope.align(companion, ui.Alignment.Center), 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 62);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeT = composerImpl.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new GroupRestarter(changed, 1);
        }
    }
}
