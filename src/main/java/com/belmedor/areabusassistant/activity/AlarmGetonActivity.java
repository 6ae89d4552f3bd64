/*
 * Shows the saved get-on reminders on the shared alarm list screen, with an adapter built from
 * this activity alone on each return to the foreground.
 */
package com.belmedor.areabusassistant.activity;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.belmedor.areabusassistant.adapter.AlarmGetonAdapter;
import com.belmedor.areabusassistant.base.BaseAlarmActivity;

/**
 * 上车提醒列表
 */
public class AlarmGetonActivity extends BaseAlarmActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setTitle("上车提醒");
		emptyView.setText("暂无上车提醒");
	}

	@Override
	protected ListAdapter createAdapter(){
		return new AlarmGetonAdapter(this);
	}
}
