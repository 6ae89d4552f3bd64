package com.belmedor.areabusassistant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmedor.areabusassistant.adapter.AlarmGetoffAdapter;
import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetoffInfo;
import com.belmedor.areabusassistant.pizhou.R;

import java.util.List;

/**
 * 下车提醒列表
 */
public class AlarmGetoffActivity extends Activity {
	ListView listView;
	TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		setTitle("下车提醒");
		listView=(ListView) findViewById(R.id.list);
		emptyView=(TextView) findViewById(R.id.empty);
		emptyView.setText("暂无下车提醒");
	}

	@Override
	protected void onResume(){
		super.onResume();
		List<AlarmGetoffInfo> list=AppDBUtil.getAppDBUtil(this).getFinalDb().findAll(AlarmGetoffInfo.class);
		listView.setAdapter(new AlarmGetoffAdapter(list, this));
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		if(list.isEmpty()){
			updateUI();
		}
	}

	//没有提醒时显示空状态
	public void updateUI(){
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
}
