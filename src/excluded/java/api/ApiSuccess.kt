/*
 * Pairs an HTTP status code with an untyped, nullable response.
 */
package api

import app.common.IntentHelper

data class ApiSuccess(val httpCode: Int, val response: Any?) : IntentHelper()
