/*
 * Declares a single teardown hook, onCleared, for repositories.
 */
package com.bralador.bralador.repositories

interface BaseRepo {
	fun onCleared()

}
