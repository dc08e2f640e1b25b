/*
 * Photo-related confirm callback that passes one boolean, toTop, to the receiver.
 */
package com.velrevio.sgj.oper.impl;

public interface PhotoListener {
    void confirm(boolean toTop);
}
