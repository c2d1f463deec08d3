/*
 * Holds paging parameters for loading chat messages, in one of two modes recorded in kind. The
 * position constructor stores count, the position name as direction and an optional date as
 * cursor, and presets step and lastId from the position. The id-sequence constructors start lastId
 * at Integer.MIN_VALUE with an empty cursor. advance then moves lastId forward and rebuilds
 * cursor, and checkIdGenerated fails while lastId is still that sentinel.
 */
package app.chat.query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.focus.Check;
import app.util.CommonUtils;

/**
 * Fetch parameters for messages loading
 */
public final class ChatMessageQuery {

  // 0 when built from a message position, 1 when built as an id sequence
  public int kind;
  public final int count;
  public final String direction;
  public String cursor;

  public int step;
  public int lastId;

  public ChatMessageQuery(int count, @NonNull MessagePosition position, @Nullable String date) {
    this.kind = 0;
    this.count = count;
    this.direction = position.name();
    this.cursor = date;

    // Example for BETWEEN with count 10: lastId = 10 / 2 + 1 = 6 and step = 6. BEFORE leaves
    // lastId at 0, and AFTER leaves step at 0.
    switch (position) {
      case BEFORE:
        step = count;
        break;
      case AFTER:
        lastId = count;
        break;
      case BETWEEN:
        lastId = (count / 2) + 1;
        step = lastId;
        break;
    }
  }

  public void advance() {
    // The first call replaces the MIN_VALUE sentinel with count, and later calls add step.
    // Example: objectId 7, count 20, step 5 gives cursor "7/20", then "7/25".
    lastId = lastId == Integer.MIN_VALUE ? count : lastId + step;
    cursor = direction + lastId;
  }

  public ChatMessageQuery(int count, int step) {
    this(Integer.MIN_VALUE, count, step);
  }

  public ChatMessageQuery(int objectId, int count, int step) {
    this.kind = 1;
    // MIN_VALUE means no object id, so the cursor prefix stays empty.
    this.direction = objectId != Integer.MIN_VALUE ? objectId + "/" : "";
    this.count = count;
    this.step = step;
    this.lastId = Integer.MIN_VALUE;
    this.cursor = "";
  }

  public void checkIdGenerated() {
    if (lastId == Integer.MIN_VALUE) Check.fail("generateNewId() must be called before retrieving ids.");
  }

  @Override
  public String toString() {
    // Only position-built queries print their fields; id-sequence queries fall back to
    // Object.toString.
    switch (kind) {
      case 0:
        return CommonUtils.appendAndBuild(new StringBuilder("ChatMessageQuery{count=").append(count)
            .append(", direction='").append(direction)
            .append("', date='"), cursor, "'}");
      default:
        return super.toString();
    }
  }
}
