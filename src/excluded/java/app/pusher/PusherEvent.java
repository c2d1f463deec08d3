/*
 * Reads the channel, event name and data of one event held as a Gson JsonObject, which must be
 * assigned to json before any getter runs; a missing channel or event key yields null.
 */
package app.pusher;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class PusherEvent {
  public JsonObject json;

  public final String getChannel() {
    JsonObject object = json;
    return object.a.containsKey("channel") ? object.c("channel").getAsString() : null;
  }

  public final String getData() {
    JsonElement data = json.c("data");
    data.getClass();
    // A primitive data value comes back as its plain string; an object or array is serialized back
    // to JSON text.
    if (!(data instanceof JsonPrimitive)) {
      GsonBuilder builder = new GsonBuilder();
      builder.g = true;
      builder.j = false;
      return builder.create().toJson(data);
    }
    return data.getAsString();
  }

  public final String getEventName() {
    JsonObject object = json;
    return object.a.containsKey("event") ? object.c("event").getAsString() : null;
  }

  @Override
  public final String toString() {
    GsonBuilder builder = new GsonBuilder();
    builder.j = false;
    return builder.create().toJson(json);
  }
}
