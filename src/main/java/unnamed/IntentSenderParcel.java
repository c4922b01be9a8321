/*
 * A Parcelable holder for an IntentSender, an Intent, a request code and flags. CREATOR rebuilds
 * instances through the Parcel constructor. That constructor and writeToParcel must keep the same
 * field order: sender, intent, requestCode, then flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class IntentSenderParcel implements Parcelable {

  public final IntentSender sender;
  public final Intent intent;
  public final int requestCode;
  public final int flags;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(sender, flags);
    dest.writeParcelable(intent, flags);
    dest.writeInt(requestCode);
    // Writes the stored flags field; the flags parameter only controls how the nested Parcelables
    // are written.
    dest.writeInt(this.flags);
  }

  public static final Creator<IntentSenderParcel> CREATOR = new Creator<IntentSenderParcel>() {
    @Override
    public IntentSenderParcel createFromParcel(Parcel parcel) {
      return new IntentSenderParcel(parcel);
    }

    @Override
    public IntentSenderParcel[] newArray(int i) {
      return new IntentSenderParcel[i];
    }
  };

  public IntentSenderParcel(IntentSender sender, Intent intent, int requestCode, int flags) {
    this.sender = sender;
    this.intent = intent;
    this.requestCode = requestCode;
    this.flags = flags;
  }

  public IntentSenderParcel(Parcel parcel) {
    // Each Parcelable is read with its own class's loader; a null written for sender or intent
    // reads back as null.
    sender = parcel.readParcelable(IntentSender.class.getClassLoader());
    intent = parcel.readParcelable(Intent.class.getClassLoader());
    requestCode = parcel.readInt();
    flags = parcel.readInt();
  }
}
