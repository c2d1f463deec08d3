/*
 * Builds result adapters for parameterized call return types. The first type argument is pulled
 * out and handed, together with the shared dispatcher and logger, to a ComponentHolder.
 */
package app.network2;

import logging.LogFacade;

import app.chat2.ThreadDispatcher;
import app.ui.holder.ComponentHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import calls.ResultAdapter;
import calls.ResultAdapterFactory;
import calls.TypeUtils;

public final class CallAdapterFactory extends ResultAdapterFactory {
    public final ThreadDispatcher callbackExecutor;
    public final LogFacade logger;

    public CallAdapterFactory(ThreadDispatcher threadDispatcher, LogFacade logger) {
        this.callbackExecutor = threadDispatcher;
        this.logger = logger;
    }

    @Override
    public final ResultAdapter create(Type type, Annotation[] annotationArr) {
        // type must be a ParameterizedType or the cast throws ClassCastException. For a type X<Y>,
        // g is Y.
        Type g = TypeUtils.getParameterType(0, (ParameterizedType) type);
        return new ComponentHolder(g, this.callbackExecutor, this.logger);
    }
}
