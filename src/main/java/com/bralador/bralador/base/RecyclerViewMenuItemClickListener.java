package com.bralador.bralador.base;

/**
 * The menu-item click listener a chat message row forwards to (ChatMessageClickHandlers holds one).
 * No first-commit line calls a member of it, so none are named here.
 */
public interface RecyclerViewMenuItemClickListener {
}
