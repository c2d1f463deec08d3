/*
 * Serialized form of NullableStringPair; readResolve rebuilds it through the constructor, which
 * reapplies its empty-to-null rule.
 */
package app.events2;

import java.io.Serializable;

public final class StringPairProxy implements Serializable {
    public final String first;
    public final String second;

    public StringPairProxy(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    private final Object readResolve() {
        return new NullableStringPair(this.first, this.second);
    }
}
