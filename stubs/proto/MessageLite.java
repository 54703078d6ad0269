// Stands in for the protobuf runtime under the name some messages use; hands on to the H3 stand-in.
package proto;

/** A full message under this name, as every message of this family is. */
public interface MessageLite extends H3.c_2 {
}
