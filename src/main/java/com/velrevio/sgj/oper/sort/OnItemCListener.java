/*
 * Single-name callback that DoConfirmAdapter stores through setOnItemCListener.
 */
package com.velrevio.sgj.oper.sort;

public interface OnItemCListener {

    void onSelected(String name);

}
