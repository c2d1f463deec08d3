/*
 * Abstract base for a notification that holds a small icon resource id, a large icon string, a
 * title and a text, and leaves what happens on action to subclasses through a Router.
 */
package com.bralador.bralador.managers.notifications.base;

import com.bralador.bralador.managers.interfaces.Router;

public abstract class BaseNotification {
    private int smallIcon;
    private String largeIcon;
    private String contentTitle;
    private String contentText;

    public BaseNotification(int smallIcon, String largeIcon, String contentTitle, String contentText) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
    }

    public abstract void action(Router router);
}
