/*
 * Lists candidate stations and registers the tapped one as a new get-on alarm through the
 * AlarmGeton manager. A tap is refused when five alarms are already stored, or when one exists
 * with the same line name, station name and direction flag. Otherwise the alarm is added, a toast
 * confirms it and the activity closes after 100 ms. The duplicate check builds a FinalDb where
 * clause from the item's text fields.
 */
package com.belmedor.areabusassistant.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetonInfo;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.service.AlarmGeton;

import java.util.ArrayList;
import java.util.List;

public class AlarmGetonInsertAdapter extends BaseAdapter {
	private ArrayList<AlarmGetonInfo> list;
	Activity context;
	LayoutInflater inflater;
	public AlarmGetonInsertAdapter(ArrayList<AlarmGetonInfo> list,Activity context) {
		this.context=context;
		this.setList(list);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	private void setList(ArrayList<AlarmGetonInfo> list) {
		if(list!=null){
			this.list = list;
		}else{
			this.list = new ArrayList<AlarmGetonInfo>();
		}
	}

	// 转义单引号，避免拼接进查询条件时破坏语句
	private static String escapeSql(String value) {
		// Null passes through unchanged; otherwise each quote is doubled, so a'b becomes a''b
		// inside the quoted clause.
		if(value==null){
			return null;
		}
		return value.replace("'", "''");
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
				// Holds every stored get-on alarm and shadows the field, so the candidate comes
				// from AlarmGetonInsertAdapter.this.list; exactly five stored blocks the add.
				List<AlarmGetonInfo> list=AppDBUtil.getAppDBUtil(context).getFinalDb().findAll(AlarmGetonInfo.class);
				if(list.size()==5){
					Toast.makeText(context, "上车提醒不能超过五个", Toast.LENGTH_LONG).show();
				}else{
					AlarmGetonInfo alarmInfo=AlarmGetonInsertAdapter.this.list.get(position);
					if(isSavedGetOn(alarmInfo.getLineName(),alarmInfo.getStationName(),alarmInfo.getIsUpDown())){
						Toast.makeText(context, "此站点已添加", Toast.LENGTH_LONG).show();	
					}else{
						// The new alarm is handed to the manager's addNewAlarm rather than saved
						// here directly.
						AlarmGeton.getAlarmManager(context).addNewAlarm(alarmInfo);
						Toast.makeText(context, "添加上车提醒成功,可在上车提醒中查看", Toast.LENGTH_LONG).show();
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
			private boolean isSavedGetOn(String lineName, String stationName,int isUpDown) {
				// Line and station names are escaped before being quoted, and the int isUpDown is
				// quoted too; a row matches only when all three columns equal the tapped item's
				// values.
				List<AlarmGetonInfo> listwithsamename=
				AppDBUtil.getAppDBUtil(context).getFinalDb().
				findAllByWhere(AlarmGetonInfo.class, "lineName ='"+escapeSql(lineName)+"' and stationName='"+escapeSql(stationName)+"' and isUpDown='"+isUpDown+"'");
				// One or more matching rows count as already added; a null result counts as none.
				if(listwithsamename!=null&&listwithsamename.size()>0){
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
