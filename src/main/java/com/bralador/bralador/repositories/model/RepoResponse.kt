/*
 * Holds a repository call's outcome as either Success with its data, or Failure with a throwable
 * and message.
 */
package com.bralador.bralador.repositories.model

sealed class RepoResponse<T> {
    data class Success<T>(var data: T) : RepoResponse<T>()
    data class Failure<T>(var throwable: Throwable, var errorMessage: String = "") : RepoResponse<T>()
}
