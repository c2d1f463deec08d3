package injection;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin's get() as the decompiled callers reach it: the instance of type from scope.
 */
public final class DependencyResolver {

    private DependencyResolver() {
    }

    public static Object resolveDependency(Class type, Scope scope, Qualifier qualifier, Function0 parameters) {
        return scope.get(JvmClassMappingKt.getKotlinClass(type), qualifier, parameters);
    }
}
