/*
 * Marker interface adding nothing to protobuf's MessageLiteOrBuilder, shared by message types and
 * builders.
 */
package unnamed;

public interface ProtoMessageBase extends com.google.protobuf.MessageLiteOrBuilder {
}
