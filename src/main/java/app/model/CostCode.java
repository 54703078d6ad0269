package app.model;

/** A cost code of the company that work can be booked to (the server's list, or one typed in). */
public class CostCode {
    public int id;
    public int type;
    public String code;
    public String name;
    public String description;

    public CostCode(int id) {
        this.id = id;
    }

    public CostCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The line the suggestion list shows. */
    @Override
    public String toString() {
        return (code != null ? code : name) + " " + description;
    }
}
