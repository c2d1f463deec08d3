/*
 * Two suspend transforms share one class, and the $r8$classId field picks between them: invoke
 * builds a fresh instance with the same id, stores its first two arguments in L$0 and L$1, and
 * runs invokeSuspend on it at once. Id 0 returns the two lists as a Pair. Any other id reads the
 * entries of prefsFrom's map, keeps the ones its key set allows, and adds the ones whose keys
 * mutablePrefsFrom lacks to a copy of that map.
 */
package jaldaza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.o0_2;
import kotlin.collections.z_2;

import mr.n_2;

/**
 * One class serves two three-argument suspend lambdas. classId 0 pairs two lists, and any other
 * value merges shared preference entries into a5 preferences.
 */
public final class PreferencesMerge extends er.j_2 implements n_2 {
    /**
     * Both invoke and invokeSuspend switch on this id, so one instance always stays on the same
     * branch it was built for.
     */
    public final int $r8$classId;
    public Object L$0;
    public Object L$1;

    /**
     * i goes to the superclass, and every construction shown passes 3, matching the three
     * arguments of invoke. i10 becomes the id.
     */
    public PreferencesMerge(int i, int i10, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
        this.$r8$classId = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                // A new instance per call means a call never overwrites the L$0 and L$1 held by
                // another. The third argument becomes its continuation.
                PreferencesMerge listsMerge = new PreferencesMerge(3, 0, (kotlin.coroutines.Continuation) obj3);
                listsMerge.L$0 = (List) obj;
                listsMerge.L$1 = (List) obj2;
                return listsMerge.invokeSuspend(Unit.a);
            default:
                PreferencesMerge prefsMerge = new PreferencesMerge(3, 1, (kotlin.coroutines.Continuation) obj3);
                // These casts throw ClassCastException if the caller passes arguments of other
                // types.
                prefsMerge.L$0 = (y4.e_2) obj;
                prefsMerge.L$1 = (a5.h_2) obj2;
                return prefsMerge.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                df.b_2.G(obj);
                // Both lists are returned as they came, the first argument first.
                return new Pair((List) this.L$0, (List) this.L$1);
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                df.b_2.G(obj);
                y4.e_2 prefsFrom = (y4.e_2) this.L$0;
                a5.h_2 mutablePrefsFrom = (a5.h_2) this.L$1;
                // Copies the shared preference entries whose keys the preferences do not hold yet.
                Iterable iterable = (Iterable) mutablePrefsFrom.a().keySet();
                // The string in field a of each key of mutablePrefsFrom's map goes into this list.
                // The filter below uses it to tell which keys are already held.
                ArrayList arrayList = new ArrayList(z_2.n(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((a5.f_2) it.next()).a);
                }
                // all.getClass() throws NullPointerException if getAll returns null, which stops
                // the merge before anything is copied.
                Map<String, ?> all = prefsFrom.a.getAll();
                all.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : all.entrySet()) {
                    // A null set takes every key. Otherwise, only keys listed in the set are
                    // taken.
                    Set set = prefsFrom.b;
                    if (set == null || set.contains((String) entry.getKey())) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(o0_2.a(linkedHashMap.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object value = entry2.getValue();
                    // Set values are passed through CollectionsKt.a0 here. Only a result that is
                    // still a Set reaches the Set branch further down, and any other result is
                    // dropped there.
                    if (value instanceof Set) {
                        value = CollectionsKt.a0((Iterable) value);
                    }
                    linkedHashMap2.put(entry2.getKey(), value);
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    // A key present in both keeps the value already in mutablePrefsFrom.
                    if (!arrayList.contains((String) entry3.getKey())) {
                        linkedHashMap3.put(entry3.getKey(), entry3.getValue());
                    }
                }
                // Entries go into a new map copied from mutablePrefsFrom, not into the input's own
                // map.
                a5.b_2 mutableToOld = new a5.b_2(new LinkedHashMap(mutablePrefsFrom.a()), false);
                for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String key = (String) entry4.getKey();
                    Object value2 = entry4.getValue();
                    // Values of any type other than these six are dropped without error.
                    if (value2 instanceof Boolean) {
                        mutableToOld.d(new a5.f_2(key), value2);
                    } else if (value2 instanceof Float) {
                        mutableToOld.d(new a5.f_2(key), value2);
                    } else if (value2 instanceof Integer) {
                        mutableToOld.d(new a5.f_2(key), value2);
                    } else if (value2 instanceof Long) {
                        mutableToOld.d(new a5.f_2(key), value2);
                    } else if (value2 instanceof String) {
                        mutableToOld.d(new a5.f_2(key), value2);
                    } else if (value2 instanceof Set) {
                        mutableToOld.d(new a5.f_2(key), (Set) value2);
                    }
                }
                // The merged entries are copied once more into the returned object, which gets
                // true as its second argument where the working copy got false.
                return new a5.b_2(new LinkedHashMap(mutableToOld.a()), true);
        }
    }
}
