/*
 * Builds a small drop-down menu in code: a vertical white LinearLayout of centered TextViews, one
 * per item, set as the popup's content. Tapping an item closes the popup and then reports that
 * item's index to the listener, so a listener must be set before the tap for anything beyond
 * closing to happen; showAtBottom places the menu under an anchor view.
 */
package com.velrevio.sgj.oper.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;

/**
 * The "more" menu of an order: 0 指派 (assign or return), 1 挂起 (suspend). A terminated order
 * waiting for confirmation (isNormalBillFinish) can only be returned, so it offers item 0 only.
 */
public class ConfirmPopWindow extends PopupWindow {
    private OnRecyclerItemClickListener listener;

    public ConfirmPopWindow(Context context, boolean isNormalBillFinish) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // With isNormalBillFinish true only index 0 exists, so the listener can never receive 1 in
        // that case.
        String[] items = isNormalBillFinish ? new String[]{"指派"} : new String[]{"指派", "挂起"};
        // Padding is given in dp and scaled by density: on a 3.0 screen, 24 dp becomes 72 px and
        // 12 dp becomes 36 px.
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.length; i++) {
            // A final copy of i lets each anonymous listener keep its own index; the changing loop
            // variable cannot be captured.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the callback, so whatever the listener shows next
                    // does not appear under a still-open menu.
                    dismiss();
                    // With no listener set, a tap only closes the menu.
                    if (listener != null) listener.click(position);
                }
            });
            menu.addView(item);
        }
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with the background drawable set below, lets
        // a tap outside or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens the menu just below the given view. */
    public void showAtBottom(View anchor) {
        // Zero offsets line the menu's left edge up with the anchor's left and its top with the
        // anchor's bottom.
        showAsDropDown(anchor, 0, 0);
    }
}
