/*
 * A ChatListItem with a fixed identity: the only constructor sets an empty chatRoomId and id
 * "100", the date is always -1, and it is never highlighted or selectable, so isSelected is its
 * only mutable state.
 */
package app.chat9;

import hashing.HashUtils;

public final class InformationalMessage extends ChatListItem {
    public final String chatRoomId;
    public final String id;
    public boolean isSelected;

    @Override
    public final long getDate() {
        return -1L;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Every instance built here has the same chatRoomId and id, so two instances can differ only
     * by isSelected.
     */
    public InformationalMessage() {
        this.chatRoomId = "";
        this.id = "100";
        this.isSelected = false;
    }

    /**
     * Equality checks the type, then chatRoomId, id and isSelected, so calling setSelected also
     * changes which instances compare equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InformationalMessage)) {
            return false;
        }
        InformationalMessage informationalMessage = (InformationalMessage) obj;
        MessageTypingRow content = MessageTypingRow.INSTANCE;
        return content.equals(content) && this.chatRoomId.equals(informationalMessage.chatRoomId) && this.id.equals(informationalMessage.id) && this.isSelected == informationalMessage.isSelected;
    }

    @Override
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The hash folds MessageTypingRow.INSTANCE's hash, chatRoomId, id, -1L, isSelected and false
     * through HashUtils with multiplier 31, so it covers the fields equals compares and also
     * changes when setSelected is called.
     */
    public final int hashCode() {
        return Boolean.hashCode(false) + HashUtils.hashCombineBoolean(HashUtils.hashCombineBoolean(HashUtils.hashCombineLong(HashUtils.hashCombineString(HashUtils.hashCombineString(MessageTypingRow.INSTANCE.hashCode() * 31, 31, this.chatRoomId), 31, this.id), 31, -1L), 31, this.isSelected), 31, false);
    }

    public final String toString() {
        boolean z = this.isSelected;
        return "InformationalMessage(content=" + MessageTypingRow.INSTANCE + ", chatRoomId=" + this.chatRoomId + ", id=" + this.id + ", date=-1, isSelected="
                + z + ", isHighlighted=false, selectable=false)";
    }
}
