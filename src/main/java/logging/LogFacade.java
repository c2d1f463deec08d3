/*
 * Declares the logging calls that callers use: plain messages, throwables, a bundle tied to a user
 * id, and tagged messages at four levels with optional throwables.
 */
package logging;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface LogFacade {
  void logMessage(@NonNull String msg);

  void logThrowable(@NonNull Throwable t);

  void logBundle(Bundle infoBundle, @NonNull String userId);

  void warn(@NonNull String tag,
            String msg,
            Throwable... throwable);

  void error(@NonNull String tag,
             String msg,
             Throwable... throwable);

  void debug(@NonNull String tag,
             @NonNull String msg,
             Throwable... throwable);

  void info(@NonNull String tag,
            String msg,
            Throwable... throwable);
}
