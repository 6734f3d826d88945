// Stand-in for the attribution SDK's protobuf event messages (sdk_event.Pb): User, Header and
// Event with the builders' public fields the launch event sets. The fields are numbered after
// the builders' bit positions (bit n = field n + 1); the values are kept in DynamicMessages,
// which do the protobuf encoding.
package sdk_event;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public final class Pb {
    static final Descriptor USER, HEADER, EVENT;

    static {
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("sdk_event.proto").setPackage("sdk_event")
                .addMessageType(message("User", field("user_unique_id", 1, null)))
                .addMessageType(message("Header", field("package", 1, null), field("client_ip", 13, null),
                        field("channel", 18, null), field("sdk_version", 21, null), field("device_id", 23, null),
                        field("ssid", 24, null), field("user_id", 27, null), field("os", 28, null),
                        field("ad_id", 29, null), field("click_id_source", 30, null), field("campaign", 31, null)))
                .addMessageType(message("Event", field("user", 1, ".sdk_event.User"), field("header", 2, ".sdk_event.Header"),
                        field("event", 3, null), field("datetime", 5, null)))
                .build();
        try {
            Descriptors.FileDescriptor fd = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
            USER = fd.findMessageTypeByName("User");
            HEADER = fd.findMessageTypeByName("Header");
            EVENT = fd.findMessageTypeByName("Event");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static DescriptorProto message(String name, FieldDescriptorProto... fields) {
        DescriptorProto.Builder b = DescriptorProto.newBuilder().setName(name);
        for (FieldDescriptorProto f : fields) {
            b.addField(f);
        }
        return b.build();
    }

    private static FieldDescriptorProto field(String name, int number, String messageType) {
        FieldDescriptorProto.Builder b = FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
        return messageType == null ? b.setType(FieldDescriptorProto.Type.TYPE_STRING).build()
                : b.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(messageType).build();
    }

    /** a message of {@code type} with the non-null values, given as field number, value, ... */
    static DynamicMessage values(Descriptor type, Object... pairs) {
        DynamicMessage.Builder b = DynamicMessage.newBuilder(type);
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v != null) {
                b.setField(type.findFieldByNumber((Integer) pairs[i]), v instanceof Msg ? ((Msg) v).data : v);
            }
        }
        return b.build();
    }

    public interface UserOrBuilder extends MessageOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageOrBuilder {
    }

    /** a message whose values are held in a DynamicMessage */
    public abstract static class Msg extends AbstractMessage {
        public final DynamicMessage data;

        Msg(DynamicMessage data) {
            this.data = data;
        }

        public Descriptor getDescriptorForType() {
            return data.getDescriptorForType();
        }

        public Map<FieldDescriptor, Object> getAllFields() {
            return data.getAllFields();
        }

        public boolean hasField(FieldDescriptor field) {
            return data.hasField(field);
        }

        public Object getField(FieldDescriptor field) {
            return data.getField(field);
        }

        public int getRepeatedFieldCount(FieldDescriptor field) {
            return data.getRepeatedFieldCount(field);
        }

        public Object getRepeatedField(FieldDescriptor field, int index) {
            return data.getRepeatedField(field, index);
        }

        public UnknownFieldSet getUnknownFields() {
            return data.getUnknownFields();
        }

        public Message getDefaultInstanceForType() {
            return data.getDefaultInstanceForType();
        }

        /**
         * Parsing yields DynamicMessages here, not User, Header or Event as a generated protobuf
         * parser would.
         */
        public Parser<? extends Message> getParserForType() {
            return data.getParserForType();
        }

        /**
         * This and toBuilder return DynamicMessage builders, unlike generated protobuf messages,
         * which return their own Builder class.
         */
        public Message.Builder newBuilderForType() {
            return data.newBuilderForType();
        }

        public Message.Builder toBuilder() {
            return data.toBuilder();
        }
    }

    /** a builder whose values are its public fields; the reflection setters are not offered */
    public abstract static class Bld<M extends Msg> extends AbstractMessage.Builder<Bld<M>> {
        public int bitField0_;

        public void onChanged() {
        }

        public abstract M build();

        public M buildPartial() {
            return build();
        }

        public Descriptor getDescriptorForType() {
            return build().getDescriptorForType();
        }

        public Map<FieldDescriptor, Object> getAllFields() {
            return build().getAllFields();
        }

        public boolean hasField(FieldDescriptor field) {
            return build().hasField(field);
        }

        public Object getField(FieldDescriptor field) {
            return build().getField(field);
        }

        public int getRepeatedFieldCount(FieldDescriptor field) {
            return 0;
        }

        public Object getRepeatedField(FieldDescriptor field, int index) {
            throw new IndexOutOfBoundsException();
        }

        public UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public Message getDefaultInstanceForType() {
            return build().getDefaultInstanceForType();
        }

        public boolean isInitialized() {
            return true;
        }

        /**
         * Throws in this stub, where a generated builder returns a builder for a message field
         * such as Event's user or header.
         */
        public Message.Builder newBuilderForField(FieldDescriptor field) {
            throw new UnsupportedOperationException();
        }

        /**
         * The reflection setters throw here, unlike a generated protobuf builder, where setField
         * sets the named field; values can be given only through the public fields.
         */
        public Bld<M> setField(FieldDescriptor field, Object value) {
            throw new UnsupportedOperationException();
        }

        public Bld<M> clearField(FieldDescriptor field) {
            throw new UnsupportedOperationException();
        }

        public Bld<M> setRepeatedField(FieldDescriptor field, int index, Object value) {
            throw new UnsupportedOperationException();
        }

        public Bld<M> addRepeatedField(FieldDescriptor field, Object value) {
            throw new UnsupportedOperationException();
        }

        public Bld<M> setUnknownFields(UnknownFieldSet unknownFields) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class User extends Msg implements UserOrBuilder {
        User(DynamicMessage data) {
            super(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Bld<User> {
            public String o000O00;

            public User build() {
                return new User(values(USER, 1, o000O00));
            }
        }
    }

    public static final class Header extends Msg implements HeaderOrBuilder {
        Header(DynamicMessage data) {
            super(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Bld<Header> {
            public String ooOOOoOo, oOooOO0O, ooO00ooo, oOo00O, o0OOO0o0, oo0o00o, oo0O00Oo, o00000Oo, oo00OooO, o0o0O0O0, oOOoOoo;

            public Header build() {
                return new Header(values(HEADER, 1, ooOOOoOo, 13, oOooOO0O, 18, ooO00ooo, 21, oOo00O, 23, o0OOO0o0,
                        24, oo0o00o, 27, oo0O00Oo, 28, o00000Oo, 29, oo00OooO, 30, o0o0O0O0, 31, oOOoOoo));
            }
        }
    }

    public static final class Event extends Msg {
        Event(DynamicMessage data) {
            super(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Bld<Event> {
            public String ooOOOoOo, oO0o0O00;
            public User oOOoooO;
            public Header oOO0OO00;
            public SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> ooO00ooo;
            public SingleFieldBuilderV3<Header, Header.Builder, HeaderOrBuilder> o000O00;

            public Event build() {
                User user = ooO00ooo != null ? ooO00ooo.build() : oOOoooO;
                Header header = o000O00 != null ? o000O00.build() : oOO0OO00;
                return new Event(values(EVENT, 1, user, 2, header, 3, ooOOOoOo, 5, oO0o0O00));
            }
        }
    }
}
