package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton whose parcel form is only the int 1. CREATOR is set after INSTANCE in the
 * static block.
 */
public final class SingletonParcel extends BaseParcelable {
   public static final SingletonParcel INSTANCE;
   @NotNull
   public static final Parcelable.Creator<SingletonParcel> CREATOR;

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(1);
   }

   static {
      SingletonParcel instance = new SingletonParcel();
      INSTANCE = instance;
      CREATOR = new IndexedCreator(26);
   }
}
