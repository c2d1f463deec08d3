/*
 * FeedDao that carries a deeplink string; equality and hashing depend only on that string.
 */
package app.account.delete;

import text.StringFormatter;

public final class SuccessRequestForDelete extends FeedDao {
    public final String deeplink;

    /**
     * The deeplink must not be null, because equals and hashCode dereference it directly.
     */
    public SuccessRequestForDelete(final String s) {
        this.deeplink = s;
    }

    public boolean equals(final Object o) {
        return this == o || (o instanceof SuccessRequestForDelete && this.deeplink.equals(((SuccessRequestForDelete)o).deeplink));
    }

    public int hashCode() {
        return this.deeplink.hashCode();
    }

    @Override
    public String toString() {
        return StringFormatter.format("SuccessRequestForDelete(deeplink=", this.deeplink, ")");
    }
}
