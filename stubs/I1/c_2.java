// Stands in for datatransport's LogEventDropped.Reason under its R8 name (the used constant only).
package I1;

public enum c_2 {
    INVALID_PAYLOD
}
