/*
 * ListState holding the grid's rows. equals and hashCode delegate to communitiesList, so two
 * states with equal lists compare equal: stateIn keeps the current value instead of emitting an
 * equal one, and CommunitiesState's remember keys treat them as the same.
 */
package app.communities2;

import java.util.ArrayList;

public final class SuccessState extends ListState {
    public final ArrayList communitiesList;

    public SuccessState(ArrayList arrayList) {
        this.communitiesList = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SuccessState) && this.communitiesList.equals(((SuccessState) obj).communitiesList);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.communitiesList.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(communitiesList=" + this.communitiesList + ")";
    }
}
