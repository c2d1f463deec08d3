/*
 * Composes the action menu for a chat message as a three-argument lambda that takes a scope, a
 * Composer and change flags. Copy is always listed. Report appears for messages that are not the
 * user's own, Pin or Unpin when showPin is set, and Delete for own deletable messages or for
 * moderators, each after a divider. Every click handler is read from a composer slot with P, and
 * is rebuilt and stored with l0 when f or g reports a change in a captured value or when the slot
 * holds b1.n_2.a. Each optional section opens a group with a0 and closes it with p(false) in both
 * branches, using a different key per branch.
 */
package ui.community.message;

import b1.Composer;
import b1.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.menu.MenuItemClick;
import app.ui.compose.Components;
import app.ui.compose.Dividers;
import typography.AppColors;
import typography.ErrorColors;

import com.bralador.bralador.R;

public final class MessageActionsMenu implements mr.n_2 {
    public final Function0 onCopied;
    public final Function0 onDelete;
    public final Function0 onReport;
    public final Function1 onSelected;
    public final Function1 onPinToggle;
    public final boolean isOwn;
    public final boolean isPinned;
    public final boolean showPin;
    public final boolean canDelete;
    public final boolean isModerator;

    public MessageActionsMenu(Function1 onSelected, Function0 onCopied, boolean isOwn, Function0 onReport, boolean showPin, boolean isPinned, Function1 onPinToggle, boolean canDelete, boolean isModerator, Function0 onDelete) {
        this.onSelected = onSelected;
        this.onCopied = onCopied;
        this.isOwn = isOwn;
        this.onReport = onReport;
        this.showPin = showPin;
        this.isPinned = isPinned;
        this.onPinToggle = onPinToggle;
        this.canDelete = canDelete;
        this.isModerator = isModerator;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0.z_2 scope = (e0.z_2) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        Integer deleteDescription = R.string.content_description_delete_icon;
        scope.getClass();
        // Only bits 0x01 and 0x10 of changed are tested. For example, changed 16 gives 16 and so
        // shouldCompose is false, while 17 or 0 make it true.
        boolean shouldCompose = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Skips the content when nothing it depends on has changed.
        if (composerImpl.S(skipFlag, shouldCompose)) {
            Integer copyIcon = R.drawable.ic_copy;
            Integer copyDescription = R.string.content_description_copy_icon;
            Function1 onSelected = this.onSelected;
            boolean selectedChanged = composerImpl.f(onSelected);
            Function0 onCopied = this.onCopied;
            boolean copyInvalid = selectedChanged | composerImpl.f(onCopied);
            Object copyClick = composerImpl.P();
            b1.g_2 empty = b1.n_2.a;
            // A new handler is made when f reports a change in onSelected or onCopied, or when the
            // slot returned the empty marker. Otherwise the stored handler is reused.
            if (copyInvalid || copyClick == empty) {
                // Kind 1 pairs onSelected with onCopied; the report and delete handlers use kinds
                // 2 and 3 with their own actions.
                copyClick = new MenuItemClick(onSelected, onCopied, 1);
                composerImpl.l0(copyClick);
            }
            Components.MenuItem(null, R.string.copy, copyIcon, copyDescription, null, (Function0) copyClick, composerImpl, 0, 49);
            boolean isOwn = this.isOwn;
            if (!isOwn) {
                // The two branches use different group keys, so each shape of the menu gets its
                // own group.
                composerImpl.a0(1256788099);
                Dividers.Divider(0.0F, 48, 5, AppColors.divider, composerImpl, null);
                Integer reportIcon = R.drawable.ic_report_new;
                boolean reportSelectedChanged = composerImpl.f(onSelected);
                Function0 onReport = this.onReport;
                boolean reportInvalid = reportSelectedChanged | composerImpl.f(onReport);
                Object reportClick = composerImpl.P();
                if (reportInvalid || reportClick == empty) {
                    reportClick = new MenuItemClick(onSelected, onReport, 2);
                    composerImpl.l0(reportClick);
                }
                Components.MenuItem(null, R.string.report, reportIcon, deleteDescription, null, (Function0) reportClick, composerImpl, 0, 49);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1257177304);
                composerImpl.p(false);
            }
            if (showPin) {
                composerImpl.a0(1257222037);
                Dividers.Divider(0.0F, 48, 5, AppColors.divider, composerImpl, null);
                boolean isPinned = this.isPinned;
                // A pinned message shows the unpin label and icon; otherwise the pin ones are
                // shown.
                int pinText = isPinned ? R.string.unpin_message : R.string.pin_message;
                Integer pinIcon = isPinned ? R.drawable.ic_unpin : R.drawable.ic_pin;
                boolean pinSelectedChanged = composerImpl.f(onSelected);
                Function1 onPinToggle = this.onPinToggle;
                // isPinned is checked as well because the handler captures it, so after a toggle a
                // handler is built that passes the new value.
                boolean pinInvalid = pinSelectedChanged | composerImpl.f(onPinToggle) | composerImpl.g(isPinned);
                Object pinClick = composerImpl.P();
                if (pinInvalid || pinClick == empty) {
                    // This constructor sets kind 1. On click the handler calls onSelected with
                    // false, then onPinToggle with isPinned.
                    pinClick = new MessageHelperChecks(onSelected, onPinToggle, isPinned);
                    composerImpl.l0(pinClick);
                }
                Components.MenuItem(null, pinText, pinIcon, deleteDescription, null, (Function0) pinClick, composerImpl, 0, 49);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1257716952);
                composerImpl.p(false);
            }
            // && binds tighter than ||, so a moderator sees Delete on any message, while a
            // non-moderator needs both isOwn and canDelete.
            if (isOwn && canDelete || isModerator) {
                composerImpl.a0(1257808278);
                Dividers.Divider(0.0F, 48, 5, AppColors.divider, composerImpl, null);
                Integer deleteIcon = R.drawable.ic_delete;
                long deleteColor = ErrorColors.error;
                // The delete item alone gets a tint, built from the error color.
                w1.s_2 deleteTint = new w1.s_2(deleteColor);
                boolean deleteSelectedChanged = composerImpl.f(onSelected);
                Function0 onDelete = this.onDelete;
                boolean deleteInvalid = deleteSelectedChanged | composerImpl.f(onDelete);
                Object deleteClick = composerImpl.P();
                if (deleteInvalid || deleteClick == empty) {
                    deleteClick = new MenuItemClick(onSelected, onDelete, 3);
                    composerImpl.l0(deleteClick);
                }
                Components.MenuItem(null, R.string.delete, deleteIcon, deleteDescription, deleteTint, (Function0) deleteClick, composerImpl, 24576, 33);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1258240728);
                composerImpl.p(false);
            }
        } else {
            // When skipped, V is called instead and no menu items are built in this call.
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
