/*
 * Click callback reporting only the position of the tapped item.
 */
package com.velrevio.sgj.oper.listener;

public interface OnRecyclerItemClickListener {
    public void click(int position);
}
