/*
 * Runs a sticky background service that checks the clock every ten seconds against the alarm list
 * held by Misc. For each enabled alarm matching the current hour and minute, it plays a melody,
 * shows a custom toast and posts a notification. The check runs on a timer thread and hands each
 * hit to a Handler, so the sound and UI work happen on the main thread. A broadcast receiver lets
 * other components clear the notification or make the service reload the alarm times after they
 * are saved.
 */
package com.ZalsaLia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.data.DataTime;
import com.ZalsaLia.etc.Misc;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class AlarmFreeCh1 extends Service 
{    
    private static int NOTIFICATION_ID = R.layout.main;
    /**
     * Static, so the last handled minute carries across timer ticks; ten-second polling sees each
     * minute up to about six times, and this check keeps a match from firing more than once within
     * it.
     */
    private static int _iMinLast = -1;
   
	private NotificationManager mNM;
	private Toast		   		_toast;
	private Timer 				_timer; 
    
	  
	@Override
	public void onCreate() 
	{
		mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.incoming_message_info, null);
        _toast = new Toast(this);        
 		_toast.setView(layout);
         
        IntentFilter intentFilter = new IntentFilter();   
        intentFilter.addAction(getString(R.string.act_broad)); 
        registerReceiver(_Receiver, intentFilter);

        // The times must be in the shared list before the first timer tick 100 ms later, since the
        // task only reads Misc's list and never loads it.
        Misc.getInstance().LoadTime(getApplicationContext());
        
        _timer = new Timer();
 		_timer.schedule(new UpdateTimeTask(), 100, 10*1000);  		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
	    // START_STICKY asks the system to recreate the service if it is killed, which runs
	    // onCreate again and restarts the timer.
	    return START_STICKY;
	}
	
	@Override
	public void onDestroy() 
	{
		// Stops the timer thread and unregisters the receiver so neither outlives the service.
		_timer.cancel();
		unregisterReceiver(_Receiver);
		super.onDestroy();
	}
	
	/**
	 * Created on the main thread along with the service, so handleMessage runs there; msg.what
	 * carries the alarm index, but every alarm shows the same text.
	 */
	Handler _handler = new Handler() 
	{
	    public void handleMessage(Message msg) 
	    { 
	    	showToast(getString(R.string.alarmservice));
	    	showNotification(NOTIFICATION_ID, getString(R.string.alarmservice));	    	
		}
	};
	
	protected void showToast(String strText)
	{
	 	
		 // Each alarm gets its own player, which releases itself when the melody ends.
		 MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.snd_melody); 
		 mp.start();
		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			 public void onCompletion(MediaPlayer mp) {
				 mp.release();
			 }
		 });

 		// The same toast object is reused, so only its text is updated before each show.
 		TextView tv = (TextView)_toast.getView().findViewById(R.id.message);
        tv.setText(strText);
        
        _toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        _toast.setDuration(Toast.LENGTH_LONG);
 		_toast.show();
	}
	
  	
	private void showNotification(int notificationId, String strText) 
	{
        Notification notification = new Notification(R.drawable.icon, null,
                System.currentTimeMillis());
        Intent intent = new Intent(this, Obbaiam.class);
        intent.putExtra("next", Obbaiam.NEXT_SERVICE);
        // Tapping the notification opens Obbaiam with extra next=NEXT_SERVICE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification.setLatestEventInfo(this, getText(R.string.app_name),
                strText, contentIntent);
        // A fixed id means a new alarm replaces any notification still showing, and broadcast act
        // 1 cancels it by that same id.
        mNM.notify(NOTIFICATION_ID, notification);
    }
	
	@Override
 	public IBinder onBind(Intent intent) 
	{
 		return mBinder;
 	}	
	
    // This is the object that receives interactions from clients.
    private final IBinder mBinder = new LocalBinder();

    /**
     * Class for clients to access.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with
     * IPC.
     */
    public class LocalBinder extends Binder 
    {
    	AlarmFreeCh1 getService() 
        {
            return AlarmFreeCh1.this;
        }
    }
    //========================================================================
    class UpdateTimeTask extends TimerTask
    {
 		public void run()
 		{   			
			Calendar rightNow = Calendar.getInstance();
 			// Uses the device's local hour and minute; the _iMinLast check compares minutes only,
 			// and since the minute value changes between hours, a match in the next hour is still
 			// caught.
 			int iHour = rightNow.getTime().getHours();
 			int iMin  = rightNow.getTime().getMinutes();
 			if(_iMinLast != iMin)
 			{
	 			for(int i=0; i<Misc.getInstance()._vecTime.size(); i++)
	 			{  
	 				DataTime dt = Misc.getInstance()._vecTime.get(i);
	 				if(dt.bStatus == true && 
	 				  (iHour == dt.iHour && iMin == dt.iMin))
	 				{
	 					// Sent to _handler instead of acting here because this code runs on the
	 					// Timer's own thread.
	 					Message lmsg = new Message();
	 					lmsg.what = i ;
	 					_handler.sendMessage(lmsg); 
	 				}						
	 			}
	 			_iMinLast = iMin;
 			}
   		}
    }
    //=================================================================
    private final BroadcastReceiver _Receiver = new BroadcastReceiver() 
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(intent.getAction().equals(getString(R.string.act_broad)))
			{
				// act 1 clears the alarm notification; act 2 rereads the saved times into Misc so
				// edits made elsewhere take effect without restarting the service; other values
				// are ignored.
				int iAct = intent.getExtras().getInt("act");

  				if(1 == iAct)
  					mNM.cancel(NOTIFICATION_ID); 
 				else if(2 == iAct)
 				{
  					Misc.getInstance().LoadTime(getApplicationContext());
  				}
			}
		}
	}; 
}
