// Stands in for androidx.recyclerview's ViewBoundsCheck.Callback under the used name.
package app.list;

import android.view.View;

/** The parent's and children's edges along the layout's axis, for visibility checks. */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
