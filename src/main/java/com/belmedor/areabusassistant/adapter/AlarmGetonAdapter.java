/*
 * Binds the get-on alarms held by the AlarmGeton manager to list rows. Each row shows the station,
 * line and direction, an on/off switch, how many stops ahead to alert, an active time range and a
 * delete action. The list is read from the manager once, in the constructor, and each row's
 * listeners act on the AlarmGetonInfo object at that position. Toggling and deleting go through
 * the manager's resumeAlarm, stopAlarm and removeAlarm, while the stop count and time range are
 * set on the object and followed by notifyDataSetChanged.
 */
package com.belmedor.areabusassistant.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belmedor.areabusassistant.activity.AlarmGetonActivity;
import com.belmedor.areabusassistant.base.BaseDialog;
import com.belmedor.areabusassistant.dialog.SimpleListDialog;
import com.belmedor.areabusassistant.dialog.TimeRangeDialog;
import com.belmedor.areabusassistant.info.AlarmGetonInfo;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.service.AlarmGeton;
import com.belmedor.areabusassistant.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class AlarmGetonAdapter extends BaseAdapter {
	LayoutInflater inflater;
	List<AlarmGetonInfo> data;
	Context context;
	List<String>datas;
	public AlarmGetonAdapter(Context context){
		// The list is fetched once here; getCount treats a null result as zero rows.
		data=AlarmGeton.getAlarmManager(context).getAlarmGetonInfos();
		this.context=context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
	   return data==null?0:data.size();
	}

	@Override
	public AlarmGetonInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	class ViewHolder{
		TextView tvOption,tv_distance,tv_stationcount_select,tv_time_select,tv_delete;
		SwitchButton btnSwitch;
		LinearLayout tv_stationcount_select_layout,tv_time_select_layout;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The holder is a local variable, so each row binds its own cached views.
		ViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.adapter_alarmgeton, null);
			holder=new ViewHolder();
			holder.tvOption=convertView.findViewById(R.id.tv_option);
			holder.btnSwitch=convertView.findViewById(R.id.btn_switch);
			holder.tv_distance=convertView.findViewById(R.id.tv_distance);
			holder.tv_stationcount_select_layout=convertView.findViewById(R.id.tv_stationcount_select_layout);
			holder.tv_stationcount_select=convertView.findViewById(R.id.tv_stationcount_select);
			holder.tv_time_select_layout=convertView.findViewById(R.id.tv_time_select_layout);
			holder.tv_time_select=convertView.findViewById(R.id.tv_time_select);
			holder.tv_delete=convertView.findViewById(R.id.tv_delete);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// The item is captured as final, so every listener below edits this exact object.
		final AlarmGetonInfo info = getItem(position);
		holder.tvOption.setText(info.getStationName());
		holder.tv_distance.setText(info.getLineName()+"  开往:"+info.getOrientationInfo());
		holder.btnSwitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SwitchButton btn= (SwitchButton) arg0;
				// The new state is the inverse of what the switch reports on click; turning it on
				// calls resumeAlarm and turning it off calls stopAlarm on the manager.
				boolean isChecked=!btn.isChecked();
				if(isChecked){
					info.setAlarmSwitch(true);
					Toast.makeText(context, "开启闹铃", Toast.LENGTH_SHORT).show();
					AlarmGeton.getAlarmManager(context).resumeAlarm(info);
				}else{
					info.setAlarmSwitch(false);
					Toast.makeText(context, "关闭闹铃", Toast.LENGTH_SHORT).show();
					AlarmGeton.getAlarmManager(context).stopAlarm(info);
				}
			}
		});
		// Set after the listener is attached, so a recycled row shows this item's stored flag.
		holder.btnSwitch.setChecked(info.getAlarmSwitch());
		// Options for one to five stops ahead, rebuilt on every bind.
		datas = new ArrayList<String>();
		datas.add("1站");
		datas.add("2站");
		datas.add("3站");
		datas.add("4站");
		datas.add("5站");
		
		holder.tv_stationcount_select.setText("提前提醒:"+info.getStationCount()+"站");
		holder.tv_stationcount_select_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SimpleListDialog mDialog = new SimpleListDialog(context);
				mDialog.setTitle("设定提前提醒");
				mDialog.setTitleLineVisibility(View.GONE);
				mDialog.setAdapter(new SimpleListDialogAdapter(context,datas));
				mDialog.setOnSimpleListItemClickListener(new SimpleListDialog.onSimpleListItemClickListener() {

					@Override
					public void onItemClick(int index) {
						// The unit suffix is stripped and the rest parsed as an int, so the label
						// 3站 stores 3, which the label above shows again with the unit after
						// notifyDataSetChanged.
						info.setStationCount(Integer.parseInt(datas.get(index).replace("站", "")));	
						notifyDataSetChanged();
					}
				});
				mDialog.show();
			}
		});
		holder.tv_time_select.setText(info.getStartTime()+"-"+info.getEndTime());
		holder.tv_time_select_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				TimeRangeDialog mDialog = new TimeRangeDialog(context);
				mDialog.setTitle("设置提醒时间段");
				// The dialog opens with the current start and end times; on confirm, both are
				// replaced and the list is redrawn.
				mDialog.setValues(info.getStartTime(), info.getEndTime());
				mDialog.setOnConfirmListener(new TimeRangeDialog.OnConfirmListener() {
					
					@Override
					public void onConfirmClick(String minValue, String maxValue) {
						info.setStartTime(minValue);
						info.setEndTime(maxValue);
						notifyDataSetChanged();
					}
				});
				mDialog.show();
			}
		});
		holder.tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BaseDialog delDialog = BaseDialog.getDialog(context, "提示", "是否删除此闹铃?",
						"确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								dialog.dismiss();
								// Removal goes through the manager; the emptiness check that
								// follows reads the list obtained in the constructor.
								AlarmGeton.getAlarmManager(context).removeAlarm(info);
								notifyDataSetChanged();
								// updateUI is reached through a cast, so in this branch the
								// context must be an AlarmGetonActivity.
								if(data.size()<1){
									((AlarmGetonActivity)context).updateUI();
								}
							}
						}, "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				delDialog.show();
			}
		});
		return convertView;
	}
}
