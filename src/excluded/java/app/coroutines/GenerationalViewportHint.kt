package app.coroutines

/**
 * Viewport hint paired with the generation that produced it.
 */
data class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint
)
