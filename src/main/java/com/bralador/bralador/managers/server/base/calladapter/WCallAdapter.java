/*
 * Holds the response body type chosen by WCallAdapterFactory and turns each Retrofit Call into a
 * WCall sharing one ThreadManager and Logger.
 */
package com.bralador.bralador.managers.server.base.calladapter;

import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.ThreadManager;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class WCallAdapter<T> implements CallAdapter<T, WCall<T>> {

    private Type responseType;
    private final ThreadManager mThreadManager;
    private final Logger mLogger;

    public WCallAdapter(Type responseType, ThreadManager threadManager, Logger logger) {
        this.responseType = responseType;
        mThreadManager = threadManager;
        mLogger = logger;
    }

    /**
     * Retrofit uses this type to choose the converter for the response body.
     */
    @Override
    public Type responseType() {
        return responseType;
    }

    /**
     * The raw Call parameter lets any call be wrapped without a cast.
     */
    @Override
    public WCall<T> adapt(Call call) {
        return new WCall<>(call, mThreadManager, mLogger);
    }

}
