/*
 * Click callback for a nested list, identifying an item by group index and child index.
 */
package com.velrevio.sgj.oper.listener;

public interface OnChildItemClickListener {
    public void click(int groupPosition, int childPosition);
}
