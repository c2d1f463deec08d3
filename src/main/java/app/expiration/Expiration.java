package app.expiration;

import java.io.Serializable;

import text.StringFormatter;

/**
 * A serializable holder for a cache date string. toString passes the builder prefix, the date and
 * the closing suffix to StringFormatter.format.
 */
public final class Expiration implements Serializable {
    private String cacheDate;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Expiration{cacheDate='");
        return StringFormatter.format(builder, this.cacheDate, "'}");
    }
}
