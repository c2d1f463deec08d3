/*
 * Rebuilds a MainScreen by reading a MainTab name, resolved with valueOf, then one string. The
 * writer must use that order and the exact tab name.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.activities.MainNavActivity;

public final class NavItemCreator implements Parcelable.Creator<MainScreen> {
   @Override
   public MainScreen createFromParcel(Parcel parcel) {
      return new MainScreen(MainNavActivity.MainTab.valueOf(parcel.readString()), parcel.readString());
   }

   @Override
   public MainScreen[] newArray(int size) {
      return new MainScreen[size];
   }
}
