package app.data;

/** A message from the Access server for the users of a project, shown once on the licence screen. */
public final class Announcement {
    public int id;
    public String message;
}
