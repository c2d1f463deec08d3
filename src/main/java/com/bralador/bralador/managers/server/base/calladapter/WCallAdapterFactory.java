/*
 * Gives Retrofit a WCallAdapter for every service method, taking the response type from the first
 * type argument of the method's return type.
 */
package com.bralador.bralador.managers.server.base.calladapter;

import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.ThreadManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class WCallAdapterFactory extends CallAdapter.Factory {
    private final ThreadManager mThreadManager;
    private final Logger mLogger;

    public WCallAdapterFactory(ThreadManager threadManager, Logger logger) {
        mThreadManager = threadManager;
        mLogger = logger;
    }

    /**
     * The raw return type is not checked, so any parameterized return type gets a WCall, and a
     * non-parameterized one fails the cast with ClassCastException. Example: Call<List<User>>
     * gives List<User>, and a wildcard argument such as ? extends User gives User.
     */
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        return new WCallAdapter<>(responseType, mThreadManager, mLogger);
    }
}
