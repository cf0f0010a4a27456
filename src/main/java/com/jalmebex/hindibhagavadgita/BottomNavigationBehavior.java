/*
 * Hides a BottomNavigationView by translating it down by its own height while a vertical nested
 * scroll moves down, and restores zero translation on an upward move; CoordinatorLayout consults
 * onStartNestedScroll before routing pre-scroll deltas here.
 */
package com.jalmebex.hindibhagavadgita;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Hides the bottom bar while the text is scrolled down and shows it again on a scroll up.
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child,
                                       View directTargetChild, View target, int axes, int type) {
        // Strict equality also rejects a combined vertical-and-horizontal axes value.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // consumed stays untouched, so the scroller keeps all of dy.
        if (dy > 0) {
            child.setTranslationY(child.getHeight());
        } else if (dy < 0) {
            child.setTranslationY(0);
        }
    }
}
