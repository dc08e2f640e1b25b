/*
 * Click callback passing a type code and a row position; QiangXiuListAdapter sends 0 for a tap on
 * the row body and 1 for its action button.
 */
package com.velrevio.sgj.oper.listener;

public interface OnItemClickListener {
    void click(int type, int position);
}
