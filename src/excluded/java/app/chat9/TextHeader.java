/*
 * A ChatHeader value that holds one title string, with equality, hash and text form all taken from
 * that string alone.
 */
package app.chat9;

import text.StringFormatter;

public final class TextHeader extends ChatHeader {
    public final String title;

    public TextHeader(String title) {
        this.title = title;
    }

    /**
     * title must be non-null, because equals and hashCode call methods on it directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextHeader)) {
            return false;
        }
        return this.title.equals(((TextHeader) obj).title);
    }

    public final int hashCode() {
        return this.title.hashCode();
    }

    public final String toString() {
        return StringFormatter.concat("TextHeader(title=", this.title, ")");
    }
}
