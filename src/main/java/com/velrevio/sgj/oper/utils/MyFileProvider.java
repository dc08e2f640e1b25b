package com.velrevio.sgj.oper.utils;

import android.support.v4.content.FileProvider;

/**
 * The app's files under its second authority (package name + ".provider"): a FileProvider serves one
 * authority, and each manifest entry needs its own class.
 */
public class MyFileProvider extends FileProvider {
}
