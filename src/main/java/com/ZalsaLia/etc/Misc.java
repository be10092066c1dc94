/*
 * Keeps app-wide state in a lazily created singleton and stores it in three private app files:
 * four alarm times, a mute flag and a stored tick that the gallery reads. Each Load method creates
 * its file with defaults on first use by calling the matching Save method, so later loads read
 * back what was saved. Alarm times live in the shared _vecTime list, which the alarm service reads
 * on its timer and reloads when told to. The video id table is indexed by gallery cell position.
 */
package com.ZalsaLia.etc;

import android.content.Context;

import com.ZalsaLia.R;
import com.ZalsaLia.data.DataTime;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Vector;

public class Misc
{
    static Misc	instance = null;
	
	private final String 		 strFilename = "obbaiamtime";
	private final String 		 strFilenameMute = "obbaiammute";
	private final String 		 strFilenamePosition = "obbaiamposition";
	private       int	 		 _iSpare;
	/**
	 * Alarm list shared with the alarm service's timer task; SaveTime reads indexes 0 to 3, so the
	 * list must hold at least four entries before it is called.
	 */
	public  Vector<DataTime>     _vecTime = new Vector<DataTime>();
	public  int    				 _iPlayPosition = 0;
	public  final String         strUrlBanner = "http://appinsert.com/jsp/appinsert/appinsert_banner_pv.jsp?group_id=5"; 

 	/**
 	 * Forty clip ids in the same order as the gallery thumbnails, so a grid position is used
 	 * directly as an index here; each row of four holds one numbered group per column.
 	 */
 	public Integer[] _aiVideoIds =
	{
    	R.raw.v1_1, R.raw.v4_1,  R.raw.v7_1, R.raw.v10_1,
    	R.raw.v1_2, R.raw.v4_2,  R.raw.v7_2, R.raw.v10_2,
     	R.raw.v1_3, R.raw.v4_3,  R.raw.v7_3, R.raw.v10_3,
    	R.raw.v1_4, R.raw.v4_4,  R.raw.v7_4, R.raw.v10_4,
    	R.raw.v1_5, R.raw.v4_5,  R.raw.v7_5, R.raw.v10_5,
    	R.raw.v1_6, R.raw.v4_6,  R.raw.v7_6, R.raw.v10_6,
    	R.raw.v1_7, R.raw.v4_7,  R.raw.v7_7, R.raw.v10_7,
    	
   	
    	R.raw.v2_1, R.raw.v5_1,  R.raw.v8_1, R.raw.v11_1,
    	R.raw.v2_2, R.raw.v5_2,  R.raw.v8_2, R.raw.v11_2,
     	R.raw.v2_3, R.raw.v5_3,  R.raw.v8_3, R.raw.v11_3,
	};
	
	public Misc(){}
	
	public static Misc getInstance()
	{
		if(instance == null)
			instance = new Misc();
		
		return instance;
	}
//==========================================================================================
// 알람시간 Load, Save
 	public void LoadTime(Context context)
	{
		 
		
		// Cleared first so a reload replaces the list instead of appending a second set of four.
		_vecTime.clear();
		try
		{
			File file = context.getFileStreamPath(strFilename);
			if (file.exists()) 
			{
				 FileInputStream fIn = context.openFileInput(strFilename);
				 InputStreamReader isr = new InputStreamReader(fIn);
				 
				 // Each record is three chars written by SaveTime: hour, minute and an on flag
				 // stored as char 1 or 0, so an enabled 7:30 alarm is the chars 7, 30, 1.
				 for(int i=0; i<4; i++)
				 {
					 DataTime dt = new DataTime();
					 dt.iHour   = isr.read();
					 dt.iMin    = isr.read();
					 dt.bStatus = isr.read() == '\0' ? false : true; 
					 _vecTime.add(dt);
				 }
				 isr.close();
			}
			else
			{
				// No file yet: seed four enabled alarms at 7:30, 12:00, 18:00 and 23:00 and write
				// them at once so the next load reads the file instead of reseeding.
				DataTime dt = new DataTime(7, 30, true); 
				_vecTime.add(dt);
				 dt = new DataTime(12, 0,  true); 
				_vecTime.add(dt);
				 dt = new DataTime(18, 0,  true); 
				_vecTime.add(dt);
				 dt = new DataTime(23, 0,  true); 
				_vecTime.add(dt);
				SaveTime(context);
			}	
		}	
		catch (IOException x) { x.printStackTrace(); }
	}
 	
    public void SaveTime(Context context)
	{
		try
		{
			// Opening without append mode replaces the whole file, so it stays the fixed twelve
			// chars that LoadTime reads back.
			FileOutputStream fOut = context.openFileOutput(strFilename, android.content.Context.MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			
			for(int i=0; i<4; i++)
			{
				 DataTime dt = _vecTime.get(i);
				 osw.write(dt.iHour);
				 osw.write(dt.iMin);
				 osw.write(dt.bStatus ? 1 : 0);
			}
				
			osw.flush();
			osw.close();
		}	
		catch (IOException x) { x.printStackTrace(); }
	}
//==========================================================================================
// 음소거  Load, Save
 	public boolean LoadMute(Context context)
	{
		boolean bMute = false;
		
		try
		{
			File file = context.getFileStreamPath(strFilenameMute);
			if (file.exists())
			{
				 FileInputStream fIn = context.openFileInput(strFilenameMute);
				 InputStreamReader isr = new InputStreamReader(fIn);
				 // Only char 1 means muted; any other value, including end of stream (-1), reads
				 // as not muted.
				 if(isr.read() == 1)
					 bMute = true;
				 else
					 bMute = false;
				 isr.close();
			}
			else
			{
				bMute = false;
				SaveMute(context, bMute);
			}
		}	
		catch (IOException x) { x.printStackTrace(); }
		return bMute;
	}
 	public void SaveMute(Context context, boolean bMute)
	{
		try
		{
			FileOutputStream fOut = context.openFileOutput(strFilenameMute, android.content.Context.MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			
			osw.write(bMute ? 1 : 0);
			osw.flush();
			osw.close();

		}	
		catch (IOException x) { x.printStackTrace(); }
	}
 	
// 잠금화면의 Position Load, Save
	public String LoadPosition(Context context)
	{
		String StrTick = "";
		
		try
		{
			File file = context.getFileStreamPath(strFilenamePosition);
			if(file.exists())
			{
				 FileInputStream fIn = context.openFileInput(strFilenamePosition);
				 InputStreamReader isr = new InputStreamReader(fIn);
				 
				 // The format is one char holding the digit count followed by the digits, so a
				 // 13-digit tick is read as char 13 and then 13 digit chars.
				 int iSize =  isr.read();
				 char [] cTemp = new char[iSize];
				 isr.read(cTemp);
				 StrTick = String.valueOf(cTemp);
				 isr.close();
			}
			else
			{
				 // On first run the returned string is the current tick, but the stored value is
				 // that day's local midnight (hours, minutes and seconds zeroed, milliseconds
				 // kept), so every later load returns the midnight value.
				 StrTick = String.format("%d", System.currentTimeMillis());
				 
				 Date date = new Date(System.currentTimeMillis());
				 date.setSeconds(0);
				 date.setMinutes(0);
				 date.setHours(0);
				 SavePosition(context, date.getTime());
			}
		}	
		catch (IOException x) { x.printStackTrace(); }
		return StrTick;
	}
 	public void SavePosition(Context context, long lTick)
	{
		try
		{
			FileOutputStream fOut = context.openFileOutput(strFilenamePosition, android.content.Context.MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			
			// The length goes out as a single char, which is how LoadPosition knows how many digit
			// chars to read back.
			String strTemp = String.format("%d", lTick);
			osw.write(strTemp.length());
			osw.write(strTemp);
			osw.flush();
			osw.close();
		}	
		catch (IOException x) { x.printStackTrace(); }
	}

}
