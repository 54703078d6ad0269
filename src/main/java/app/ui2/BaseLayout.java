package app.ui2;

import android.content.Context;

import app.view.ViewHost;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayout extends ConstraintLayout implements ViewHost {
    public static final int defaultFlags = 0;

    /**
     * Hands ConstraintLayout the subclass's Context and a null attribute set.
     */
    protected BaseLayout(Context context) {
        super(context, null);
    }
}
