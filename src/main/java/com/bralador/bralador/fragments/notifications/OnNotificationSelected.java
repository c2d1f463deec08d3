/*
 * Callback that receives the notification whose row was tapped in the notifications list.
 */
package com.bralador.bralador.fragments.notifications;

import com.bralador.bralador.managers.server.users.models.PrivateNotification;

public interface OnNotificationSelected {

    void onNotificationSelected(PrivateNotification notification);
}
