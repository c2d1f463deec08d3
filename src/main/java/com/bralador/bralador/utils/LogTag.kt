package com.bralador.bralador.utils

/** The tag that an object logs under: its class's simple name. */
fun Any.getLogTag(): String = javaClass.simpleName

/** The same tag, for callers that pass the object as an argument. */
@JvmName("logTagOf")
fun getLogTag(obj: Any): String = obj.getLogTag()
