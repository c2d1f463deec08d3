package app.profile

/**
 * Navigation events of the other-profile screen, posted to OtherProfileViewModel.eventFlow and
 * handled by OtherProfileObserver id 0.
 */
sealed class ProfileNavigationEvent

/** Opens the profile's options sheet. */
object ShowOptionsEvent : ProfileNavigationEvent()

/** Enlarges the profile image; a null url is dropped by the observer. */
class TrackGroupRequest(@JvmField val imageUrl: String?) : ProfileNavigationEvent()

/** Opens the list of all feedbacks (reviews) the user received. */
class OpenFeedbacksEvent(@JvmField val userId: String) : ProfileNavigationEvent()

/** Opens the personal chat room (by its id) with the user. */
class OpenChatEvent(@JvmField val roomId: String) : ProfileNavigationEvent()
