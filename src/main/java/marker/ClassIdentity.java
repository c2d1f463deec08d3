/*
 * Marker type whose instances are all equal to each other and to nothing else. equals checks for
 * the exact class, and hashCode and toString depend only on the class. As a result, every instance
 * behaves the same as a map key and prints as its simple name.
 */
package marker;

public final class ClassIdentity {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The exact class is compared rather than using instanceof, and null gives false.
            return (other == null || ClassIdentity.class != other.getClass()) ? false : true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return ClassIdentity.class.hashCode();
    }

    @Override
    public final String toString() {
        return ClassIdentity.class.getSimpleName();
    }
}
