package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink.SingletonParcel;

/**
 * Creator chosen by kind; kind 26 is SingletonParcel, the only kind built in this tree. The
 * singleton's parcel holds only the int 1, which is read and dropped.
 */
public final class IndexedCreator implements Parcelable.Creator<SingletonParcel> {
   public final int kind;

   public IndexedCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public SingletonParcel createFromParcel(Parcel parcel) {
      parcel.readInt();
      return SingletonParcel.INSTANCE;
   }

   @Override
   public SingletonParcel[] newArray(int size) {
      return new SingletonParcel[size];
   }
}
