/*
 * Result case wrapping an ArrayList of loaded items, with value semantics: equality, hash code and
 * string form all delegate to that list.
 */
package app.result;

import java.util.ArrayList;

public final class SuccessCommunitiesState extends Result {
    public final ArrayList data;

    public SuccessCommunitiesState(ArrayList arrayList) {
        this.data = arrayList;
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }

    public final int hashCode() {
        // The constructor accepts null, and a null data list makes hashCode and equals throw
        // NullPointerException.
        return data.hashCode();
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SuccessCommunitiesState)
                    && data.equals(((SuccessCommunitiesState) other).data);
        } else {
            return true;
        }
    }
}
