package unnamed;

public interface ProtoMessageBase extends com.google.protobuf.u543 {
}
