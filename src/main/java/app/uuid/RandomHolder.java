/*
 * Holds one SecureRandom instance, shared through a public static field.
 */
package app.uuid;

import java.security.SecureRandom;

public abstract class RandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
