package unnamed;

/** A byte string made of other byte strings (protobuf's RopeByteString). */
public abstract class CompositeByteString extends ByteString {
}
