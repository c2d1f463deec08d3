/*
 * Singleton empty value; with Nothing and covariance it serves as an Optional of any type.
 */
package com.bralador.bralador.utils

object None : Optional<Nothing>() {
    override val isPresent: Boolean = false
}
