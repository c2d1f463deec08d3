/*
 * One class backs many small callbacks: the int field picks which Firebase, FCM or Gson helper
 * each interface method calls. onFailure ignores the field. The static methods each build an error
 * message and throw it, so none of them returns normally. Several route checked exceptions through
 * sneakyThrow so that callers need no throws clause.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzmr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import encoding.Encoder;

public final class a_2 implements LibraryVersionComponent.VersionExtractor, OnFailureListener, Encoder, Continuation, ObjectConstructor {
    // Selects which behaviour this shared implementation provides.
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    public static void a() {
        // The throw in front of sneakyThrow tells the compiler this path ends; sneakyThrow throws
        // by itself, so its return value is never used.
        throw sneakyThrow(new zznm("Protocol message tag had invalid wire type."));
    }

    public static void b(int i, int i2) {
        String message = "Length too large: " + i + i2;
        throw new IllegalArgumentException(message);
    }

    public static void c(int i, int i2, Throwable th) {
        // The two ints and the cause go into zzce, which is thrown without being declared.
        throw sneakyThrow(new zzce(i, i2, th));
    }

    public static void d(int i, Object obj) {
        StringBuilder sb = new StringBuilder("Source subfield ");
        sb.append(i);
        sb.append(" is present but null: ");
        // A null obj makes this toString() throw NullPointerException before the
        // IllegalStateException is built.
        sb.append(obj.toString());
        throw new IllegalStateException(sb.toString());
    }

    public static void e(long j, Object obj) throws com.google.android.gms.internal.fido.zzdh {
        // Unlike the sneakyThrow helpers, zzdh is declared here, so callers must handle or rethrow
        // it.
        throw new com.google.android.gms.internal.fido.zzdh("Integer value " + j + obj);
    }

    public static void f(Object obj, int i, int i2, Object obj2) {
        StringBuilder sb = new StringBuilder();
        // The message order is obj, obj2, i, then " parameters found ", then i2.
        sb.append(obj);
        sb.append(obj2);
        sb.append(i);
        sb.append(" parameters found ");
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void g(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        // append(Object) writes "null" for a null obj, so this step does not fail on null.
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void i(String str) {
        throw sneakyThrow(new GeneralSecurityException(str));
    }

    public static void j(int i, int i2) {
        // i only sets the builder's starting capacity and is not part of the message; a negative i
        // throws NegativeArraySizeException here.
        StringBuilder sb = new StringBuilder(i);
        sb.append("serialized size must be non-negative, was ");
        sb.append(i2);
        throw new IllegalStateException(sb.toString());
    }

    public static void k(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        // A null obj throws NullPointerException here instead of JsonIOException.
        sb.append(obj.toString());
        throw new JsonIOException(sb.toString());
    }

    public static void l(String str) {
        throw sneakyThrow(new zzmr(str));
    }

    public static void m(int i, int i2) {
        // The cast shows i as a character, so 65 and 2 give "Failed writing A at index 2".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) i + " at index " + i2);
    }

    public static void n(String str) {
        throw sneakyThrow(new zznn(str));
    }

    @Override
    public final Object apply(Object obj) {
        // Only 16 sends obj to the Crashlytics report sender. Every other value casts obj to
        // MessagingClientEventExtension, so an object of another type fails there with
        // ClassCastException.
        switch (a) {
            case 16:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    @Override
    public final String extract(Object obj) {
        // Values 11, 12 and 13 pick FirebaseCommonRegistrar.c, b and d; any other value falls
        // through to a.
        switch (a) {
            case 11:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 12:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 13:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public final Object construct() {
        // Values 22 to 28 give the maps, the list or the LinkedHashSet below. Any other value
        // returns an empty TreeSet, whose elements must be mutually comparable.
        switch (a) {
            case 22:
                return new LinkedTreeMap(true);
            case 23:
                return new LinkedHashMap();
            case 24:
                return new TreeMap();
            case 25:
                return new ConcurrentHashMap();
            case 26:
                return new ConcurrentSkipListMap();
            case 27:
                return new ArrayList();
            case 28:
                return new LinkedHashSet();
            default:
                return new TreeSet();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every instance forwards the failure to FirebaseCrashlytics.a, whatever its field holds.
        FirebaseCrashlytics.a(exc);
    }

    @Override
    public final Object then(Task task) {
        // 17 selects FcmBroadcastProcessor.d; any other value selects c, and both receive the
        // finished task.
        switch (a) {
            case 17:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable is thrown unchanged. T is
        // inferred as RuntimeException at call sites, which spares callers a throws clause.
        throw (T) thrown;
    }
}
