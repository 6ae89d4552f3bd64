package com.belmedor.areabusassistant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belmedor.areabusassistant.adapter.AlarmGetonAdapter;
import com.belmedor.areabusassistant.pizhou.R;

/**
 * 上车提醒列表
 */
public class AlarmGetonActivity extends Activity {
	ListView listView;
	TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		setTitle("上车提醒");
		listView=(ListView) findViewById(R.id.list);
		emptyView=(TextView) findViewById(R.id.empty);
		emptyView.setText("暂无上车提醒");
	}

	@Override
	protected void onResume(){
		super.onResume();
		AlarmGetonAdapter adapter=new AlarmGetonAdapter(this);
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		if(adapter.getCount()<1){
			updateUI();
		}
	}

	//没有提醒时显示空状态
	public void updateUI(){
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
}
