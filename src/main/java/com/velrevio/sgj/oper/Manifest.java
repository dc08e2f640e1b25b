/*
 * Holds the name of the app's JPush message permission as a string constant.
 */
package com.velrevio.sgj.oper;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velrevio.sgj.oper.permission.JPUSH_MESSAGE";
  }
}
