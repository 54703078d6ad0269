// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** A message type's field accessor table, like {@link H3.B1_2}. */
public class FieldAccessorTable extends ProtoRuntime.FieldAccessorTable {
    public FieldAccessorTable(H3.B1_2 table) {
        super(table);
    }
}
