// Stands in for androidx.core's MenuHostHelper under the used field name: l_3 lists the menu providers
// (app.fragments.SessionDataSource entries) that menu events go to.
package app.menu;

import java.util.concurrent.CopyOnWriteArrayList;

/** The menu providers of a menu host. */
public class MenuHostHelper {
    public final CopyOnWriteArrayList l_3 = new CopyOnWriteArrayList();
}
