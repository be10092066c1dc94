/*
 * Shows the about layout, whose one button starts the epilogue page with a hyperspace animation;
 * back finishes the screen with a hold and fade-out.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ZalsaLia.R;

/**
 * The about screen; its button opens the epilogue page.
 */
public class About1 extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about1);
        
        InitResources();
    }
    public void InitResources()
    {
    	Button btnEpilougue = (Button)findViewById(R.id.btnEpilougue);
    	btnEpilougue.setOnClickListener(new View.OnClickListener() 
    	{
    		public void onClick(View v) 
    		{
    			// FLAG_ACTIVITY_CLEAR_TOP reuses an epilogue already in the task and closes any
    			// activities above it, rather than stacking a second copy.
    			Intent intent = new Intent(getApplicationContext(), Epilougue.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(intent);
    			overridePendingTransition(R.anim.hyperspace_in, R.anim.hold);
    		}
    	});
    }

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }
}
