package app.model;

/** A cost code as GetProjectsOp keeps it from the server's list. */
public final class CostCodeRecord extends CostCode {
    public CostCodeRecord() {
        super(0);
    }
}
