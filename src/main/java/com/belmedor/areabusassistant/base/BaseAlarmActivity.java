/*
 * Shared screen for reminder lists. onCreate inflates the list layout. onResume asks the subclass
 * for a fresh adapter every time, shows the list, and switches to the empty text when the adapter
 * has no rows.
 */
package com.belmedor.areabusassistant.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belmedor.areabusassistant.pizhou.R;

/**
 * 提醒列表界面，每次回到前台时重新读取列表
 */
public abstract class BaseAlarmActivity extends Activity {
	private ListView listView;
	protected TextView emptyView;

	/**
	 * Called from every onResume, so it should reflect the current data.
	 */
	protected abstract ListAdapter createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		listView=findViewById(R.id.list);
		emptyView=findViewById(R.id.empty);
	}

	@Override
	protected void onResume(){
		super.onResume();
		ListAdapter adapter=createAdapter();
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
		// The list is shown first and the empty text hidden, so a screen that was empty earlier
		// recovers once rows exist.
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
