// Stands in for the menu provider that androidx.fragment's FragmentManager adds to its host, under the used name.
package app.fragments;

import app.menu.MenuDispatcher;

/** A menu provider that hands menu events to the fragments' manager. */
public class SessionDataSource {
    public final MenuDispatcher manager;

    public SessionDataSource(MenuDispatcher manager) {
        this.manager = manager;
    }
}
