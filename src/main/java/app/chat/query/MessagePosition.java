/*
 * The fetch direction; ChatMessageQuery keeps its name and derives step and lastId from it.
 */
package app.chat.query;

public enum MessagePosition {
  BEFORE, AFTER, BETWEEN
}
