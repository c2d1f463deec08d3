/*
 * A ChatHeader value that holds one introduction message, with equality, hash and text form all
 * taken from that string alone.
 */
package app.chat9;

import text.StringFormatter;

public final class IntroductionHeader extends ChatHeader {
    public final String message;

    public IntroductionHeader(String message) {
        this.message = message;
    }

    /**
     * message must be non-null, because equals and hashCode call methods on it directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroductionHeader)) {
            return false;
        }
        return this.message.equals(((IntroductionHeader) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return StringFormatter.concat("IntroductionHeader(message=", this.message, ")");
    }
}
