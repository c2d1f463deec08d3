/*
 * Marker IOException with no message or cause, recognised only by its type.
 */
package com.bralador.bralador.network

import java.io.IOException

class UserValidationException : IOException()
