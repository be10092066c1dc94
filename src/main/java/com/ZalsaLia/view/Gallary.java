/*
 * Shows a grid of forty video thumbnails. Cells up to a position derived from the stored tick and
 * the current hour are unlocked, and the rest show a lock image. Tapping an unlocked cell starts
 * VideoPlayer with the clip at the same index in Misc's video table; tapping a locked one only
 * cancels the screen's toast. The unlock position is computed once in InitResources and shared by
 * the click listener and the adapter.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.view.common.VideoPlayer;

import java.util.Calendar;

public class Gallary extends Activity
{
	/**
	 * Ordered to match Misc's _aiVideoIds and the adapter's lock images index for index, so one
	 * grid position picks the same item in all three.
	 */
	private static final Integer[] _ThumbIds = 
	{
	    	R.drawable.ga1_1,  R.drawable.ga4_1,  R.drawable.ga7_1,  R.drawable.ga10_1,
	    	R.drawable.ga1_2,  R.drawable.ga4_2,  R.drawable.ga7_2,  R.drawable.ga10_2,
	    	R.drawable.ga1_3,  R.drawable.ga4_3,  R.drawable.ga7_3,  R.drawable.ga10_3,
	    	R.drawable.ga1_4,  R.drawable.ga4_4,  R.drawable.ga7_4,  R.drawable.ga10_4,
	    	R.drawable.ga1_5,  R.drawable.ga4_5,  R.drawable.ga7_5,  R.drawable.ga10_5,
	    	R.drawable.ga1_6,  R.drawable.ga4_6,  R.drawable.ga7_6,  R.drawable.ga10_6,
	    	R.drawable.ga1_7,  R.drawable.ga4_7,  R.drawable.ga7_7,  R.drawable.ga10_7,
 	    	R.drawable.ga2_1,  R.drawable.ga5_1,  R.drawable.ga8_1,  R.drawable.ga11_1,
	    	R.drawable.ga2_2,  R.drawable.ga5_2,  R.drawable.ga8_2,  R.drawable.ga11_2,
	    	R.drawable.ga2_3,  R.drawable.ga5_3,  R.drawable.ga8_3,  R.drawable.ga11_3
	};
	private Toast _toast;
	/**
	 * Highest unlocked grid index; it is set before the adapter is attached, so the first cells
	 * drawn already use it.
	 */
	private int _iPosition = 0;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallary);
        InitResources();
    }
    public void InitResources()
    {
    	_toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
    	_iPosition = GetLockPosition();
    	
    	 GridView gridview = (GridView) findViewById(R.id.gvMain);
         gridview.setAdapter(new ImageAdapter(this));

         gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
         {
        	 public void onItemClick(AdapterView<?> parent, View v, int position, long id)
        	 {
        		
        		 // Greater indexes are locked; with _iPosition 14, for example, cell 15 only
        		 // cancels the toast while cell 14 plays its clip.
        		 if(_iPosition < position)
        		 {
        			 ShowToast();
        		 }
        		 else
        		 {
             		 Intent intent = new Intent(getApplicationContext(), VideoPlayer.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 int iRes = Misc.getInstance()._aiVideoIds[position];
             		 intent.putExtra("resid", iRes);
             		 startActivity(intent); 
        		 }
            	
              }
          });
         
         Button btnCancel = (Button)findViewById(R.id.btnCancel);
         btnCancel.setOnClickListener(new View.OnClickListener() 
         {
 		   public void onClick(View v) 
 		   {
 			   onBackPressed();
 		   }
 		});
    }
    
    private void ShowToast()
    {
       	// Cancels whatever the shared toast is showing; no text is shown.
       	_toast.cancel();
    }
    
    public class ImageAdapter extends BaseAdapter 
    {
        private Integer[] _ThumbLockIds = 
	    {
	 	    	R.drawable.ga1_1_lock,  R.drawable.ga4_1_lock,  R.drawable.ga7_1_lock,  R.drawable.ga10_1_lock,
		    	R.drawable.ga1_2_lock,  R.drawable.ga4_2_lock,  R.drawable.ga7_2_lock,  R.drawable.ga10_2_lock,
		    	R.drawable.ga1_3_lock,  R.drawable.ga4_3_lock,  R.drawable.ga7_3_lock,  R.drawable.ga10_3_lock,
		    	R.drawable.ga1_4_lock,  R.drawable.ga4_4_lock,  R.drawable.ga7_4_lock,  R.drawable.ga10_4_lock,
		    	R.drawable.ga1_5_lock,  R.drawable.ga4_5_lock,  R.drawable.ga7_5_lock,  R.drawable.ga10_5_lock,
		    	R.drawable.ga1_6_lock,  R.drawable.ga4_6_lock,  R.drawable.ga7_6_lock,  R.drawable.ga10_6_lock,
		    	R.drawable.ga1_7_lock,  R.drawable.ga4_7_lock,  R.drawable.ga7_7_lock,  R.drawable.ga10_7_lock,
		    	
 	    	R.drawable.ga2_1_lock,  R.drawable.ga5_1_lock,  R.drawable.ga8_1_lock,  R.drawable.ga11_1_lock,
	    		R.drawable.ga2_2_lock,  R.drawable.ga5_2_lock,  R.drawable.ga8_2_lock,  R.drawable.ga11_2_lock,
	    		R.drawable.ga2_3_lock,  R.drawable.ga5_3_lock,  R.drawable.ga8_3_lock,  R.drawable.ga11_3_lock
	  };
        private Context mContext;

        public ImageAdapter(Context c) 
        {
            mContext = c;
        }
        public int getCount() 
        {
             return _ThumbIds.length;
        }
        public Object getItem(int position) 
        {
            return null;
        }
        public long getItemId(int position) 
        {
            return 0;
        }
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            ImageView imageView;
            // Recycled views keep their size and padding, so those are set only for new views; the
            // image is always set below because a recycled view may still hold another cell's
            // picture.
            if (convertView == null) 
            {
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(100, 155));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            }
            else
            {
                imageView = (ImageView) convertView;
            }
                 	
            if(_iPosition < position)
                imageView.setImageResource(_ThumbLockIds[position]);
            else
                imageView.setImageResource(_ThumbIds[position]);

  		    return imageView;
        }
    }
    
    /**
     * Whole days since the stored tick, taken modulo ten, pick a row of four, and the hour picks
     * the column. For example, 23 days at 18:00 give 23 % 10 = 3, then 2 + 4*3 = 14, so cells 0 to
     * 14 are unlocked.
     */
    private int GetLockPosition()
    {
    	String strTime = Misc.getInstance().LoadPosition(getApplicationContext());
    	long lTickFirst = Long.parseLong(strTime);
    	long lTickCurrent = System.currentTimeMillis();
    	// Integer division counts only full 24-hour spans, so less than a day since the stored
    	// tick gives 0.
    	long lDays = (lTickCurrent - lTickFirst) / (24*60*60*1000);    	

    	// 40 thumbnails at 4 per day give a ten-day cycle, after which the unlock position starts
    	// again at the first row.
    	lDays %= (_ThumbIds.length/4);
   	  
   	    int iPosition = 0;
    	Calendar c = Calendar.getInstance();
        int iHour = c.get(Calendar.HOUR_OF_DAY);
        
        // Hours 0 to 9 give column 0, 10 to 16 column 1, 17 to 20 column 2, and 21 to 23 column 3.
        if(0 <= iHour && 10 > iHour)  
     	   iPosition = 0 + 4 * (int)lDays;  
        else if( 10 <= iHour && 17 > iHour)
     	   iPosition = 1 + 4 * (int)lDays; 
        else if(17 <= iHour && 21 > iHour)
     	   iPosition = 2 + 4 * (int)lDays;
        else if(21 <= iHour && 24 >= iHour)
     	   iPosition = 3 + 4 * (int)lDays; 
        	
        return iPosition;
    }

    @Override
    public void onBackPressed()
    { 	
        finish();
        overridePendingTransition(R.anim.hold, R.anim.zoom_exit);
    }

}
