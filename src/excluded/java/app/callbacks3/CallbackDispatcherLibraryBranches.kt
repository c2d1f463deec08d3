/*
 * NOT COMPILED. Lines moved VERBATIM out of src/main/java/app/callbacks3/CallbackDispatcher.kt (first
 * commit). R8 merged several classes into that one class, switching on `kind`. The parts below are
 * either library internals (media3 ExoPlayer, the Firebase datatransport CCT backend, obfuscated
 * library callbacks: they read obfuscated library members that the served libraries do not have under
 * these names) or app branches of another version of screens that are now built from their
 * readable or written code (ConnectionsActivity, UploadMediaActivity, PhoneLoginEnterCodeActivity,
 * MyCommunitiesFragment), which construct none of these kinds and lack the members the branches read.
 * The kinds they served reach no branch (nothing happens). Kinds 10 and 11 (the notification
 * permission screen's and sheet's granted result) are back in CallbackDispatcher.
 */
package app.callbacks3

import com.google.firebase.encoders.EncodingException
import com.bralador.bralador.activities.ConnectionsActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.PhoneLoginEnterCodeActivity
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaActivity
import j6.r0_2
import app.chat7.ChatListViewModel2
import tasks.TaskCompletionDispatcher
import r5.h0_2
import r5.k0_2
import r5.q0_2

// ---- the library interfaces of the class header
    zg.a_2,
    pj.b_2,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?>,
    o4.e_2,
    g.b_2,
    fe.h_2,
    r6.e_2,
    a9.j_2,
    jc.a_2,
    u5.f_2

// ---- the library constructors
    // source, info, error and canceled are dropped. Only data is kept, and the kind is always 26,
    // which makes invoke store data.a.
    constructor(source: z5.a_2, info: j6.o_2, data: j6.t_2, error: IOException, canceled: Boolean) : this(data, 26)

    constructor(source: z5.a_2, target: Any?, kind: Int) : this(target, kind)

    // value is dropped and kind is fixed at 29, which reaches the invoke branch that only casts
    // its argument.
    constructor(source: z5.a_2, target: Any?, value: Long) : this(target, 29)

// ---- a: ConnectionsActivity (missing screen)
    override fun a(room: ChatRoom) {
        val activity = target as ConnectionsActivity
        activity.startActivity(PersonalChatRoomActivity.createIntent(activity, room.id))
    }

// ---- b, else: UploadMediaActivity (missing screen) and an obfuscated library result type
            else -> {
                val activity = target as UploadMediaActivity
                val result = baseAuthCallback as mb.l_2
                // A non-null c, a null local path and a path-less URI all end in the same toast.
                // The return after a successful set keeps the toast from showing.
                if (result.c == null) {
                    val localPath = result.a(activity)
                    if (localPath != null) {
                        val uri = Uri.parse(localPath)
                        if (uri != null) {
                            val path = uri.path
                            if (path != null) {
                                activity.viewModel.mediaPath.k(path)
                                return
                            }
                        }
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
            }

// ---- d, e, f: media3 seek map, the datatransport CCT backend, an observer registry (library internals)
    override fun d(timeUs: Long): Long {
        val metadata = target as r6.q_2
        // Multiplying before dividing keeps sub-second precision. For example, timeUs 500000 with
        // e 44100 gives 22050. The result is clamped to 0..j-1.
        return u5.q_2.i(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    @Throws(IOException::class)
    override fun e(request: qa.i_2): r0_2 {
        val backend = target as yc.b_2
        val url = request.b as URL
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from backend.g.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here. 301, 302 and 307 are handed back with their Location
        // for the caller to retry.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.d as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only failures while writing the gzipped request body are mapped to status codes
        try {
            // The inner use closes the gzip stream first, which writes its trailer before the
            // connection stream closes.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.a.encode(request.c as zc.n_2, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException. They must
            // stay above the IOException catch, or they would be reported as 400 instead of 500.
            android.support.v4.media.session.b_2.r(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return r0_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            android.support.v4.media.session.b_2.r(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return r0_2(500, null, 0L)
        } catch (e: EncodingException) {
            android.support.v4.media.session.b_2.r(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return r0_2(400, null, 0L)
        } catch (e: IOException) {
            android.support.v4.media.session.b_2.r(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return r0_2(400, null, 0L)
        }
        // Reading the status can throw IOException, and that propagates out of e uncaught.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        android.support.v4.media.session.b_2.q("CctTransportBackend", "Content-Type: %s",
            connection.getHeaderField("Content-Type"))
        android.support.v4.media.session.b_2.q("CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            // A missing or malformed Location makes URL throw MalformedURLException, which leaves
            // e as an IOException.
            return r0_2(responseCode, URL(location), 0L)
        }
        // Any other non-200 status is returned without reading a body, with 0 as the next-request
        // time.
        if (responseCode != 200) {
            return r0_2(responseCode, null, 0L)
        }
        return connection.inputStream.use { inputStream ->
            val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // The a field of the parsed response becomes the third value of the result.
                val nextRequestMillis = zc.v_2.a(BufferedReader(InputStreamReader(it))).a
                r0_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    override fun f() {
        val observer = target as Function2<*, *, *>
        // Drops only the first registration of this observer
        synchronized(ObserverRegistry.lock) {
            // The collection is replaced rather than mutated, under the lock, so concurrent
            // readers see either the old set or the new one.
            ObserverRegistry.observers = ObserverRegistry.observers - observer
        }
    }

// ---- h: media3 VideoFrameReleaseHelper (library internals)
    override fun h(display: Display?) {
        val helper = target as p6.n_2
        if (display != null) {
            // At 60 Hz the period is 16666666 ns, and l is 80% of that, 13333333 ns.
            val refreshPeriodNs = (1000000000.0 / display.refreshRate).toLong()
            helper.k = refreshPeriodNs
            helper.l = (80 * refreshPeriodNs) / 100
        } else {
            u5.a_2.C("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same fixed value, replacing any earlier
            // period.
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

// ---- invoke, kinds 21 to 29 and else: media3 ListenerSet events (library internals)
    override fun invoke(p0: Any?) {
        // Kind 25, kind 29 and unknown kinds fall through to the else branch. It only casts p0, so
        // a wrong argument type still throws.
        when (kind) {
            21 -> {
                val metadata = target as h0_2
                (p0 as q0_2).onMediaMetadataChanged(metadata)
            }
            22 -> {
                val cues = target as t5.c_2
                (p0 as q0_2).onCues(cues)
            }
            23 -> {
                val source = target as y5.v_2
                (p0 as q0_2).onMediaMetadataChanged(source.a.I)
            }
            24 -> {
                val metadata = target as k0_2
                (p0 as q0_2).onMetadata(metadata)
            }
            26 -> {
                val loadData = target as j6.t_2
                (p0 as z5.k).v = loadData.a
            }
            27 -> {
                val playbackException = target as PlaybackException
                (p0 as z5.k).n = playbackException
            }
            28 -> {
                val counters = target as y5.e_2
                val listener = p0 as z5.k
                // The counters are added, not assigned, so totals accumulate over repeated calls.
                listener.x += counters.g
                listener.y += counters.e
            }
            else -> {
                p0 as z5.k
            }
        }
    }

// ---- onComplete: PhoneLoginEnterCodeActivity (missing screen)
    override fun onComplete(task: Task<Any?>) {
        val activity = target as PhoneLoginEnterCodeActivity

        val checkSignInTask = task

        // isSuccessful is checked first because reading result on a failed task throws.
        // getIdToken(true) forces a token refresh.
        if (checkSignInTask.isSuccessful && checkSignInTask.result != null) {
            (checkSignInTask.result as AuthResult).user!!.getIdToken(true)
                .addOnCompleteListener(TaskCompletionDispatcher(17, activity, checkSignInTask))
        } else if (checkSignInTask.exception is FirebaseAuthInvalidCredentialsException) {
            // Only invalid-credential failures change the UI. Other failures leave the screen as
            // it is.
            activity.hideLoading()
            (activity.binding.codeLayout as LinearLayout).visibility = View.GONE
            (activity.binding.errorText as TextView).visibility = View.VISIBLE
        }
    }

// ---- onSuccess, kinds 4 to 6: an obfuscated library callback
    override fun onSuccess(p0: Any?) {
        val callback = target as p4.c_2
        // Every kind runs the same call.
        when (kind) {
            4 -> callback.invoke(p0)
            5 -> callback.invoke(p0)
            6 -> callback.invoke(p0)
            else -> callback.invoke(p0)
        }
    }

// ---- g: MyCommunitiesFragment's pull-to-refresh (kind 17; the built fragment refreshes its readable view model itself).
// To bring it back: the class implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
// and g is its onRefresh (the fragment passes CallbackDispatcher(this, 17) to setOnRefreshListener);
// getComponent() is the fragment's eventSink, and getViewModel2().value/getSession2() are its
// viewModel.session, which the fragment itself casts to app.chat6.CommunityViewModel.
import com.bralador.bralador.fragments.MyCommunitiesFragment
import app.analytics3.PullToRefreshFromMyCommunitiesEvent

    override fun g() {
        val fragment = target as MyCommunitiesFragment
        fragment.getComponent().logEventWithProperties(PullToRefreshFromMyCommunitiesEvent.EVENT)
        (fragment.getViewModel2().value as ChatListViewModel2).getSession2().setLoading(true)
    }
