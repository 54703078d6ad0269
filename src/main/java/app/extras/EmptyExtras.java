/*
 * Holds one shared instance, EMPTY, and adds no members to the base session.
 */
package app.extras;

import app.licensing.AbstractStorageSession;

public final class EmptyExtras extends AbstractStorageSession {

    public static final EmptyExtras EMPTY = new EmptyExtras();

}
