/*
 * Shows a call screen that plays a ringing sound once. When the sound ends, the screen closes
 * itself and opens VideoPlayer with a clip picked by the current hour. Pressing back stops the
 * sound and leaves without opening the video.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.ZalsaLia.R;
import com.ZalsaLia.view.common.VideoPlayer;

import java.util.Calendar;

public class Call extends Activity 
{
	MediaPlayer _mp;
	
     /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call);
        
        InitResources();
    }
    public void InitResources()
    {
    	_mp = MediaPlayer.create(getApplicationContext(), R.raw.snd_call);
 	    _mp.start();
 	    
  	    _mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
   	    {
           public void onCompletion(MediaPlayer mp)
           {
         	   // finish is called before the next activity starts, so this screen leaves the back
         	   // stack and back from the video does not return here.
         	   Call.this.finish();
         	   
               Calendar c = Calendar.getInstance();
               int iRes = R.raw.v14_1;
               
               
               // Hours map to ten bands: 0 to 5 give v14_1, and each later two-hour band steps one
               // clip, so 13:00 falls in 12 to 14 and gives v14_5, and 22 to 23 give v14_10.
               int iHour = c.get(Calendar.HOUR_OF_DAY);
               if(       0 <= iHour && 6 > iHour)
            	   iRes = R.raw.v14_1 ;
               else if( 6 <= iHour && 8 > iHour) 
            	   iRes = R.raw.v14_2 ;
               else if( 8 <= iHour && 10 > iHour)
            	   iRes = R.raw.v14_3 ;
               else if(10 <= iHour && 12 > iHour)
            	   iRes = R.raw.v14_4 ;
               else if(12 <= iHour && 14 > iHour) 
            	   iRes = R.raw.v14_5 ;
               else if(14 <= iHour && 16 > iHour)
            	   iRes = R.raw.v14_6 ;
               else if(16 <= iHour && 18 > iHour)
            	   iRes = R.raw.v14_7 ;
               else if(18 <= iHour && 20 > iHour)
            	   iRes = R.raw.v14_8 ;
               else if(20 <= iHour && 22 > iHour)
            	   iRes = R.raw.v14_9 ;
               else if(22 <= iHour && 24 > iHour)
            	   iRes = R.raw.v14_10 ;
              
         	   Intent intent = new Intent(getApplicationContext(), VideoPlayer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  			   intent.putExtra("resid", iRes);
               startActivity(intent);         	   
           }
         });
 	}

    @Override
    public void onBackPressed()
    {
    	// Stopping the sound before it reaches its end means the completion listener, and so the
    	// video launch, does not run.
    	_mp.stop();   	
        finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    @Override
    protected void onDestroy()
    {
    	// Releases the player whichever way the screen closes.
    	_mp.release();
    	super.onDestroy();
    }
}
