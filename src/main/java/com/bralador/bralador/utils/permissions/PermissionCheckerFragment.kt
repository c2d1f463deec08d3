package com.bralador.bralador.utils.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.permissions.PermissionDialogClickListener
import app.permissions.PermissionsRequest

/**
 * Asks for the permissions of a PermissionsRequest and sorts the answer: permissions the system
 * still lets the app explain go to the rationale handler, the others (denied for good) to the
 * permanent-denial handler. Without a handler, a dialog with the request's message is shown; its
 * buttons come back through PermissionDialogClickListener.
 */
open class PermissionCheckerFragment : Fragment() {

    var permissionsRequest: PermissionsRequest? = null

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val permissions = results.keys.toTypedArray()
            onPermissionsResult(
                permissions,
                IntArray(permissions.size) {
                    if (results[permissions[it]] == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                }
            )
        }

    fun requestPermissions(request: PermissionsRequest) {
        permissionsRequest = request
        permissionsLauncher.launch(request.permissions)
    }

    fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        val request = permissionsRequest ?: return
        val denied = permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) return
        val (explainable, permanent) = denied.partition { shouldShowRequestPermissionRationale(it) }
        request.deniedPermissions = explainable.toTypedArray()
        request.permanentlyDeniedPermissions = permanent.toTypedArray()
        if (explainable.isNotEmpty()) {
            request.rationaleMethod?.invoke(request.deniedPermissions!!)
                ?: showDialog(request.rationaleMessage, PermissionDialogClickListener(this, 0))
        } else {
            request.permanentDeniedMethod?.invoke(request.permanentlyDeniedPermissions)
                ?: showDialog(request.permanentlyDeniedMessage, PermissionDialogClickListener(this, 2))
        }
    }

    /** The user agreed after the explanation: ask again for the permissions still explainable. */
    fun onRationaleAccepted() {
        permissionsRequest?.deniedPermissions?.let { permissionsLauncher.launch(it) }
    }

    /** The user declined: the request ends here. */
    open fun onPermissionsDenied() {
        permissionsRequest = null
    }

    /** Permanently denied permissions can only be granted from the app's system settings. */
    fun onPermanentDenialAccepted() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    private fun showDialog(message: String, positive: PermissionDialogClickListener) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, positive)
            .setNegativeButton(android.R.string.cancel, PermissionDialogClickListener(this, 1))
            .show()
    }
}
