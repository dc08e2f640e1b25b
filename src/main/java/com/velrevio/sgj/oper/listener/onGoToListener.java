/*
 * Row-action callback with four methods, each taking only a position index.
 */
package com.velrevio.sgj.oper.listener;

public interface onGoToListener {
    void go(int position);
    void update(int pos);
    void call(int position);
    void look(int position);
}
