// Stand-in for MPAndroidChart (no registry serves it): a candle entry; the app only tests for this type.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float y) { super(x, y); }
}
