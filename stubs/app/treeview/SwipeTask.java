// Stands in for the tree-view-list row swipe animation under a changed name.
package app.treeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides a row to x; a row slid off to one side tells the observer that its node changed.
 */
public class SwipeTask extends AnimatorListenerAdapter {
    public final TreeModel model;
    public final TreeNode node;
    public final View view;
    public final int x;
    public final TreeObserver observer;

    public SwipeTask(TreeModel model, TreeNode node, View view, int x, TreeObserver observer) {
        this.model = model;
        this.node = node;
        this.view = view;
        this.x = x;
        this.observer = observer;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", view.getX(), x);
        animator.setDuration(200L);
        animator.addListener(this);
        animator.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (observer != null) {
            observer.onNodeChanged(node.item);
        }
    }
}
