package app.feature;

import org.jetbrains.annotations.NotNull;

import fr.EnumEntries;

/**
 * getEntries returns the constants in declaration order.
 */
public enum ChatAction {
    CHAT_ACTION,
    PRIMARY,
    RED;

    private static final EnumEntries<ChatAction> $ENTRIES = ub.e_2.l(values());

    @NotNull
    public static EnumEntries<ChatAction> getEntries() {
        return $ENTRIES;
    }
}
