package app.ui2;

import app.view.ViewHost;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseLayout extends ConstraintLayout implements ViewHost {
    public static final int defaultFlags = 0;

    /**
     * Hands ConstraintLayout a null Context and a null attribute set.
     */
    protected BaseLayout() {
        super(null, null);
    }
}
