/*
 * Callback for a selection that carries a name and a number string.
 */
package com.velrevio.sgj.oper.sort;

public interface OnContactSelectedListener {

    void onSelected(String name, String number);

}
