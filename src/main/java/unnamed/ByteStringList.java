/*
 * Extends protobuf's ProtocolStringList with ByteString access, raw element and value views, and
 * copying.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;

import java.util.List;

public interface ByteStringList extends ProtocolStringList {

    void addByteString(ByteString s);

    ByteString getByteString(int index);

    List<?> getValues();

    Object getRaw(int index);

    ByteStringList copy();
}
