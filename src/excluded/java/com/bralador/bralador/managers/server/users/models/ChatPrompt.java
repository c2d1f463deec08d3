package com.bralador.bralador.managers.server.users.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator;

import org.jetbrains.annotations.NotNull;

/**
 * Fields are final, so instances never change after construction.
 */
public final class ChatPrompt implements Parcelable {

    public final boolean shouldDisplay;
    public final int minMessagesInSession;

    public ChatPrompt(boolean shouldDisplay, int minMessagesInSession) {

        this.shouldDisplay = shouldDisplay;
        this.minMessagesInSession = minMessagesInSession;
    }

    // Shared creator; the argument selects which model it builds
    @NotNull
    public static final Creator<ChatPrompt> CREATOR = new ParcelableModelCreator(4);

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof ChatPrompt)) return false;
        if (this.shouldDisplay != ((ChatPrompt) other).shouldDisplay) return false;
        return this.minMessagesInSession == ((ChatPrompt) other).minMessagesInSession;
    }

    /**
     * Example: shouldDisplay true and minMessagesInSession 3 give 31 * 1231 + 3 = 38164.
     */
    @Override
    public final int hashCode() {

        int result = Boolean.hashCode(shouldDisplay);
        result = 31 * result + Integer.hashCode(minMessagesInSession);
        return result;
    }

    @Override
    public final String toString() {

        return "ChatPrompt(shouldDisplay=" + shouldDisplay + ", minMessagesInSession=" + minMessagesInSession + ')';
    }

    /**
     * Write order is the boolean as 1 or 0, then the int. The reader has to consume both in that
     * same order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(shouldDisplay ? 1 : 0);
        dest.writeInt(minMessagesInSession);
    }
}
