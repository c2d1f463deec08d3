/*
 * Checks how the channel authorizer batches auth requests. The auth repository is built from a
 * Retrofit service on a local server and from two proxies that list one conversation channel and
 * one community channel. The first authorize call for a socket posts one request naming both
 * channels and answers from that batch. A second channel from the batch is answered with no
 * request, and a channel outside it gets a request of its own.
 */
package com.bralador.bralador.sockets

import android.os.Bundle
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.service.PusherAuthService
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.PusherAuthRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Pusher channel is authorized from one batch of tokens for all my conversations and communities,
 * fetched once per socket; a channel outside the batch is asked for alone.
 */
class BraladorPusherAuthorizerTest {

    private val server = MockWebServer().apply { start() }

    /** Answers the one basic-info lookup the auth repository makes, with the given channels. */
    private inline fun <reified T> channels(method: String, vararg infos: ChannelBasicInfo): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            check(m.name == method) { "unexpected ${m.name}" }
            // Returns the same list on every call and ignores the arguments.
            infos.toList()
        } as T

    /**
     * Passed as a Lazy, so the repository is built when the authorizer first reads it.
     */
    private val authorizer = BraladorPusherAuthorizer(lazy {
        PusherAuthRepo(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(PusherAuthService::class.java),
            channels<ConversationsRepo>("getAllPrivateConversationsBasicInfo", ChannelBasicInfo("r1", false)),
            QuietLogger,
            Gson(),
            channels<MyCommunitiesRepo>("getAllCommunitiesBasicInfo", ChannelBasicInfo("c1", true))
        )
    }, server.url("/unused").toString())

    @After
    fun stop() = server.shutdown()

    @Test
    fun batchPerSocketThenSingleChannel() {
        // The batch response is keyed by channel name, and each value is returned as that
        // channel's auth JSON.
        server.enqueue(MockResponse().setBody(
            """{"private-chatParticipation.r1":{"auth":"a1"},"chatParticipation.c1":{"auth":"a2"}}"""))
        // In the single-channel response the key does not match the channel, yet its auth object
        // is still returned.
        server.enqueue(MockResponse().setBody("""{"whatever":{"auth":"a9"}}"""))

        assertEquals("""{"auth":"a1"}""", authorizer.authorize("private-chatParticipation.r1", "s1"))
        // Same socket id, so this is answered from the kept batch without a request.
        assertEquals("""{"auth":"a2"}""", authorizer.authorize("chatParticipation.c1", "s1"))
        assertEquals("""{"auth":"a9"}""", authorizer.authorize("private-chatParticipation.r9", "s1"))

        val batch = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        // The batch names the conversation channel before the community channel.
        assertEquals("""["private-chatParticipation.r1","chatParticipation.c1"]""", batch["channelNames"].toString())
        assertEquals("s1", batch["socketId"].asString)
        val single = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("""["private-chatParticipation.r9"]""", single["channelNames"].toString())
        assertEquals(2, server.requestCount)
    }
}
