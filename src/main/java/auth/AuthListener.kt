package auth

/**
 * A screen that reacts when signing in with the stored credentials fails.
 */
interface AuthListener {
    fun onAuthFailed(code: String)
}
