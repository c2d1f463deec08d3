/*
 * Holds the settings for one permission request: two messages plus a callback for the rationale
 * case and one for the permanently-denied case, compared and hashed by value. Both messages are
 * always set to empty strings, so two instances differ only by their callbacks.
 */
package app.permissions;

import kotlin.jvm.functions.Function1;

import app.analytics3.Utils2;

public final class PermissionsOptions {
    public final String rationaleMessage;
    public final String permanentlyDeniedMessage;
    public final Function1 rationaleMethod;
    public final Function1 permanentDeniedMethod;

    /**
     * Both callbacks must be non-null, because equals and hashCode call methods on them with no
     * null check.
     */
    public PermissionsOptions(Function1 rationaleMethod, Function1 permanentDeniedMethod) {
        this.rationaleMessage = "";
        this.permanentlyDeniedMessage = "";
        this.rationaleMethod = rationaleMethod;
        this.permanentDeniedMethod = permanentDeniedMethod;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionsOptions)) {
            return false;
        }
        PermissionsOptions options = (PermissionsOptions) other;

        // Fields are compared in declaration order, and the comparison stops at the first
        // mismatch.
        if (rationaleMessage.equals(options.rationaleMessage) && permanentlyDeniedMessage.equals(options.permanentlyDeniedMessage) && rationaleMethod.equals(options.rationaleMethod)) {
            return permanentDeniedMethod.equals(options.permanentDeniedMethod);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two constant true values stand for the rationale and permanently-denied handling
        // flags that toString also prints as true, so they add the same amount to every hash.
        int hash = Utils2.hashCombineString(Utils2.hashCombineBoolean(Utils2.hashCombineString(Boolean.hashCode(true) * 31, 31, rationaleMessage), 31, true), 31, permanentlyDeniedMessage);
        int withRationale = (rationaleMethod.hashCode() + hash) * 31;
        return (permanentDeniedMethod.hashCode() + withRationale) * 31;
    }

    @Override
    public final String toString() {
        return Utils2.newBuilderFromStrings("PermissionsOptions(handleRationale=true, rationaleMessage=", rationaleMessage, ", handlePermanentlyDenied=true, permanentlyDeniedMessage=", permanentlyDeniedMessage, ", rationaleMethod=").append(rationaleMethod).append(", permanentDeniedMethod=").append(permanentDeniedMethod).append(", permissionsDeniedMethod=null)").toString();
    }
}
