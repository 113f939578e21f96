package com.ixvato.fotos365.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens. FragmentActivity gives them the support fragment manager.
 */
public class BaseActivity extends FragmentActivity {
}
