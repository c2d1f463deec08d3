/*
 * These tests cover how GsonJsonConverter treats OptionalField in MyBasicDetailsBody.
 * createWithNull is written as an explicit JSON null, while createWithValue(null) drops the key
 * entirely. On reading, a JSON null comes back as a field flagged to be serialized as null.
 */
package com.bralador.bralador.managers.diimpls.gsonconverter

import android.os.Bundle
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.network.request.MyBasicDetailsBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's Gson on update bodies: clear a field (explicit null), leave it alone (left out), set it. */
class GsonJsonConverterTest {

    private val converter = GsonJsonConverter(QuietLogger)

    @Test
    fun clearedFieldIsSentAsNullAndAnUnsetOneIsLeftOut() {
        val cleared = MyBasicDetailsBody(OptionalField.createWithNull(), OptionalField.createWithValue("Sam"))
        // The expected string also fixes the key order, image before nickName.
        assertEquals("""{"image":null,"nickName":"Sam"}""", converter.toJson(cleared))

        val untouched = MyBasicDetailsBody(OptionalField.createWithValue(null), OptionalField.createWithValue("Sam"))
        assertEquals("""{"nickName":"Sam"}""", converter.toJson(untouched))
    }

    @Test
    fun nullInJsonReadsBackAsAFieldToClear() {
        val body = converter.fromJson("""{"image":null,"nickName":"Sam"}""", MyBasicDetailsBody::class.java)
        // isSerializeAsNull distinguishes "clear this field" from a field that was simply left
        // out.
        assertTrue(body.image.isSerializeAsNull)
        assertEquals("Sam", body.nickName.value)
    }
}
