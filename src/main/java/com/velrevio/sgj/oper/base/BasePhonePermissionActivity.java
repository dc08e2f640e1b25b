package com.velrevio.sgj.oper.base;

/**
 * The same base as BasePhonePermissionActivity2 (applyPermission(phone) asks for the call-phone
 * permission, then calls), under the name the station screens use.
 */
public abstract class BasePhonePermissionActivity extends BasePhonePermissionActivity2 {
}
