/*
 * Shows the profile layout; back finishes it and sets the same hold and fade-out exit that the
 * about screen uses.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.os.Bundle;

import com.ZalsaLia.R;

/**
 * The profile screen; it only shows its layout.
 */
public class Profile extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }
}
