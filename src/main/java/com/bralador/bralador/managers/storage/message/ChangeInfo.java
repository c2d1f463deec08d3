/*
 * Describes a chat message store change: its kind, its start and end indexes, and a count.
 */
package com.bralador.bralador.managers.storage.message;

public class ChangeInfo {

    public int startIndex;
    public int endIndex;
    public int count;
    public ChangeType changeType;

    public ChangeInfo(ChangeType changeType) {
        this.changeType = changeType;
    }
}
