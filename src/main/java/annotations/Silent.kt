package annotations

/** Marks a `ChatApi` call (missing from the first commit): it declares nothing, and no file reads it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Silent
