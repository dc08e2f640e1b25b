/*
 * Callback from ContactAdapter2 with tap type "1", "2" or "3" plus name.
 */
package com.velrevio.sgj.oper.sort;

public interface OnItemSelectedListener2 {

    void onSelected(String type, String name);

}
