/*
 * Parcelable wrapper around a map from collaborator name to CollaborationValue. It is parcelled as
 * an entry count followed by key and value pairs, which ParcelCreator type 6 reads back in the
 * same order. Equality, hash and text form all come from the map.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

final public class PerCollaborator implements Parcelable, collaboration.CollaborationsState {
    public final Map perCollaborator;

    public PerCollaborator(Map perCollaborator) {
        this.perCollaborator = perCollaborator;
    }

    public final CollaborationValue getCollaborationValue(String name) {
        name.getClass();
        // Throws NullPointerException for a null name through getClass; a name with no entry gives
        // null.
        return (CollaborationValue) perCollaborator.get(name);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeInt(this.perCollaborator.size());
        // Entries are written in the map's iteration order, and the LinkedHashMap built on reading
        // keeps that order. Each value writes itself with the same flags.
        for (Map.Entry next : (Set<Map.Entry>) this.perCollaborator.entrySet()) {
            parcel.writeString((String) next.getKey());
            ((CollaborationValue) next.getValue()).writeToParcel(parcel, flags);
        }
    }

    /**
     * Type 6 selects the PerCollaborator branch in both methods of ParcelCreator.
     */
    @NotNull
    public static final Parcelable.Creator<PerCollaborator> CREATOR = new ParcelCreator(6);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their maps hold equal entries, whatever the map classes
        // are.
        if (!(obj instanceof PerCollaborator) || !perCollaborator.equals(((PerCollaborator) obj).perCollaborator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.perCollaborator.hashCode();
    }

    @Override
    public final String toString() {
        return "PerCollaborator(perCollaborator=" + this.perCollaborator + ")";
    }
}
