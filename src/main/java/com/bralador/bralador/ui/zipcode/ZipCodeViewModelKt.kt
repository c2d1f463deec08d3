@file:JvmName("ZipCodeViewModelKt")

package com.bralador.bralador.ui.zipcode

/**
 * Digits a zip code must have.
 */
private const val ZIP_CODE_VALID_LENGTH = 5
