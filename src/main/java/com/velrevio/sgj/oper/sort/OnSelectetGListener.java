/*
 * Callback for a selection reporting a name, an int position and a code.
 */
package com.velrevio.sgj.oper.sort;

public interface OnSelectetGListener {

    void onSelected(String name, int position, String code);

}
