/*
 * Supplies the resolved tab's two hooks to QiangxiuDealFrgment: the state code the base list works
 * with, and the screen a tapped row opens.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Intent;

import com.velrevio.sgj.oper.activity.QiangxiuDetailDoneNewActivity;
import com.velrevio.sgj.oper.bean.QiangxiuBean;

/**
 * 抢修 已解决 (state "2"): a row opens the submitted result (QiangxiuDetailDoneNewActivity).
 */
public class QiangxiuDoneFrgment extends QiangxiuDealFrgment {

    @Override
    protected String state() {
        return "2";
    }

    @Override
    protected void open(QiangxiuBean bean) {
        Intent intent = new Intent(getActivity(), QiangxiuDetailDoneNewActivity.class);
        // Only the record's ID is passed, under the key "id".
        intent.putExtra("id", bean.getID());
        startActivity(intent);
    }
}
