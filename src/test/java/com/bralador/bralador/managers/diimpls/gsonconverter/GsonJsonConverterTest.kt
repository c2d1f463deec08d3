package com.bralador.bralador.managers.diimpls.gsonconverter

import android.os.Bundle
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.request.MyBasicDetailsBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's Gson on update bodies: clear a field (explicit null), leave it alone (left out), set it. */
class GsonJsonConverterTest {

    private object QuietLogger : Logger {
        override fun v(tag: String, msg: String, vararg tr: Throwable) {}
        override fun d(tag: String, msg: String, vararg tr: Throwable) {}
        override fun i(tag: String, msg: String, vararg tr: Throwable) {}
        override fun w(tag: String, msg: String, vararg tr: Throwable) {}
        override fun w(tag: String, tr: Throwable?) {}
        override fun e(tag: String, msg: String?, vararg tr: Throwable) {}
        override fun action(message: String) {}
        override fun sendCustomException(message: Throwable) {}
        override fun setCustomProperties(properties: Bundle, userId: String) {}
    }

    private val converter = GsonJsonConverter(QuietLogger)

    @Test
    fun clearedFieldIsSentAsNullAndAnUnsetOneIsLeftOut() {
        val cleared = MyBasicDetailsBody(OptionalField.createWithNull(), OptionalField.createWithValue("Sam"))
        assertEquals("""{"image":null,"nickName":"Sam"}""", converter.toJson(cleared))

        val untouched = MyBasicDetailsBody(OptionalField.createWithValue(null), OptionalField.createWithValue("Sam"))
        assertEquals("""{"nickName":"Sam"}""", converter.toJson(untouched))
    }

    @Test
    fun nullInJsonReadsBackAsAFieldToClear() {
        val body = converter.fromJson("""{"image":null,"nickName":"Sam"}""", MyBasicDetailsBody::class.java)
        assertTrue(body.image.isSerializeAsNull)
        assertEquals("Sam", body.nickName.value)
    }
}
