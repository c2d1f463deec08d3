/*
 * Final progress state that carries a deep link string. Equality is identity first, then any other
 * FinishState whose deepLink is equal. hashCode uses the link's hash so it agrees with equals, and
 * toString prints Finish(deepLink=...).
 */
package app.midezo.progress;

import util.InlineHelpers;

public final class FinishState extends ProgressState {

    public final String deepLink;

    public FinishState(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Identical references return true at once. A non-FinishState returns false, and otherwise
     * only the deep links are compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FinishState)) {
                return false;
            }
            return this.deepLink.equals(((FinishState) obj).deepLink);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return InlineHelpers.concatThree("Finish(deepLink=", this.deepLink, ")");
    }
}
