/*
 * Shows one dot per carousel page in a horizontal row. The carousel calls setCount to rebuild the
 * dots and setCurrent to mark the page.
 */
package com.welbelia.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welbelia.wheelock.oasis.R;

/** One dot per carousel page; the current page's dot is the selected one. */
public class ImageCarouselIndicator extends LinearLayout {

    public ImageCarouselIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setCount(int count) {
        // Clearing first means that repeated calls replace the dots instead of adding to them.
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.core_carousel_dot);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.core_carousel_dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot's size on each side puts dot centres two sizes apart; for example, 8 px
            // dots get 4 px margins and centres 16 px apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }

    void setCurrent(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0..count-1 leaves every dot unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
