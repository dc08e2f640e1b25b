package com.velrevio.dnx.module_IECM.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the energy module's plain screens.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
