/*
 * Callback whose patrol method receives only a list position.
 */
package com.velrevio.sgj.oper.listener;

public interface OnPatrolOrderListener {
    public void patrol(int position);
}
