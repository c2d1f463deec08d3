/*
 * Robolectric tests build each chat or profile custom view inside a plain Activity themed with
 * AppTheme, then drive it through its public API (clicks, bind calls, setters) and read its child
 * views by id. A fresh Koin context holding a no-op LogFacade and a GeneralPreferences is started
 * before every test and stopped after it. The connect-button test watches analytics through a
 * dynamic Proxy that records each event's argument.
 */
package com.bralador.bralador.ui.views

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.ImageManager
import com.bralador.bralador.R
import com.bralador.bralador.databinding.LayoutMessageReplyViewBinding
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.LinkData
import com.bralador.bralador.managers.server.chat.models.MediaData
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.response.FinalAnimation
import com.bralador.bralador.ui.views.reactions.ReactionSelectionView
import events.NoOpLogger
import logging.LogFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.GeneralPreferences
import java.lang.reflect.Proxy

/** The chat and profile custom views doing their jobs. */
@RunWith(RobolectricTestRunner::class)
class ChatViewsTest {

    /**
     * Assigned in setUp before every test.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before any custom view is created, so views inflated in the tests
        // resolve AppTheme's attributes.
        activity.setTheme(R.style.AppTheme)
        // startKoin fails if a Koin context is already running, so any context left over from
        // another test is stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single<LogFacade> { NoOpLogger() }
                // get() resolves the second constructor argument from this same module.
                single { GeneralPreferences(activity.applicationContext, get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // Stopping here leaves no context behind for the next test class.
        stopKoin()
    }

    @Test
    fun reactionRowReportsTheTappedReactionAndMarksTheActiveOnes() {
        val view = ReactionSelectionView(activity)
        val picked = mutableListOf<ReactionType>()
        view.setReactionListener { picked.add(it) }

        view.findViewById<View>(R.id.layout_heart)!!.performClick()
        view.findViewById<View>(R.id.beenThere)!!.performClick()
        view.findViewById<View>(R.id.layout_bulb)!!.performClick()
        // The clickable ids map as layout_heart to HEART, beenThere to BEEN_THERE and layout_bulb
        // to LIGHT_BULB, and the listener sees them in tap order.
        assertEquals(listOf(ReactionType.HEART, ReactionType.BEEN_THERE, ReactionType.LIGHT_BULB), picked)

        // Active reactions are passed by their reactionName strings, and the activated state is
        // checked on the icon ids (bulb, heart), not on the clickable containers.
        view.setActiveReactions(listOf(ReactionType.LIGHT_BULB.reactionName))
        assertTrue(view.findViewById<View>(R.id.bulb)!!.isActivated)
        assertFalse(view.findViewById<View>(R.id.heart)!!.isActivated)
    }

    @Test
    fun replyPreviewShowsTheTextOrTheMediaLabel() {
        val reply = LayoutMessageReplyViewBinding.inflate(LayoutInflater.from(activity)).replyToView
        // An empty message with linkData set is shown as media: the media container is visible,
        // the text is hidden, and the label is the photo string.
        val media = ChatMessage().apply {
            message = ""
            linkData = LinkData().apply { link = "https://example.org/a.jpg" }
        }
        reply.bind(media, "Ann")
        assertEquals("Ann", reply.findViewById<TextView>(R.id.userName)!!.text.toString())
        assertEquals(View.VISIBLE, reply.findViewById<View>(R.id.mediaContainer)!!.visibility)
        assertEquals(View.GONE, reply.findViewById<View>(R.id.replyText)!!.visibility)
        assertEquals(activity.getString(R.string.photo), reply.findViewById<TextView>(R.id.tvMediaType)!!.text.toString())

        // Rebinding the same view to a text message hides the media container again and keeps the
        // newline in the text.
        reply.bind(ChatMessage().apply { message = "first\nsecond" }, "Bob")
        assertEquals(View.GONE, reply.findViewById<View>(R.id.mediaContainer)!!.visibility)
        assertEquals("first\nsecond", reply.findViewById<TextView>(R.id.replyText)!!.text.toString())
    }

    @Test
    fun aReplyPreviewReusedForAMessageWithoutTextDropsTheOldText() {
        val reply = LayoutMessageReplyViewBinding.inflate(LayoutInflater.from(activity)).replyToView
        reply.bind(ChatMessage().apply { message = "first" }, "Ann")
        // A ChatMessage with no message set must clear the text left from the previous bind,
        // leaving an empty string.
        reply.bind(ChatMessage(), "Bob")
        assertEquals("", reply.findViewById<TextView>(R.id.replyText)!!.text.toString())
    }

    @Test
    fun mediaStaysHiddenUntilTappedOncePerMessage() {
        val images = ImageManager(NoOpLogger())
        // Each call builds a new MediaPreview, so a revealed state that survives into a later call
        // must be held outside the view instance and keyed by messageId.
        fun overlayAfterBind(data: MediaData, messageId: String): View {
            val preview = MediaPreview(activity)
            preview.bind(data, images, false, messageId)
            return preview.findViewById<View>(R.id.cvmpTapToRelealContainer)!!
        }

        val overlay = overlayAfterBind(MediaData(null, null, false), "m1")
        assertEquals(View.VISIBLE, overlay.visibility)
        overlay.performClick()

        // Tapping m1's overlay hides it for later previews of m1 (GONE here), while m2, never
        // tapped, is still covered.
        assertEquals(View.GONE, overlayAfterBind(MediaData(null, null, false), "m1").visibility)
        assertEquals(View.VISIBLE, overlayAfterBind(MediaData(null, null, false), "m2").visibility)
        // With MediaData's third argument true, the overlay starts hidden without any tap.
        assertEquals(View.GONE, overlayAfterBind(MediaData(null, null, true), "m3").visibility)
    }

    @Test
    fun avatarShowsOnlineDotCollaborationRingAndInitials() {
        val avatar = LabeledAvatarView(activity)
        // Attaching the avatar with a fixed 120×120 size gives it real dimensions before binding.
        activity.setContentView(avatar, ViewGroup.LayoutParams(120, 120))
        val online = avatar.findViewById<View>(R.id.iv_online_indicator)!!
        val ring = avatar.findViewById<View>(R.id.iv_collaboration_indicator)!!

        // The colour "#FF0000" gives the ring a background, the online flag true shows the dot,
        // and with no image and "ann" passed, the avatar ends up holding a BitmapDrawable.
        avatar.bind(null, CollaborationValue("mentor", "#FF0000"), null, true, "#00AA00", "ann", 2, 1)
        // Runs work posted to the main looper so that the bind's results are in place before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, online.visibility)
        assertNotNull(ring.background)
        assertTrue(avatar.findViewById<ImageView>(R.id.iv_avatar)!!.drawable is BitmapDrawable)

        // Rebinding with a null collaboration colour and online false clears what the first bind
        // set: the ring has no background and the dot is GONE.
        avatar.bind(null, CollaborationValue("mentor", null), null, false, null, null, 2, 1)
        assertEquals(View.GONE, online.visibility)
        assertNull(ring.background)
    }

    @Test
    fun finalAnimationTextsFillTheirViews() {
        val view = OnBoardingAnimationView(activity)
        view.setupFinalAnimationTexts(
            FinalAnimation(
                bullets = listOf("one", "two"),
                bulletsTitle = "Title",
                preTitle = "Before",
                postTitle = "After",
                body = "<b>Body</b>",
                actionTitle = "Go"
            )
        )
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals("one", text(R.id.tv_survey_first))
        assertEquals("two", text(R.id.tv_survey_second))
        assertEquals("Title", text(R.id.tv_survey_header))
        assertEquals("Before", text(R.id.tvTitleAnim))
        assertEquals("Go", text(R.id.obavlContinueBtn))
        // The body "<b>Body</b>" shows as "Body", so the markup is applied rather than displayed.
        assertEquals("Body", text(R.id.tvBody))
    }

    @Test
    fun connectButtonReportsItsStateBeforeTheClickListenerRuns() {
        val events = mutableListOf<Any?>()
        // The proxy implements every AnalyticsManager method by returning null, and it records the
        // first argument of each analyticsEvent call.
        val analytics = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnalyticsManager::class.java)
        ) { _, method, args ->
            if (method.name == "analyticsEvent") events.add(args[0])
            null
        } as AnalyticsManager
        val button = ConnectMessageButton(activity, null)
        button.setAnalyticsManager(analytics)
        var clicks = 0
        button.setOnClickListener { clicks++ }

        // In its initial state the click reports MessageUser; after setState(CONNECT) it reports
        // ConnectUserTapped. The listener still runs both times, giving 2 clicks.
        button.performClick()
        button.setState(ConnectMessageButton.ButtonState.CONNECT)
        button.performClick()

        assertEquals(listOf(AnalyticsEventType.MessageUser, AnalyticsEventType.ConnectUserTapped), events)
        assertEquals(2, clicks)
        // After setState(CONNECT) the button shows the connect string and is not activated.
        assertEquals(activity.getString(R.string.connect), button.text.toString())
        assertFalse(button.isActivated)
    }
}
