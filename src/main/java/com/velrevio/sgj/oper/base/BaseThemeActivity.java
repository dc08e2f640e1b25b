package com.velrevio.sgj.oper.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity in the app's theme (set in the manifest).
 */
public class BaseThemeActivity extends AppCompatActivity {
}
