/*
 * Click callback reporting a string tag together with the item position.
 */
package com.velrevio.sgj.oper.listener;

public interface OnRecyclerItemTagClickListener {
    public void click(String tag,int position);
}
