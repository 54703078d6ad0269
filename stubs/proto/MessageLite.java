// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A full message under this name, as every message of this family is. */
public interface MessageLite extends H3.c_2 {
}
