/*
 * Builds one styled row per item in the constructor and reports taps through an optional Listener
 * that can be attached afterwards; each tap, on an item or on cancel, dismisses the dialog before
 * the listener runs.
 */
package com.welbelia.Module.moduleImpl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbelia.wheelock.oasis.R;

/** A list of choices at the bottom of the screen, in the given colour, with a cancel row under them. */
public class BottomSelectorPopDialog extends Dialog {
    private Listener mListener;

    public BottomSelectorPopDialog(Context context, String[] items, int colorRes) {
        super(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_dialog_bottom_selector);
        LinearLayout itemsLl = (LinearLayout) findViewById(R.id.core_selector_items);
        int color = ContextCompat.getColor(context, colorRes);
        // An empty items array leaves only the cancel row.
        for (int i = 0; i < items.length; i++) {
            // Each row keeps its own copy of i, so a tap on the third row reports index 2.
            final int index = i;
            TextView row = new TextView(context, null, 0, R.style.core_selector_row);
            row.setText(items[i]);
            row.setTextColor(color);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first lets the listener open another dialog; with no listener
                    // set, a tap only closes this one.
                    dismiss();
                    if (mListener != null) {
                        mListener.onBtnItemClick(index);
                    }
                }
            });
            itemsLl.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        findViewById(R.id.core_selector_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelBtnClick();
                }
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, together with the bottom gravity above, so the panel
        // spans the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the dialog for chaining; the listener is read at tap time, so setting it any time
     * before a tap works.
     */
    public BottomSelectorPopDialog setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public interface Listener {
        void onBtnItemClick(int index);

        void onCancelBtnClick();
    }
}
