/*
 * Common abstract Parcelable supertype that adds no members of its own.
 */
package app.deeplink;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
