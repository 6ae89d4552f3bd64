/*
 * Dialog with two 24-hour time pickers for a start and an end time. setValues loads "HH:mm"
 * strings into the pickers. The confirm button reports both back through the listener as
 * zero-padded "HH:mm", and cancel only closes the dialog.
 */
package com.belmedor.areabusassistant.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TimePicker;

import com.belmedor.areabusassistant.pizhou.R;

/**
 * 时间段选择对话框，时间为HH:mm
 */
public class TimeRangeDialog extends AlertDialog {
	private final TimePicker startPicker;
	private final TimePicker endPicker;
	private OnConfirmListener listener;

	public interface OnConfirmListener {
		void onConfirmClick(String minValue, String maxValue);
	}

	public TimeRangeDialog(Context context){
		super(context);
		View view=View.inflate(context, R.layout.dialog_time_range, null);
		startPicker=view.findViewById(R.id.start_time);
		endPicker=view.findViewById(R.id.end_time);
		startPicker.setIs24HourView(true);
		endPicker.setIs24HourView(true);
		setView(view);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which){
				if(listener!=null){
					// Both times are reported as picked; nothing checks that the start comes
					// before the end.
					listener.onConfirmClick(format(startPicker), format(endPicker));
				}
			}
		});
		// A null listener means the button only closes the dialog.
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	public void setValues(String start, String end){
		set(startPicker, start);
		set(endPicker, end);
	}

	public void setOnConfirmListener(OnConfirmListener listener){
		this.listener=listener;
	}

	/**
	 * Splits on ':' and parses the hour and the minute, so "07:30" sets 7 and 30. A string with no
	 * colon throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
	 */
	private static void set(TimePicker picker, String time){
		String[] parts=time.split(":");
		picker.setHour(Integer.parseInt(parts[0]));
		picker.setMinute(Integer.parseInt(parts[1]));
	}

	private static String format(TimePicker picker){
		// Pads each part to two digits, so 7 h 5 min becomes "07:05".
		return String.format("%02d:%02d", picker.getHour(), picker.getMinute());
	}
}
