/*
 * Navigation event holding the LocationInfo whose edit is confirmed; equality and hashing delegate
 * to that LocationInfo, so the event compares by value as far as LocationInfo does.
 */
package app.profile.nav;

import com.bralador.bralador.managers.server.users.models.LocationInfo;

public final class LocationEditConfirmation extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final LocationInfo currentLocation;
    
    public LocationEditConfirmation(@org.jetbrains.annotations.NotNull()
    LocationInfo currentLocation) {
        super();
        this.currentLocation = currentLocation;
    }

    /**
     * True for the same instance or another LocationEditConfirmation whose currentLocation is
     * equal, otherwise false.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof LocationEditConfirmation) {
                LocationEditConfirmation other = (LocationEditConfirmation) o;
                if (currentLocation.equals(other.currentLocation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the hash of currentLocation, which keeps it consistent with equals.
     */
    @java.lang.Override()
    public final int hashCode() {
        return currentLocation.hashCode();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "LocationEditConfirmation(currentLocation=" + currentLocation + ")";
    }
}
