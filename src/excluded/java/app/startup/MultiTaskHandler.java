/*
 * Routes several unrelated callbacks through one class, where the kind given to the constructor
 * picks the branch taken in accept, c and d. In c, the object is cast to the callback type for
 * that kind and one hook is fired on it. In d, a true flag turns on crash handling, error-report
 * upload or a once-per-process scheduled setup, depending on kind. The Bundle reader a and the
 * static throw helpers ignore kind, and instances keep no other state.
 */
package app.startup;

import android.os.Bundle;
import android.util.Log;

import analytics2.AnalyticsModule;

import app.analytics3.Utils2;
import app.auth.AuthProvider;
import app.callbacks2.ActionCallbacks;
import app.callbacks2.VoidCallback;
import app.callbacks7.ReloadCallback;
import app.events3.Notifier;
import app.auth.flow.AuthCallbackTarget;
import app.network.ActionHandler;
import app.text.SortComparator;
import b1.n2_2;
import chat.callbacks.ChatMessageListener;
import enrollment.Enrollable;
import events.Listener;
import j6.e1_2;
import j6.s0_2;
import kc.b0_2;
import kc.c0_2;
import kc.h_2;
import kc.k;
import kc.n_2;
import r5.b1_2;
import r5.g_2;
import rb.a0_2;
import rb.l_2;
import rb.s_2;
import rb.t_2;
import com.bralador.bralador.activities.ReactionsActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHandler implements Listener, g_2, n2_2, h_2, Enrollable {
    /**
     * Values without a matching case fall to each switch's default, so adding a case changes what
     * that value did before.
     */
    public final int kind;

    public MultiTaskHandler(int i) {
        this.kind = i;
    }

    /**
     * A missing list under key e1_2.e yields an empty e1_2. Otherwise the list goes with b1_2.t to
     * u5.a_2.q, and the returned collection is copied into a b1_2 array for the constructor.
     */
    @Override
    public final r5.h_2 a(Bundle bundle) {
        String str = e1_2.e;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(str);
        return parcelableArrayList == null ? new e1_2() : new e1_2((b1_2[]) u5.a_2.q(b1_2.t, parcelableArrayList).toArray(new b1_2[0]));
    }

    /**
     * Kind 1 releases the b member of an s0_2. Every other kind initializes an AnalyticsModule, so
     * an object of the wrong type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((AnalyticsModule) obj).onInitialize();
                return;
            case 1:
                ((s0_2) obj).b.release();
                return;
        }
    }

    /**
     * Returns false for every kind.
     */
    @Override
    public final boolean b() {
        return false;
    }

    /**
     * A mismatched object type throws ClassCastException. Kinds without a case, such as 1 or 2,
     * fall to default and refresh a Notifier. Kinds 0 and 14 always throw the exception built by
     * Utils2.
     */
    @Override
    public void c(Object obj) {
        switch (this.kind) {
            default:
                Notifier notifier = (Notifier) obj;
                notifier.refresh();
                return;
            case 0:
                throw Utils2.newClassCastException(obj);
            case 3:
                ((ChatMessageListener) obj).onChatClosed();
                return;
            case 4:
                ((ActionCallbacks) obj).onLoginProvider(AuthProvider.GOOGLE);
                return;
            case 5:
                ((AuthCallbackTarget) obj).reportError("Social Login failed");
                return;
            case 10:
                ((VoidCallback) obj).call();
                return;
            case 11:
                ((ActionHandler) obj).getClass();
                return;
            case 14:
                throw Utils2.newClassCastException(obj);
            case 15:
                ((ReloadCallback) obj).onReload();
                return;
            case 16:
                ((VoidCallback) obj).call();
                return;
            case 24:
                if (obj == null) {
                    int i = ReactionsActivity.REQUEST_CODE;
                    throw null;
                }
                throw new ClassCastException();
        }
    }

    /**
     * Does nothing when z is false. Kind 18 installs crash handling and sends crash-shield
     * entries, kind 19 sends stored error reports, and all other kinds run the nc.c_2 setup.
     */
    @Override
    public final void d(boolean z) {
        switch (this.kind) {
            case 18:
                if (z) {
                    // Holding the lock on oc.a_2.b makes the check of oc.a_2.c and its assignment
                    // one step, so concurrent calls cannot chain two handlers; a later call only
                    // logs a warning. The new handler wraps the previous default handler.
                    synchronized (oc.a_2.b) {
                        if (a0_2.c()) {
                            jd.a_2.z();
                        }
                        if (oc.a_2.c != null) {
                            Log.w("oc.a", "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            oc.a_2 handler = new oc.a_2(defaultUncaughtExceptionHandler);
                            oc.a_2.c = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    // The entries are sent only when the CrashShield flag is on, a0_2.c() is true
                    // and c0_2.T() is false. pc.a_2.b is set whenever the flag is on.
                    if (n_2.b(k.CrashShield)) {
                        fc.h_2.f = true;
                        if (a0_2.c()) {
                            if (!c0_2.T()) {
                                File reportDir = c0_2.H();
                                // A null directory and a null listFiles result both become an
                                // empty array, so no request is built.
                                File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(new com.google.firebase.crashlytics.internal.persistence.a_2(5));
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                                ArrayList arrayList = new ArrayList();
                                for (File file : listFiles) {
                                    mc.d_2 logEntry = jt.e_2.x(file);
                                    // Each entry whose a() is true becomes a request from ou.b_2.x
                                    // to the instruments path under l_2.b(), with body
                                    // {"crash_shield": entry text}. A JSONException drops only
                                    // that entry.
                                    if (logEntry.a()) {
                                        JSONObject jSONObject = new JSONObject();
                                        try {
                                            jSONObject.put("crash_shield", logEntry.toString());
                                            arrayList.add(ou.b_2.x(null, String.format("%s/instruments", new Object[]{l_2.b()}), jSONObject, new b0_2(logEntry, 1)));
                                        } catch (JSONException unused) {
                                        }
                                    }
                                }
                                // All requests run together as one t_2 batch on the l_2.c()
                                // executor, and an empty list sends nothing.
                                if (!arrayList.isEmpty()) {
                                    t_2 batch = new t_2(arrayList);
                                    xt.c_2.z(batch);
                                    new s_2(batch).executeOnExecutor(l_2.c(), new Void[0]);
                                }
                            }
                        }
                        pc.a_2.b = true;
                    }
                    n_2.b(k.ThreadCheck);
                    return;
                }
                return;
            case 19:
                if (z && a0_2.c()) {
                    if (!c0_2.T()) {
                        File reportDir2 = c0_2.H();
                        File[] listFiles2 = reportDir2 == null ? new File[0] : reportDir2.listFiles(new com.google.firebase.crashlytics.internal.persistence.a_2(6));
                        ArrayList arrayList2 = new ArrayList();
                        for (File file2 : listFiles2) {
                            // A record is kept only when c0_2.f0 returns JSON for the file name
                            // and that JSON has an error_message. The timestamp then defaults to 0
                            // and is never null.
                            qc.a_2 timestampedRecord = new qc.a_2();
                            String name = file2.getName();
                            timestampedRecord.a = name;
                            JSONObject reportJson = c0_2.f0(name);
                            if (reportJson != null) {
                                timestampedRecord.c = Long.valueOf(reportJson.optLong("timestamp", 0));
                                timestampedRecord.b = reportJson.optString("error_message", null);
                            }
                            if (timestampedRecord.b != null && timestampedRecord.c != null) {
                                arrayList2.add(timestampedRecord);
                            }
                        }
                        // After sorting, the array takes at most the first 1000 records. With 1200
                        // records, indices 0 to 999 are sent, while the b0_2 callback still
                        // receives all 1200.
                        kotlin.collections.c0_2.o(arrayList2, new SortComparator(23));
                        JSONArray jSONArray = new JSONArray();
                        for (int i2 = 0; i2 < arrayList2.size() && i2 < 1000; i2++) {
                            jSONArray.put(arrayList2.get(i2));
                        }
                        c0_2.h0("error_reports", jSONArray, new b0_2(arrayList2, 2));
                        return;
                    }
                    return;
                }
                return;
            default:
                // The class lock together with getAndSet(true) lets the setup run at most once per
                // process, even under concurrent calls. The setup is skipped when pc.a_2.a already
                // lists nc.c_2.
                if (z) {
                    AtomicBoolean atomicBoolean = nc.c_2.a;
                    Class<nc.c_2> cls = nc.c_2.class;
                    synchronized (cls) {
                        if (!pc.a_2.a.contains(cls)) {
                            try {
                                if (!nc.c_2.a.getAndSet(true)) {
                                    if (a0_2.c()) {
                                        nc.c_2.a();
                                    }
                                    // Unless nc.a_2 is listed, nc.a_2.d runs at once and then 500
                                    // ms after each previous run ends. Any throwable is passed to
                                    // pc.a_2.a with the class concerned instead of escaping.
                                    if (!pc.a_2.a.contains(nc.a_2.class)) {
                                        try {
                                            nc.a_2.b.scheduleWithFixedDelay(nc.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            pc.a_2.a(th, nc.a_2.class);
                                        }
                                    }
                                }
                            } catch (Throwable th2) {
                                pc.a_2.a(th2, cls);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The static helpers below always throw and never return normally. Most append the value to
     * the given text, e.g. (7, "index ") gives the message "index 7".
     */
    public static void throwIllegalStateForNumber(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    /**
     * Appends the object and then the character whose code is i, so ("bad ", 58, "x") gives "bad
     * x:".
     */
    public static void throwIllegalArgumentWithChar(String str, int i, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwIllegalArgument(StringBuilder sb, Object obj) {
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwIllegalState(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }
}
