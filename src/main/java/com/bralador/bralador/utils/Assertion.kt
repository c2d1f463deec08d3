/*
 * Checks that a nickname is between 3 and 30 characters long, both ends included.
 */
package com.bralador.bralador.utils

fun assertNickName(nickName: String): Boolean {
    val textLength = nickName.length

    return textLength in 3..30
}
