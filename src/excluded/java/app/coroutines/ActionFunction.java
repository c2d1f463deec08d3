/*
 * Wraps one of several small single-argument actions in a Function1, chosen by an int variant
 * fixed at construction; invoke switches on it and casts the argument to the type that branch
 * expects, so a wrong argument type fails with ClassCastException. Branches invalidate a target,
 * test whether a WeakReference was cleared, run a Function0 or an optional action, drain a
 * database statement into ints, pick a scroll value by device feature, or read part of a
 * ScaffoldHolder. Several only return Unit or throw.
 */
package app.coroutines;

import actions.VoidAction;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.core.CorruptionException;

import app.analytics3.Utils2;
import app.continuations.ContinuationToken;
import app.users.similarity.UserAndSimilarity;
import app.wiring.ScrollConstants;
import app.wiring.ScrollDefaults;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import database.DatabaseStatement;
import markers.VariantMarker;
import nodes.ComposableReference;
import primitives.IntArrayList;
import runtime.ActionHolder;
import runtime.CompositionLocalKey;
import runtime.CompositionLocals;
import scaffold.ScaffoldHolder;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {

    /**
     * Chooses the branch in invoke; values 0 to 28 have their own case, and every other value,
     * negatives included, reaches the default that returns the footer.
     */
    public final int variant;

    /**
     * Ignores marker and fixes variant at 17, so every invoke on such an instance throws what
     * Utils2.newClassCastException builds from the argument.
     */
    public ActionFunction(VariantMarker marker) {
        this.variant = 17;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                InvalidateFunction invalidateFunction = (InvalidateFunction) obj;
                // Both inner branches call invalidate on target, so the outcome does not depend on
                // the inner variant.
                switch (invalidateFunction.variant) {
                    case 0:
                        invalidateFunction.target.invalidate();
                        break;
                    default:
                        invalidateFunction.target.invalidate();
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                // True when the referent has been cleared; cases 1, 2 and 3 give the same answer.
                return Boolean.valueOf(((WeakReference) obj).get() == null);
            case 2:
                return Boolean.valueOf(((WeakReference) obj).get() == null);
            case 3:
                return Boolean.valueOf(((WeakReference) obj).get() == null);
            case 4:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 5:
                // Scans events in iteration order and returns the state of the first REFRESH
                // event, ignoring any later one; null when no event is REFRESH or the list is
                // empty.
                Iterator iterator = ((PagingBuffer) obj).events.iterator();
                while (iterator.hasNext()) {
                    PageEvent next = (PageEvent) iterator.next();
                    if (next.loadType == LoadType.REFRESH) {
                        return next.state;
                    }
                }
                return null;
            case 6:
                return ((UserAndSimilarity) obj).user.getUserId();
            case 7:
                return Boolean.valueOf(((DatabaseStatement) obj).step());
            case 8:
                DatabaseStatement u8Var = (DatabaseStatement) obj;
                IntArrayList intArrayList = new IntArrayList();
                // Steps until the statement reports no more rows, narrowing column 0 of each row
                // to int, so a long of 4294967301 (2^32 + 5) is stored as 5.
                while (u8Var.step()) {
                    intArrayList.add((int) u8Var.getLong(0));
                }
                return kotlin.collections.u0_2.a(intArrayList);
            case 9:
                CompositionLocalKey localContext = AndroidCompositionLocals_androidKt.b;
                Context context = (Context) CompositionLocals.read((ComposableReference) obj, localContext);
                // Picks leanbackValue when the Context read from composition locals reports the
                // leanback software feature, otherwise defaultValue.
                return !context.getPackageManager().hasSystemFeature("android.software.leanback") ? ScrollConstants.defaultValue : ScrollDefaults.leanbackValue;
            case 10:
                return Boolean.TRUE;
            case 11:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 12:
                ContinuationToken continuationToken = (ContinuationToken) obj;
                // A null token yields TRUE; among non-null tokens, only status 2 yields FALSE.
                if (continuationToken == null || continuationToken.status != 2) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 13:
                VoidAction aVar = ((ActionHolder) obj).action;
                if (aVar != null) {
                    aVar.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) obj);
            case 17:
                throw Utils2.newClassCastException(obj);
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                throw Utils2.newClassCastException(obj);
            case 23:
                throw Utils2.newClassCastException(obj);
            case 24:
                throw Utils2.newClassCastException(obj);
            case 25:
                throw Utils2.newClassCastException(obj);
            case 26:
                throw Utils2.newClassCastException(obj);
            case 27:
                return Unit.INSTANCE;
            case 28:
                return ((ScaffoldHolder) obj).content;
            default:
                return ((ScaffoldHolder) obj).footer;
        }
    }

    public ActionFunction(int i2) {
        this.variant = i2;
    }
}
