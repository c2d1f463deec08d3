/*
 * Groups a notification's title and subtitle with an optional deep link and image URL.
 */
package app.chat6

data class NotificationUiData(
    val title: String,
    val subtitle: String,
    val deepLink: String?,
    val imageUrl: String?
)
