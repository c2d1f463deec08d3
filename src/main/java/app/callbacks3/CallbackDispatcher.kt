package app.callbacks3

import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.media3.common.PlaybackException

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.bralador.bralador.R
import com.bralador.bralador.activities.permission.NotificationPermissionActivity
import com.bralador.bralador.activities.permission.NotificationPermissionBottomSheet
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.utils.permissions.PermissionCheckerFragment


import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import chat.callbacks.ChatMessageListener
import events.Listener


/**
 * Each method casts target to the one type it expects, so a target of any other type throws
 * ClassCastException on the first call. The kind value picks the branch in onActivityResult and
 * invoke.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    Listener,
    ActivityResultCallback<Any?>,
    (Any?) -> Unit

{

    override fun onActivityResult(result: Any?) {
        val activityResult = result
        // Kinds 10 to 12 are matched explicitly. The others wait with another version's screens
        // in src/excluded/java/app/callbacks3/CallbackDispatcherLibraryBranches.kt.
        when (kind) {
            10 -> {
                val activity = target as NotificationPermissionActivity
                // Only a granted result acts. A denial leaves the activity as it is.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    activity.onPermissionGranted()
                }
            }
            11 -> {
                val sheet = target as NotificationPermissionBottomSheet
                if (ContextCompat.checkSelfPermission(sheet.requireContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    sheet.dismiss()
                }
            }
            12 -> {
                val fragment = target as PermissionCheckerFragment
                val results = activityResult as Map<*, *>
                // The "" entries are placeholders. Each one is overwritten in map iteration order,
                // so both arrays stay index-aligned.
                val permissions = Array(results.size) { "" }
                val grantResults = IntArray(results.size)
                // A granted permission maps to 0, a denied one to -1
                results.entries.forEachIndexed { i, entry ->
                    permissions[i] = entry.key as String
                    grantResults[i] = if (entry.value as Boolean) 0 else -1
                }
                fragment.onPermissionsResult(permissions, grantResults)
            }
        }
    }

    override fun deliver(listener: Any?) {
        val message = target as ChatMessage
        (listener as ChatMessageListener).onChatMessage(message)
    }


    override fun invoke(processName: Any?) {
        // Kind 19: the Application's start task hands over the name of the process it runs in.
        // Kinds 21 to 29 (media3 listener events) wait in CallbackDispatcherLibraryBranches.kt.
        when (kind) {
            19 -> {
                val application = target as BraladorApplication
                Log.d(application.logTag, "Process started: " + processName)
            }
        }
    }

}
