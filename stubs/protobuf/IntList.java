// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** A repeated int32 field, like {@link H3.F1_2}. */
public interface IntList extends H3.F1_2 {
}
