package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ByteStringList extends RawList {

    void addByteString(ByteString s);

    ByteString getByteString(int index);

    List<?> getValues();

    Object getRaw(int index);

    ByteStringList copy();
}
