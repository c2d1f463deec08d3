package release

/**
 * A screen part that drops what it holds on its views (bindings) when they go away.
 */
interface ReleaseCallback {
    fun releaseResources()
}
