// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A built message that gives a builder holding its fields. */
public interface BuiltMessageLite extends H3.O1_2 {
    MessageBuilderLite toBuilder();
}
