/*
 * Callback receiving a chosen set as two string lists, ids and users.
 */
package com.velrevio.sgj.oper.listener;

import java.util.List;

public interface OnWorkChooseListener {
    public void choose(List<String> ids, List<String> users);
}
