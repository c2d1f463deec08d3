/*
 * Sends each logging call to a set of sinks, first filled with a console sink and the given
 * Crashlytics sink, and logs connectivity changes at debug level. The constructor stores this
 * instance as the EventBus singleton's logger. warn, error, debug and info all go through
 * logWithLevel with the matching LogLevel.
 */
package logging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashSet;

import app.callbacks5.ConnectivityChangeListener;
import events.EventBus;
import app.logging.ConsoleLogger;
import app.logging.CrashlyticsLogger;

public final class CompositeLogger implements LogFacade, LogSink, ConnectivityChangeListener {
  /**
   * A HashSet has no set iteration order, so sinks receive each call in no fixed sequence, and an
   * equal sink added twice is held once.
   */
  public final HashSet<LogSink> trees;

  public CompositeLogger(CrashlyticsLogger crashlyticsLogger) {
    trees = new HashSet<>();
    trees.add(new ConsoleLogger());
    trees.add(crashlyticsLogger);

    EventBus.getInstance().logger = this;
  }

  @Override
  public void logBundle(Bundle bundle, @NonNull String userId) {
    for (LogSink tree : trees) {
      tree.logBundle(bundle, userId);
    }
  }

  @Override
  public void logMessage(@NonNull String msg) {
    for (LogSink tree : trees) {
      tree.logMessage(msg);
    }
  }

  @Override
  public void logThrowable(@NonNull Throwable t) {
    for (LogSink tree : trees) {
      // Each sink gets the throwable's message as a plain message before the throwable itself;
      // getMessage can be null and is passed on unchanged.
      tree.logMessage(t.getMessage());
      tree.logThrowable(t);
    }
  }

  @Override
  public void logWithLevel(@NonNull LogLevel level,
                           @NonNull String tag,
                           String msg,
                           Throwable... throwable) {
    for (LogSink tree : trees) {
      tree.logWithLevel(level, tag, msg, throwable);
    }
  }

  @Override
  public void warn(@NonNull String tag,
                   String msg,
                   Throwable... throwable) {
    logWithLevel(LogLevel.WARN, tag, msg, throwable);
  }

  @Override
  public void error(@NonNull String tag,
                    String msg,
                    Throwable... throwable) {
    logWithLevel(LogLevel.ERROR, tag, msg, throwable);
  }

  @Override
  public void debug(@NonNull String tag,
                    @NonNull String msg,
                    Throwable... throwable) {
    logWithLevel(LogLevel.DEBUG, tag, msg, throwable);
  }

  @Override
  public void info(@NonNull String tag,
                   String msg,
                   Throwable... throwable) {
    logWithLevel(LogLevel.INFO, tag, msg, throwable);
  }

  @Override
  public void onDisconnected() {
    debug("CONNECTIVITY", "------->DISCONNECTED FROM THE INTERNET<-------");
  }

  @Override
  public void onConnected() {
    debug("CONNECTIVITY", "------->CONNECTED TO THE INTERNET<-------");
  }
}
