/*
 * Implements many unrelated zero-argument callbacks in one class: invoke switches on index, casts
 * target to the type that branch expects, and returns a value built from it. Many branches read
 * screen state, such as intent extras, fragment arguments or lazily created view models, and wrap
 * it in a list. Others cancel a job, drain pending observer callbacks, probe for window extensions
 * through reflection, or build serializer descriptors. Both fields are final, so each call
 * recomputes its result from target.
 */
package app.coroutine;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsManager;

import animation.Animation2;
import animation.Provider2;

import app.analytics.events.JoinSessionButtonEvent;
import app.events2.AppHelpers;
import app.focus.Check;
import kotlin.ResultKt;
import app.zennenia.MyAllZenneNiaViewModel;
import app.social.UserProfile;
import app.span.ValueHolder;
import app.wiring.Orientation;

import bundle.BundleWriter;

import chat.destinations.DefaultState;

import collection.ArrayMap;

import com.bralador.bralador.activities.AboutMeUpdateActivity;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeFragment;
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsFragment;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllZenneNiaFragment;
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment;

import coroutines.CoroutineJob;

import app.chat6.MultiHolder;

import descriptor.DescriptorKind;
import descriptor.MessageStore;
import descriptor.TypeDescriptor;

import flow.FlowAdapter;

import geometry.LayoutBounds;
import geometry.PackedOffset;

import graphics.ValueSource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import loader.ExtensionsLoader;

import reactions2.ReactionToUser;

import runtime.MutableState2;

import saveable.BundleProvider;
import saveable.DeferredValue;
import saveable.ValueStore;

import saved.SavedValue;

import ms.DispatchLambda;
import ms.SerialBuilder;
import ms.SerializerUtils;

import service.ServiceCall;

import sessions.JoinSessionsViewModel;

import app.callbacks3.ScopedExecutor;
import app.callbacks3.StateObjectRecord;

import time.Duration;
import time.TimeSource;

import ui.ActionButton;

import vector.ErrorSink;

import window.embedding.IntTriple;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Objects;

/**
 * A single, parameterized Function0 whose behaviour is selected by {@code index};
 * {@code target} is the captured value the selected function works on.
 */
public final class LambdaDispatcher implements Function0 {

    /**
     * Every value from 0 through 28 has its own branch; any other value falls through to the
     * default branch, which expects target to be a ChatThreadActivity.
     */
    public final int index;
    /**
     * Must be an instance of the type that the branch for index casts to, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public LambdaDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return (LayoutBounds) target;

            case 9:
                return new kotlin.collections.d_2(
                        (Object[]) target);

            case 11: {
                TypeDescriptor descriptor = (TypeDescriptor) target;
                return SerializerUtils.build(descriptor, descriptor.typeParams);
            }

            case 6: {
                Bundle args =
                        ((CollegeEditConfirmationDialogFragment) target).getArguments();
                // Stays null when the fragment has no arguments, so the returned list then holds
                // one null element rather than being empty.
                Object info = null;
                if (args != null) {
                    info = args.getParcelable("info_key");
                }
                return kotlin.collections.CollectionsKt.arrayListOf(info);
            }

            case 1: {
                ValueHolder skipHolder = (ValueHolder) target;
                MutableState2 scrollSnapshot = skipHolder.state;
                long packed = ((PackedOffset) scrollSnapshot.getValue()).packed;
                // 9205357640488583168L is the packed "unspecified" marker
                if (packed != 9205357640488583168L
                        && !PackedOffset.isUnspecified(((PackedOffset) scrollSnapshot.getValue()).packed)) {
                    ValueSource source = skipHolder.source;
                    long packedScrollReason = ((PackedOffset) scrollSnapshot.getValue()).packed;
                    return source.value;
                }
                // Returns null whenever the stored offset is the unspecified marker, so callers
                // get the source value only once an offset has been set.
                return null;
            }

            case 5:
                try {
                    ExtensionsLoader loader = (ExtensionsLoader) target;
                    // The loader's classLoader field is cast to ClassLoader, so it must hold one.
                    Class<?> cls = ((ClassLoader) loader.classLoader)
                            .loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getWindowExtensions = cls.getDeclaredMethod("getWindowExtensions");
                    Class<?> cls2 = ((ClassLoader) loader.classLoader)
                            .loadClass("androidx.window.extensions.WindowExtensions");
                    // Yields true only when WindowExtensionsProvider declares a public
                    // getWindowExtensions whose return type is exactly the WindowExtensions class
                    // from the same loader; a subtype or a non-public method gives false.
                    boolean valid = getWindowExtensions.getReturnType().equals(cls2) && Modifier.isPublic(getWindowExtensions.getModifiers());
                    return valid;
                } catch (ReflectiveOperationException exception) {
                    // A missing class or method surfaces as ReflectiveOperationException and is
                    // rethrown as is rather than turned into false.
                    throw sneakyThrow(exception);
                }

            case 26: {
                SerialBuilder builder = (SerialBuilder) target;
                // Builds a descriptor named kotlin.Unit of kind OBJECT with an empty MessageStore
                // array, passing a DispatchLambda over the builder with index 0.
                return com.bumptech.glide.d_2.g("kotlin.Unit", DescriptorKind.OBJECT, new MessageStore[0],
                        new DispatchLambda(builder, 0));
            }

            case 22: {
                CoroutineJob job = ((FlowAdapter) target).job;

                // A null job means there is nothing to cancel; the branch returns Unit either way.
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.a;
            }

            case 10:
                return ((Iterable) target).iterator();

            // Logs the join-session event first, then posts DefaultState to the view model's
            // navigationEvents.
            case 18: {
                ((AnalyticsManager) (
                        (MyAllZenneNiaViewModel) target).sessionsApi)
                        .logEvent(JoinSessionButtonEvent.INSTANCE);
                (((MyAllZenneNiaViewModel) target).navigationEvents).post(
                        DefaultState.INSTANCE);
                return Unit.a;
            }

            case 4: {
                ServiceCall call = (ServiceCall) target;
                // Returns whatever the service's execute yields for the stored request.
                return call.service.execute(call.request);
            }

            case 16: {
                // Packs the three values into one number, 32 bits apart: (first << 64) | (second << 32) | third
                IntTriple triple = (IntTriple) target;
                // For first 1, second 2, third 3 the result is 2^64 + 2·2^32 + 3 =
                // 18446744082299486211.
                return BigInteger.valueOf(triple.first).shiftLeft(32)
                        .or(BigInteger.valueOf(triple.second)).shiftLeft(32)
                        .or(BigInteger.valueOf(triple.third));
            }

            case 19: {
                Object viewModelHolder = ((MyAllZenneNiaFragment) target).viewModelHolder;
                // Resolves the lazily created view model twice; under the Lazy contract both reads
                // return the same instance, so both entries come from one view model.
                return kotlin.collections.CollectionsKt.arrayListOf(((MyAllZenneNiaViewModel) ((kotlin.Lazy) viewModelHolder).getValue()).messageEvents, ((MyAllZenneNiaViewModel) ((kotlin.Lazy) viewModelHolder).getValue()).actionsLiveData);
            }

            case 25: {
                SuggestedConnectionsHorizontalFragment fragment = (SuggestedConnectionsHorizontalFragment) target;
                UserProfile suggestedConnections = (UserProfile) ((kotlin.Lazy) fragment.userLazy).getValue();
                // Pairs the resolved user profile with the coroutine scope tied to the fragment's
                // own lifecycle.
                return kotlin.collections.CollectionsKt.arrayListOf(suggestedConnections, androidx.lifecycle.LifecycleKt.getCoroutineScope(fragment.getLifecycle()));
            }

            case 21: {
                BundleWriter visited = ((BundleProvider) target).writer;

                if (visited != null) {
                    Pair[] pairArr = new Pair[0];
                    // The bundle starts empty because the pair array has length zero; only the
                    // writer fills it.
                    Bundle bundle = ActionButton.bundleOf(Arrays.copyOf(pairArr, 0));
                    visited.write(bundle);
                    // An empty bundle is reported as null, so callers cannot tell a missing writer
                    // from a writer that wrote nothing.
                    if (!bundle.isEmpty()) {
                        return bundle;
                    }
                }
                return null;
            }

            case 12:
                return (SavedValue) target;

            case 20: {
                DeferredValue deferred = (DeferredValue) target;
                ValueStore store = deferred.store;
                Object resolved = deferred.value;
                // The store resolves only an initialized value; a null value goes to Check.fail
                // with the message below instead of reaching store.resolve.
                if (resolved != null) {
                    return store.resolve(deferred, resolved);
                }
                Check.fail("Value should be initialized");
                return null;
            }

            case 14: {
                return new Animation2((Orientation) target, 0.0F);
            }

            case 17:
                return kotlin.collections.CollectionsKt.arrayListOf(((ContentPostActivity) target).getPostId());

            case 7:
                return kotlin.collections.CollectionsKt.arrayListOf((Object) (
                        (ContentPostsFragment) target).contentPosts);

            case 13:
                return ((Provider2) target).get();

            case 24: {
                Bundle args =
                        ((ReactionToUserBottomSheet) target).getArguments();
                // Null when the sheet has no arguments; the list then holds a single null.
                Object reaction = null;
                if (args != null) {
                    reaction = (ReactionToUser) AppHelpers.getParcelableCompat(
                            args, "arg_reaction_to_user", ReactionToUser.class);
                }
                return kotlin.collections.CollectionsKt.arrayListOf(reaction);
            }

            case 23:
                return kotlin.collections.CollectionsKt.arrayListOf(
                        ((SelectCollegeFragment) target).queryListener);

            case 2: {
                Intent intent = ((JaldaZaActivity) target).getIntent();
                String inputData = null;
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        inputData = extras.getString("input_data");
                    }
                }
                // A missing intent, missing extras or missing input_data key all leave inputData
                // null, and requireNonNull then throws NullPointerException instead of returning a
                // list.
                Objects.requireNonNull(inputData);
                return kotlin.collections.CollectionsKt.arrayListOf(inputData);
            }

            case 3:
                return ((MultiHolder) target).open(":memory:");

            case 27: {
                ScopedExecutor executor = (ScopedExecutor) target;
                // Repeats the whole drain while hasPending reports more work, so records reported
                // pending after a pass lead to another pass before invoke returns.
                do {
                    synchronized (executor.lock) {
                        // The draining flag, read and set under the lock, keeps a nested invoke on
                        // the same thread, such as one made from inside a callback, from starting
                        // a second drain; the monitor is reentrant, so that nested call gets in
                        // but skips straight to the hasPending check.
                        if (!executor.draining) {
                            executor.draining = true;
                            try {
                                ErrorSink list = executor.pending;
                                Object[] records = list.items;
                                // Only the first size entries of items are read; entries beyond
                                // size are ignored.
                                int recordCount = list.size;

                                for (int recordIndex = 0; recordIndex < recordCount; ++recordIndex) {
                                    StateObjectRecord r = (StateObjectRecord) records[recordIndex];
                                    ArrayMap set = r.map;
                                    Function1 block = (Function1) r.callback;
                                    Object[] values = set.values;
                                    long[] metadata = set.hashes;
                                    // The scan covers metadata words 0 through length-2, leaving
                                    // the final word unread; with fewer than two words lastGroup
                                    // is negative and the map is only cleared.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;

                                        while (true) {
                                            long slots = metadata[group];
                                            // skip groups whose slots are all empty or deleted
                                            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                                                // Equals 8 for every group before lastGroup and 7
                                                // for lastGroup itself: with group 2 and lastGroup
                                                // 5, ~(-3) is 2 and 2 >>> 31 is 0, giving 8, while
                                                // group 5 gives ~0 = -1, -1 >>> 31 = 1, and so 7.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                                for (int slot = 0; slot < slotCount; ++slot) {
                                                    // a full slot has its high bit clear
                                                    if ((255L & slots) < 128L) {
                                                        // Each group covers eight values, so slot 3 of group
                                                        // 2 maps to values[19].
                                                        block.invoke(values[(group << 3) + slot]);
                                                    }

                                                    // Shifting brings the next slot's byte into the low
                                                    // eight bits tested above.
                                                    slots >>= 8;
                                                }

                                                // Only lastGroup yields fewer than eight slots, so
                                                // this break ends the scan after the final group.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }

                                            if (group == lastGroup) {
                                                break;
                                            }

                                            ++group;
                                        }
                                    }

                                    // Each record's map is emptied after its callbacks run, so a
                                    // later pass only sees values added after this one.
                                    set.clear();
                                }
                            } finally {
                                // Reset in finally, so an exception thrown by a callback still
                                // clears the flag for later drains; the exception itself
                                // propagates out of invoke.
                                executor.draining = false;
                            }
                        }
                    }
                } while (executor.hasPending());

                return Unit.a;
            }

            case 15:
                return new Duration((
                        (TimeSource) target).read());

            case 28: {
                Intent intent = ((AboutMeUpdateActivity) target).getIntent();
                Object aboutMeType = null;
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // Uses the untyped get, so the value is returned with whatever type was
                        // stored under the key.
                        aboutMeType = extras.get("ABOUT_ME_TYPE");
                    }
                }
                return kotlin.collections.CollectionsKt.arrayListOf(aboutMeType);
            }

            case 8: {
                JoinZenneNiaActivity instance = (JoinZenneNiaActivity) target;
                // The second list element is always null.
                return kotlin.collections.CollectionsKt.arrayListOf(((JoinSessionsViewModel) ((kotlin.Lazy) instance.viewModelLazy).getValue()).helper, null);
            }

            default: {
                ChatThreadActivity activity = (ChatThreadActivity) target;
                Bundle extras = activity.getIntent().getExtras();
                // Each extra is null when the intent has no extras; FORCE_WRITE_AS_GUEST becomes
                // false when extras exist without that key.
                String chatroomId = extras != null ? extras.getString("chatroomId") : null;
                Bundle extras1 = activity.getIntent().getExtras();
                Serializable chatThread = extras1 != null ? extras1.getSerializable("chatThread") : null;
                Bundle extras2 = activity.getIntent().getExtras();
                return kotlin.collections.CollectionsKt.arrayListOf(chatroomId, chatThread,
                        extras2 != null ? Boolean.valueOf(extras2.getBoolean("FORCE_WRITE_AS_GUEST")) : null);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original exception is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
