package model;

/**
 * The logged-in user's session as the server describes it in its login answer (ServerConnection.readSession).
 */
public final class SessionInfo {
    /** Session id, kept by ProjectManager with the projects it loads. */
    public int id;
    /** The user's company, recorded with each project of the company list. */
    public int companyId;
    public int level;
    public int coupon;
    public String firstName;
}
