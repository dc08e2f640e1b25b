/*
 * Callback reporting a code, a name, a type and a StationInfo list.
 */
package com.velrevio.sgj.oper.sort;

import java.util.List;

public interface OnTaiZhangSelectedListener {

    void onSelected(String code, String name, String type, List<StationInfo> stationList);

}
