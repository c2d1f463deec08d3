package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink.SingletonParcel;

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;

import reactions2.ReactionToUser;

/**
 * Creator chosen by kind; the kinds built in this tree are 26, SingletonParcel, and 17,
 * ReactionToUser (which names this class under the package parceling). The singleton's parcel
 * holds only the int 1, which is read and dropped.
 */
public final class IndexedCreator<T> implements Parcelable.Creator<T> {
   public final int kind;

   public IndexedCreator(int kind) {
      this.kind = kind;
   }

   @Override
   @SuppressWarnings("unchecked")
   public T createFromParcel(Parcel parcel) {
      if (kind == 17) {
         // Read in the order ReactionToUser writes: the comment id, then the counts.
         return (T) new ReactionToUser(parcel.readString(), (ReactionCountByType) parcel.readSerializable());
      }
      parcel.readInt();
      return (T) SingletonParcel.INSTANCE;
   }

   @Override
   @SuppressWarnings("unchecked")
   public T[] newArray(int size) {
      return (T[]) (kind == 17 ? new ReactionToUser[size] : new SingletonParcel[size]);
   }
}
