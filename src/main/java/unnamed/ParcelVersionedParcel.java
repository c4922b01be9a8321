/*
 * Adapts an android.os.Parcel to the VersionedParcel API so objects can be written and read field
 * by field. When writing, setOutputField reserves a header holding a size int and the field id,
 * and the next setOutputField or closeField back-fills the size of the field just finished. When
 * reading, readField walks those headers from position toward endOffset, jumping ahead by each
 * stored size until it finds the requested id or decides it is absent. The value methods delegate
 * to the matching Parcel call, so values must be read in the order and types they were written.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.RestrictTo;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class ParcelVersionedParcel extends VersionedParcel {

    // Exclusive upper bound of the region readField scans; for a sub-parcel it is where the
    // parent's current field ends.
    public final int endOffset;
    public final Parcel parcel;
    public final String prefix;
    public final int startOffset;

    // Maps each written field id to the parcel offset of its size slot, so closeFieldHeader knows
    // where to back-fill.
    public final SparseIntArray indexMap = new SparseIntArray();
    // Id of the field currently open for writing; -1 means none, so the first closeFieldHeader
    // writes nothing.
    public int lastTagPos = -1;

    // Id from the last header readField consumed; -1 before any header is read.
    public int fieldId = -1;
    // Offset of the next header readField will read, advanced by each header's size.
    public int position;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current position to its end, with an empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    public ParcelVersionedParcel(Parcel parcel, int startOffset, int endOffset, String prefix) {
        super();
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.position = startOffset;
        this.prefix = prefix;
    }

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        // The child starts at the parcel's current data position and ends where the parent's next
        // header begins. If readField has not advanced yet (position still equals startOffset),
        // the parent's own end bound is used instead. The prefix is built from the parent's prefix
        // plus two spaces.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), this.position == this.startOffset ? this.endOffset : this.position, RemoteViewBuilder.appendTwoStrings(new StringBuilder(), this.prefix, "  "));
    }

    @Override
    public final boolean readBoolean() {
        // Any nonzero int reads as true, which matches the 1 or 0 that writeBoolean stores.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // A negative outer length marks a null array, as written with -1. Otherwise
        // Parcel.readByteArray reads its own length prefix and the bytes, so both lengths must
        // agree.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final boolean readField(int id) {
        while (this.position < this.endOffset) {
            int current = this.fieldId;
            if (current == id) {
                return true;
            }
            // Ids are compared as decimal strings, not as numbers. With current 12 and requested
            // 3, "12" sorts before "3", so the scan continues; with current 5 and requested 12,
            // "5" sorts after "12", so it stops with false.
            if (String.valueOf(current).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            // Each header is a size then an id. The size counts from the header start, so position
            // lands on the next header, while the data position stays just after the id, ready for
            // the value read.
            int size = parcel.readInt();
            this.fieldId = parcel.readInt();
            this.position += size;
        }
        // Reaching the end bound returns true only if the last header read carries the requested
        // id.
        return this.fieldId == id;
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // This class's loader is used to resolve the Parcelable's creator.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            return;
        }
        parcel.writeInt(-1);
    }

    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public final void setOutputField(int id) {
        // Closes the previous field first. It then records this header's offset and writes a
        // placeholder size of 0 followed by the id, so the value follows directly. Example: header
        // at offset 40 with an 8-byte value ends at 56, and the later close writes 16 at offset
        // 40.
        closeFieldHeader();
        this.lastTagPos = id;
        this.indexMap.put(id, this.parcel.dataPosition());
        writeInt(0);
        writeInt(id);
    }

    // Writes the size of the previously opened field into its header slot.
    public final void closeFieldHeader() {
        int lastField = this.lastTagPos;
        if (lastField >= 0) {
            int start = this.indexMap.get(lastField);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            // Seeks back to the size slot and writes the byte count from there to the current end.
            // It then restores the position so later writes append.
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
    }

    // What VersionedParcel 1.0.0 asks for besides the above.

    @Override
    protected final void closeField() {
        // Back-fills the open field's size; until this or another setOutputField runs, the last
        // field's size slot keeps its 0 placeholder.
        closeFieldHeader();
    }

    @Override
    protected final void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            // Writes len as the outer length, then Parcel writes the slice with its own length
            // prefix. readByteArray reads this back as a len-byte array.
            this.parcel.writeInt(len);
            this.parcel.writeByteArray(bytes, offset, len);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    protected final void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    protected final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    protected final void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    protected final void writeStrongBinder(IBinder value) {
        this.parcel.writeStrongBinder(value);
    }

    @Override
    protected final void writeStrongInterface(IInterface value) {
        this.parcel.writeStrongInterface(value);
    }

    @Override
    protected final void writeBundle(Bundle value) {
        this.parcel.writeBundle(value);
    }

    @Override
    protected final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    protected final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    protected final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    protected final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    protected final Bundle readBundle() {
        // Bundle contents are unparcelled with this class's loader.
        return this.parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }
}
