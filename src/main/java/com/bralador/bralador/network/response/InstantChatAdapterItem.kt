/*
 * Tags each subclass instance with an integer item kind passed to the constructor.
 */
package com.bralador.bralador.network.response

open class InstantChatAdapterItem(val type: Int)
