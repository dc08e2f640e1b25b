// Stand-in for Android-PickerView (com.bigkoo; no registry serves it): told when a picker closes, by confirm or cancel.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
