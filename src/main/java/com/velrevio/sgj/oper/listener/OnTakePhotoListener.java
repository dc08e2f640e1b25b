/*
 * Callback whose take method receives a single list position.
 */
package com.velrevio.sgj.oper.listener;

public interface OnTakePhotoListener {
    public void take(int position);
}
