/*
 * Stateless singleton Parcelable: INSTANCE is the shared object, and CREATOR is built once, with
 * index 26, when the class loads.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import org.jetbrains.annotations.NotNull;

public final class JoinMentoredSessions extends BaseParcelable {
   public static final JoinMentoredSessions INSTANCE;
   @NotNull
   public static final Parcelable.Creator<JoinMentoredSessions> CREATOR;

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The whole payload is the single int 1, because the object has no fields to write.
      dest.writeInt(1);
   }

   static {
      JoinMentoredSessions instance = new JoinMentoredSessions();
      INSTANCE = instance;
      CREATOR = new IndexedCreator(26);
   }
}
