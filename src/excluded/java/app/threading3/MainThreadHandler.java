/*
 * Builds Handlers whose messages are asynchronous for a given Looper, and at class load tries to
 * make one for the main looper and wrap it in a MainHandlerDispatcher. createHandler chooses by
 * SDK level: on 28 and up it calls the static Handler.createAsync by reflection. Below that it
 * uses the three-argument Handler constructor with its async flag set, or a plain Handler if that
 * constructor isn't declared. Any throwable from the reflection is rethrown unchanged through
 * sneakyThrow.
 */
package app.threading3;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

import app.result.Result;
import app.result.Failure;
import app.result.Results;

public abstract class MainThreadHandler {
   public static final int DEFAULT_FLAGS = 0;
   @Nullable
   private static volatile Choreographer choreographer;

   static {
      Object value;
      try {
         Result companion = Results.instance;
         value = new MainHandlerDispatcher(createHandler(Looper.getMainLooper()));
      } catch (Throwable e) {
         Result companion = Results.instance;
         value = new Failure(e);
      }

      MainHandlerDispatcher dispatcher = (MainHandlerDispatcher)(value instanceof Failure ? null : value);
   }

   public static final Handler createHandler(Looper looper) {
      try {
         if (Build.VERSION.SDK_INT >= 28) {
            Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
            Object handler = method.invoke((Object)null, looper);
            return (Handler)handler;
         }

         Constructor<Handler> constructor;
         try {
            constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
         } catch (NoSuchMethodException e) {
            return new Handler(looper);
         }

         return constructor.newInstance(looper, null, Boolean.TRUE);
      } catch (Throwable e) {
         // sneakyThrow never returns, so this throw only satisfies the compiler, and the caller
         // gets the original checked or unchecked throwable.
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
