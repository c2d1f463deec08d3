/*
 * Carries the pending intent, notification id and optional title and message for one app push
 * notification. The other settings are fixed, and hashCode and toString report them as constants
 * that are the same for every instance.
 */
package app.notify

import android.app.PendingIntent
import com.bralador.bralador.R

class AppPushNotificationData(
    @JvmField val pendingIntent: PendingIntent,
    @JvmField val notificationId: Int,
    @JvmField val title:String?,
    @JvmField val message:String?,
){

    /**
     * Instances match when all four stored fields match; a null title or message matches only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPushNotificationData) return false

        if (pendingIntent != other.pendingIntent) return false
        if (notificationId != other.notificationId) return false
        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    // Also hashes the fixed values: channelId, largeIcon and tag are null, autoCancel is true.
    override fun hashCode(): Int {
        var result = pendingIntent.hashCode()
        result = 31 * result + notificationId
        result = 31 * result + 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + true.hashCode()
        // The small icon and color resource ids add the same amount to every hash, so equal
        // objects keep equal hashes.
        result = 31 * result + R.drawable.ic_notification_statusbar
        result = 31 * result + R.color.primary
        result = 31 * result + 0
        result = 31 * result + 0
        return result
    }

    /**
     * Lists the fields in the same order as hashCode and writes in the fixed values.
     */
    override fun toString(): String {
        return "AppPushNotificationData(pendingIntent=$pendingIntent, notificationId=$notificationId, channelId=${null}, title=$title, message=$message, autoCancel=true, smallIcon=${R.drawable.ic_notification_statusbar}, colorRes=${R.color.primary}, largeIcon=${null}, tag=${null})"
    }
}
