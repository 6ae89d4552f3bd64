/*
 * Shows the saved get-off reminders: the shared alarm list screen supplies the layout and the
 * refresh, and this subclass sets the title and empty text and builds its adapter from every
 * AlarmGetoffInfo row.
 */
package com.belmedor.areabusassistant.activity;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.belmedor.areabusassistant.adapter.AlarmGetoffAdapter;
import com.belmedor.areabusassistant.base.BaseAlarmActivity;
import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetoffInfo;

/**
 * 下车提醒列表
 */
public class AlarmGetoffActivity extends BaseAlarmActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setTitle("下车提醒");
		// emptyView is assigned in super.onCreate, so this call has to come after it.
		emptyView.setText("暂无下车提醒");
	}

	@Override
	protected ListAdapter createAdapter(){
		// Called on every onResume, so the rows are read from the database again each time the
		// screen comes back.
		return new AlarmGetoffAdapter(AppDBUtil.getAppDBUtil(this).getFinalDb().findAll(AlarmGetoffInfo.class), this);
	}
}
