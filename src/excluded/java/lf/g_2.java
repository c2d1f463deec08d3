/*
 * Serializes a record of two optional strings and two Integer lists through Externalizable. The
 * constructor stores kind in a and starts both strings as "" and both lists empty. Each method
 * switches on a, but every branch runs the same steps. writeExternal emits flag b, then c if b is
 * set, then d's size and items, then e's size and items, then flag f and i if f is set.
 * readExternal reads in exactly that order, so any change to one method must be mirrored in the
 * other.
 */
package lf;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class g_2 implements Externalizable {
    /**
     * b and f are presence flags: c and i are written only when their flag is true, and
     * readExternal sets a flag only after reading its string.
     */
    public boolean b;
    public boolean f;
    /**
     * a selects the switch branch in the constructor and in both stream methods; it is not itself
     * written to the stream.
     */
    public final int a;
    public String c;
    /**
     * writeExternal casts each element of d and e to Integer, so any other element type throws
     * ClassCastException and a null element throws NullPointerException on unboxing.
     */
    public final ArrayList d;
    public final ArrayList e;
    public String i;

    public g_2(int kind) {
        a = kind;
        switch (kind) {
            case 1:
                c = "";
                d = new ArrayList<>();
                e = new ArrayList<>();
                i = "";
                return;
            default:
                c = "";
                d = new ArrayList<>();
                e = new ArrayList<>();
                i = "";
                return;
        }
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException {
        switch (a) {
            case 0:
                {
                    if (input.readBoolean()) {
                        String value = input.readUTF();
                        b = true;
                        c = value;
                    }
                    int count = input.readInt();
                    // Items are appended without clearing d first, so reading into an object that
                    // already holds items keeps the old ones ahead of the new. A negative count
                    // skips the loop.
                    for (int index = 0; index < count; index++) {
                        Integer item = input.readInt();
                        d.add(item);
                    }
                    int otherCount = input.readInt();
                    for (int index = 0; index < otherCount; index++) {
                        Integer item = input.readInt();
                        e.add(item);
                    }
                    if (input.readBoolean()) {
                        String value = input.readUTF();
                        f = true;
                        this.i = value;
                    }
                    return;
                }
            default:
                {
                    if (input.readBoolean()) {
                        String value = input.readUTF();
                        b = true;
                        c = value;
                    }
                    int count = input.readInt();
                    for (int index = 0; index < count; index++) {
                        Integer item = input.readInt();
                        d.add(item);
                    }
                    int otherCount = input.readInt();
                    for (int index = 0; index < otherCount; index++) {
                        Integer item = input.readInt();
                        e.add(item);
                    }
                    if (input.readBoolean()) {
                        String value = input.readUTF();
                        f = true;
                        this.i = value;
                    }
                    return;
                }
        }
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException {
        switch (a) {
            case 0:
                {
                    // Example: b true, c "x", d [5], e empty and f false write true, "x", 1, 5, 0,
                    // false in that order.
                    output.writeBoolean(b);
                    if (b) {
                        output.writeUTF(c);
                    }
                    ArrayList first = this.d;
                    int count = first.size();
                    output.writeInt(count);
                    for (int index = 0; index < count; index++) {
                        output.writeInt((Integer) first.get(index));
                    }
                    ArrayList second = this.e;
                    int otherCount = second.size();
                    output.writeInt(otherCount);
                    for (int index = 0; index < otherCount; index++) {
                        output.writeInt((Integer) second.get(index));
                    }
                    output.writeBoolean(f);
                    if (f) {
                        output.writeUTF(this.i);
                    }
                    return;
                }
            default:
                {
                    output.writeBoolean(b);
                    if (b) {
                        output.writeUTF(c);
                    }
                    ArrayList first = this.d;
                    int count = first.size();
                    output.writeInt(count);
                    for (int index = 0; index < count; index++) {
                        output.writeInt((Integer) first.get(index));
                    }
                    ArrayList second = this.e;
                    int otherCount = second.size();
                    output.writeInt(otherCount);
                    for (int index = 0; index < otherCount; index++) {
                        output.writeInt((Integer) second.get(index));
                    }
                    output.writeBoolean(f);
                    if (f) {
                        output.writeUTF(this.i);
                    }
                    return;
                }
        }
    }
}
