/*
 * Callback that receives the tapped contact's name from ContactAdapter rows.
 */
package com.velrevio.sgj.oper.sort;

public interface OnItemSelectedListener {

    void onSelected(String name);

}
