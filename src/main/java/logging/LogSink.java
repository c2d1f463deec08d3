package logging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * Logging sink contract; CompositeLogger forwards each call to every LogSink it holds.
 */
public interface LogSink {
  void logMessage(String msg);

  void logThrowable(@NonNull Throwable t);

  /**
   * Does nothing by default, so implementations may ignore bundles.
   */
  default void logBundle(Bundle extras, @NonNull String userId) {

  }

  void logWithLevel(@NonNull LogLevel level,
                    @NonNull String tag,
                    String msg,
                    Throwable... throwable);

  // Returns an empty string when there is no throwable or its cause chain holds an UnknownHostException.
  static String stackTraceToString(Throwable... throwableArr) {
    // Only the first throwable is printed; any further arguments are ignored.
    Throwable throwable = (throwableArr.length == 0) ? null : throwableArr[0];

    if (throwable != null) {
      Throwable t = throwable;
      // The whole cause chain is checked, so a wrapped lookup failure also suppresses the trace.
      while (t != null) {
        if (t instanceof UnknownHostException) {
          return "";
        }
        t = t.getCause();
      }

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      throwable.printStackTrace(pw);
      pw.flush();
      return sw.toString();
    } else {
      return "";
    }
  }
}
