/*
 * Acts as a coroutine context's exception handler, registered under CoroutineExceptionHandler.Key.
 * On SDK levels below 28 it passes each exception to the pre-handler returned by
 * Thread.getUncaughtExceptionPreHandler; on 28 and up it does nothing. The method is found by
 * reflection once and cached in _preHandler, where null means no usable method. A missing handler,
 * or a result that isn't an UncaughtExceptionHandler, makes the call a no-op.
 */
package app.threading3;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionHandlerCompat extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
   // Cached reflective lookup; holds this object itself until the lookup has been done.
   @Nullable
   private volatile Object _preHandler;

   public UncaughtExceptionHandlerCompat() {
      super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
      // The object itself marks "not yet looked up", because null already means "no usable
      // method".
      this._preHandler = this;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      Thread.UncaughtExceptionHandler handler;
      int sdk = Build.VERSION.SDK_INT;
      if (sdk < 28) {
         Object value = this._preHandler;
         Method method;
         if (value != this) {
            method = (Method)value;
         } else {
            try {
               method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
               // invoke is called with a null receiver and no arguments, so only a public static
               // method is kept.
               if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                  method = null;
               }
            } catch (Throwable ignored) {
               method = null;
            }

            // Threads that race here each do the lookup and store the same result, and after that
            // no further lookup runs.
            this._preHandler = method;
         }

         if (method != null) {
            // Errors thrown by invoke propagate to the caller, wrapped in a RuntimeException.
            try {
               value = method.invoke((Object)null, new Object[0]);
            } catch (IllegalAccessException | InvocationTargetException e) {
               throw new RuntimeException(e);
            }
         } else {
            value = null;
         }

         if (value instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler)value;
         } else {
            handler = null;
         }

         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }
   }
}
