package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.SignupType;
import app.api.SubscriptionType;
import app.deeplink.JoinMentoredSessions;

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;

import reactions2.ReactionToUser;

/**
 * Creator chosen by kind; the kinds built in this tree are 26, JoinMentoredSessions, 17,
 * ReactionToUser (which names this class under the package parceling), and 10 and 12, the enums
 * SubscriptionType and SignupType (which name it ParcelableCreator), read back from their name.
 * The singleton's parcel holds only the int 1, which is read and dropped.
 */
public final class IndexedCreator<T> implements Parcelable.Creator<T> {
   public final int kind;

   public IndexedCreator(int kind) {
      this.kind = kind;
   }

   @Override
   @SuppressWarnings("unchecked")
   public T createFromParcel(Parcel parcel) {
      if (kind == 10) {
         return (T) SubscriptionType.valueOf(parcel.readString());
      }
      if (kind == 12) {
         return (T) SignupType.valueOf(parcel.readString());
      }
      if (kind == 17) {
         // Read in the order ReactionToUser writes: the comment id, then the counts.
         return (T) new ReactionToUser(parcel.readString(), (ReactionCountByType) parcel.readSerializable());
      }
      parcel.readInt();
      return (T) JoinMentoredSessions.INSTANCE;
   }

   @Override
   @SuppressWarnings("unchecked")
   public T[] newArray(int size) {
      if (kind == 10) {
         return (T[]) new SubscriptionType[size];
      }
      if (kind == 12) {
         return (T[]) new SignupType[size];
      }
      return (T[]) (kind == 17 ? new ReactionToUser[size] : new JoinMentoredSessions[size]);
   }
}
