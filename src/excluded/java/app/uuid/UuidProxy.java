/*
 * Serial form of Uuid that writes and reads its two longs with Externalizable. After reading,
 * readResolve turns the proxy back into a Uuid.
 */
package app.uuid;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class UuidProxy implements Externalizable {
    public long mostSignificantBits;
    public long leastSignificantBits;

    private final Object readResolve() {
        long j = this.mostSignificantBits;
        long j2 = this.leastSignificantBits;
        // Zero bits resolve to the shared Uuid.NIL instead of a new object.
        if (j == 0 && j2 == 0) {
            return Uuid.NIL;
        }
        return new Uuid(j, j2);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // Null check: getClass() throws NullPointerException on a null input.
        objectInput.getClass();
        // The read order must match writeExternal: most significant bits first, then least.
        this.mostSignificantBits = objectInput.readLong();
        this.leastSignificantBits = objectInput.readLong();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeLong(this.mostSignificantBits);
        objectOutput.writeLong(this.leastSignificantBits);
    }
}
