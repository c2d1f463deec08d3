/*
 * Three-constant status value: SUCCESS, ERROR or LOADING.
 */
package com.bralador.bralador.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING;
}
