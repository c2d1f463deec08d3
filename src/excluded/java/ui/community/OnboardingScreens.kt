package ui.community

import `as`.i1_2
import `as`.s0_2
import `as`.t0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.w1_2
import androidx.room.m1_2
import b1.k1_2
import logging.EventLogger
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.rooms.Introduction
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import app.util2.OnboardingTooltip
import app.ui.dimens.ComponentSizes
import app.ui.dimens.Spacing
import e0.h2_2
import e0.m2_2
import typography.AppColors
import typography.TextStyles
import kotlin.coroutines.CoroutineContext
import p2.g1_2
import app.analytics3.ComposeOutlines
import app.events2.ItemActionsSheet
import app.chat6.i3
import util.date.Formatter
import app.analytics4.FontScaleUtils
import app.communityfeed.FeedHeader
import app.communityfeed.FeedItem
import app.communityfeed.OnboardingStep
import y0.d4_2
import y0.n2_2
import y0.o1_2
import y0.o4_2
import y0.q4_2
import app.ui.dialog.ItemOptionsSheet

/**
 * Reads every state holder, remembers the two sheet flags, the selected item and the selected id,
 * and hands plain values and wrapped callbacks to OnboardingPage. Each parameter takes a 3-bit
 * slot in one of five change masks: 10 slots each in dirty to dirty3 and 4 in dirty4, 44 in all.
 */
fun OnboardingScreen(
    logger: EventLogger,
    showLoading: Boolean,
    isOwner: Boolean,
    userState: t0_2<*>,
    bodyState: t0_2<*>,
    communityState: t0_2<*>,
    stepState: t0_2<*>,
    introState: t0_2<*>,
    onOpen: Function0<*>,
    onConfirm: Function0<*>,
    onDismiss: Function0<*>,
    pagingFlow: s0_2<*>,
    contentSlot: i1_2<*>,
    onRetry: Function0<*>,
    isEnabled: Boolean,
    expanded: Boolean,
    showFooter: Boolean,
    pendingState: t0_2<*>,
    onSubmit: Function2<*, *, *>,
    onSelect: Function1<*, *>,
    formatter: Formatter,
    roomState: t0_2<*>,
    membersState: t0_2<*>,
    onAction6: Function0<*>,
    onAction7: Function0<*>,
    onAction8: Function0<*>,
    onAction9: Function1<*, *>,
    onAction10: Function1<*, *>,
    onAction11: Function1<*, *>,
    onAction12: Function1<*, *>,
    onAction13: Function1<*, *>,
    onAction14: Function1<*, *>,
    onAction15: Function1<*, *>,
    onAction16: Function2<*, *, *>,
    onAction17: Function2<*, *, *>,
    onAction18: Function1<*, *>,
    onAction19: Function1<*, *>,
    onAction20: Function1<*, *>,
    onAction21: Function1<*, *>,
    onAction22: Function2<*, *, *>,
    onAction23: Function2<*, *, *>,
    onAction24: Function1<*, *>,
    onAction25: Function0<*>,
    onAction26: Function0<*>,
    composer: b1.o_2,
    changed: Int
) {
    val comp = composer as b1.t_2
    comp.c0(-380264560)
    // Slot i uses bits 3i+1..3i+3. The value 2 shifted by 3i means "same" and 4 shifted by 3i
    // means "changed". For example, logger gives 4 or 2 and showLoading gives 32 or 16. Only this
    // first mask merges in the caller's `changed`.
    val dirty = changed or (if (comp.f(logger)) 4 else 2) or (if (comp.g(showLoading)) 32 else 16) or
        (if (comp.g(isOwner)) 256 else 128) or (if (comp.h(userState)) 2048 else 1024) or
        (if (comp.h(bodyState)) 16384 else 8192) or (if (comp.h(communityState)) 131072 else 65536) or
        (if (comp.h(stepState)) 1048576 else 524288) or (if (comp.h(introState)) 8388608 else 4194304) or
        (if (comp.h(onOpen)) 67108864 else 33554432) or (if (comp.h(onConfirm)) 536870912 else 268435456)
    val dirty1 = (if (comp.h(onDismiss)) 4 else 2) or (if (comp.h(pagingFlow)) 32 else 16) or
        (if (comp.h(contentSlot)) 256 else 128) or (if (comp.h(onRetry)) 2048 else 1024) or
        (if (comp.g(isEnabled)) 16384 else 8192) or (if (comp.g(expanded)) 131072 else 65536) or
        (if (comp.g(showFooter)) 1048576 else 524288) or (if (comp.h(pendingState)) 8388608 else 4194304) or
        (if (comp.h(onSubmit)) 67108864 else 33554432) or (if (comp.h(onSelect)) 536870912 else 268435456)
    val dirty2 = (if (comp.f(formatter)) 4 else 2) or (if (comp.h(roomState)) 32 else 16) or
        (if (comp.h(membersState)) 256 else 128) or (if (comp.h(onAction6)) 2048 else 1024) or
        (if (comp.h(onAction7)) 16384 else 8192) or (if (comp.h(onAction8)) 131072 else 65536) or
        (if (comp.h(onAction9)) 1048576 else 524288) or (if (comp.h(onAction10)) 8388608 else 4194304) or
        (if (comp.h(onAction11)) 67108864 else 33554432) or (if (comp.h(onAction12)) 536870912 else 268435456)
    val dirty3 = (if (comp.h(onAction13)) 4 else 2) or (if (comp.h(onAction14)) 32 else 16) or
        (if (comp.h(onAction15)) 256 else 128) or (if (comp.h(onAction16)) 2048 else 1024) or
        (if (comp.h(onAction17)) 16384 else 8192) or (if (comp.h(onAction18)) 131072 else 65536) or
        (if (comp.h(onAction19)) 1048576 else 524288) or (if (comp.h(onAction20)) 8388608 else 4194304) or
        (if (comp.h(onAction21)) 67108864 else 33554432) or (if (comp.h(onAction22)) 536870912 else 268435456)
    val dirty4 = (if (comp.h(onAction23)) 4 else 2) or (if (comp.h(onAction24)) 32 else 16) or
        (if (comp.h(onAction25)) 256 else 128) or (if (comp.h(onAction26)) 2048 else 1024)
    // 306783378 is 0x12492492, the "same" bit of all ten slots. The mask 0x12492493 also tests bit
    // 0, the forced-recompose flag. The body is skipped only when bit 0 is clear and every slot
    // reads "same". dirty4 uses 0x493 and 1170 (0x492) for its four slots.
    if (comp.S(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x12492493) != 306783378 ||
                (dirty4 and 0x493) != 1170
        )
    ) {
        val context = comp.j(AndroidCompositionLocals_androidKt.b) as Context
        val empty = b1.n_2.a
        // P() reads the next remembered slot in order, and l0 stores into it. The sentinel `empty`
        // marks the first composition. Adding, removing or reordering any remembered value below
        // shifts every later slot.
        var scopeValue = comp.P()
        if (scopeValue === empty) {
            scopeValue = b1.j_2.n(kotlin.coroutines.g_2.a, comp)
            comp.l0(scopeValue)
        }
        val scope = scopeValue as kotlinx.coroutines.CoroutineScope
        var actionsVisibleValue = comp.P()
        if (actionsVisibleValue === empty) {
            actionsVisibleValue = b1.j_2.v(false)
            comp.l0(actionsVisibleValue)
        }
        val showActionsSheet = actionsVisibleValue as b1.e1_2<*>
        val actionsSheetState = o1_2.f(comp)
        var optionsVisibleValue = comp.P()
        if (optionsVisibleValue === empty) {
            optionsVisibleValue = b1.j_2.v(false)
            comp.l0(optionsVisibleValue)
        }
        val showOptionsSheet = optionsVisibleValue as b1.e1_2<*>
        val optionsSheetState = o1_2.f(comp)
        var selectedItemValue = comp.P()
        if (selectedItemValue === empty) {
            selectedItemValue = b1.j_2.v(null)
            comp.l0(selectedItemValue)
        }
        val selectedItem = selectedItemValue as b1.e1_2<*>
        // Moves communityState's slot (slot 5, bits 16-18) down to bits 1-3, the position b1.j_2.l
        // expects for its first argument. The other reads do the same: userState is shifted by 9,
        // pendingState in dirty1 by 21.
        val community = b1.j_2.l(communityState, comp, (dirty shr 15) and 0xe)
        val pagingItems = b8.e_2.a(pagingFlow, comp)
        val pending = b1.j_2.l(pendingState, comp, (dirty1 shr 21) and 0xe)
        val user = b1.j_2.l(userState, comp, (dirty shr 9) and 0xe)
        val body = b1.j_2.l(bodyState, comp, (dirty shr 12) and 0xe)
        // Kept shifted because it serves both roomState here (slot 1, shift 3) and the masks
        // passed to OnboardingPage.
        val shiftedDirty2 = dirty2 shr 3
        val room = b1.j_2.l(roomState, comp, shiftedDirty2 and 0xe)
        val content = b1.j_2.l(contentSlot, comp, (dirty1 shr 6) and 0xe)
        val step = b1.j_2.l(stepState, comp, (dirty shr 18) and 0xe)
        val members = b1.j_2.l(membersState, comp, (dirty2 shr 6) and 0xe)
        val intro = b1.j_2.l(introState, comp, (dirty shr 21) and 0xe)
        val listState = g0.w_2.a(comp)
        var selectedIdValue = comp.P()
        if (selectedIdValue === empty) {
            selectedIdValue = b1.j_2.v(null)
            comp.l0(selectedIdValue)
        }
        val selectedId = selectedIdValue as b1.e1_2<*>
        var lastPendingValue = comp.P()
        if (lastPendingValue === empty) {
            lastPendingValue = b1.j_2.v(null)
            comp.l0(lastPendingValue)
        }
        val lastPending = lastPendingValue as b1.e1_2<*>
        // bodyValue, stepValue and membersValue are cast as non-null. A null in those holders
        // throws here, while the other values stay nullable.
        val userValue = user.value as User?
        val bodyValue = body.value as Boolean
        val introValue = intro.value as Set<*>?
        val communityValue = community.value as FeedHeader?
        val stepValue = step.value as OnboardingStep
        val pendingValue = pending.value as FeedItem?
        val roomValue = room.value as RoomContextResponse?
        val membersValue = members.value as Boolean
        // onSelect is slot 9 of dirty1 (bits 28-30). 0x20000000 there means it changed, so the
        // wrapper around onSelect and selectedId is rebuilt.
        val onSelectChanged = (dirty1 and 0x70000000) == 536870912
        var selectHandler = comp.P()
        if (onSelectChanged || selectHandler === empty) {
            selectHandler = cm.l_2(onSelect, selectedId, 1)
            comp.l0(selectHandler)
        }
        // Reused later as a key for the load effect, so logger changes rebuild both the handler
        // and that effect.
        val loggerDirty = dirty and 0xe
        val loggerChanged = loggerDirty == 4
        var loggerHandler = comp.P()
        if (loggerChanged || loggerHandler === empty) {
            loggerHandler = uh.d_2(logger, 1)
            comp.l0(loggerHandler)
        }
        // onAction19 is slot 6 of dirty3. 0x100000 within mask 0x380000 means it changed.
        val onAction19Changed = (dirty3 and 0x380000) == 1048576
        var showActionsHandler = comp.P()
        if (onAction19Changed || showActionsHandler === empty) {
            showActionsHandler = l0.i_2(onAction19, selectedItem, showActionsSheet, 1)
            comp.l0(showActionsHandler)
        }
        val onAction21Changed = (dirty3 and 0xe000000) == 67108864
        var showOptionsHandler = comp.P()
        if (onAction21Changed || showOptionsHandler === empty) {
            showOptionsHandler = l0.i_2(onAction21, selectedItem, showOptionsSheet, 2)
            comp.l0(showOptionsHandler)
        }
        // The argument order differs from this function's own: onAction26 and onAction24 come
        // before onAction9. The four masks move each slot to its new position. For example,
        // onConfirm shifts from bits 28-30 here to 22-24 there, and onDismiss from dirty1 bits 1-3
        // to 25-27. Slots that are not copied, such as listState, pendingItem and room, arrive as
        // zero, so OnboardingPage compares those itself. 0x40000000 sets the third bit of the
        // pagingItems slot.
        OnboardingPage(
            showLoading, isOwner, userValue, bodyValue, introValue, communityValue, stepValue, onConfirm, onDismiss,
            pagingItems, listState, isEnabled, expanded, showFooter, pendingValue, onSubmit,
            selectHandler as Function1<*, *>, formatter, roomValue, membersValue, onAction6, onAction7, onAction8,
            onAction26, onAction24, onAction9, onAction10, onAction11, onAction12, onAction13, onAction14, onAction15,
            onAction16, loggerHandler as Function1<*, *>, onAction17, onAction18,
            showActionsHandler as Function1<*, *>, showOptionsHandler as Function1<*, *>, onAction23, onAction25,
            comp,
            ((dirty shr 3) and 0x7e) or ((dirty shr 6) and 0x1c00000) or ((dirty1 shl 24) and 0xe000000) or 0x40000000,
            ((dirty1 shr 9) and 0x71ff0) or ((dirty2 shl 21) and 0x1c00000),
            ((dirty2 shr 9) and 0x3fe) or (dirty4 and 0x1c00) or ((dirty4 shl 9) and 0xe000) or
                (shiftedDirty2 and 0x70000) or (shiftedDirty2 and 0x380000) or (shiftedDirty2 and 0x1c00000) or
                (shiftedDirty2 and 0xe000000) or ((dirty3 shl 27) and 0x70000000),
            ((dirty3 shr 3) and 0x3fe) or (dirty3 and 0xe000) or (dirty3 and 0x70000) or
                ((dirty4 shl 24) and 0xe000000) or ((dirty4 shl 21) and 0x70000000)
        )
        // Each branch opens its own group key, so slots remembered in one branch are never read by
        // the other.
        if (showActionsSheet.value as Boolean) {
            comp.a0(1668517819)
            val onAction20Changed = (dirty3 and 0x1c00000) == 8388608
            var confirmHandler = comp.P()
            if (onAction20Changed || confirmHandler === empty) {
                confirmHandler = b0.h_2(onAction20, showActionsSheet, selectedItem, 12)
                comp.l0(confirmHandler)
            }
            var hideHandler = comp.P()
            // Keyed on nothing, because it only captures showActionsSheet, which is itself
            // remembered for the life of this call site.
            if (hideHandler === empty) {
                hideHandler = am.g_2(showActionsSheet, 10)
                comp.l0(hideHandler)
            }
            ItemActionsSheet.Content(
                actionsSheetState, confirmHandler as Function0<*>, hideHandler as Function0<*>, comp, 384
            )
            comp.p(false)
        } else {
            comp.a0(1668908946)
            comp.p(false)
        }
        if (showOptionsSheet.value as Boolean) {
            comp.a0(1668972496)
            val onAction22Changed = (dirty3 and 0x70000000) == 536870912
            var optionHandler = comp.P()
            if (onAction22Changed || optionHandler === empty) {
                optionHandler = w1_2(showOptionsSheet, selectedItem, onAction22, 12)
                comp.l0(optionHandler)
            }
            var hideHandler = comp.P()
            if (hideHandler === empty) {
                hideHandler = am.g_2(showOptionsSheet, 11)
                comp.l0(hideHandler)
            }
            ItemOptionsSheet.Content(
                optionsSheetState, optionHandler as Function1<*, *>, hideHandler as Function0<*>, comp, 384
            )
            comp.p(false)
        } else {
            comp.a0(1669404946)
            comp.p(false)
        }
        val actionsVisible = showActionsSheet.value as Boolean
        // Rebuilt when the scope or the sheet state changes. The visibility flag is passed as the
        // key of b1.j_2.f.
        val actionsEffectInvalid = comp.h(scope) or comp.f(actionsSheetState)
        var actionsEffect = comp.P()
        if (actionsEffectInvalid || actionsEffect === empty) {
            actionsEffect = x_2(scope, actionsSheetState, showActionsSheet, null, 1)
            comp.l0(actionsEffect)
        }
        b1.j_2.f(comp, actionsVisible, actionsEffect as Function2<*, *, *>)
        val optionsVisible = showOptionsSheet.value as Boolean
        val optionsEffectInvalid = comp.h(scope) or comp.f(optionsSheetState)
        var optionsEffect = comp.P()
        if (optionsEffectInvalid || optionsEffect === empty) {
            optionsEffect = x_2(scope, optionsSheetState, showOptionsSheet, null, 0)
            comp.l0(optionsEffect)
        }
        b1.j_2.f(comp, optionsVisible, optionsEffect as Function2<*, *, *>)
        val roomForIntro = room.value as RoomContextResponse?
        val introduction: Introduction? = roomForIntro?.introduction
        val headerForIntro = community.value as FeedHeader?
        val headerReady = headerForIntro?.isReady
        // Keyed on the introduction and header readiness values passed below. It is rebuilt only
        // when room or listState change.
        val introEffectInvalid = comp.f(room) or comp.f(listState)
        var introEffect = comp.P()
        if (introEffectInvalid || introEffect === empty) {
            introEffect = sq.i0_2(listState, room, null, 16)
            comp.l0(introEffect)
        }
        b1.j_2.g(introduction, headerReady, introEffect as Function2<*, *, *>, comp)
        val contentValue = content.value as String?
        val contentItems = pagingItems.c().d
        // onRetry is slot 3 of dirty1. 0x800 within mask 0x1c00 means it changed.
        val contentEffectInvalid = ((dirty1 and 0x1c00) == 2048) or
            (comp.f(content) or comp.f(listState) or comp.h(pagingItems))
        var contentEffect = comp.P()
        if (contentEffectInvalid || contentEffect === empty) {
            contentEffect = a8.w0_2(listState, pagingItems, content, onRetry, null, 28)
            comp.l0(contentEffect)
        }
        b1.j_2.g(contentValue, contentItems, contentEffect as Function2<*, *, *>, comp)
        val selectedValue = selectedId.value as String?
        val selectedItems = pagingItems.c().d
        val selectedEffectInvalid = comp.f(listState) or comp.h(pagingItems)
        var selectedEffect = comp.P()
        if (selectedEffectInvalid || selectedEffect === empty) {
            selectedEffect = i3(listState, pagingItems, selectedId, null, 8)
            comp.l0(selectedEffect)
        }
        b1.j_2.g(selectedValue, selectedItems, selectedEffect as Function2<*, *, *>, comp)
        val loadState = pagingItems.d()
        // loggerDirty == 4 means logger was reported changed, the same test used for
        // loggerHandler.
        val loadEffectInvalid = comp.h(pagingItems) or comp.h(context) or (loggerDirty == 4)
        var loadEffect = comp.P()
        if (loadEffectInvalid || loadEffect === empty) {
            loadEffect = am.t_2(pagingItems, context, logger, null, 1)
            comp.l0(loadEffect)
        }
        b1.j_2.f(comp, loadState, loadEffect as Function2<*, *, *>)
        val pendingForEffect = pending.value as FeedItem?
        val pendingEffectInvalid = comp.f(pending) or comp.f(listState)
        var pendingEffect = comp.P()
        if (pendingEffectInvalid || pendingEffect === empty) {
            pendingEffect = i3(listState, pending, lastPending, null, 9)
            comp.l0(pendingEffect)
        }
        b1.j_2.f(comp, pendingForEffect, pendingEffect as Function2<*, *, *>)
        val openItems = pagingItems.c().d
        val openRoom = room.value as RoomContextResponse?
        val openHeader = community.value as FeedHeader?
        val openBlockInvalid = comp.h(pagingItems) or comp.f(community) or comp.f(room) or
            ((dirty and 0x70) == 32) or ((dirty and 0xe000000) == 67108864)
        var openBlockValue = comp.P()
        if (openBlockInvalid || openBlockValue === empty) {
            openBlockValue = m1_2(pagingItems, showLoading, onOpen, community, room, null)
            comp.l0(openBlockValue)
        }
        val openBlock = openBlockValue as Function2<*, *, *>
        // The composition's own coroutine context. The open effect is built against it.
        val coroutineContext: CoroutineContext = comp.R
        val openEffectInvalid = comp.f(openItems) or comp.f(openRoom) or comp.f(openHeader)
        var openEffect = comp.P()
        if (openEffectInvalid || openEffect === empty) {
            openEffect = b1.y0_2(coroutineContext, openBlock)
            comp.l0(openEffect)
        }
    } else {
        comp.V()
    }
    // Registers a restart with the original `changed`, not the merged masks. A null return means
    // there is no restart scope to fill.
    val scopeUpdate = comp.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = v_2(
            logger, showLoading, isOwner, userState, bodyState, communityState, stepState, introState, onOpen,
            onConfirm, onDismiss, pagingFlow, contentSlot, onRetry, isEnabled, expanded, showFooter, pendingState,
            onSubmit, onSelect, formatter, roomState, membersState, onAction6, onAction7, onAction8, onAction9,
            onAction10, onAction11, onAction12, onAction13, onAction14, onAction15, onAction16, onAction17,
            onAction18, onAction19, onAction20, onAction21, onAction22, onAction23, onAction24, onAction25,
            onAction26, changed
        )
    }
}

/**
 * Takes already unwrapped values and builds the tooltip, the sticky header and the page body. The
 * four `changed` ints follow the same 3-bit slot layout as OnboardingScreen.
 */
fun OnboardingPage(
    showLoading: Boolean,
    isOwner: Boolean,
    user: User?,
    bodyFlag: Boolean,
    intro: Set<*>?,
    community: FeedHeader?,
    step: OnboardingStep,
    onConfirm: Function0<*>,
    onDismiss: Function0<*>,
    pagingItems: b8.b_2<*>,
    listState: g0.u_2,
    isEnabled: Boolean,
    expanded: Boolean,
    showFooter: Boolean,
    pendingItem: FeedItem?,
    onSubmit: Function2<*, *, *>,
    onSelect: Function1<*, *>,
    formatter: Formatter,
    room: RoomContextResponse?,
    hasMembers: Boolean,
    onAction6: Function0<*>,
    onAction7: Function0<*>,
    onAction8: Function0<*>,
    onAction26: Function0<*>,
    onAction24: Function1<*, *>,
    onAction9: Function1<*, *>,
    onAction10: Function1<*, *>,
    onAction11: Function1<*, *>,
    onAction12: Function1<*, *>,
    onAction13: Function1<*, *>,
    onAction14: Function1<*, *>,
    onAction15: Function1<*, *>,
    onAction16: Function2<*, *, *>,
    onLoggerEvent: Function1<*, *>,
    onAction17: Function2<*, *, *>,
    onAction18: Function1<*, *>,
    onShowActions: Function1<*, *>,
    onShowOptions: Function1<*, *>,
    onAction23: Function2<*, *, *>,
    onAction25: Function0<*>,
    composer: b1.o_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int
) {
    val comp = composer as b1.t_2
    comp.c0(-82570607)
    var dirty = changed
    // A slot the caller already filled is trusted. Only a zero slot is compared here. For example,
    // OnboardingScreen supplies showLoading's bits, so comp.g(showLoading) is not called.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (comp.g(showLoading)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.g(isOwner)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.h(user)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.g(bodyFlag)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.h(intro)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.h(community)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        // step is compared by ordinal, so two constants with the same ordinal count as equal.
        dirty = dirty or (if (comp.d(step.ordinal)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.h(onConfirm)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.h(onDismiss)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        // Bit 0x40000000 is the third bit of this slot. It selects comp.h instead of comp.f for
        // pagingItems, and OnboardingScreen always sets it.
        val pagingChanged = if ((changed and 0x40000000) == 0) comp.f(pagingItems) else comp.h(pagingItems)
        dirty = dirty or (if (pagingChanged) 536870912 else 268435456)
    }
    var dirty1 = changed1
    if ((changed1 and 6) == 0) {
        dirty1 = dirty1 or (if (comp.f(listState)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.g(isEnabled)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (comp.g(expanded)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (comp.g(showFooter)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (comp.h(pendingItem)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (comp.h(onSubmit)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (comp.h(onSelect)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        val formatterChanged = if ((changed1 and 0x1000000) == 0) comp.f(formatter) else comp.h(formatter)
        dirty1 = dirty1 or (if (formatterChanged) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        val roomChanged = if ((changed1 and 0x8000000) == 0) comp.f(room) else comp.h(room)
        dirty1 = dirty1 or (if (roomChanged) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (comp.g(hasMembers)) 536870912 else 268435456)
    }
    var dirty2 = changed2
    if ((changed2 and 6) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction6)) 4 else 2)
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction7)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction8)) 256 else 128)
    }
    // Compared on every call, whatever the caller put in changed2. The result is ORed over the
    // caller's bits.
    dirty2 = dirty2 or (if (comp.h(onAction26)) 2048 else 1024)
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction24)) 16384 else 8192)
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction9)) 131072 else 65536)
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction10)) 1048576 else 524288)
    }
    if ((changed2 and 0xc00000) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction11)) 8388608 else 4194304)
    }
    if ((changed2 and 0x6000000) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction12)) 67108864 else 33554432)
    }
    if ((changed2 and 0x30000000) == 0) {
        dirty2 = dirty2 or (if (comp.h(onAction13)) 536870912 else 268435456)
    }
    var dirty3 = changed3
    if ((changed3 and 6) == 0) {
        dirty3 = dirty3 or (if (comp.h(onAction14)) 4 else 2)
    }
    if ((changed3 and 0x30) == 0) {
        dirty3 = dirty3 or (if (comp.h(onAction15)) 32 else 16)
    }
    if ((changed3 and 0x180) == 0) {
        dirty3 = dirty3 or (if (comp.h(onAction16)) 256 else 128)
    }
    // These five are always compared, like onAction26 above.
    dirty3 = dirty3 or (if (comp.h(onLoggerEvent)) 2048 else 1024) or
        (if (comp.h(onAction17)) 16384 else 8192) or (if (comp.h(onAction18)) 131072 else 65536) or
        (if (comp.h(onShowActions)) 1048576 else 524288) or (if (comp.h(onShowOptions)) 8388608 else 4194304)
    if ((changed3 and 0x6000000) == 0) {
        dirty3 = dirty3 or (if (comp.h(onAction23)) 67108864 else 33554432)
    }
    if ((changed3 and 0x30000000) == 0) {
        dirty3 = dirty3 or (if (comp.h(onAction25)) 536870912 else 268435456)
    }
    if (comp.S(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x12492493) != 306783378
        )
    ) {
        val listStateDirty = dirty1 and 0xe
        val listStateChanged = listStateDirty == 4
        var roomScrollValue = comp.P()
        val empty = b1.n_2.a
        if (listStateChanged || roomScrollValue === empty) {
            // Keyed only on listState, or built on first composition.
            roomScrollValue = b1.j_2.p(a8.j0_2(28, room, listState))
            comp.l0(roomScrollValue)
        }
        val roomScrollState = roomScrollValue as b1.d3_2<*>
        val isOwnerChanged = (dirty and 0x70) == 32
        // Counts as changed when the slot says so, or when the third bit is set and comp.f reports
        // a difference.
        val pagingChanged = (dirty and 0x70000000) == 536870912 ||
            ((dirty and 0x40000000) != 0 && comp.f(pagingItems))
        var ownerPagingValue = comp.P()
        if ((pagingChanged or isOwnerChanged) || ownerPagingValue === empty) {
            ownerPagingValue = b1.j_2.p(k8.d_2(isOwner, pagingItems, 3))
            comp.l0(ownerPagingValue)
        }
        val ownerPagingState = ownerPagingValue as b1.d3_2<*>
        // 0x4000000 in mask 0xe000000 means room changed. With the third bit 0x8000000 set, room
        // is compared again with comp.f. 0x20000000 in mask 0x70000000 means hasMembers changed.
        val headerInvalid = comp.f(community) or
            ((dirty1 and 0xe000000) == 67108864 || (dirty1 and 0x8000000) != 0 && comp.f(room)) or
            comp.f(user) or ((dirty1 and 0x70000000) == 536870912)
        var headerVisibilityValue = comp.P()
        if (headerInvalid || headerVisibilityValue === empty) {
            headerVisibilityValue = b1.j_2.p(m_2(community, room, user, hasMembers, isOwner))
            comp.l0(headerVisibilityValue)
        }
        val headerVisibility = headerVisibilityValue as b1.d3_2<*>
        val introduction: Introduction? = room?.introduction
        val pendingInvalid = (listStateDirty == 4) or comp.f(pendingItem)
        val stickyInvalid = comp.f(introduction) or pendingInvalid
        var stickyShownValue = comp.P()
        if (stickyInvalid || stickyShownValue === empty) {
            stickyShownValue = b1.j_2.p(b0.h_2(pendingItem, room, listState, 11))
            comp.l0(stickyShownValue)
        }
        val stickyHeaderShown = stickyShownValue as b1.d3_2<*>
        // The header sits at 0 when shown and at minus its own height when hidden. The offset
        // below animates between the two.
        val targetOffset = if (stickyHeaderShown.value as Boolean) 0f else -ComponentSizes.stickyHeaderHeight
        val offsetSpec = x.d_2.l(0.5f, 400.0f, null, 4)
        var actionText: String? = null
        val stickyHeaderOffset = x.e_2.a(targetOffset, offsetSpec, "stickyHeaderOffset", comp, 432, 8)
        val headerClickInvalid = ((dirty2 and 0x70) == 32) or comp.h(community) or
            ((dirty3 and 0xe000000) == 67108864)
        var headerClickValue = comp.P()
        if (headerClickInvalid || headerClickValue === empty) {
            headerClickValue = w1_2(onAction7, community, onAction23, 11)
            comp.l0(headerClickValue)
        }
        val headerClickHandler = headerClickValue as Function1<*, *>
        var scrollFractionValue = comp.P()
        if (scrollFractionValue === empty) {
            // The scroll fraction starts at 1.0f and is updated by the scroll handler built below.
            scrollFractionValue = k1_2(1.0f)
            comp.l0(scrollFractionValue)
        }
        val scrollFraction = scrollFractionValue as k1_2
        var interactingValue = comp.P()
        if (interactingValue === empty) {
            interactingValue = b1.j_2.v(false)
            comp.l0(interactingValue)
        }
        val interacting = interactingValue as b1.e1_2<*>
        val fractionChanged = comp.c(scrollFraction.h())
        var fractionValue = comp.P()
        if (fractionChanged || fractionValue === empty) {
            fractionValue = b1.j_2.p(ng.d0_2(scrollFraction, 29))
            comp.l0(fractionValue)
        }
        val fractionState = fractionValue as b1.d3_2<*>
        // step is slot 6 (bits 19-21). 0x100000 means it changed, and every tooltip holder below
        // is rebuilt on that key. h_2 is called with selectors 0 to 7, one per holder.
        val stepDirty = dirty and 0x380000
        var tooltipVisibleValue = comp.P()
        if (stepDirty == 1048576 || tooltipVisibleValue === empty) {
            tooltipVisibleValue = b1.j_2.p(h_2(step, 4))
            comp.l0(tooltipVisibleValue)
        }
        val tooltipVisible = tooltipVisibleValue as b1.d3_2<*>
        var tooltipPointsUpValue = comp.P()
        if (stepDirty == 1048576 || tooltipPointsUpValue === empty) {
            tooltipPointsUpValue = b1.j_2.p(h_2(step, 5))
            comp.l0(tooltipPointsUpValue)
        }
        val tooltipPointsUp = tooltipPointsUpValue as b1.d3_2<*>
        var tooltipArrowValue = comp.P()
        if (stepDirty == 1048576 || tooltipArrowValue === empty) {
            tooltipArrowValue = b1.j_2.p(h_2(step, 6))
            comp.l0(tooltipArrowValue)
        }
        val tooltipArrowFraction = tooltipArrowValue as b1.d3_2<*>
        var tooltipDimValue = comp.P()
        if (stepDirty == 1048576 || tooltipDimValue === empty) {
            tooltipDimValue = b1.j_2.p(h_2(step, 7))
            comp.l0(tooltipDimValue)
        }
        val tooltipDimBackground = tooltipDimValue as b1.d3_2<*>
        var tooltipAlignmentValue = comp.P()
        if (stepDirty == 1048576 || tooltipAlignmentValue === empty) {
            tooltipAlignmentValue = b1.j_2.p(h_2(step, 0))
            comp.l0(tooltipAlignmentValue)
        }
        val tooltipAlignment = tooltipAlignmentValue as b1.d3_2<*>
        var stepCounterValue = comp.P()
        if (stepDirty == 1048576 || stepCounterValue === empty) {
            stepCounterValue = b1.j_2.p(h_2(step, 1))
            comp.l0(stepCounterValue)
        }
        val showStepCounter = stepCounterValue as b1.d3_2<*>
        var skipValue = comp.P()
        if (stepDirty == 1048576 || skipValue === empty) {
            skipValue = b1.j_2.p(h_2(step, 2))
            comp.l0(skipValue)
        }
        val showSkip = skipValue as b1.d3_2<*>
        var highlightValue = comp.P()
        if (stepDirty == 1048576 || highlightValue === empty) {
            highlightValue = b1.j_2.p(h_2(step, 3))
            comp.l0(highlightValue)
        }
        val stepHighlight = highlightValue as b1.d3_2<*>
        val densityLocal = g1_2.h
        val density = comp.j(densityLocal) as l3.c_2
        val systemBars = e0.t_2.f(comp).f
        comp.a0(-2040673938)
        val innerDensity = comp.j(densityLocal) as l3.c_2
        val topInsetPx = density.e0(innerDensity.P(systemBars.a(innerDensity)))
        comp.p(false)
        var anchorOffsetValue = comp.P()
        if (anchorOffsetValue === empty) {
            // Offset(0f, 0f) packed into a long
            val zeroOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            // x goes in the high 32 bits and y in the low 32. The mask keeps y's bits from
            // spilling into x when widened.
            anchorOffsetValue = b1.j_2.v(v1.b_2(zeroOffset))
            comp.l0(anchorOffsetValue)
        }
        val anchorOffset = anchorOffsetValue as b1.e1_2<*>
        var tooltipSizeValue = comp.P()
        if (stepDirty == 1048576 || tooltipSizeValue === empty) {
            tooltipSizeValue = b1.j_2.p(a8.j0_2(29, step, anchorOffset))
            comp.l0(tooltipSizeValue)
        }
        val tooltipSize = tooltipSizeValue as b1.d3_2<*>
        var tooltipOffsetValue = comp.P()
        if (stepDirty == 1048576 || tooltipOffsetValue === empty) {
            tooltipOffsetValue = b1.j_2.p(b0.h_2(step, density, anchorOffset, 10))
            comp.l0(tooltipOffsetValue)
        }
        val tooltipOffset = tooltipOffsetValue as b1.d3_2<*>
        if (tooltipVisible.value as Boolean) {
            comp.a0(1164744927)
            val title = a.a_2.y(comp, step.titleResId)
            val body = a.a_2.y(comp, step.bodyResId)
            if (step == OnboardingStep.GET_STARTED) {
                comp.a0(-2040628922)
                // Only GET_STARTED resolves actionTextRes, and `!!` throws if that step has none.
                // Every other step passes null actionText.
                actionText = a.a_2.y(comp, step.actionTextRes!!)
                comp.p(false)
            } else {
                comp.a0(1165069868)
                comp.p(false)
            }
            val skipVisible = showSkip.value as Boolean
            val order = step.order
            val stepCounterVisible = showStepCounter.value as Boolean
            val groupKey: Int
            val buttonRes: Int
            // GET_STARTED shows the close label and acts through onDismiss. Every other step shows
            // next and acts through onConfirm. The group keys differ per branch for the same
            // reason as the sheet branches.
            if (step == OnboardingStep.GET_STARTED) {
                groupKey = -2040616075
                buttonRes = R.string.close_label
            } else {
                groupKey = -2040614732
                buttonRes = R.string.next_label
            }
            val buttonText = ComposeOutlines.groupedStringResource(comp, groupKey, buttonRes, comp, false)
            val pointsUp = tooltipPointsUp.value as Boolean
            val arrowFraction = (tooltipArrowFraction.value as Number).toFloat()
            val dimBackground = tooltipDimBackground.value as Boolean
            val alignment = tooltipAlignment.value as p1.d_2
            val size = (tooltipSize.value as l3.j_2).a
            val offset = (tooltipOffset.value as l3.g_2).a
            // FOR_YOU_PAGE_READY is the only step whose tooltip is passed as not dismissible.
            val dismissible = step != OnboardingStep.FOR_YOU_PAGE_READY
            val onAction: Function0<*> = if (step == OnboardingStep.GET_STARTED) {
                onDismiss
            } else {
                onConfirm
            }
            OnboardingTooltip.Content(
                step, title, body, 0L, 0L, actionText, skipVisible, 6, order, stepCounterVisible, buttonText,
                pointsUp, arrowFraction, 0.0f, dimBackground, 0.0f, 0.0f, alignment, size, offset, 0.0f, dismissible,
                onAction, onConfirm, true, onConfirm, comp,
                ((dirty shr 18) and 0xe) or 0xc00000,
                ((dirty shr 12) and 0x1c00) or 0x6000 or ((dirty shr 6) and 0x70000)
            )
            comp.p(false)
        } else {
            comp.a0(1166269073)
            comp.p(false)
        }
        var interactionValue = comp.P()
        if (interactionValue === empty) {
            interactionValue = am.h_2(interacting, 9)
            comp.l0(interactionValue)
        }
        val onInteractionChange = interactionValue as Function1<*, *>
        // Rebuilt when fractionState or listState change, since both are captured.
        val scrollInvalid = comp.f(fractionState) or (listStateDirty == 4)
        var scrollDeltaValue = comp.P()
        if (scrollInvalid || scrollDeltaValue === empty) {
            scrollDeltaValue = am.r(listState, interacting, fractionState, scrollFraction)
            comp.l0(scrollDeltaValue)
        }
        val onScrollDelta = scrollDeltaValue as Function1<*, *>
        val scrollConnection = a0.i_2(5, onScrollDelta, onInteractionChange)
        val scrollModifier = p1.a_2.a(p1.m_2.a, scrollConnection)
        // positionValue captures topInsetPx, so it is rebuilt whenever the inset value changes.
        val insetChanged = comp.c(topInsetPx)
        var positionValue = comp.P()
        if (insetChanged || positionValue === empty) {
            positionValue = i_2(topInsetPx, anchorOffset)
            comp.l0(positionValue)
        }
        y0.y2_2.a(
            m2.x_2.m(scrollModifier, positionValue as Function1<*, *>),
            j1.j_2.c(
                2122249549,
                j_2(
                    community, showLoading, headerClickHandler, onAction8, onAction26, scrollFraction, fractionState,
                    stickyHeaderShown
                ),
                comp
            ),
            null,
            null,
            j1.j_2.c(
                -427956502,
                j_2(community, isOwner, step, onConfirm, showSkip, tooltipArrowFraction, onAction6, roomScrollState),
                comp
            ),
            0,
            0L,
            0L,
            e0.t_2.f(comp).f,
            j1.j_2.c(
                -1022920414,
                k(
                    bodyFlag, listState, headerVisibility, step, showSkip, showStepCounter, tooltipArrowFraction,
                    onConfirm, stepHighlight, onAction25, user, room, onAction24, pendingItem, stickyHeaderShown,
                    stickyHeaderOffset, onSelect, onAction15, onAction16, onLoggerEvent, isEnabled, expanded,
                    showFooter, onSubmit, intro, formatter, onAction9, onAction10, onAction11, onAction12, onAction13,
                    onAction14, onAction17, onAction18, onShowActions, onShowOptions, pagingItems, ownerPagingState
                ),
                comp
            ),
            comp,
            805330992,
            236
        )
    } else {
        comp.V()
    }
    val scopeUpdate = comp.t()
    if (scopeUpdate != null) {
        // Same rule as OnboardingScreen: the restart replays the caller's original four ints.
        scopeUpdate.d = l_2(
            showLoading, isOwner, user, bodyFlag, intro, community, step, onConfirm, onDismiss, pagingItems,
            listState, isEnabled, expanded, showFooter, pendingItem, onSubmit, onSelect, formatter, room, hasMembers,
            onAction6, onAction7, onAction8, onAction26, onAction24, onAction9, onAction10, onAction11, onAction12,
            onAction13, onAction14, onAction15, onAction16, onLoggerEvent, onAction17, onAction18, onShowActions,
            onShowOptions, onAction23, onAction25, changed, changed1, changed2, changed3
        )
    }
}

/**
 * Animates the button between its collapsed size and an expanded width. On a large font scale the
 * expanded width is multiplied by 1.3, so 100 dp would become 130 dp. The label fades to alpha 0
 * when disabled.
 */
fun ComposeButton(
    enabled: Boolean,
    onClick: Function0<*>,
    composer: b1.o_2,
    changed: Int
) {
    val comp = composer as b1.t_2
    comp.c0(617513918)
    val dirty = (if (comp.g(enabled)) 4 else 2) or changed or (if (comp.h(onClick)) 32 else 16)
    // 0x13 tests bit 0 and the "same" bit of both slots. 18 (0x12) means neither enabled nor
    // onClick changed.
    if (comp.S(dirty and 1, (dirty and 0x13) != 18)) {
        val scale = if (FontScaleUtils.isLargeFontScale(comp)) 1.3f else 1.0f
        val width = x.e_2.a(
            if (enabled) ComponentSizes.composeButtonExpandedWidth * scale else ComponentSizes.composeButtonSize,
            x.d_2.l(0.7f, 400.0f, null, 4),
            "buttonScaledWith",
            comp,
            432,
            8
        )
        val textAlpha = x.e_2.b(if (!enabled) 0.0f else 1.0f, null, "buttonTextAlpha", comp, 3072, 22)
        val size = ComponentSizes.composeButtonSize
        val modifier = p1.m_2.a
        // One side is fixed at composeButtonSize and the other follows the animated width.
        val sized = m2_2.m(m2_2.d(modifier, size), (width.value as l3.f_2).a)
        val onClickChanged = (dirty and 0x70) == 32
        var clickHandler = comp.P()
        // Rebuilt only when onClick changed (0x20 within mask 0x70) or on first composition.
        if (onClickChanged || clickHandler === b1.n_2.a) {
            clickHandler = am.k(19, onClick)
            comp.l0(clickHandler)
        }
        val shadowed = t1.g_2.h(
            fc.h_2.l(sized, clickHandler as Function0<*>), Spacing.buttonElevation, k0.f_2.a(size), 28
        )
        val borderWidth = Spacing.borderWidth
        val colorsLocal = y0.x_2.a
        val styled = e0.c_2.C(
            z.o_2.d(
                z.o_2.e(shadowed, borderWidth, (comp.j(colorsLocal) as y0.v_2).b, k0.f_2.a(size)),
                (comp.j(colorsLocal) as y0.v_2).a,
                k0.f_2.a(size)
            ),
            Spacing.contentPadding,
            0.0f,
            2
        )
        val rowPolicy = h2_2.a(e0.h_2.d, p1.c_2.w, comp, 54)
        val compositeKey = comp.T.hashCode()
        val locals = comp.l()
        val materialized = p1.a_2.c(comp, styled)
        val factory = o2.f_2.b
        comp.e0()
        // On first insertion the layout node is created from factory. Otherwise the existing node
        // is reused before the policy, locals, key and modifier are applied.
        if (comp.S) {
            comp.k(factory)
        } else {
            comp.o0()
        }
        b1.j_2.B(comp, rowPolicy, o2.f_2.f)
        b1.j_2.B(comp, locals, o2.f_2.e)
        b1.j_2.t(comp, compositeKey, o2.f_2.g)
        b1.j_2.x(comp, o2.f_2.h)
        b1.j_2.B(comp, materialized, o2.f_2.d)
        val placeholder = a.a_2.y(comp, R.string.create_post_new_post_placeholder)
        // The label's size is NaN, meaning unspecified, when enabled and 0 when disabled, so the
        // text collapses together with the button.
        val textModifier = e0.c_2.E(
            t1.g_2.a(m2_2.m(modifier, if (enabled) Float.NaN else 0f), (textAlpha.value as Number).toFloat()),
            0.0f,
            0.0f,
            Spacing.iconSpacing,
            0.0f,
            11
        )
        val textStyle = TextStyles.buttonLabel(comp.j(q4_2.a) as o4_2)
        d4_2.b(
            placeholder, textModifier, (comp.j(colorsLocal) as y0.v_2).b, 0L, 0L, null, 0L, 0, false, 0, 0,
            textStyle, comp, 0, 0, 131064
        )
        val icon = xt.c_2.B(R.drawable.ic_compose_post, 0, comp)
        val iconModifier = m2_2.i(modifier, 26.5f)
        y0.n0_2.a(
            icon,
            a.a_2.y(comp, R.string.content_description_compose_post_icon),
            iconModifier,
            (comp.j(colorsLocal) as y0.v_2).b,
            comp,
            392,
            0
        )
        // Closes the node group opened by comp.e0.
        comp.p(true)
    } else {
        comp.V()
    }
    val scopeUpdate = comp.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = em.g_2(enabled, onClick, changed)
    }
}

fun LoadingIndicator(composer: b1.o_2, changed: Int) {
    val comp = composer as b1.t_2
    comp.c0(722077885)
    // Runs unless `changed` is 0. There are no parameters to compare, so any set bit, including
    // the force bit, recomposes.
    if (comp.S(changed and 1, changed != 0)) {
        val modifier = p1.m_2.a
        val boxModifier = m2_2.b(modifier, 1.0f)
        val boxPolicy = e0.p_2.d(p1.c_2.a, false)
        val compositeKey = comp.T.hashCode()
        val locals = comp.l()
        val materialized = p1.a_2.c(comp, boxModifier)
        val factory = o2.f_2.b
        comp.e0()
        if (comp.S) {
            comp.k(factory)
        } else {
            comp.o0()
        }
        b1.j_2.B(comp, boxPolicy, o2.f_2.f)
        b1.j_2.B(comp, locals, o2.f_2.e)
        b1.j_2.t(comp, compositeKey, o2.f_2.g)
        b1.j_2.x(comp, o2.f_2.h)
        b1.j_2.B(comp, materialized, o2.f_2.d)
        n2_2.a(e0.t_2.b.e(modifier, p1.c_2.e), 0L, 0.0f, 0L, 0, 0.0f, comp, 0, 62)
        comp.p(true)
    } else {
        comp.V()
    }
    val scopeUpdate = comp.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = rh.q_2(changed, 25)
    }
}

fun DeletedMessageLabel(composer: b1.o_2, changed: Int) {
    val comp = composer as b1.t_2
    comp.c0(-80067279)
    // Same rule as LoadingIndicator: only a zero `changed` skips.
    if (comp.S(changed and 1, changed != 0)) {
        val text = a.a_2.y(comp, R.string.group_message_message_deleted_label)
        val modifier = e0.c_2.E(m2_2.b(p1.m_2.a, 1.0f), 0.0f, Spacing.contentPadding, 0.0f, 0.0f, 13)
        val textStyle = TextStyles.deletedMessage(comp.j(q4_2.a) as o4_2)
        d4_2.b(
            text, modifier, AppColors.secondaryText, 0L, 0L, k3.k(3), 0L, 0, false, 0, 0, textStyle, comp, 432, 0,
            130040
        )
    } else {
        comp.V()
    }
    val scopeUpdate = comp.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = rh.q_2(changed, 23)
    }
}

// Progress indicator centered in a box that fills the available space.
fun Divider(composer: b1.o_2, changed: Int) {
    val comp = composer as b1.t_2
    comp.c0(1933615246)
    if (comp.S(changed and 1, changed != 0)) {
        val fillModifier = m2_2.c
        val boxPolicy = e0.p_2.d(p1.c_2.a, false)
        val compositeKey = comp.T.hashCode()
        val locals = comp.l()
        val materialized = p1.a_2.c(comp, fillModifier)
        val factory = o2.f_2.b
        comp.e0()
        if (comp.S) {
            comp.k(factory)
        } else {
            comp.o0()
        }
        b1.j_2.B(comp, boxPolicy, o2.f_2.f)
        b1.j_2.B(comp, locals, o2.f_2.e)
        b1.j_2.t(comp, compositeKey, o2.f_2.g)
        b1.j_2.x(comp, o2.f_2.h)
        b1.j_2.B(comp, materialized, o2.f_2.d)
        val boxScope = e0.t_2.b
        val center = p1.c_2.e
        n2_2.a(boxScope.e(p1.m_2.a, center), 0L, 0.0f, 0L, 0, 0.0f, comp, 0, 62)
        comp.p(true)
    } else {
        comp.V()
    }
    val scopeUpdate = comp.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = rh.q_2(changed, 24)
    }
}

// Scrolls to the top, then runs onComplete if the item is in the list or the list cannot scroll back.
suspend fun invokeIfMissing(
    postId: String?,
    listState: g0.u_2,
    items: a8.d1_2<*>,
    onComplete: Function0<*>
) {
    g0.u_2.j(listState, 0)
    // indexOfFirst gives -1 when nothing matches, including on an empty list. A null postId
    // matches an item that is null or has a null id, because the safe call yields null for both.
    val targetIndex = items.indexOfFirst { (it as FeedItem?)?.id == postId }
    if (targetIndex != -1 || !listState.c()) {
        onComplete.invoke()
    }
}

const val bottomOffset = -56f
