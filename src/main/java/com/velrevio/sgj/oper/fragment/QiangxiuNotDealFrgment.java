package com.velrevio.sgj.oper.fragment;

/**
 * 抢修 未解决 (state "1"): repairs handled but not resolved; a row opens the handling screen again.
 */
public class QiangxiuNotDealFrgment extends QiangxiuDealFrgment {

    @Override
    protected String state() {
        return "1";
    }
}
