/*
 * Pairs a load status with optional data and an optional message.
 */
package app.feature

data class Resource<T>(
    val status: LoadState,
    val data: T?,
    val message: String?) {
}
