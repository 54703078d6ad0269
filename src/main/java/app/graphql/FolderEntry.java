package app.graphql;

/**
 * Plain data holder for one folder of the flight-processing service: its id and name.
 */
public final class FolderEntry {

    public String id;
    public String name;

}
