/*
 * Gathers unrelated static helpers. They draw a removable avatar tile in Compose, pack and check
 * rounded-rect radii, and slice text around a selection. They also read Bundle values by SDK
 * level, walk a chain of fallbacks to get a Uri for a cropped image, check pointer sources and
 * parse a byte header. persistEvents and readPersistedEvents share one app-private file: the
 * reader returns what the writer stored and then deletes the file, so each write is read back at
 * most once. The class itself has no fields.
 */
package app.events2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.m0_2;
import androidx.room.z_2;

import parcel2.AnswerType;

import app.coroutines.ActionFunction;

import app.feature.SignInProviderCallback;

import bundles.ActionButton;

import callbacks.CallbackAdapter;

import app.chat2.ChatManager;

import checks.Preconditions2;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.TypeformScreenData;

import compose.StringFormatter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutine.CoroutineIntrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dimens.AvatarDimens;

import dispatch.ConnectionManager;

import draw.ClipModifiers;

import editing.ViewState;

import errors.ErrorReporter;

import app.tagusers.FilterItem;

import foundation.Arrangement;
import foundation.BoxScopeHolder;
import foundation.ColumnHelper;
import foundation.ColumnScope;
import foundation.LayoutModifiers;
import foundation.ModifierHelper;

import geometry.RoundedRect;

import gestures.ClickableModifiers;

import graphics.Color2;

import input.PointerChange;
import input.PointerEvent2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import locals.ComposableReference;

import material.IconComposable;
import material.TextComposable;

import measure.ColorScheme;

import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUiSetter;
import node.ComposeUiinit;
import node.NodeFactory;

import operations.QueryRunnable;

import painting.IconPainter;

import parsing.ByteReader;

import res.FontMatcher;

import resources.DateUtils2;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.RecomposeScope;

import sdk.Executors2;

import shapes.RoundedShapes;

import streams.IntentHelper;

import strings.StringConcat;

import survey.model.EvaluationSurveyDto;

import suspension.ContinuationResult;

import text.SavedValue;
import text.StateEquality;

import textstyle.TextAlignment;

import typography.AppColors;

import ui.Alignment;
import ui.BoxAlign;
import ui.HorizontalAlign;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Abstract only for the three instance methods at its end; every other member is static.
 */
public abstract class AppHelpers {
    /**
     * Takes the x half (high 32 bits) and y half (low 32 bits) of j, in the layout packFloats
     * uses, and repacks them into one radius for all four corners. With equal x and y the result
     * passes isUniformCornerRadius; f to f4 pass through unchanged.
     */
    public static final RoundedRect createRoundedRect(float f, float f2, float f3, float f4, long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        long radius = (long) Float.floatToRawIntBits(x) << 32
                | 0xffffffffL & Float.floatToRawIntBits(y);
        return new RoundedRect(f, f2, f3, f4, radius, radius, radius, radius);
    }

    /**
     * Emits a 50 by 74 column. Inside it is a full-width box holding the clipped avatar image and
     * a 22-size remove icon at its top end whose click runs function0. Below the box is the name
     * line.
     */
    public static final void RemoveIconButton(Modifier2 modifier, FilterItem filterItem, Function0<Unit> function0, Composer composer, int i) {
        Integer numValueOf = Integer.valueOf(R.drawable.ic_user_avatar_circle_66);
        // getClass throws NullPointerException on a null filterItem or function0 before any group
        // is started.
        filterItem.getClass();
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-829961381);
        // Each argument adds one bit pair: modifier 4 if changed or 2 if not, filterItem 32 or 16,
        // function0 256 or 128.
        int i2 = i | (composerImpl.changed(modifier) ? 4 : 2) | (composerImpl.changed(filterItem) ? 32 : 16)
                | (composerImpl.changedInstance(function0) ? 256 : 128);
        // 147 masks bit 0 plus the three unchanged bits, and 146 means every argument set only its
        // unchanged bit. Only that case lets the body be skipped, with skipToGroupEnd reusing the
        // last output.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Modifier2 columnModifier = LayoutModifiers.height(LayoutModifiers.width(modifier, 50), 74, 2);
            HorizontalAlign horizontalAlign = Alignment.CENTER_HORIZONTALLY;
            ColumnScope columnScope = ColumnHelper.columnMeasurePolicy(Arrangement.TOP, horizontalAlign, composerImpl, 48);
            // The key hash, locals and materialized modifier are captured before startNode and
            // written after it; the box below repeats the same order.
            int iHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            ComposableReference columnLocals = composerImpl.currentLocals();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeNodeFactories.CONSTRUCTOR;
            // A new layout node is created on first composition (inserting); later passes reuse it
            // and only rerun the setters.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.reuseNode();
            }
            ComposeUiSetter composeUiSetter = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeHelpers.updateNode(composerImpl, columnScope, composeUiSetter);
            ComposeUiSetter composeUiSetter2 = ComposeNodeFactories.SET_LOCALS;
            ComposeHelpers.updateNode(composerImpl, columnLocals, composeUiSetter2);
            ComposeUiSetter composeUiSetter3 = ComposeNodeFactories.SET_KEY_HASH;
            ComposeHelpers.updateKeyHash(composerImpl, Integer.valueOf(iHashCode), composeUiSetter3);
            ComposeUiinit composeUiinit = ComposeNodeFactories.INIT;
            ComposeHelpers.initNode(composerImpl, composeUiinit);
            ComposeUiSetter composeUiSetter4 = ComposeNodeFactories.SET_MODIFIER;
            ComposeHelpers.updateNode(composerImpl, columnMaterialized, composeUiSetter4);
            BoxAlign boxAlign = Alignment.TOP_START;
            Modifier2 boxModifier = LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
            boolean z = false;
            ColorScheme boxPolicy = ModifierHelper.boxMeasurePolicy(boxAlign, false);
            int iHashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            ComposableReference boxLocals = composerImpl.currentLocals();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.reuseNode();
            }
            ComposeHelpers.updateNode(composerImpl, boxPolicy, composeUiSetter);
            ComposeHelpers.updateNode(composerImpl, boxLocals, composeUiSetter2);
            StringFormatter.applyKeyHash(iHashCode2, composerImpl, composeUiSetter3, composerImpl, composeUiinit);
            ComposeHelpers.updateNode(composerImpl, boxMaterialized, composeUiSetter4);
            Modifier2 avatarModifier = LayoutModifiers.size(ModifierCompanion.INSTANCE, AvatarDimens.SIZE);
            // Draws filterItem.image at AvatarDimens.SIZE, clipped to rounded corners; the avatar
            // drawable id fills two argument slots of the image call.
            com.bumptech.glide.d_2.c(ClipModifiers.clip(avatarModifier, RoundedShapes.rounded(AvatarDimens.CORNER_RADIUS)),
                    filterItem.image, numValueOf, numValueOf, null, null, null, composerImpl, 0, 228);
            BoxAlign removeAlign = Alignment.TOP_END;
            Modifier2 alignedModifier = BoxScopeHolder.INSTANCE.align(ModifierCompanion.INSTANCE, removeAlign);
            // 896 masks function0's bit pair; exactly 256 means a new lambda arrived, so the
            // remembered click action is rebuilt.
            if ((i2 & 896) == 256) {
                z = true;
            }
            Object remembered = composerImpl.rememberedValue();
            // EMPTY marks that nothing was remembered yet; otherwise the stored action is reused,
            // so the clickable modifier keeps the same instance across recompositions.
            if (z || remembered == ComposerCompanion.EMPTY) {
                remembered = new app.community.ui.DelegateAction(9, function0);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier2 iconModifier = LayoutModifiers.size(ClickableModifiers.clickable(alignedModifier, false, null, (Function0) remembered, 15), 22);
            IconPainter painter = DateUtils2.loadPainter(R.drawable.ic_cross_circular_filled, 0, composerImpl);
            long j = Color2.UNSPECIFIED;
            IconComposable.icon(painter, FontMatcher.getString(composerImpl, R.string.content_description_remove_button), iconModifier, j, composerImpl, 3080, 0);
            // Closes the box; the second endNode closes the column, which puts the name below the
            // box.
            composerImpl.endNode(true);
            String str = filterItem.name;
            if (str == null) {
                str = "";
            }
            TextComposable.text(str, null, AppColors.TEXT_SECONDARY, 0L, 0L, new TextAlignment(3), 0L, 2, false, 2, 2, null, composerImpl, 384, 221568, 207866);
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope lets Compose rerun just this function; its update block calls it again
        // with the same arguments.
        RecomposeScope recomposeScope = composerImpl.endGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new app.community.ui.ComposeContentLambda(modifier, filterItem, function0, i, 6);
        }
    }

    /**
     * f goes to the high 32 bits and f2 to the low 32; the mask stops a negative f2 pattern from
     * sign-extending over f. Example: packFloats(1f, -1f) gives 0x3F800000BF800000.
     */
    public static final long packFloats(float f, float f2) {
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * When bit 0 of i is set, owner counts as defaulted and becomes null. The adapter is then
     * added standalone rather than tied to an owner, and it is returned in either case.
     */
    public static CallbackAdapter registerCallback(ConnectionManager connectionManager, m0_2 owner, Function1 function1, int i) {
        if ((i & 1) != 0) {
            owner = null;
        }
        connectionManager.getClass();
        CallbackAdapter callback = new CallbackAdapter(function1, 1);
        if (owner != null) {
            connectionManager.addCallback(owner, callback);
            return callback;
        }
        connectionManager.addStandaloneCallback(callback);
        return callback;
    }

    /**
     * Only evaluationSurveyDto is null-checked; readers must use these exact key strings.
     */
    public static final Bundle buildSurveyBundle(boolean z, TypeformScreenData typeformScreenData, EvaluationSurveyDto evaluationSurveyDto) {
        evaluationSurveyDto.getClass();
        return ActionButton.bundleOf(new Pair("_survey_where_are_from_", Boolean.valueOf(z)), new Pair("_typeform_screen_data_", typeformScreenData), new Pair("_key_evaluation_survey_", evaluationSurveyDto));
    }

    /**
     * When database.d suspends, its COROUTINE_SUSPENDED marker is passed up so the caller suspends
     * too; otherwise the result is dropped and Unit returned.
     */
    public static final Object executeQuery(z_2 database, String str, kotlin.coroutines.Continuation continuation2) {
        Object objD = database.d(str, new ActionFunction(7), continuation2);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    /**
     * Any answer type other than the three listed is reported through ErrorReporter and yields
     * null, which callers must handle.
     */
    public static String getOptionTypeName(AnswerType answerType) {
        answerType.getClass();
        switch (answerType) {
            case NUMERIC_AND_TEXT_OPTIONS:
                return "numeric";
            case TEXT_OPTIONS_ONLY:
                return "multi";
            case FREE_TEXT:
                return "free_text";
            default:
                ErrorReporter.reportUnexpected();
                return null;
        }
    }

    /**
     * The ContinuationResult wraps the intercepted caller continuation and reaches
     * chatManager.request through a SignInProviderCallback; getResult's value becomes this suspend
     * call's result.
     */
    public static final Object awaitResult(ChatManager chatManager, String str, SuspendLambda suspendLambda) {
        ContinuationResult result = new ContinuationResult(CoroutineIntrinsics.intercept(suspendLambda));
        chatManager.request(str, new SignInProviderCallback(result));
        return result.getResult();
    }

    /**
     * API 33 added overloads that type-check against cls; older releases use the untyped call and
     * ignore cls.
     */
    public static final ArrayList getParcelableArrayListCompat(Bundle bundle, String str, Class cls) {
        bundle.getClass();
        return Build.VERSION.SDK_INT >= 33 ? bundle.getParcelableArrayList(str, cls) : bundle.getParcelableArrayList(str);
    }

    public static final Parcelable getParcelableCompat(Bundle bundle, String str, Class cls) {
        bundle.getClass();
        return Build.VERSION.SDK_INT >= 33 ? (Parcelable) bundle.getParcelable(str, cls) : bundle.getParcelable(str);
    }

    /**
     * The selection long carries both start and end; a collapsed selection (start equals end)
     * yields an empty slice.
     */
    public static final SavedValue getSelectedText(ViewState viewState) {
        SavedValue savedValue = viewState.text;
        long j = viewState.selection;
        savedValue.getClass();
        return savedValue.subSequence(StateEquality.getStart(j), StateEquality.getEnd(j));
    }

    /**
     * Gives up to i characters after the selection end, never past the text length. Example with
     * end 10 and length 15: i 3 gives 10..13 and i 20 gives 10..15. i Integer.MAX_VALUE wraps the
     * sum negative and also gives 15.
     */
    public static final SavedValue getTextAfterCursor(ViewState viewState, int i) {
        SavedValue savedValue = viewState.text;
        SavedValue savedValue2 = viewState.text;
        long j = viewState.selection;
        int iE = StateEquality.getEnd(j);
        int end = StateEquality.getEnd(j);
        int sum = end + i;
        // On int overflow the end is clamped to the text length.
        return savedValue.subSequence(iE, Math.min(((i ^ sum) & (end ^ sum)) < 0 ? savedValue2.value.length() : sum, savedValue2.value.length()));
    }

    /**
     * Gives up to i characters before the selection start, floored at 0. Example with start 5: i 3
     * gives 2..5 and i 9 gives -4, raised to 0. i Integer.MIN_VALUE overflows and also gives 0.
     */
    public static final SavedValue getTextBeforeCursor(ViewState viewState, int i) {
        SavedValue savedValue = viewState.text;
        long j = viewState.selection;
        int start = StateEquality.getStart(j);
        int difference = start - i;
        // On int overflow the start is clamped to 0.
        return savedValue.subSequence(Math.max(0, ((start ^ difference) & (i ^ start)) < 0 ? 0 : difference), StateEquality.getStart(j));
    }

    public static final Uri getCropFileUri(Context context, File file) {
        context.getClass();
        String string = StringConcat.concat(context.getPackageName(), ".cropper.fileprovider");
        try {
            Log.i("AIC", "Try get URI for scope storage - content://");
            Uri uriD = FileProvider.getUriForFile(context, string, file);
            uriD.getClass();
            return uriD;
        } catch (Exception e) {
            try {
                Log.e("AIC", String.valueOf(e.getMessage()));
                Log.w("AIC", "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices");
                File file2 = new File(context.getCacheDir(), "CROP_LIB_CACHE");
                File file3 = new File(file2, file.getName());
                InputStream inputStream = null;
                OutputStream outputStream = null;
                Uri uri;
                try {
                    try {
                        inputStream = new FileInputStream(file);
                        outputStream = new FileOutputStream(file3);
                        IntentHelper.copy(inputStream, outputStream);
                        Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file");
                        uri = FileProvider.getUriForFile(context, string, file3);
                        uri.getClass();
                    } catch (Exception e2) {
                        Log.e("AIC", String.valueOf(e2.getMessage()));
                        Log.i("AIC", "Trying to provide URI manually");
                        String str = "content://" + string + "/files/my_images/";
                        Files.createDirectories(Paths.get(str));
                        uri = Uri.parse(str + file.getName());
                        uri.getClass();
                    }
                } catch (Throwable th) {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    throw th;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                return uri;
            } catch (Exception e5) {
                Log.e("AIC", String.valueOf(e5.getMessage()));
                if (Build.VERSION.SDK_INT < 29) {
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above");
                            // new File(parent, child) joins the paths, so an absolute file path
                            // such as /a/b.jpg ends up under the external cache as
                            // <cache>/a/b.jpg.
                            Uri uri2 = Uri.fromFile(new File(externalCacheDir.getPath(), file.getAbsolutePath()));
                            uri2.getClass();
                            return uri2;
                        } catch (Exception e6) {
                            Log.e("AIC", String.valueOf(e6.getMessage()));
                        }
                    }
                }
                Log.i("AIC", "Try get URI using file://");
                Uri uri3 = Uri.fromFile(file);
                uri3.getClass();
                return uri3;
            }
        }
    }

    /**
     * An empty change list, or one where every change has type 2, returns true without consulting
     * the input event.
     */
    public static final boolean isFromPointerDevice(PointerEvent2 pointerEvent) {
        List list = pointerEvent.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The first change of another type decides by the source of the input event.
            if (((PointerChange) list.get(i)).type != 2) {
                InputEvent inputEvent = pointerEvent.getInputEvent();
                if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                    InputEvent inputEvent2 = pointerEvent.getInputEvent();
                    if (inputEvent2 == null || !inputEvent2.isFromSource(1048584)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * True only when the top-left radius has bit-equal x and y halves and the other three corners
     * hold the same packed value.
     */
    public static final boolean isUniformCornerRadius(RoundedRect roundedRect) {
        long j = roundedRect.topLeftRadius;
        if (j >>> 32 != (4294967295L & j) || j != roundedRect.topRightRadius || j != roundedRect.bottomRightRadius || j != roundedRect.bottomLeftRadius) {
            return false;
        }
        return true;
    }

    /**
     * str must be as long as str2 or one character longer; otherwise Preconditions2.fail runs and
     * null is returned. Characters alternate starting with str: "ace" and "bd" give "abcde".
     */
    public static String interleave(String str, String str2) {
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            Preconditions2.fail("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Does anything only with a non-null connection and no hint text, climbing textView's parents
     * until it reaches one that is not a View.
     */
    public static void findParentView(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * Readers are serialized on AppHelpers.class. A missing file, a failed read or a null object
     * all end in a new empty PersistedEvents.
     */
    public static final synchronized PersistedEvents readPersistedEvents() {
        Context context = Executors2.getApplicationContext();
        PersistedEvents persistedEvents = null;
        ObjectInputStream objectInputStream = null;
        try {
            FileInputStream fileInputStream = context.openFileInput("AppEventsLogger.persistedevents");
            fileInputStream.getClass();
            objectInputStream = new SafeObjectInputStream(new BufferedInputStream(fileInputStream));
            Object object = objectInputStream.readObject();
            object.getClass();
            // A stored object of another type throws ClassCastException here, which the general
            // catch logs.
            persistedEvents = (PersistedEvents) object;
        } catch (FileNotFoundException e) {
            // No events have been persisted yet.
        } catch (Exception e) {
            Log.w("sb.g", "Got unexpected exception while reading events: ", e);
        } finally {
            FlowCollector.closeQuietly(objectInputStream);
            // The file is read once and then removed.
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete();
            } catch (Exception e) {
                Log.w("sb.g", "Got unexpected exception when removing events file: ", e);
            }
        }
        return persistedEvents == null ? new PersistedEvents() : persistedEvents;
    }

    /**
     * Needs at least 5 bytes at offset i, and the header int must have bit 23 clear and bits 8 to
     * 20 equal to i2. Bit 5 must be set, the next byte must be at least 7 with 7 bytes left, and
     * the byte after must have bit 4 set. Any failed check returns -9223372036854775807.
     */
    public static long readTimestampUs(ByteReader reader, int i, int i2) {
        reader.setPosition(i);
        if (reader.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int iG = reader.readInt();
        if ((8388608 & iG) != 0 || ((2096896 & iG) >> 8) != i2) {
            return -9223372036854775807L;
        }
        if (((iG & 32) == 0 || reader.readUnsignedByte() < 7 || reader.bytesLeft() < 7 || (reader.readUnsignedByte() & 16) != 16) ? false : true) {
            // Example: leading bytes 00 00 00 00 80 give 1, and FF FF FF FF 80 give 2^33 - 1.
            byte[] bArr = new byte[6];
            reader.readBytes(bArr, 0, 6);
            // 33-bit value spread over the first five bytes
            return (bArr[0] & 0xffL) << 25 | (bArr[1] & 0xffL) << 17 | (bArr[2] & 0xffL) << 9 | (bArr[3] & 0xffL) << 1
                    | (bArr[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    /**
     * Mode 0 opens the file app-private and replaces any earlier one. On failure the file is
     * deleted so a partial write is not read back, and the stream is closed in finally either way.
     */
    public static final void persistEvents(PersistedEvents persistedEvents) {
        Context context = Executors2.getApplicationContext();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0)));
            objectOutputStream.writeObject(persistedEvents);
        } catch (Throwable th) {
            Log.w("sb.g", "Got unexpected exception while persisting events: ", th);
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete();
            } catch (Exception e) {
                // Removing a partly written file is best effort.
            }
        } finally {
            FlowCollector.closeQuietly(objectOutputStream);
        }
    }

    /**
     * The top op's object arguments are the last objectArgCount entries of objectArgs, so i is an
     * offset within them. Example: objectArgsSize 5 and a top op with 2 arguments give base 3, and
     * i 1 writes index 4. At least one op must be pushed.
     */
    public static final void setLocalValue(QueryRunnable queryRunnable, int i, Object obj) {
        queryRunnable.objectArgs[(queryRunnable.objectArgsSize - queryRunnable.ops[queryRunnable.opsSize - 1].objectArgCount) + i] = obj;
    }

    /**
     * Uses setLocalValue's addressing with the base computed once; if i equals i2, obj2 wins.
     */
    public static final void setTwoLocalValues(QueryRunnable queryRunnable, int i, Object obj, int i2, Object obj2) {
        int i3 = queryRunnable.objectArgsSize - queryRunnable.ops[queryRunnable.opsSize - 1].objectArgCount;
        Object[] objArr = queryRunnable.objectArgs;
        objArr[i + i3] = obj;
        objArr[i3 + i2] = obj2;
    }

    public abstract boolean isEnabled();

    public abstract void setActive(boolean z);

    public abstract void setFocused(boolean z);
}
