// Stand-in for MPAndroidChart (no registry serves it): a data set drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
