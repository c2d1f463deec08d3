/*
 * Progress state of a step: complete, next or pending.
 */
package com.bralador.bralador.network.response

enum class ProgressStatus {
    COMPLETE,
    NEXT,
    PENDING;
}
