package com.velrevio.dnx.module_operation.utils;

/**
 * EventBus message of the energy module (e.g. "refresh" after a company/station is chosen).
 */
public class FirstEvent {

    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
