/*
 * Chat message model that Gson fills from the server's JSON. It also carries display and reaction
 * state that is held only on the device. updateFrom merges an incoming copy into an existing
 * instance and toggles reactions locally once the user has reacted; equals and hashCode cover most
 * server and local fields. toString prints only the start of the text, and toClipData builds
 * clipboard content from the text and any link preview.
 */
package com.bralador.bralador.managers.server.chat.models;

import android.content.ClipData;
import android.net.Uri;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.network.response.LeanUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fields from createdAt to action carry @SerializedName keys; parentMessage onward hold state kept only on
 * this side.
 */
public class ChatMessage extends ObjectWithId implements Serializable {

    @com.google.gson.annotations.SerializedName("createdAt")
    public String createdAt;
    @com.google.gson.annotations.SerializedName("user")
    public LeanUser user;
    @com.google.gson.annotations.SerializedName("userId")
    public String userId;
    @com.google.gson.annotations.SerializedName("roomId")
    public String roomId;
    @com.google.gson.annotations.SerializedName("iceBreakerId")
    public String icebreakerId;
    /** Text and sender type of the icebreaker that was sent, kept for the analytics of the sent message. */
    public String icebreakerMessage;
    public String icebreakerUserType;
    @com.google.gson.annotations.SerializedName("roomType")
    public String roomType;
    @com.google.gson.annotations.SerializedName("message")
    public String message;
    @com.google.gson.annotations.SerializedName("linkData")
    public LinkData linkData;
    @com.google.gson.annotations.SerializedName("media")
    public MediaData mediaData;
    @com.google.gson.annotations.SerializedName("isThreadRoot")
    public boolean isThreadRoot;
    @com.google.gson.annotations.SerializedName("thread")
    public ChatThread thread;
    @com.google.gson.annotations.SerializedName("threadId")
    public String threadId;
    @com.google.gson.annotations.SerializedName("reactionCountByType")
    public ReactionCountByType reactionCountByType;
    /**
     * Starts empty, but updateFrom can replace it with the incoming message's list, which may be
     * null, so readers check for null first.
     */
    @com.google.gson.annotations.SerializedName("myReactions")
    public List<String> myReactions = new ArrayList<>();
    @com.google.gson.annotations.SerializedName("replyTo")
    public String replyTo;
    @com.google.gson.annotations.SerializedName("challengePracticeId")
    public String practiceId;
    @com.google.gson.annotations.SerializedName("action")
    public Action action;

    /**
     * updateFrom replaces this only when the incoming message has a parent, so a null there never
     * clears it.
     */
    public ChatMessage parentMessage;
    public boolean isPinned;
    public boolean isDeleted;
    public String localText;
    public boolean hasReacted;
    /**
     * updateFrom reads this from the incoming message to decide which reaction name to add to or
     * remove from myReactions.
     */
    public ReactionType myReaction;
    public List<String> mentions = new ArrayList<>();
    public String translatedText;
    public String originalText;
    /** Local only: the header row a personal chat shows above its first message. */
    public boolean isPersonalChatHeader;
    /** Local only: set on the message a thread is opened from, to mark it there. */
    public boolean isHighlighted;
    /** Local only: the row is selected in the chat list. */
    public boolean isSelected;
    /** Local only: the server's copy came back while the current user was banned. */
    public boolean changedWhileBanned;

    /**
     * Looks up the reaction's name string in myReactions and returns false when the list is null;
     * a null reactionType throws.
     */
    public final boolean hasMyReaction(ReactionType reactionType) {
        return myReactions != null && myReactions.contains(reactionType.getReactionName());
    }

    /**
     * Uses getClass and the superclass check first. icebreakerMessage, icebreakerUserType and the
     * four local display flags are not compared, so messages that differ only in those are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ChatMessage that = (ChatMessage) o;
        return isThreadRoot == that.isThreadRoot &&
                isPinned == that.isPinned &&
                isDeleted == that.isDeleted &&
                hasReacted == that.hasReacted &&
                Objects.equals(createdAt, that.createdAt) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(roomId, that.roomId) &&
                Objects.equals(roomType, that.roomType) &&
                Objects.equals(message, that.message) &&
                Objects.equals(linkData, that.linkData) &&
                Objects.equals(mediaData, that.mediaData) &&
                Objects.equals(reactionCountByType, that.reactionCountByType) &&
                Objects.equals(myReactions, that.myReactions) &&
                Objects.equals(threadId, that.threadId) &&
                Objects.equals(thread, that.thread) &&
                Objects.equals(replyTo, that.replyTo) &&
                Objects.equals(user, that.user) &&
                Objects.equals(practiceId, that.practiceId) &&
                Objects.equals(action, that.action) &&
                Objects.equals(parentMessage, that.parentMessage) &&
                Objects.equals(localText, that.localText) &&
                myReaction == that.myReaction &&
                Objects.equals(mentions, that.mentions) &&
                Objects.equals(icebreakerId, that.icebreakerId) &&
                Objects.equals(translatedText, that.translatedText) &&
                Objects.equals(originalText, that.originalText);
    }

    /**
     * Always copies the identifying, text and icebreaker fields. mediaData, thread, action and the
     * local-only fields other than reactions and parentMessage keep their current values.
     */
    public final void updateFrom(ChatMessage msg) {
        id = msg.id;
        createdAt = msg.createdAt;
        userId = msg.userId;
        practiceId = msg.practiceId;
        roomId = msg.roomId;
        roomType = msg.roomType;
        message = msg.message;
        linkData = msg.linkData;
        isThreadRoot = msg.isThreadRoot;
        threadId = msg.threadId;
        replyTo = msg.replyTo;
        // Once either side has reacted the flag stays true, and that switches the merge below from
        // copying server reactions to toggling them locally.
        hasReacted = hasReacted || msg.hasReacted;

        // Toggle example: myReactions is [HEART] with heart count 2 and msg.myReaction is HEART,
        // so HEART is removed and the count becomes 1. A second call with HEART adds it back and
        // the count returns to 2.
        if (hasReacted) {
            if (msg.myReaction != null) {
                // Creates zeroed counters so the increment or decrement below has an object to
                // change.
                if (reactionCountByType == null) {
                    reactionCountByType = new ReactionCountByType();
                }
                boolean reactedBefore = hasMyReaction(msg.myReaction);

                if (reactedBefore) {
                    // Reached only when hasMyReaction found the name, so myReactions is non-null
                    // here; remove takes out only the first matching entry.
                    myReactions.remove(msg.myReaction.getReactionName());
                    reactionCountByType.decrement(msg.myReaction);
                } else {
                    // A null list fails hasMyReaction and arrives here, so it is created before
                    // the add.
                    if (myReactions == null) {
                        myReactions = new ArrayList<>();
                    }
                    myReactions.add(msg.myReaction.getReactionName());
                    reactionCountByType.increment(msg.myReaction);
                }
            }
        } else {
            // With no reaction on either side, the server's list, counts and user replace the
            // local ones, nulls included; user is updated only on this branch.
            myReactions = msg.myReactions;
            reactionCountByType = msg.reactionCountByType;
            user = msg.user;
        }

        if (msg.parentMessage != null) {
            this.parentMessage = msg.parentMessage;
        }

        // Copied even when null, so an incoming message without icebreaker data clears these
        // fields.
        icebreakerId = msg.icebreakerId;
        icebreakerMessage = msg.icebreakerMessage;
        icebreakerUserType = msg.icebreakerUserType;
    }

    /**
     * Hashes the fields equals compares, so equal messages hash alike. Because every one of them
     * is mutable, a message changed by updateFrom inside a hash-based collection gets a different
     * hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(
                super.hashCode(),
                createdAt,
                userId,
                roomId,
                roomType,
                message,
                linkData,
                mediaData,
                reactionCountByType,
                myReactions,
                threadId,
                thread,
                isThreadRoot,
                replyTo,
                user,
                practiceId,
                action,
                parentMessage,
                false,
                isPinned,
                isDeleted,
                localText,
                hasReacted,
                myReaction,
                mentions,
                icebreakerId,
                translatedText,
                originalText);
    }

    @Override
    public final String toString() {
        String firstWord;
        // Prints only the first three characters of the text: "Hello" shows as "Hel", shorter text
        // is shown whole and null shows as empty.
        if (message == null) {
            firstWord = "";
        } else if (message.length() < 3) {
            firstWord = message;
        } else {
            firstWord = message.substring(0, 3);
        }

        return "ChatMessage{" +
                "id='" + id + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", userId='" + userId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomType='" + roomType + '\'' +
                ", message='" + firstWord + '\'' +
                ", linkData=" + linkData +
                ", reactionCountByType=" + reactionCountByType +
                ", myReactions=" + myReactions +
                ", messageUser=" + user +
                '}';
    }

    /**
     * message must not be null, because its length is read before anything else.
     */
    public final ClipData toClipData() {
        ClipData clipData;
        String label;
        // Text of 10 or more characters is cut to its first 10 plus "...", so a 25-character
        // message gets a 13-character label. The full text is still the clip's first item.
        if (message.length() < 10) {
            label = message;
        } else {
            label = message.substring(0, 10) + "...";
        }
        clipData = ClipData.newPlainText(
                label,
                message);
        List<ClipData.Item> items = new ArrayList<>();
        // A link preview adds up to two more items: the link URI with the title as its text, and
        // the image URI.
        if (linkData != null) {
            if (linkData.link != null) {
                items.add(new ClipData.Item(
                        linkData.title, null, null, Uri.parse(linkData.link)));
            }
            if (linkData.image != null) {
                items.add(new ClipData.Item(
                        Uri.parse(linkData.image)));
            }

            for (ClipData.Item item : items) {
                clipData.addItem(item);
            }
        }
        return clipData;
    }

    /**
     * This message's reaction state; myReaction is the user's own reaction held locally, null
     * while there is none.
     */
    public MessageReactions getReactions() {
        return new MessageReactions(myReaction);
    }
}
