/*
 * Holds two strings, storing first as null when FlowCollector.isNullOrEmpty reports it.
 * Serialization goes through StringPairProxy, so every deserialized pair passes through this
 * constructor again.
 */
package app.events2;

import java.io.Serializable;

import kotlinx.coroutines.flow.FlowCollector;

public final class NullableStringPair implements Serializable {
    public final String first;
    public final String second;

    public NullableStringPair(String str, String str2) {
        this.second = str2;
        this.first = FlowCollector.isNullOrEmpty(str) ? null : str;
    }

    private final Object writeReplace() {
        return new StringPairProxy(this.first, this.second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NullableStringPair)) {
            return false;
        }
        NullableStringPair nullableStringPair = (NullableStringPair) obj;
        String str = nullableStringPair.first;
        // second is compared with equals and so must be non-null; hashCode XORs the same two
        // fields to agree with equals.
        return (str == null ? this.first == null : str.equals(this.first)) && nullableStringPair.second.equals(this.second);
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        return (str == null ? 0 : str.hashCode()) ^ this.second.hashCode();
    }
}
