/*
 * Pairs each level with its android.util.Log priority constant, held in androidLogLevel.
 */
package logging;

import android.util.Log;

public enum LogLevel {
  VERBOSE(Log.VERBOSE),
  DEBUG(Log.DEBUG),
  INFO(Log.INFO),
  WARN(Log.WARN),
  ERROR(Log.ERROR);

  public int androidLogLevel;

  LogLevel(int androidLogLevel) {
    this.androidLogLevel = androidLogLevel;
  }
}
