// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** The parent a nested builder reports changes to, like {@link H3.q1_2}. */
public interface BuilderParent extends H3.q1_2 {
    /** Tells the parent that the nested builder changed. */
    void flushEvents();
}
