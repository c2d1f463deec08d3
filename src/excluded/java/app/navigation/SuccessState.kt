/*
 * Web screen state holding loaded display data, printed as Success(displayData=...).
 */
package app.navigation

internal data class SuccessState(val displayData: WebScreenDisplayData) : WebScreenState() {
    override fun toString(): String = "Success(displayData=$displayData)"
}
