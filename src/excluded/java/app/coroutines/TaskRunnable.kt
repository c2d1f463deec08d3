/*
 * Runs one of many unrelated deferred actions behind a single Runnable. The kind value selects the
 * branch, and target is cast to whatever type that branch needs, so a kind paired with the wrong
 * target fails with ClassCastException only when run is called. The class keeps no state of its
 * own: every branch reads and writes fields of the target, and several do so under the target's
 * own lock. Kinds 0 through 28 have explicit branches, and any other kind treats target as a
 * ByteArrayInputStream. Several branches reset a scheduled, posted or pending marker on the target
 * as part of their work.
 */
package app.coroutines

import activity.PendingRunnableHolder
import activity.ReportRunner
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import animation.LottieHolder
import background.PendingTask
import capture.CaptureEvent
import capture.CaptureEventType
import capture.ContentCaptureTracker
import codec.AsyncCodecCallback
import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.AFLogger
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.ui.views.GroupedFacesView
import compose.SemanticsTracker
import crashshield.CrashShield
import deferred.DeferredWork
import delivery.CompletionTarget
import delivery.PendingCallback
import emoji.EmojiMetadata
import emoji.MetadataTask
import emojiloader.FontRequestLoader
import imagetransform.CircleTransformation
import indexing.ViewIndexer
import indexing.ViewListenerBinder
import indexing.ViewScanner
import inputmethod.InputMethodHandler
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList
import keyboard.KeyboardController
import kotlin.collections.CollectionsKt
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import launching.CoroutineLauncher
import lazyvalue.LazyHolder
import locking.SharedLock
import metadata.MetadataReader
import naming.NamedThread
import playback.SurfaceListener
import privacy.SensitiveDataChecker
import queue.SerialTaskQueue
import reference.ControllerRef
import results.PendingResult
import results.ResultWrapper
import scheduled.ScheduledAction
import selection.ActionModeHost
import sheet.SettleRunnable
import springs.FrameAnimationScheduler
import springs.FrameCallbackAdapter
import springs.ScaleChangeListener
import springs.SpringMotion
import streams.StreamHelper
import textinput.TextInputCommand
import textinput.TextInputService
import transitions.SeekEndListener
import transitions.TransitionNotification
import typeface.TypefaceCompatHolder
import util.RuntimeUtils
import video.VideoSurfaceOwner
import viewutil.ViewUtils

/**
 * The kind is fixed at construction, but the same instance may be run repeatedly, and each run
 * reads the target's fields as they are at that moment.
 */
public class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Counts down one pending flush on an AsyncCodecCallback while holding its lock. With two
     * flushes queued, the first run leaves the count at 1 and returns, and the second brings it to
     * 0 and calls flushInternal. Once shutDown is set, the count is left untouched.
     */
    private fun completeFlush() {
        val callback = target as AsyncCodecCallback
        synchronized(callback.lock) {
            if (!callback.shutDown) {
                callback.pendingFlushCount -= 1L
                val remaining = callback.pendingFlushCount
                if (remaining > 0L) {
                    return
                }
                // A count below zero means more completions than queued flushes. Instead of
                // throwing, the IllegalStateException is stored in pendingException. The nested
                // synchronized on the same lock is allowed because JVM monitors are reentrant.
                if (remaining < 0L) {
                    val exception = IllegalStateException()
                    synchronized(callback.lock) {
                        callback.pendingException = exception
                    }
                    return
                }
                // flushInternal runs while the lock is still held, so no other thread
                // synchronizing on it can change the count during the flush.
                callback.flushInternal()
                return
            }
        }
    }

    private fun runLocked() {
        val task = target as Runnable
        // The target runs while holding SharedLock.lock, so it is serialized with any other code
        // that synchronizes on that same object.
        synchronized(SharedLock.lock) {
            task.run()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as FragmentPresenter).setActive(true)
            }
            1 -> {
                val owner = target as androidx.lifecycle.g1_2
                val registry = owner.f
                // ON_PAUSE goes to registry.e only when owner.b is zero, which also sets owner.c.
                // ON_STOP follows only when owner.a is zero and c is set, after which d is set. A
                // single run can therefore emit both events, pause first.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(androidx.lifecycle.b0_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(androidx.lifecycle.b0_2.ON_STOP)
                    owner.d = true
                }
            }
            2 -> {
                val tracker = target as androidx.room.a0_2
                // hasPendingRefresh is read before p is switched. compareAndSet lets only a run
                // that flips p from false to true go further, and that run launches the coroutine
                // only when c was above zero.
                val hasPendingRefresh = tracker.c > 0
                if (tracker.p.compareAndSet(false, true)) {
                    if (hasPendingRefresh) {
                        CoroutineLauncher.launch(
                            tracker.l.coroutineScope,
                            tracker.s,
                            null,
                            androidx.room.b1_2(tracker, null, 0),
                            2
                        )
                    }
                }
            }
            3 -> {
                // Frame callback for spring motions. The scheduler's list is walked once per
                // frame, each running SpringMotion is advanced by the time since its last frame,
                // and a new frame callback is posted while any motion remains.
                val scheduler = (target as FrameAnimationScheduler).dispatcher.scheduler as FrameAnimationScheduler
                val currentTime = SystemClock.uptimeMillis()
                val callbacks = scheduler.callbacks
                val vsyncTime = SystemClock.uptimeMillis()
                // Entries are nulled rather than removed while this loop runs, so indices stay
                // valid. Null slots are skipped here and compacted after the loop.
                var i = 0
                while (i < callbacks.size) {
                    val callback = callbacks[i++] as SpringMotion? ?: continue
                    val delayedStartTimes = scheduler.delayedStartTimes
                    // A motion with a delayed start time is skipped until that time is earlier
                    // than vsyncTime. Once it has passed, the entry is dropped so later frames no
                    // longer check it.
                    val callbackTime = delayedStartTimes[callback] as Long?
                    if (callbackTime != null) {
                        if (callbackTime >= vsyncTime) {
                            continue
                        }
                        delayedStartTimes.remove(callback)
                    }
                    val lastFrameTime = callback.lastFrameTime
                    // A lastFrameTime of zero marks the first frame after a start. The time is
                    // only recorded and the current value pushed to the property, without stepping
                    // the spring.
                    if (lastFrameTime == 0L) {
                        callback.lastFrameTime = currentTime
                        callback.setPropertyValue(callback.value)
                    } else {
                        callback.lastFrameTime = currentTime
                        val durationScale = SpringMotion.handler().durationScale
                        // Elapsed time is divided by the animator duration scale, so 16 ms at
                        // scale 0.5 gives a 32 ms step. A scale of zero would divide by zero, so
                        // Int.MAX_VALUE is used as the step instead.
                        val deltaTime = if (durationScale == 0.0f) Int.MAX_VALUE.toLong() else ((currentTime - lastFrameTime) / durationScale).toLong()
                        val endRequested = callback.endRequested
                        val updatedPosition = callback.pendingPosition
                        val isAtRest: Boolean
                        // An end request skips the physics: any pending final position is applied
                        // first, then the value snaps to the final position with zero velocity,
                        // and the motion counts as at rest.
                        if (endRequested) {
                            if (updatedPosition != Float.MAX_VALUE) {
                                callback.spring.finalPosition = updatedPosition.toDouble()
                                callback.pendingPosition = Float.MAX_VALUE
                            }
                            callback.value = callback.spring.finalPosition.toFloat()
                            callback.velocity = 0f
                            callback.endRequested = false
                            isAtRest = true
                        } else {
                            val spring = callback.spring
                            val endValue = callback.value
                            val endVelocity = callback.velocity
                            // Float.MAX_VALUE marks that no new final position is pending. A
                            // pending one is applied halfway through the step: the spring runs
                            // half the time toward the old target, then the new target is set and
                            // the second half runs from the intermediate value and velocity. A 32
                            // ms step gives two 16 ms halves; a 33 ms step also gives 16 and 16,
                            // dropping one millisecond.
                            if (updatedPosition != Float.MAX_VALUE) {
                                val halfTime = deltaTime / 2L
                                val springForce = spring.updateValues(endValue, endVelocity, halfTime)
                                val updatedSpring = callback.spring
                                updatedSpring.finalPosition = callback.pendingPosition.toDouble()
                                callback.pendingPosition = Float.MAX_VALUE
                                val springForce2 = updatedSpring.updateValues(springForce.value, springForce.velocity, halfTime)
                                callback.value = springForce2.value
                                callback.velocity = springForce2.velocity
                            } else {
                                val springForce3 = spring.updateValues(endValue, endVelocity, deltaTime)
                                callback.value = springForce3.value
                                callback.velocity = springForce3.velocity
                            }
                            // The value is clamped to minValue..maxValue before the rest test, so
                            // a motion pushed past a bound is tested at that bound.
                            callback.value = max(callback.value, callback.minValue)
                            callback.value = min(callback.value, callback.maxValue)
                            val endPosition = callback.value
                            val velocity = callback.velocity
                            val restSpring = callback.spring
                            // Being at rest needs both a speed below velocityThreshold and a
                            // distance to the final position below valueThreshold; then the value
                            // snaps exactly to the final position. With thresholds 0.1 and 0.01, a
                            // velocity of 0.05 and a distance of 0.005 end the motion, while a
                            // distance of 0.02 keeps it running.
                            if (!(abs(velocity) < restSpring.velocityThreshold) || !(abs(endPosition - restSpring.finalPosition.toFloat()) < restSpring.valueThreshold)) {
                                isAtRest = false
                            } else {
                                callback.value = callback.spring.finalPosition.toFloat()
                                callback.velocity = 0f
                                isAtRest = true
                            }
                        }
                        // Clamped again after the snap or end request, because the final position
                        // itself may lie outside the bounds.
                        callback.value = min(callback.value, callback.maxValue)
                        callback.value = max(callback.value, callback.minValue)
                        callback.setPropertyValue(callback.value)
                        // Ending a motion nulls its slot in the scheduler from
                        // SpringMotion.handler() and marks listDirty. It also resets lastFrameTime
                        // and startValueSet, so a restart begins with a fresh first frame.
                        if (isAtRest) {
                            val list = callback.endListeners
                            callback.running = false
                            val activeScheduler = SpringMotion.handler()
                            activeScheduler.delayedStartTimes.remove(callback)
                            val activeCallbacks = activeScheduler.callbacks
                            val index = activeCallbacks.indexOf(callback)
                            if (index >= 0) {
                                activeCallbacks[index] = null
                                activeScheduler.listDirty = true
                            }
                            callback.lastFrameTime = 0L
                            callback.startValueSet = false
                            var j = 0
                            // End listeners are walked by index and null entries are skipped.
                            // Afterwards, nulls are removed back to front so that each removal
                            // does not shift entries still to be checked.
                            while (j < list.size) {
                                if (list[j] != null) {
                                    val listener = list[j] as SeekEndListener
                                    val fraction = callback.value
                                    val controller = listener.controller
                                    val notification = TransitionNotification.onEnd
                                    val transition = controller.transition
                                    // With an end value below 1, cloneParent is detached from the
                                    // first child, the transition is set through to totalDuration,
                                    // resetToStartState runs if present, running animators are
                                    // cleared, and onEnd is sent through cloneParent. A value of 1
                                    // or more sends onEnd from the transition itself.
                                    if (fraction < 1.0f) {
                                        val totalDuration = transition.totalDuration
                                        val child = transition.childAt(0)
                                        val cloneParent = child.cloneParent
                                        child.cloneParent = null
                                        transition.setCurrentPlayTime(-1L, controller.currentPlayTime)
                                        transition.setCurrentPlayTime(totalDuration, -1L)
                                        controller.currentPlayTime = totalDuration
                                        controller.resetToStartState?.run()
                                        transition.runningAnimators.clear()
                                        cloneParent?.notifyListeners(cloneParent, notification, true)
                                    } else {
                                        transition.notifyListeners(transition, notification, false)
                                    }
                                }
                                j++
                            }
                            for (k in list.size - 1 downTo 0) {
                                if (list[k] == null) {
                                    list.removeAt(k)
                                }
                            }
                        }
                    }
                }
                // Compaction runs only when some motion ended this frame. Removing back to front
                // keeps the remaining indices valid.
                if (scheduler.listDirty) {
                    for (k in callbacks.size - 1 downTo 0) {
                        if (callbacks[k] == null) {
                            callbacks.removeAt(k)
                        }
                    }
                    // When no motions are left on API 33 or newer, the duration scale listener is
                    // unregistered and its holder is cleared.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val listenerHolder = scheduler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(listenerHolder.listener as ScaleChangeListener)
                        listenerHolder.listener = null
                    }
                    scheduler.listDirty = false
                }
                // The frame work re-posts itself through Choreographer only while motions remain,
                // so an empty list ends the cycle.
                if (callbacks.size > 0) {
                    (scheduler.frameScheduler.choreographer as Choreographer)
                        .postFrameCallback(FrameCallbackAdapter(scheduler.frameRunnable, 0))
                }
            }
            4 -> {
                (target as PendingTask).runPending()
            }
            5 -> {
                // Loads an emoji font: it fetches the font, builds a typeface and metadata from
                // it, and reports the outcome to the callback under the lock. A null callback at
                // the start means nothing is loaded.
                val emojiCompat = target as FontRequestLoader
                synchronized(emojiCompat.lock) {
                    if (emojiCompat.callback == null) {
                        return
                    }
                }
                try {
                    val fontRequestResult = emojiCompat.fetchFont()
                    val resultCode = fontRequestResult.resultCode
                    if (resultCode == 2) {
                        synchronized(emojiCompat.lock) {
                        }
                    }
                    // Any nonzero result code, 2 included, ends in a RuntimeException. It is
                    // caught below and reported through onFailed like every other failure.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each beginSection is paired with an endSection in a finally block, so trace
                    // sections stay balanced even when a step throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo = try {
                        val context = emojiCompat.context
                        val requestFontList = arrayOf(fontRequestResult)
                        RuntimeUtils.beginTraceSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceCompatHolder.impl.s(context, requestFontList, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val byteBuffer = com.bumptech.glide.e_2.W(emojiCompat.context, fontRequestResult.uri)
                        // Both a typeface and a byte buffer for the font uri are required; if
                        // either is missing, the load is reported as a failure.
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataReader.read(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(emojiCompat.lock) {
                        // The callback is reached through ?. under the lock, so a callback that is
                        // null by now is skipped rather than dereferenced.
                        emojiCompat.callback?.onLoaded(metadataRepo)
                    }
                    // cleanUp runs after both success and failure, outside the lock.
                    emojiCompat.cleanUp()
                } catch (e: Throwable) {
                    synchronized(emojiCompat.lock) {
                        emojiCompat.callback?.onFailed(e)
                    }
                    emojiCompat.cleanUp()
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                AFLogger.a(target as (Any?) -> Unit)
            }
            7 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }
            8 -> {
                val groupedFacesView = target as GroupedFacesView
                // Adds one ImageView to facesContainer for each url in the list that
                // CollectionsKt.R returns for imageUrls and maxFaces. Nothing is added when
                // imageUrls is null.
                groupedFacesView.imageUrls?.let {
                    CollectionsKt.R(it, groupedFacesView.maxFaces)
                }?.forEachIndexed { index, s ->
                    val imageView = ImageView(groupedFacesView.context)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.setBackgroundResource(R.drawable.circle_full_white)
                    val padding = imageView.resources.getDimensionPixelSize(R.dimen.margin_1)
                    imageView.setPadding(padding, padding, padding, padding)
                    // The image is cropped to the padding, leaving the circle_full_white
                    // background visible as a margin_1 ring around it.
                    imageView.setCropToPadding(true)

                    val frameLayout: FrameLayout = groupedFacesView.binding.facesContainer
                    val layoutParams = FrameLayout.LayoutParams(
                        androidx.room.q0_2.n(groupedFacesView.faceSize, groupedFacesView.context),
                        androidx.room.q0_2.n(groupedFacesView.faceSize, groupedFacesView.context)
                    )
                    // Each face is shifted by its index times faceSize / 2.1, truncated. With
                    // faceSize 42 the offset is 20, so the third face (index 2) gets a start
                    // margin of q0_2.n(40), while its width and height come from q0_2.n(42).
                    val offset = (groupedFacesView.faceSize / 2.1f).toInt()
                    layoutParams.marginStart = androidx.room.q0_2.n(index * offset, groupedFacesView.context)
                    frameLayout.addView(imageView, layoutParams)

                    // The url is loaded through Glide with a CircleTransformation into the new
                    // view.
                    com.bumptech.glide.b_2.c(groupedFacesView.context).i(Drawable::class.java)
                        .J(s)
                        .y(CircleTransformation())
                        .f(R.drawable.ic_user_avatar_circle_66)
                        .G(imageView)
                }
            }
            9 -> {
                val holder = target as PendingRunnableHolder
                val pendingRunnable = holder.pending
                // pending is cleared only after run returns, so a runnable that throws stays set.
                // Any runnable that run itself stores in pending is cleared as well.
                if (pendingRunnable != null) {
                    pendingRunnable.run()
                    holder.pending = null
                }
            }
            10 -> {
                ReportRunner.runReport(target as ReportRunner)
            }
            11 -> {
                val pendingCallback = target as PendingCallback
                // delivered guards against a second delivery. It is set even when callback is
                // null, and the entry is removed from the owner's pendingCallbacks either way.
                if (!pendingCallback.delivered) {
                    pendingCallback.callback?.deliver(pendingCallback.value)
                    pendingCallback.owner.pendingCallbacks.remove(pendingCallback)
                    pendingCallback.delivered = true
                }
            }
            12 -> {
                (target as CompletionTarget).complete(null)
            }
            13 -> {
                val animationView = (target as LottieHolder).animationView
                animationView.z.add(LottieAnimationView.a_2.PLAY_OPTION)
                animationView.t.m()
            }
            14 -> {
                // Applies the queued text input commands in one pass, folding them into at most
                // one restartInput and one keyboard show or hide.
                val service = target as TextInputService
                val handler = service.inputMethodHandler
                service.scheduledTask = null
                val commands = service.pendingCommands
                val view = service.view
                // The focus check runs only when this view lacks focus. If no other text editor
                // holds focus, the commands still apply.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    // Another text editor owns the focus, so the queued commands are dropped.
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val content = commands.content
                val size = commands.size
                // The last StartInput or StopInput wins and also sets the keyboard state; Show and
                // Hide after a StopInput are ignored. For example, StartInput then HideKeyboard
                // gives a restart then a hide, while StopInput then ShowKeyboard gives a hide then
                // a restart.
                for (i in 0 until size) {
                    val command = content[i] as TextInputCommand
                    when (command) {
                        TextInputCommand.StartInput -> {
                            startInput = true
                            showKeyboard = true
                        }
                        TextInputCommand.StopInput -> {
                            startInput = false
                            showKeyboard = false
                        }
                        TextInputCommand.ShowKeyboard, TextInputCommand.HideKeyboard -> {
                            if (startInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                    }
                }
                commands.clear()
                // When starting, input restarts before the keyboard is shown. When stopping, the
                // keyboard is hidden before the restart at the end.
                if (startInput == true) {
                    ((handler.inputMethodManager as LazyHolder).value as InputMethodManager).restartInput(handler.view as View)
                }
                val show = showKeyboard
                // A null value means no command touched the keyboard, so it is left as it is.
                if (show != null) {
                    if (show) {
                        ((handler.keyboardRef as ControllerRef).controller as KeyboardController).show()
                    } else {
                        ((handler.keyboardRef as ControllerRef).controller as KeyboardController).hide()
                    }
                }
                if (startInput == false) {
                    ((handler.inputMethodManager as LazyHolder).value as InputMethodManager).restartInput(handler.view as View)
                }
            }
            15 -> {
                (target as ScheduledAction).perform()
            }
            16 -> {
                val thread = target as NamedThread
                // The thread's current name is handed to its nameListener.
                thread.nameListener.accept(thread.name)
            }
            17 -> {
                completeFlush()
            }
            18 -> {
                // The work is not done here: a MetadataTask for this metadata is queued on the
                // executor's SerialTaskQueue.
                val metadata = target as EmojiMetadata
                (metadata.executor as SerialTaskQueue).enqueue(MetadataTask(metadata, 16))
            }
            19 -> {
                val indexer = target as ViewIndexer
                // The scan is skipped entirely once CrashShield has recorded ViewIndexer among its
                // crashing classes.
                if (!CrashShield.crashingClasses.contains(ViewIndexer::class.java)) {
                    try {
                        val reference = indexer.activityReference
                        // The reference is read twice, and both the root view and the activity
                        // must be non-null; a cleared reference ends the scan.
                        val rootView = ViewUtils.rootViewOf(reference.get() as Activity?)
                        val activity = reference.get() as Activity?
                        if (rootView != null && activity != null) {
                            val views = ViewScanner.collectViews(rootView)
                            val size = views.size
                            var i = 0
                            // Sensitive views are skipped. Other views are bound only when their
                            // text has 1 to 300 characters, so empty text and a 301-character
                            // label are both left alone.
                            while (i < size) {
                                val child = views[i] as View
                                i++
                                if (SensitiveDataChecker.isSensitive(child)) {
                                    continue
                                }
                                val text = ViewScanner.textOf(child)
                                if (text.length > 0 && text.length <= 300) {
                                    ViewListenerBinder.bind(child, rootView, activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while scanning the views are ignored.
                    } catch (e: Throwable) {
                        // Exceptions are caught first and ignored, so only other Throwables, such
                        // as Errors, reach CrashShield.handleThrowable.
                        CrashShield.handleThrowable(e, ViewIndexer::class.java)
                    }
                }
            }
            20 -> {
                runLocked()
            }
            21 -> {
                val pendingResult = target as PendingResult
                // The raw value is wrapped by ResultWrapper.wrap before it reaches the sink.
                pendingResult.sink.deliverResult(ResultWrapper.wrap(pendingResult.value))
            }
            22 -> {
                (target as PersonalChatRoomActivity).onDelayedRefresh()
            }
            23 -> {
                val tracker = target as SemanticsTracker
                // Layout runs before the semantics check. checkPending is cleared only after both
                // steps finish, so an exception leaves it set.
                Trace.beginSection("measureAndLayout")
                try {
                    tracker.hostView.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    tracker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                tracker.checkPending = false
            }
            24 -> {
                val settleRunnable = target as SettleRunnable
                // posted is cleared before any settling step runs in this pass.
                settleRunnable.posted = false
                val behavior = settleRunnable.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper is still settling, settle is called again with the same
                // target state. Otherwise, when h equals 2, x is called with it.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(settleRunnable.targetState)
                }
            }
            25 -> {
                (target as ActionModeHost).actionMode?.finish()
            }
            26 -> {
                val holder = target as VideoSurfaceOwner
                // Each listener's player is detached from the surface before the surface is
                // released. Iterating a CopyOnWriteArrayList works on a snapshot, so listeners
                // added or removed meanwhile do not break the loop.
                val surface = holder.surface
                if (surface != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (listener in holder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setOutputSurface(null)
                    }
                }
                // The texture is released even when surface is null, and both fields are nulled so
                // a later run finds nothing left to release.
                val surfaceTexture = holder.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                holder.surfaceTexture = null
                holder.surface = null
            }
            27 -> {
                val tracker = target as ContentCaptureTracker
                // While capture is disabled nothing happens, and checkScheduled is left unchanged
                // as well.
                val enabled = tracker.isEnabled()
                val hostView = tracker.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        // Layout runs before the tracked ids are compared with the current nodes.
                        hostView.measureAndLayout(true)
                        val trackedIds = tracker.trackedIds
                        val elements = trackedIds.elements
                        val metadata = trackedIds.metadata
                        val lastIndex = metadata.size - 2
                        // Walk the occupied slots of the tracked id set, eight per metadata word.
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // The mask test skips any group in which no slot byte marks an
                                // occupied slot. A byte below 128 marks an occupied slot, whose id
                                // sits at index group * 8 + slot.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before lastIndex and 7 at
                                    // lastIndex. With group 2 and lastIndex 3, (-1).inv() is 0 and
                                    // shifts to 0; at group 3, (0).inv() is -1, whose top bit
                                    // shifts down to 1.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        if ((slots and 0xffL) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // Each tracked id missing from the current nodes
                                            // yields a VIEW_DISAPPEAR event stamped with
                                            // tracker.timestamp, plus an offer on changeSignal.
                                            if (!tracker.currentNodes().contains(id)) {
                                                tracker.events.add(CaptureEvent(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null))
                                                tracker.changeSignal.offer(Unit)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are computed from previousSnapshot before
                            // updateSnapshots runs with the current nodes. notifyChanges follows,
                            // and only then is checkScheduled cleared.
                            tracker.sendAppearEvents(hostView.semanticsOwner.rootNode(), tracker.previousSnapshot)
                        } finally {
                            Trace.endSection()
                        }
                        tracker.updateSnapshots(tracker.currentNodes())
                        tracker.notifyChanges()
                        tracker.checkScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            28 -> {
                (target as DeferredWork).execute()
            }
            else -> {
                // Every kind outside 0 to 28 falls through to here, so target must then be a
                // ByteArrayInputStream.
                StreamHelper.process(target as ByteArrayInputStream)
            }
        }
    }

}
