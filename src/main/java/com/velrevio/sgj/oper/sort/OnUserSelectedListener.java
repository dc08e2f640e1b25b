/*
 * Callback delivering two List_user lists, list_us and temp, on selection.
 */
package com.velrevio.sgj.oper.sort;

import com.velrevio.sgj.oper.bean.List_user;

import java.util.List;

public interface OnUserSelectedListener {

    void onSelected(List<List_user> list_us, List<List_user> temp);

}
