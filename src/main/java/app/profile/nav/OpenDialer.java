/*
 * Navigation event carrying a phone number for the dialer, compared and hashed by that string
 * alone.
 */
package app.profile.nav;

import text.StringFormatter;

public final class OpenDialer extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String phoneNumber;
    
    public OpenDialer(@org.jetbrains.annotations.NotNull()
    java.lang.String phoneNumber) {
        super();
        this.phoneNumber = phoneNumber;
    }
    
    /**
     * Equal only to itself or another OpenDialer whose phoneNumber is identical character for
     * character, so differently formatted numbers are unequal.
     */
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof OpenDialer) {
                OpenDialer other = (OpenDialer) o;
                if (phoneNumber.equals(other.phoneNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        return phoneNumber.hashCode();
    }
    
    /**
     * Built through StringFormatter from the prefix, the number and a closing parenthesis.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return StringFormatter.format("OpenDialer(phoneNumber=", phoneNumber, ")");
    }
}
