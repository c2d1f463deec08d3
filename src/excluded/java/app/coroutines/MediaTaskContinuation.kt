// SuspendLambda is internal to the Kotlin standard library, so it is reached through these suppressions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutines

import accesscode.CommunityHandler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import animation.BitmapScaler
import animation.LottieLogger
import app.api.ApiTaskCallback
import app.profile.edit.DefaultState
import app.profile.edit.ProfileEditViewModel
import callbacks.ImageUploadTask
import chat5.ChatRepository2
import chat5.CollectionErrorHandler
import chat5.LoadItemsCoroutine
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.bralador.bralador.ui.aggregated_architecture.community.communities_main_page.CommunitiesMainPageFragment
import compose.ScopeHolder
import app.bralador.coroutine.CropLoadHolder
import cropwork.CropOutcome
import app.bralador.coroutine.CropResultDetails
import errors.ErrorReporter
import imaging.ImageOrientation
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pusher.AnalyticsTracker
import app.chat7.SuspendTaskRunner
import org.koin.core.scope.ScopeCallback
import scopes.ScopeObserver
import splash.ChatRoomNavigator
import styleables.AnimationComposition
import styleables.MarkerItem

/**
 * Packs ten unrelated coroutine bodies into one SuspendLambda and picks one by caseIndex, so a
 * single class can serve as the block of several launches. A caller builds an instance with its
 * arguments in first, second and third. invoke then uses create to make a fresh copy bound to the
 * completion, and invokeSuspend sends control by caseIndex to one private method that casts the
 * three slots to the types that body needs. No body suspends: each runs to the end on the first
 * resume, and its return value is the coroutine's result. The bodies handle load outcomes,
 * listener fan-out, crop completion, tab and argument cleanup, room loading, color work, profile
 * image upload and animation image loading.
 */
class MediaTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Selects which of the coroutine bodies below this instance runs.
    val caseIndex: Int
    /**
     * Mutable because create assigns it after construction for cases 2 to 7, where it receives the
     * receiver value passed to invoke: the CoroutineScope, or the String for case 5.
     */
    var first: Any? = null
    /**
     * Slot order differs per case. For example, case 1 keeps the LoadKind here and the ChatPayload
     * in second, while case 0 keeps the LoadKind here and the LoadSession in second.
     */
    val third: Any?
    val second: Any?

    constructor(registry: ListenerRegistry, type: LoadKind, payload: ChatPayload, completion: Continuation<Any?>?) : super(2, completion) {
        // This constructor serves only the listener body, so caseIndex is set to 1 here. The arity
        // 2 passed to super matches Function2.
        caseIndex = 1
        first = registry
        third = type
        second = payload
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The cast lets the secondary constructors, which take Continuation<Any?>, accept the
        // completion handed in by the coroutine machinery.
        val continuation = completion as Continuation<Any?>
        // Each branch copies the stored slots into a new instance, so one template can be started
        // more than once without shared state. For cases 2 to 7, value replaces first. For
        // example, invoking a case 6 instance with scope S yields a copy whose first is S, which
        // loadRooms then launches into. The other cases keep their stored first and ignore value.
        val task = when (caseIndex) {
            0 -> MediaTaskContinuation(first, second, third, continuation, 0)
            1 -> MediaTaskContinuation(first as ListenerRegistry, third as LoadKind, second as ChatPayload, continuation)
            2 -> MediaTaskContinuation(second, third, continuation, 2).also { it.first = value }
            3 -> MediaTaskContinuation(second, third, continuation, 3).also { it.first = value }
            4 -> MediaTaskContinuation(second, third, continuation, 4).also { it.first = value }
            5 -> MediaTaskContinuation(second, third, continuation, 5).also { it.first = value }
            6 -> MediaTaskContinuation(second, third, continuation, 6).also { it.first = value }
            7 -> MediaTaskContinuation(second, third, continuation, 7).also { it.first = value }
            8 -> MediaTaskContinuation(first, second, third, continuation, 8)
            else -> MediaTaskContinuation(first, second, third, continuation, 9)
        }
        return task
    }

    /**
     * Used when the object is called as a suspend block: p1 is the receiver and p2 the completion.
     * The fresh copy starts at once with a Unit result, since no body reads the resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MediaTaskContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure delivered on resume before any body runs.
        result.getOrThrow()
        // Each cast must match the slot layout its constructor filled. A caseIndex paired with the
        // wrong arguments fails here with ClassCastException.
        return when (caseIndex) {
            0 -> loadResult(first as LoadOutcome, second as LoadSession, third as LoadKind)
            1 -> notifyListeners(first as ListenerRegistry, third as LoadKind, second as ChatPayload)
            2 -> launchLoads(first as CoroutineScope, second as ScopeHolder, third as ScopeObserver)
            3 -> finishCrop(third as CropOutcome, first as CoroutineScope, second as com.canhub.cropper.b_2)
            4 -> finishCropDetails(third as CropResultDetails, first as CoroutineScope, second as CropLoadHolder)
            5 -> selectChatRoom(second as CommunitiesMainPageFragment, first as String, third as androidx.lifecycle.m1_2)
            6 -> loadRooms(first as CoroutineScope, second as ChatRepository2, third as AnalyticsTracker)
            7 -> applyColors(first as CoroutineScope, second as CommunityHandler, third as String?)
            8 -> uploadProfileImage(first as Uri, second as ProfileEditViewModel)
            else -> loadMarkers(first as AnimationComposition, second as Context, third as String?)
        }
    }

    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Routes one load outcome to the session. A success goes to onSuccess. An error reaches the
     * handler only while the session's closed flag is still false. An empty result invalidates the
     * sink and sets that flag, so later errors for the same session are dropped. Any other outcome
     * type is reported and returns null instead of Unit.
     */
    private fun loadResult(result: LoadOutcome, load: LoadSession, type: LoadKind): Unit? {
        val handled = load.closed as AtomicBoolean
        when (result) {
            is SuccessResult -> load.onSuccess(type, result)
            is ErrorResult -> {
                val error = result.error
                if (!handled.get()) {
                    val wrapper = ErrorWrapper(error)
                    (load.handler as ChatHandler).onStateChanged(type, wrapper)
                }
            }
            is EmptyResult -> {
                (load.sink as ResultSink).invalidate()
                handled.set(true)
            }
            else -> {
                ErrorReporter.report()
                return null
            }
        }
        return Unit
    }

    /**
     * Sorts the registry's list in place, then calls each listener whose weak reference is still
     * alive with the load kind and payload. Collected listeners are skipped, not removed.
     */
    private fun notifyListeners(registry: ListenerRegistry, type: LoadKind, payload: ChatPayload) {
        val list = registry.listeners
        kotlin.collections.d0_2.s(list, ListenerComparator(3))
        var i = 0
        // Size is read once, so items a listener appends during the loop are not visited.
        val size = list.size
        while (i < size) {
            val item = list[i]
            i++
            val function = (item as WeakReference<*>).get() as Function2<Any?, Any?, Any?>?
            function?.invoke(type, payload)
        }
    }

    /**
     * Starts two children in the scope, both undispatched, so each runs on the caller's thread up
     * to its first suspension before this returns. Only the second job is returned, so cancelling
     * it leaves the first child running.
     */
    private fun launchLoads(scope: CoroutineScope, owner: ScopeHolder, holder: ScopeObserver): Job {
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = ScopeCallback(owner, holder, null, 1) as suspend CoroutineScope.() -> Unit)
        return scope.launch(start = CoroutineStart.UNDISPATCHED, block = ScopeCallback(owner, holder, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Delivers a finished crop, but only while the scope is active and the weakly held view is
     * still alive. If either check fails, the result bitmap is recycled here because nothing else
     * takes it. When the view has a callback, the activity gets the result's uri, error and sample
     * size through K.
     */
    private fun finishCrop(result: CropOutcome, scope: CoroutineScope, holder: com.canhub.cropper.b_2) {
        var handled = false
        if (scope.isActive) {
            val view = holder.b.get() as CropImageView?
            if (view != null) {
                handled = true
                view.a0 = null
                view.h()
                val callback = view.N
                if (callback != null) {
                    val uri = result.uri
                    val error = result.error
                    // Read but not used further.
                    view.cropPoints
                    view.cropRect
                    view.wholeImageRect
                    view.rotatedDegrees
                    (callback as CropImageActivity).K(uri, error, result.sampleSize)
                }
            }
        }
        if (!handled) {
            result.bitmap?.recycle()
        }
    }

    /**
     * Applies a finished image load under the same active-scope and live-view checks as
     * finishCrop, and recycles the bitmap otherwise. On success the rotation and flip flags are
     * stored on the view before the bitmap is set. The activity then restores the crop rectangle,
     * applies a positive rotation from its options and, if the flag is set, calls J. On error the
     * activity gets a null uri with sample size 1.
     */
    private fun finishCropDetails(details: CropResultDetails, scope: CoroutineScope, holder: CropLoadHolder) {
        var handled = false
        if (scope.isActive) {
            val view = holder.viewReference.get() as CropImageView?
            if (view != null) {
                handled = true
                val error = details.error
                view.W = null
                view.h()
                if (error == null) {
                    val rotation = details.degreesRotated
                    view.v = rotation
                    view.x = details.flipHorizontally
                    view.y = details.flipVertically
                    view.f(details.bitmap, 0, details.uri, details.loadSampleSize, rotation)
                }
                val activityRef = view.M
                if (activityRef != null) {
                    val activity = activityRef as CropImageActivity
                    if (error == null) {
                        // Each read of the options throws, as a lateinit access would, if they
                        // were never assigned.
                        val options = activity.b ?: throw UninitializedPropertyAccessException("lateinit property cropImageOptions has not been initialized")
                        val rect: Rect? = options.i0
                        if (rect != null) {
                            activity.c?.setCropRect(rect)
                        }
                        val options2 = activity.b ?: throw UninitializedPropertyAccessException("lateinit property cropImageOptions has not been initialized")
                        val degrees = options2.j0
                        if (degrees > 0) {
                            activity.c?.setRotatedDegrees(degrees)
                        }
                        val options3 = activity.b ?: throw UninitializedPropertyAccessException("lateinit property cropImageOptions has not been initialized")
                        if (options3.s0) {
                            activity.J()
                        }
                    } else {
                        activity.K(null, error, 1)
                    }
                }
            }
        }
        if (!handled) {
            details.bitmap?.recycle()
        }
    }

    /**
     * Switches the fragment to the given tab, then removes the chat room id argument from all
     * three maps and from the binding's own store so it is not acted on again. Returns null after
     * notifying the navigator when the store held that id, and Unit when it did not.
     */
    private fun selectChatRoom(fragment: CommunitiesMainPageFragment, tab: String, binding: androidx.lifecycle.m1_2): Unit? {
        fragment.selectTab(tab)
        val args = binding.b
        (args.valueMap as LinkedHashMap<Any?, Any?>).remove("arg_chat_room_id")
        (args.providerMap as LinkedHashMap<Any?, Any?>).remove("arg_chat_room_id")
        (args.flowMap as LinkedHashMap<Any?, Any?>).remove("arg_chat_room_id")
        if (binding.a.remove("arg_chat_room_id") != null) {
            ChatRoomNavigator.onArgumentRemoved()
            return null
        }
        return Unit
    }

    /**
     * Launches two loads for variants 0 and 1. Each carries an error handler of the matching
     * variant in its context.
     */
    private fun loadRooms(scope: CoroutineScope, repo: ChatRepository2, analytics: AnalyticsTracker) {
        scope.launch(CollectionErrorHandler(repo, scope, 0), block = LoadItemsCoroutine(analytics, repo, null, 0) as suspend CoroutineScope.() -> Unit)
        scope.launch(CollectionErrorHandler(repo, scope, 1), block = LoadItemsCoroutine(analytics, repo, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    private fun applyColors(scope: CoroutineScope, handler: CommunityHandler, tag: String?) {
        // Runs the handler work on the IO dispatcher, off the caller's thread. The job is not
        // returned to the caller.
        scope.launch(Dispatchers.IO, block = SuspendTaskRunner(handler, tag, null, 20) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Rewrites the picked image file upright and queues it for upload. The uri must carry a path,
     * or requireNonNull throws before any work starts. The view model is reset to its default
     * state, the bitmap is rotated by the file's orientation and written back as JPEG at quality
     * 100, and the file is queued whether or not rotation produced a bitmap. An IOException in
     * these steps goes to the callback's onError.
     */
    private fun uploadProfileImage(uri: Uri, viewModel: ProfileEditViewModel) {
        val file = File(Objects.requireNonNull(uri.path))
        val holder = viewModel.imageUploader
        val callback = ImageUploadTask(viewModel, file)
        // decodeFile returns null when the file cannot be decoded, and that null then goes to the
        // rotation call.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        try {
            ProfileEditViewModel.updateState(viewModel, DefaultState)
            val rotation = ImageOrientation(file).rotationDegrees()
            val rotated = com.bumptech.glide.e_2.a0(bitmap, rotation)
            val stream = ByteArrayOutputStream()
            if (rotated != null) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                rotated.recycle()
                // The bytes are already in the stream, so the bitmap is recycled before the file
                // is overwritten.
                file.writeBytes(stream.toByteArray())
            }
            holder.client.queue().add(ApiTaskCallback(0, file, callback))
        } catch (e2: IOException) {
            callback.onError(e2)
        }
    }

    /**
     * Fills in missing bitmaps for every image in the composition. An inline data URL is decoded
     * from the base64 text after its first comma. If the bitmap is still empty and a folder name
     * is given, the file is read from assets at imageName + fileName. Both paths set density 160
     * with scaling on, so BitmapFactory scales the image to the device density. Images that
     * already have a bitmap are left unchanged.
     */
    private fun loadMarkers(composition: AnimationComposition, context: Context, imageName: String?) {
        for (marker in (composition.images() as HashMap<*, *>).values as Collection<MarkerItem>) {
            val data = marker.fileName
            // indexOf greater than 0 requires the marker to appear after the start. For
            // "data:image/png;base64,AAAA", the text after the first comma is "AAAA".
            if (marker.bitmap == null && data.startsWith("data:") && data.indexOf("base64,") > 0) {
                try {
                    val bytes = Base64.decode(data.substring(data.indexOf(',') + 1), 0)
                    val options = BitmapFactory.Options()
                    options.inScaled = true
                    options.inDensity = 160
                    marker.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                } catch (e1: IllegalArgumentException) {
                    LottieLogger.warning("data URL did not have correct base64 format.", e1)
                }
            }
            // Also reached when base64 decoding failed or returned null, so a bad data URL falls
            // back to an asset lookup with the same name.
            if (marker.bitmap == null && imageName != null) {
                val stream: InputStream
                try {
                    stream = context.assets.open(imageName + data)
                } catch (e1: IOException) {
                    LottieLogger.warning("Unable to open asset.", e1)
                    // An asset that cannot be opened skips only this image; the loop goes on with
                    // the next one.
                    continue
                }
                val bitmap: Bitmap?
                try {
                    val options = BitmapFactory.Options()
                    options.inScaled = true
                    options.inDensity = 160
                    bitmap = BitmapFactory.decodeStream(stream, null, options)
                } catch (e1: IllegalArgumentException) {
                    LottieLogger.warning("Unable to decode image.", e1)
                    continue
                } finally {
                    // Runs on both the success and the decode-failure path, and any close error is
                    // dropped.
                    try {
                        stream.close()
                    } catch (ignored: IOException) {
                    }
                }
                if (bitmap != null) {
                    // The decoded bitmap is resized to the marker's declared width and height
                    // before it is stored.
                    marker.bitmap = BitmapScaler.resize(bitmap, marker.width, marker.height)
                }
            }
        }
    }
}
