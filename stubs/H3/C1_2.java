// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * Base of the generated messages: cached hash and size, unknown fields, string helpers. A message overrides either
 * the H3 member or the real-named one of each pair (c and getSerializedSize, m and isInitialized, d and
 * getDefaultInstanceForType, x and internalGetFieldAccessorTable): each calls the other.
 */
public abstract class C1_2 implements c_2, ProtoRuntime.Message {
    /** Cached hash code, 0 when not computed. */
    public int j;
    /** Cached serialized size, -1 when not computed. */
    public int k = -1;
    /** The same caches under the real names. */
    public int memoizedSize = -1;
    public int memoizedHashCode;
    /** Fields read that the message does not know. */
    public l2 l = l2.EMPTY;

    public C1_2() {
    }

    public C1_2(p1_2 builder) {
        l = builder.builtUnknownFields();
    }

    public abstract a_2 e();

    /** A new builder of this type. */
    public a_2 p() {
        return ((C1_2) d()).e();
    }

    /** A builder holding this message's fields. */
    public a_2 r() {
        return e();
    }

    /** A new builder of this type, typed as the caller expects its builder. */
    @SuppressWarnings("unchecked")
    public <B> B newBuilderForType() {
        return (B) p();
    }

    /** A builder holding this message's fields, typed as the caller expects its builder. */
    @SuppressWarnings("unchecked")
    public <B> B toBuilder() {
        return (B) e();
    }

    @Override
    public l2 k() {
        return getUnknownFields().set();
    }

    public protobuf.UnknownFieldSet getUnknownFields() {
        return l;
    }

    public B1_2 x() {
        return internalGetFieldAccessorTable();
    }

    public B1_2 internalGetFieldAccessorTable() {
        return x();
    }

    @Override
    public int c() {
        return getSerializedSize();
    }

    public int getSerializedSize() {
        return c();
    }

    @Override
    public boolean m() {
        return isInitialized();
    }

    public boolean isInitialized() {
        return m();
    }

    @Override
    public c_2 d() {
        return (c_2) getDefaultInstanceForType();
    }

    public protobuf.Message getDefaultInstanceForType() {
        return d();
    }

    /** Size of a string field given as a String or j_2, with its tag, under its real name. */
    public static int computeStringSize(int field, Object value) {
        return u(field, value);
    }

    /** Writes a string field given as a String or j_2, under its real name. */
    public static void writeString(n_2 output, int field, Object value) throws IOException {
        B(output, field, value);
    }

    /** A builder reporting to the given parent. */
    public a_2 z(z3.c_2 parent) {
        return p();
    }

    /** Size of a string field given as a String or j_2, with its tag. */
    public static int u(int field, Object value) {
        return value instanceof String ? CodedOutputStream.computeStringSize(field, (String) value)
                : CodedOutputStream.computeBytesSize(field, ((j_2) value).bytes);
    }

    /** Size of a string given as a String or j_2, without tag. */
    public static int v(Object value) {
        return value instanceof String ? CodedOutputStream.computeStringSizeNoTag((String) value)
                : CodedOutputStream.computeBytesSizeNoTag(((j_2) value).bytes);
    }

    /** Writes a string field given as a String or j_2. */
    public static void B(n_2 output, int field, Object value) throws IOException {
        if (value instanceof String) {
            output.out.writeString(field, (String) value);
        } else {
            output.out.writeBytes(field, ((j_2) value).bytes);
        }
    }

    /** Reads one known field for the given tag, or returns false for a tag the message does not know. */
    public interface FieldReader {
        boolean read(int tag) throws IOException;
    }

    /**
     * The parse loop: reads tags until the end, hands each to the reader and keeps the unknown ones;
     * a failed parse carries this partly read message.
     */
    public C1_2 parseFields(m_2 input, FieldReader reader) {
        h2_2 unknown = l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                done = tag == 0 || !reader.read(tag) && !unknown.q(tag, input);
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = this;
            throw wrapped;
        } finally {
            l = unknown.a();
        }
        return this;
    }

    /** A new mutable int list. */
    public static D1_2 A() {
        return new D1_2();
    }

    /** A mutable copy of an int list, with room to grow. */
    public static D1_2 y(F1_2 list) {
        D1_2 copy = new D1_2();
        copy.addAll(list);
        return copy;
    }
}
