/*
 * Immutable value pairing a member name with an optional data string. Equality and hashing both
 * use both fields, with null data matching only null data.
 */
package app.pusher;

import app.analytics3.Utils2;

public final class PresenceMember {
  public final String name;
  public final String data;

  static {
    new com.google.gson.Gson();
  }

  public PresenceMember(String name, String data) {
    this.name = name;
    this.data = data;
  }

  @Override
  public final boolean equals(Object that) {
    if (!(that instanceof PresenceMember)) {
      return false;
    }

    PresenceMember member = (PresenceMember) that;

    // name must be non-null here and in hashCode, since both call methods on it; data may be null.
    return (this.name.equals(member.name)
        && (this.data == null ? member.data == null : this.data.equals(member.data)));
  }

  @Override
  public final int hashCode() {
    int result = name.hashCode();
    result += (data != null) ? data.hashCode() : 0;
    return result;
  }

  @Override
  public final String toString() {
    return Utils2.concatFiveStrings("[User id=", name, ", data=", data, "]");
  }
}
