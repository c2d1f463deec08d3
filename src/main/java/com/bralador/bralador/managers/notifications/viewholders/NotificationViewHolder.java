/*
 * View holder for a notification row that adds nothing beyond the BaseViewHolder it extends.
 */
package com.bralador.bralador.managers.notifications.viewholders;

import android.view.View;

import com.bralador.bralador.base.BaseViewHolder;

public class NotificationViewHolder extends BaseViewHolder {


    public NotificationViewHolder(View itemView) {
        super(itemView);
    }
}
