package com.velrevio.sgj.oper.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the home screens (MainOperActivity, MainActivity2, MainActivity3).
 */
public class BaseCompatActivity extends AppCompatActivity {
}
