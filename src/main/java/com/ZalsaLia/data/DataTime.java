/*
 * Holds one alarm entry: an hour, a minute, and whether that alarm is switched on.
 */
package com.ZalsaLia.data;

public class DataTime
{
	public int 		  iHour;
	public int		  iMin;
	public boolean 	  bStatus;
	
	public DataTime(){}
	public DataTime(int iHour, int iMin, boolean bStatus)
	{
		this.iHour = iHour;
		this.iMin = iMin;
		this.bStatus = bStatus;
	}
}
