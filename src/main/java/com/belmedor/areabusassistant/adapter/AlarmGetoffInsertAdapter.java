/*
 * Lists candidate stations and stores the tapped one as a new get-off alarm through FinalDb. A tap
 * is refused when five alarms are already stored or when a row with the same station id exists.
 * Otherwise the row is saved, the AlarmGetoff service is started, a toast confirms the add and the
 * hosting activity closes after 100 ms.
 */
package com.belmedor.areabusassistant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetoffInfo;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.service.AlarmGetoff;

import java.util.ArrayList;
import java.util.List;

public class AlarmGetoffInsertAdapter extends BaseAdapter {
	private ArrayList<AlarmGetoffInfo> list;
	Activity context;
	LayoutInflater inflater;
	public AlarmGetoffInsertAdapter(ArrayList<AlarmGetoffInfo> list,Activity context) {
		this.context=context;
		this.setList(list);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	/**
	 * A null argument becomes an empty list, so getCount returns 0 instead of failing.
	 */
	private void setList(ArrayList<AlarmGetoffInfo> list) {
		if(list!=null){
			this.list = list;
		}else{
			this.list = new ArrayList<AlarmGetoffInfo>();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.adapter_alarm_insert, null);
			holder=new ViewHolder();
			holder.tvTitle=convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		holder.tvTitle.setText(list.get(position).getStationName());
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// This local list holds every stored alarm and shadows the field; the tapped
				// candidate is taken from the field through AlarmGetoffInsertAdapter.this.
				List<AlarmGetoffInfo> list=AppDBUtil.getAppDBUtil(context).getFinalDb().findAll(AlarmGetoffInfo.class);
				// Exactly five stored alarms blocks the add; with four stored, the tap saves a
				// fifth.
				if(list.size()==5){
					Toast.makeText(context, "下车提醒不能超过五个", Toast.LENGTH_LONG).show();
				}else{
					AlarmGetoffInfo alarmInfo=AlarmGetoffInsertAdapter.this.list.get(position);
					if(isSaved(alarmInfo.getStationId())){
						Toast.makeText(context, "此站点已添加", Toast.LENGTH_LONG).show();	
					}else{
						AppDBUtil.getAppDBUtil(context).getFinalDb().save(alarmInfo);
						context.startService(new Intent(context,AlarmGetoff.class));
						Toast.makeText(context, "添加下车提醒成功,可在下车提醒中查看", Toast.LENGTH_LONG).show();
						// The activity finishes 100 ms after the save, and the confirmation toast
						// stays on screen.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								context.finish();
							}
						}, 100);
					}
				}
			}

			//	是否已经保存
			private boolean isSaved(String stationId) {
				// The station id is passed to findById as the row key, so any stored alarm whose
				// key equals it counts as already added.
				AlarmGetoffInfo alarmInfo=AppDBUtil.getAppDBUtil(context).getFinalDb().findById(stationId, AlarmGetoffInfo.class);
				if(alarmInfo!=null){
					return true;
				}
				return false;
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView tvTitle;
	}
}
