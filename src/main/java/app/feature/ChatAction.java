/*
 * Three chat action values. getEntries returns an entries list built once, when the class loads,
 * from values() in declaration order.
 */
package app.feature;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ChatAction {
    CHAT_ACTION,
    PRIMARY,
    RED;

    private static final EnumEntries<ChatAction> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChatAction> getEntries() {
        return $ENTRIES;
    }
}
