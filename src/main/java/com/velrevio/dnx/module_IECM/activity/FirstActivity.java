package com.velrevio.dnx.module_IECM.activity;

/**
 * The energy module's first-run guide: the app's guide (com.velrevio.sgj.oper.activity.FirstActivity),
 * bound by this package's FirstActivity_ViewBinding.
 */
public class FirstActivity extends com.velrevio.sgj.oper.activity.FirstActivity {
}
