// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** A full message, as every {@link H3.c_2} is. */
public interface Message extends MessageLite, H3.c_2 {
}
