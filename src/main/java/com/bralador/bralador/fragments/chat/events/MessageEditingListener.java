/*
 * Callback fired when editing of a message should resume.
 */
package com.bralador.bralador.fragments.chat.events;

public interface MessageEditingListener {

    void onResumeMessageEditing();
}
