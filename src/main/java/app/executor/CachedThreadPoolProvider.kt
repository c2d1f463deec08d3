/*
 * A zero-arity function object whose invoke builds a new cached thread pool on every call, even
 * through the single shared companion instance.
 */
package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CachedThreadPoolProvider(arity: Int): Lambda<ExecutorService>(arity), Function0<ExecutorService> {
    companion object { val instance: CachedThreadPoolProvider = CachedThreadPoolProvider(0) }

    override fun invoke(): ExecutorService {
        return Executors.newCachedThreadPool()
    }
}
