/*
 * Holds one permission request: the checking fragment, the requested permissions, the rationale
 * and permanent-denial messages, optional callbacks for those two cases, and the denied results.
 * Most fields are lateinit, so toString and hashCode throw UninitializedPropertyAccessException
 * until target, permissions, both messages and permanentlyDeniedPermissions are assigned. equals
 * reads them too, unless both sides are the same object.
 */
package app.permissions

import com.bralador.bralador.utils.permissions.PermissionCheckerFragment

class PermissionsRequest {
    lateinit var target: PermissionCheckerFragment
    lateinit var permissions: Array<String>
    lateinit var rationaleMessage: String
    lateinit var permanentlyDeniedMessage: String
    var rationaleMethod: ((Array<String>) -> Unit)? = null
    var permanentDeniedMethod: ((Array<String>) -> Unit)? = null

    /**
     * This stays null until results are known. toString prints it as null and hashCode counts it
     * as 0, through the nullable-receiver contentToString and contentHashCode.
     */
    var deniedPermissions: Array<String>? = null
    lateinit var permanentlyDeniedPermissions: Array<String>

    /**
     * Arrays go through contentToString, so their elements print instead of an identity string.
     */
    override fun toString(): String =
        "PermissionsRequest(target=$target, permissions=${permissions.contentToString()}, " +
            "handleRationale=true, rationaleMessage=$rationaleMessage, " +
            "handlePermanentlyDenied=true, permanentlyDeniedMessage=$permanentlyDeniedMessage, " +
            "rationaleMethod=$rationaleMethod, permanentDeniedMethod=$permanentDeniedMethod, " +
            "permissionsDeniedMethod=null, deniedPermissions=${deniedPermissions.contentToString()}, " +
            "permanentlyDeniedPermissions=${permanentlyDeniedPermissions.contentToString()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PermissionsRequest) {
            return (target == other.target && permissions == other.permissions && rationaleMessage == other.rationaleMessage && permanentlyDeniedMessage == other.permanentlyDeniedMessage && rationaleMethod == other.rationaleMethod && permanentDeniedMethod == other.permanentDeniedMethod && deniedPermissions == other.deniedPermissions && permanentlyDeniedPermissions == other.permanentlyDeniedPermissions)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = result * 31 + permissions.contentHashCode()
        // The constant slots (true twice, null once) match the fixed handleRationale,
        // handlePermanentlyDenied and permissionsDeniedMethod values in toString. They add the
        // same amount to the hash of every instance.
        result = result * 31 + true.hashCode()
        result = result * 31 + rationaleMessage.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + permanentlyDeniedMessage.hashCode()
        result = result * 31 + (rationaleMethod?.hashCode() ?: 0)
        result = result * 31 + (permanentDeniedMethod?.hashCode() ?: 0)
        result = result * 31 + (null?.hashCode() ?: 0)
        result = result * 31 + deniedPermissions.contentHashCode()
        result = result * 31 + permanentlyDeniedPermissions.contentHashCode()
        return result
    }
}
