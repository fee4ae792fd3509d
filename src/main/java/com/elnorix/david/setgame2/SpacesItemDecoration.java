/*
 * Adds equal space to the left, right and bottom of every RecyclerView item, and to the top of the
 * first item only.
 */
package com.elnorix.david.setgame2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // Add top margin only for the first item to avoid double space between items
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // With space 8, adjacent items are 8 apart rather than 16, and the outer edges also get 8.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
