/*
 * Drives the long-press menu for one chat list item. e decides which of copy, report and delete
 * are visible. i removes the items that do not apply, p acts on the chosen item, and k passes the
 * item and its position to onDismiss. Visibility depends on whether ChatManager counts the message
 * as sent, on the loaded config flags and on whether the user is staff. Every branch of p ends the
 * mode through actionMode.a(), whether it returns true or false.
 */
package ui.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;

import dialogs.IntentHelper;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.network.response.UserConfigFlags;
import com.bralador.bralador.ui.views.ReportMessageDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ms.DispatchLambda;

import app.callbacks4.MessageReportHandler;

import app.chat3.ChatManager;
import app.chat6.ConfigSource;
import app.chat7.ConverterFunction;
import app.chat9.ChatListItem;
import app.chat9.ChatMessageItem;

import user.access.UserPermissions;

/**
 * Long-press action mode for a chat list item: builds the copy/report/delete menu, handles clicks
 * and reports dismissal.
 */
public final class MessageLongClickCallback implements l.a_2 {
    public final Activity activity;
    public final ChatManager moderationChecker;
    public final ChatListItem message;
    public final Function0 onDelete;
    public final Function2 onDismiss;
    /**
     * List position of message, returned with it to onDismiss in k.
     */
    public final int position;
    public final UserPermissions permissions;
    public final MessageReportHandler reportReasons;

    public MessageLongClickCallback(ChatManager chatManager, Activity activity, ChatListItem chatListItem, MessageReportHandler messageReportHandler, Function0 onDelete, Function2 onDismiss, int i, UserPermissions userPermissions) {
        // These getClass() calls are null checks; a null argument throws NullPointerException
        // here.
        chatManager.getClass();
        activity.getClass();
        chatListItem.getClass();
        messageReportHandler.getClass();
        onDelete.getClass();
        onDismiss.getClass();
        userPermissions.getClass();
        this.moderationChecker = chatManager;
        this.activity = activity;
        this.message = chatListItem;
        this.reportReasons = messageReportHandler;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.position = i;
        this.permissions = userPermissions;
    }

    @Override // l.a_2
    public final boolean e(l.b_2 actionMode, Menu menu) {
        menu.getClass();
        actionMode.d().inflate(R.menu.menu_personal_message_action_long_click, menu);
        MenuItem reportItem = menu.findItem(R.ViewIds.report);
        MenuItem deleteItem = menu.findItem(R.ViewIds.delete);
        // Delete starts hidden. It is shown only for a sent message whose config flags enable
        // deletion, or for any item when the user is staff.
        deleteItem.setVisible(false);
        ChatListItem chatListItem = this.message;
        if (chatListItem instanceof ChatMessageItem) {
            ChatMessage chatMessage = ((ChatMessageItem) chatListItem).chatMessage;
            // Only a ChatMessageItem can count as sent; any other list item skips this check and
            // leaves delete to the staff test.
            if (this.moderationChecker.isSentMessage(chatMessage)) {
                UserConfigFlags userConfigFlags = (UserConfigFlags) ((ConfigSource) this.permissions.flagsSource).configFlags.d();
                // Config flags that are not loaded yet count as delete disabled.
                if (userConfigFlags != null ? userConfigFlags.isDeleteMessageEnabled() : false) {
                    deleteItem.setVisible(true);
                }
            }
        }
        if (this.permissions.isStaffUser()) {
            deleteItem.setVisible(true);
        }
        // Report is the inverse of staff. A staff user gets delete but never report, and a
        // non-staff user gets report here, though i may remove it again.
        reportItem.setVisible(true ^ this.permissions.isStaffUser());
        return true;
    }

    @Override // l.a_2
    public final boolean i(l.b_2 actionMode, Menu menu) {
        menu.getClass();
        ChatListItem chatListItem = this.message;
        // For a sent message, i removes report, so the sender keeps copy and possibly delete. A
        // non-message item loses copy but keeps whatever e made visible.
        if (chatListItem instanceof ChatMessageItem) {
            ChatMessage chatMessage = ((ChatMessageItem) chatListItem).chatMessage;
            if (this.moderationChecker.isSentMessage(chatMessage)) {
                menu.removeItem(R.ViewIds.report);
                return true;
            }
            return true;
        }
        menu.removeItem(R.ViewIds.copy);
        return true;
    }

    @Override // l.a_2
    public final void k(l.b_2 actionMode) {
        // Hands the item and its list position back to the owner when the mode ends.
        actionMode.getClass();
        this.onDismiss.invoke(this.message, Integer.valueOf(this.position));
    }

    @Override // l.a_2
    public final boolean p(l.b_2 actionMode, MenuItem menuItem) {
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        ChatMessage chatMessage;
        if (itemId == R.ViewIds.copy) {
            // "clipboard" is Context.CLIPBOARD_SERVICE.
            Object systemService = this.activity.getSystemService("clipboard");
            systemService.getClass();
            ClipboardManager clipboardManager = (ClipboardManager) systemService;
            ChatListItem chatListItem = this.message;
            // Copy only acts on a ChatMessageItem; any other item falls through to the shared end
            // below.
            if (chatListItem instanceof ChatMessageItem) {
                chatMessage = ((ChatMessageItem) chatListItem).chatMessage;
                clipboardManager.setPrimaryClip(chatMessage.toClipData());
                actionMode.a();
                return true;
            }
        } else if (itemId == R.ViewIds.report) {
            ReportMessageDialog reportMessageDialog = new ReportMessageDialog(this.activity);
            // Passes the handler given to the constructor to the dialog as its listener before
            // showing it.
            reportMessageDialog.reportListener = this.reportReasons;
            reportMessageDialog.show();
            actionMode.a();
            return true;
        } else if (itemId == R.ViewIds.delete) {
            String confirmText = this.activity.getString(R.string.are_you_sure);
            // Each of the three strings is checked for null before the dialog is built, so a
            // missing resource throws here rather than inside the dialog.
            confirmText.getClass();
            String yesLabel = this.activity.getString(R.string.yes);
            yesLabel.getClass();
            String noLabel = this.activity.getString(R.string.no);
            noLabel.getClass();
            // The confirm dialog has an empty title; the delete itself happens only in the yes
            // action.
            IntentHelper.showConfirmDialog(this.activity, "", confirmText, yesLabel, new DispatchLambda(this, 28), noLabel, new ConverterFunction(1));
            actionMode.a();
            return true;
        }
        // Reached for unknown ids and for copy on a non-message item. The mode still ends but
        // returns false.
        actionMode.a();
        return false;
    }
}
