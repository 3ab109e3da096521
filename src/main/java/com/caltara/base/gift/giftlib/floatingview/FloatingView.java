/*
 * Process-wide holder for one view that can be moved between activities. add() sets the view, and
 * attach() moves it from any former parent onto the given activity's content root at full size.
 * detach() removes it only if it sits under that activity's root.
 */
package com.caltara.base.gift.giftlib.floatingview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FloatingView {
    private static FloatingView instance;
    private View view;

    public static synchronized FloatingView get() {
        if (instance == null) {
            instance = new FloatingView();
        }
        return instance;
    }

    public FloatingView add(View view) {
        this.view = view;
        return this;
    }

    public FloatingView attach(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Nothing to attach, or already attached to this root: nothing changes.
        if (view == null || root == null || view.getParent() == root) {
            return this;
        }
        // A view can have only one parent, so it is taken out of its previous one first; addView
        // throws if the view still has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public FloatingView detach(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (view != null && root != null && view.getParent() == root) {
            root.removeView(view);
        }
        return this;
    }
}
