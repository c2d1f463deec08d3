/*
 * Wraps a failure's throwable as a Result and prints it as Error(errorType=...).
 */
package app.result

data class ErrorResult(val errorType: Throwable) : Result() {
    override fun toString(): String = "Error(errorType=$errorType)"
}
