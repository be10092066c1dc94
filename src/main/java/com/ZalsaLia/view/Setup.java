/*
 * Edits four alarm times and their enabled flags, held as DataTime entries in Misc's shared
 * _vecTime list. Tapping a time label selects the entry (_iTv) and shows its picker, and picker
 * changes are written straight into that shared entry, with hours pushed back into the slot's
 * window. Save broadcasts an action, persists with SaveTime and then closes through onBackPressed,
 * which calls LoadTime before finishing.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ZalsaLia.R;
import com.ZalsaLia.data.DataTime;
import com.ZalsaLia.etc.Misc;

public class Setup extends Activity {
	/**
	 * Index 0-3 of the selected entry. Every picker listener writes to this entry, not to the
	 * entry its own picker was set from.
	 */
	private int				_iTv		= 0;
	/**
	 * Selection before the latest label tap, kept only to decide whether the picker animates.
	 */
	private int				_iTvOld		= 0;
	/**
	 * One toast reused by ShowToast, cancelled and re-shown with new text on each clamp.
	 */
	private Toast			_toast;

	private TimePicker		_timePicker1;
	private TimePicker		_timePicker2;
	private TimePicker		_timePicker3;
	private TimePicker		_timePicker4;

	private TextView		_tv1;
	private TextView		_tv2;
	private TextView		_tv3;
	private TextView		_tv4;

	static final int TIME_DIALOG_ID_1	= 0;
	static final int TIME_DIALOG_ID_2	= 1;
	static final int TIME_DIALOG_ID_3	= 2;
	static final int TIME_DIALOG_ID_4	= 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		setContentView(R.layout.setup);

		InitResources();
	}

	/**
	 * Hours below 10 get a leading zero, so 9:05 gives "09:05", while 14:05 gives "14:05".
	 */
	private String GetTimeText(int iHour, int iMin) {
		String	strTime	= "";

		if(10 > iHour) {
			strTime	= String.format("%02d:%02d", iHour, iMin);
		} else {
			strTime	= String.format("%d:%02d", iHour, iMin);
		}
		return strTime;
	}

	public void InitResources() {
		_toast	= Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);

		// Needs at least four entries. Entry i drives label, checkbox and picker i+1.
		DataTime dt1	= Misc.getInstance()._vecTime.get(0);
		DataTime dt2	= Misc.getInstance()._vecTime.get(1);
		DataTime dt3	= Misc.getInstance()._vecTime.get(2);
		DataTime dt4	= Misc.getInstance()._vecTime.get(3);


		_tv1	= SetResource(R.id.tv1, R.id.cb1, dt1);
		_tv2	= SetResource(R.id.tv2, R.id.cb2, dt2);
		_tv3	= SetResource(R.id.tv3, R.id.cb3, dt3);
		_tv4	= SetResource(R.id.tv4, R.id.cb4, dt4);

		
		Button btnCancel	= (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Setup.this.onBackPressed();
			}
		});

		// Cancel only closes the screen, and closing reloads the shared DataTime entries from the
		// file, so unsaved edits are dropped. Save also broadcasts and calls SaveTime first.
		Button btnSave	= (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The broadcast with act 2 goes out before SaveTime runs.
				Intent intent = new Intent();
				intent.setAction(getString(R.string.act_broad));
				intent.putExtra("act", 2);
				Setup.this.sendBroadcast(intent);
				
				Toast msg	= Toast.makeText(getApplicationContext(), getString(R.string.saved), Toast.LENGTH_LONG);
				msg.setGravity(Gravity.CENTER, 0, 0);
				msg.show();
				
				Misc.getInstance().SaveTime(getApplicationContext());

				Setup.this.onBackPressed();
			}

		});

		_timePicker1	= (TimePicker) findViewById(R.id.PickTime1);
		_timePicker2	= (TimePicker) findViewById(R.id.PickTime2);
		_timePicker3	= (TimePicker) findViewById(R.id.PickTime3);
		_timePicker4	= (TimePicker) findViewById(R.id.PickTime4);

		SetTimePicker(_timePicker1, dt1);
		SetTimePicker(_timePicker2, dt2);
		SetTimePicker(_timePicker3, dt3);
		SetTimePicker(_timePicker4, dt4);
	}

	/**
	 * Hour and minute are set before the listener is attached, so this initial setting is not
	 * written into _vecTime. Each call replaces the picker's listener.
	 */
	private void SetTimePicker(TimePicker picker, DataTime dt) {
		picker.setIs24HourView(true);
		picker.setCurrentHour(dt.iHour);
		picker.setCurrentMinute(dt.iMin);

		picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				DataTime dt				= Misc.getInstance()._vecTime.get(_iTv);

				// Returning when the values already match the entry stops the loop when a clamped
				// hour is pushed back into the picker and the listener runs again.
				if(dt.iHour != hourOfDay || dt.iMin != minute) {
					dt.iHour				= hourOfDay;
					dt.iMin					= minute;
				} else {
					return;
				}

				// Each slot keeps a window by pulling hours back, e.g. in slot 0 scrolling from 0
				// down to 23 gives 0 and from 9 up to 10 gives 9. Slot 1 turns 9 into 10 and 17 or
				// more into 16. Slot 2 turns 16 into 17 and 21 or more into 20.
				switch (_iTv) {
				case 0:
					if(23 == hourOfDay) {		//between 00 - 10 timeline
						dt.iHour	= 0;
						ShowToast(_iTv);
						_timePicker1.setCurrentHour(dt.iHour);
					} else if(10 <= hourOfDay) {
						dt.iHour	= 9;
						ShowToast(_iTv);
						_timePicker1.setCurrentHour(dt.iHour);
					} 
					else if(hourOfDay == 0 && minute == 0) {
						dt.iMin	= 1;
						ShowToast(_iTv);
						_timePicker1.setCurrentMinute(dt.iMin);
					}
					SetTextView(R.id.tv1, dt);
					break;

				case 1:					//between 10 - 17 timeline
					if(9 == hourOfDay) {		
						dt.iHour	= 10;
						ShowToast(_iTv);
					} 
					else if(17 <= hourOfDay) {
						dt.iHour	= 16;
						ShowToast(_iTv);
					} 
					_timePicker2.setCurrentHour(dt.iHour);
					SetTextView(R.id.tv2, dt);
					break;

				case 2:					//between 17 - 21 timeline
					if(16 == hourOfDay) {		
						dt.iHour	= 17;
						ShowToast(_iTv);
					} 
					else if(21 <= hourOfDay) {
						dt.iHour	= 20;
						ShowToast(_iTv);
					} 
					_timePicker3.setCurrentHour(dt.iHour);
					SetTextView(R.id.tv3, dt);
					break;

				case 3:					//between 21 - 24 timeline
					if(20 == hourOfDay) {		
						dt.iHour	= 21;
						ShowToast(_iTv);
					} 
					else if(1 == hourOfDay) {
						dt.iHour	= 0;
						ShowToast(_iTv);
					} 
					_timePicker4.setCurrentHour(dt.iHour);
					SetTextView(R.id.tv4, dt);
					break;

				default:
					break;
				}
			}
		});
	}

	/**
	 * Maps a slot index to its message. Any index other than 0, 1 or 2 gives alarm4.
	 */
	private void ShowToast(int iTv) {
		int iRes	= 0;
		if(iTv == 0) {
			iRes	= R.string.alarm1;
		} else if(1 == iTv) {
			iRes	= R.string.alarm2;
		} else if(2 == iTv) {
			iRes	= R.string.alarm3;
		} else {
			iRes	= R.string.alarm4;
		}
		_toast.cancel();
		_toast.setText(getString(iRes));
		_toast.setGravity(Gravity.CENTER, 0, 0);
		_toast.show();
	}

	/**
	 * Hides and disables all four pickers, then shows only the tapped label's picker with its
	 * label highlighted. The tag holds the label's resource id as text, as set in SetResource.
	 */
	private View.OnClickListener ClickListenerTextView = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			_tv1.setBackgroundResource(R.drawable.gradient_black);
			_tv2.setBackgroundResource(R.drawable.gradient_black);
			_tv3.setBackgroundResource(R.drawable.gradient_black);
			_tv4.setBackgroundResource(R.drawable.gradient_black);
			
			_timePicker1.setEnabled(false);
			_timePicker2.setEnabled(false);
			_timePicker3.setEnabled(false);
			_timePicker4.setEnabled(false);

			_timePicker1.setVisibility(View.INVISIBLE);
			_timePicker2.setVisibility(View.INVISIBLE);
			_timePicker3.setVisibility(View.INVISIBLE);
			_timePicker4.setVisibility(View.INVISIBLE);

			TimePicker	timepicker = null;
			String strTag	= (String) v.getTag();
			final int iIdx	= Integer.parseInt(strTag);
			// The old index is saved before _iTv changes, so the push-up animation runs only when
			// the selection moves to another label.
			_iTvOld	= _iTv;



			if(iIdx == R.id.tv1) {
				// _iTv is set before SetTimePicker, so any callback while the picker is re-synced
				// edits the newly selected entry.
				_iTv						= 0;
				v.setBackgroundResource(R.drawable.gradient_blue);
				DataTime dt				= Misc.getInstance()._vecTime.get(_iTv);
				SetTimePicker(_timePicker1, dt);
				timepicker				= _timePicker1;
			} else if(iIdx == R.id.tv2) {
				_iTv						= 1;
				v.setBackgroundResource(R.drawable.gradient_blue);
				DataTime dt				= Misc.getInstance()._vecTime.get(_iTv);
				SetTimePicker(_timePicker2, dt);
				timepicker				= _timePicker2;
			} else if(iIdx == R.id.tv3) {
				_iTv						= 2;
				v.setBackgroundResource(R.drawable.gradient_blue);
				DataTime dt				= Misc.getInstance()._vecTime.get(_iTv);
				SetTimePicker(_timePicker3, dt);
				timepicker				= _timePicker3;
			} else if(iIdx == R.id.tv4) {
				_iTv						= 3;
				v.setBackgroundResource(R.drawable.gradient_blue);
				DataTime dt				= Misc.getInstance()._vecTime.get(_iTv);
				SetTimePicker(_timePicker4, dt);
				timepicker				= _timePicker4;
			} 

			timepicker.setEnabled(true);
			timepicker.setVisibility(View.VISIBLE);
			if(_iTvOld != _iTv) {
				Animation animPushUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
	            timepicker.startAnimation(animPushUp);
			}
		}
	};

	private View.OnClickListener ClickListenerCheckBox = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int	iIdx				= 0;
			CheckBox cb				= (CheckBox) v;
			iIdx					= Integer.parseInt(v.getTag().toString());

			if(cb.isChecked()) {
				cb.setChecked(true);
			} else {
				cb.setChecked(false);
			}

			// The checked state goes into the entry's bStatus at once. It is written out only by
			// SaveTime when Save is pressed.
			if(iIdx == R.id.cb1) {
				DataTime dt			= Misc.getInstance()._vecTime.get(0);
				dt.bStatus			= cb.isChecked();
			} else if(iIdx == R.id.cb2) {
				DataTime dt			= Misc.getInstance()._vecTime.get(1);
				dt.bStatus			= cb.isChecked();
			} else if(iIdx == R.id.cb3) {
				DataTime dt			= Misc.getInstance()._vecTime.get(2);
				dt.bStatus			= cb.isChecked();
			} else if(iIdx == R.id.cb4) {
				DataTime dt			= Misc.getInstance()._vecTime.get(3);
				dt.bStatus			= cb.isChecked();
			}
		}
	};

	/**
	 * Tags store the resource ids as text for the click listeners to read back. The label is
	 * returned so the text click listener can reset its background.
	 */
	private TextView SetResource(int iTvRes, int iCbRes, DataTime dt) {
		TextView tv	= (TextView) findViewById(iTvRes);
		CheckBox cb	= (CheckBox) findViewById(iCbRes);

		tv.setTag(iTvRes + "");
		tv.setText(GetTimeText(dt.iHour, dt.iMin));
		tv.setOnClickListener(ClickListenerTextView);

		cb.setTag(iCbRes+"");
		cb.setChecked(dt.bStatus);
		cb.setOnClickListener(ClickListenerCheckBox);
		return tv;
	}

	/**
	 * Refreshes a label's text after a picker edit and re-attaches the label click listener.
	 */
	private void SetTextView(int iTvRes, DataTime dt) {
		TextView tv	= (TextView) findViewById(iTvRes);

		tv.setTag(iTvRes+"");
		tv.setText(GetTimeText(dt.iHour, dt.iMin));
		tv.setOnClickListener(ClickListenerTextView);
	}

	/**
	 * Reached from Cancel, from Save after SaveTime, and from the back key.
	 */
	@Override
	public void onBackPressed() {
		Misc.getInstance().LoadTime(getApplicationContext());
		finish();
		overridePendingTransition(R.anim.hold, R.anim.push_up_out);
	}
}
