package com.bralador.bralador.network

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T>(private val httpCode : Int) {

    /**
     * The upper end of the range is exclusive, so 200 through 299 count as ok.
     */
    fun isOk() = httpCode in 200 until 300

    data class ApiSuccess<T>(var httpCode: Int,
                             var response: T? = null) : ApiResponse<T>(httpCode)

    /**
     * errorMessage defaults to an empty string when no message is given.
     */
    data class ApiError<T>(var httpCode: Int,
                           var throwable: Throwable,
                           var errorMessage : String = "") : ApiResponse<T>(httpCode)
}
