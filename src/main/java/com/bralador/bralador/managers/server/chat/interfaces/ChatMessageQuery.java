/*
 * Describes one paged chat message request anchored at a seek date: a total count, a direction
 * name, and how many messages to take before and after that date. The constructor is private, so
 * the static factories are the only way to build one. The forms without a count use the default
 * page size, which between doubles. The class has no setters, so its values are fixed once built.
 */
package com.bralador.bralador.managers.server.chat.interfaces;

public class ChatMessageQuery {
    /**
     * Default page size; between(seekDate) asks for twice this, which is 40.
     */
    private static final int DEFAULT_MESSAGE_COUNT = 20;
    private int count;
    private String date;
    private int afterCount;
    private int beforeCount;
    private String direction;

    private ChatMessageQuery(int messageCount, ChatMessageQueryDirection messageDirection, String messageSeekDate) {
        this.count = messageCount;
        // Stored as the constant's name, so BEFORE becomes the string "BEFORE".
        this.direction = messageDirection.name();
        this.date = messageSeekDate;

        // Only the side that matches the direction is set, and the other stays 0; BETWEEN gives
        // count/2+1 to each side, so a count of 40 gives 21 before and 21 after.
        switch (messageDirection) {
            case AFTER:
                this.afterCount = messageCount;
                break;
            case BEFORE:
                this.beforeCount = messageCount;
                break;
            case BETWEEN:
                this.beforeCount = this.afterCount = messageCount / 2 + 1;
                break;
        }
    }

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public int getBeforeCount() {
        return beforeCount;
    }

    public int getAfterCount() {
        return afterCount;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Uses the default count of 20, which sets beforeCount to 20 and leaves afterCount at 0.
     */
    public static ChatMessageQuery before(String seekDate) {
        return new ChatMessageQuery(DEFAULT_MESSAGE_COUNT, ChatMessageQueryDirection.BEFORE, seekDate);
    }

    public static ChatMessageQuery before(String beforeDate, int count) {
        return new ChatMessageQuery(count, ChatMessageQueryDirection.BEFORE, beforeDate);
    }

    public static ChatMessageQuery after(String seekDate) {
        return new ChatMessageQuery(DEFAULT_MESSAGE_COUNT, ChatMessageQueryDirection.AFTER, seekDate);
    }

    public static ChatMessageQuery after(String seekDate, int count) {
        return new ChatMessageQuery(count, ChatMessageQueryDirection.AFTER, seekDate);
    }

    public static ChatMessageQuery between(String seekDate) {
        return new ChatMessageQuery((DEFAULT_MESSAGE_COUNT * 2), ChatMessageQueryDirection.BETWEEN, seekDate);
    }

    public static ChatMessageQuery between(String seekDate, int count) {
        return new ChatMessageQuery(count, ChatMessageQueryDirection.BETWEEN, seekDate);
    }

    @Override
    public String toString() {
        return "ChatMessageQuery{" +
                "count=" + count +
                ", direction='" + direction + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    public enum ChatMessageQueryDirection {
        BEFORE,
        AFTER,
        BETWEEN
    }
}
