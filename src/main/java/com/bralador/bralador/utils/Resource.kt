package com.bralador.bralador.utils

// Resource is a data structure that has a status and a message and a generic data
data class Resource<out T>(
    val status : Status,
    val data : T?,
    val message :String?

) {
    /**
     * Only error sets a message; loading may carry data too, defaulting to null.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?=null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
