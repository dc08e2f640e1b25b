/*
 * Declares an empty class with no fields or methods.
 */
package com.velrevio.dnx.module_IECM.bean;

public class MyTac {
}
