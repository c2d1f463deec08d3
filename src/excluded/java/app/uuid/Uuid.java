/*
 * Immutable 128-bit UUID held as two longs. It is ordered as unsigned values, printed in the
 * 36-character hex form and serialized only through UuidProxy. writeReplace writes the proxy, and
 * readObject rejects direct streams, so reading always passes through UuidProxy.readResolve.
 */
package app.uuid;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.text.Charsets;

import app.unsigned.UnsignedLong;
import app.unsigned.UnsignedLongCompanion;
import app.util2.CountryFlags;

public final class Uuid implements Comparable, Serializable {
    /**
     * All-zero value. UuidProxy.readResolve returns this same instance for zero bits.
     */
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long j, long j2) {
        this.mostSignificantBits = j;
        this.leastSignificantBits = j2;
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    // Serialized through UuidProxy
    private final Object writeReplace() {
        UuidProxy uuidProxy = new UuidProxy();
        uuidProxy.mostSignificantBits = this.mostSignificantBits;
        uuidProxy.leastSignificantBits = this.leastSignificantBits;
        return uuidProxy;
    }

    @Override
    public final int compareTo(Object obj) {
        Uuid other = (Uuid) obj;
        // getClass() here throws NullPointerException when other is null.
        other.getClass();
        long j = other.mostSignificantBits;
        long j2 = this.mostSignificantBits;
        // The high halves decide first, then the low halves, both compared unsigned. For example,
        // high bits 0x8000000000000000 sort after 0x7FFFFFFFFFFFFFFF, unlike a signed comparison.
        if (j2 != j) {
            UnsignedLongCompanion companion = UnsignedLong.Companion;
            return Long.compareUnsigned(j2, j);
        }
        UnsignedLongCompanion companion2 = UnsignedLong.Companion;
        long j3 = other.leastSignificantBits;
        return Long.compareUnsigned(this.leastSignificantBits, j3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        long j = uuid.mostSignificantBits;
        long j2 = this.mostSignificantBits;
        long j3 = this.leastSignificantBits;
        long j4 = uuid.leastSignificantBits;
        if (j2 == j && j3 == j4) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the XOR of both halves, so two values with swapped halves hash alike.
        return Long.hashCode(this.leastSignificantBits ^ this.mostSignificantBits);
    }

    // Canonical 8-4-4-4-12 hex form with '-' separators
    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits plus separators at 8, 13, 18 and 23. Each hex group starts
        // right after a separator. The high long fills the first three groups and the low long the
        // last two.
        byte[] bArr = new byte[36];
        long j = this.mostSignificantBits;
        CountryFlags.writeHex(j, bArr, 0, 0, 4);
        bArr[8] = (byte) 45;
        CountryFlags.writeHex(j, bArr, 9, 4, 6);
        bArr[13] = (byte) 45;
        CountryFlags.writeHex(j, bArr, 14, 6, 8);
        bArr[18] = (byte) 45;
        long j2 = this.leastSignificantBits;
        CountryFlags.writeHex(j2, bArr, 19, 0, 2);
        bArr[23] = (byte) 45;
        CountryFlags.writeHex(j2, bArr, 24, 2, 8);
        // Every byte is ASCII, so decoding gives exactly one character per byte.
        return new String(bArr, Charsets.UTF_8);
    }
}
