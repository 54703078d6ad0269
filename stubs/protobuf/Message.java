// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A full message, as every {@link H3.c_2} is. */
public interface Message {
    /** A message builder, as every {@link H3.a_2} is. */
    interface Builder {
    }
}
