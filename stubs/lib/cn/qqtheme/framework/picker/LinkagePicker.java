// Stand-in for AndroidPicker (cn.qqtheme.framework; no registry serves it): picks two (or three) linked strings: each wheel's items depend on the ones before it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chosen index of each wheel; scrolling a wheel resets the ones after it to 0, and
 * refresh() reloads all wheels' items from the DataProvider. On OK the listener gets the strings
 * at those indexes, an empty string for an index past its list, and a null third when isOnlyTwo.
 */
public class LinkagePicker extends ConfirmPicker {
    private final DataProvider provider;
    private int first, second, third;
    private OnLinkageListener linkageListener;
    private OnWheelListener wheelListener;
    private NumberPicker firstWheel, secondWheel, thirdWheel;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int first, int second) { setSelectedIndex(first, second, 0); }

    public void setSelectedIndex(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
        refresh();
    }

    public void setOnLinkageListener(OnLinkageListener listener) { linkageListener = listener; }

    public void setOnWheelListener(OnWheelListener listener) { wheelListener = listener; }

    private List<String> secondItems() { return orEmpty(provider.provideSecondData(first)); }

    private List<String> thirdItems() { return provider.isOnlyTwo() ? new ArrayList<String>() : orEmpty(provider.provideThirdData(first, second)); }

    private static List<String> orEmpty(List<String> l) { return l == null ? new ArrayList<String>() : l; }

    private static String at(List<String> l, int i) { return i < l.size() ? l.get(i) : ""; }

    private void refresh() {
        if (firstWheel == null) return;
        setItems(firstWheel, orEmpty(provider.provideFirstData()), first);
        setItems(secondWheel, secondItems(), second);
        if (thirdWheel != null) setItems(thirdWheel, thirdItems(), third);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        firstWheel = wheel(row, orEmpty(provider.provideFirstData()), first, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                first = newVal;
                second = third = 0;
                refresh();
                if (wheelListener != null) wheelListener.onFirstWheeled(newVal, at(orEmpty(provider.provideFirstData()), newVal));
            }
        });
        secondWheel = wheel(row, secondItems(), second, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                second = newVal;
                third = 0;
                refresh();
                if (wheelListener != null) wheelListener.onSecondWheeled(newVal, at(secondItems(), newVal));
            }
        });
        thirdWheel = provider.isOnlyTwo() ? null : wheel(row, thirdItems(), third, null);
    }

    /** Takes the wheels' values (a wheel set without scrolling calls no listener). */
    @Override
    protected void onSubmit() {
        first = firstWheel.getValue();
        second = secondWheel.getValue();
        if (thirdWheel != null) third = thirdWheel.getValue();
        if (linkageListener != null) {
            linkageListener.onPicked(at(orEmpty(provider.provideFirstData()), first), at(secondItems(), second),
                    provider.isOnlyTwo() ? null : at(thirdItems(), third));
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnLinkageListener {
        void onPicked(String first, String second, String third);
    }

    public interface OnWheelListener {
        void onFirstWheeled(int index, String item);

        void onSecondWheeled(int index, String item);
    }
}
