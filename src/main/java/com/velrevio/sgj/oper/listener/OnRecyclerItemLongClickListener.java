/*
 * Long-press callback reporting only the position of the pressed item.
 */
package com.velrevio.sgj.oper.listener;

public interface OnRecyclerItemLongClickListener {
    public void click(int position);
}
