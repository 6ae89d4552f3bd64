/*
 * Binds each saved get-off alarm to a list row. The row shows the station name, the straight-line
 * distance from the current location, an on/off switch, a chosen alert distance and a delete
 * action. Each row's listeners write their change into the shared data list and through FinalDb,
 * then call notifyDataSetChanged and start the AlarmGetoff service, so the database, the list and
 * the screen change together. Deleting the last row calls the owning activity's updateUI. The
 * holder and datas fields are reassigned on every getView call and are read later by the click
 * callbacks.
 */
package com.belmedor.areabusassistant.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.supermap.android.maps.Point2D;
import com.belmedor.areabusassistant.activity.AlarmGetoffActivity;
import com.belmedor.areabusassistant.base.BaseDialog;
import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.dialog.SimpleListDialog;
import com.belmedor.areabusassistant.info.AlarmGetoffInfo;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.service.AlarmGetoff;
import com.belmedor.areabusassistant.util.LocationUtil;
import com.belmedor.areabusassistant.util.WGSTOGCJ02;
import com.belmedor.areabusassistant.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalDb;

public class AlarmGetoffAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ViewHolder holder=null;
	List<AlarmGetoffInfo> data;
	AlarmGetoffActivity context;
	FinalDb finalDb;
	/**
	 * Created in the constructor, so tasks posted to it run on the looper of the thread that built
	 * the adapter.
	 */
	Handler handler;
	List<String>datas;
	LocationListener locationListener;
	NetworkInfo netCheck;
	public AlarmGetoffAdapter(List<AlarmGetoffInfo>AlarmInfolist,AlarmGetoffActivity context){
		data=AlarmInfolist;
		this.context=context;
		handler=new Handler();
		// This one FinalDb instance serves every update and delete issued from the row listeners.
		finalDb=AppDBUtil.getAppDBUtil(context).getFinalDb();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public int getCount() {
	   return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Row views are recycled: a layout is inflated and its child views cached in a ViewHolder
		// tag only when no old view is passed in; otherwise the cached holder is reused and every
		// field is rebound below.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.adapter_alarmgetoff, null);
			holder=new ViewHolder();
			holder.tvOption=convertView.findViewById(R.id.tv_option);
			holder.btnSwitch=convertView.findViewById(R.id.btn_switch);
			holder.tv_distance=convertView.findViewById(R.id.tv_distance);
			holder.tv_distance_select_layout=convertView.findViewById(R.id.tv_distance_select_layout);
			holder.tv_distance_select=convertView.findViewById(R.id.tv_distance_select);
			holder.tv_delete=convertView.findViewById(R.id.tv_delete);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.tvOption.setText(data.get(position).getStationName());
		// The current position, kept in GCJ-02, is converted to WGS-84 (returned under the keys
		// lon and lat), and the distance is measured between that point and the row's stored
		// lng/lat.
		Map<String, Double> map = WGSTOGCJ02.gcj2wgs(LocationUtil.geoPointGCJ02.x, LocationUtil.geoPointGCJ02.y);
        Point2D geoPointWGS84 = new Point2D(map.get("lon"), map.get("lat"));
		double distance=LocationUtil.getDistance(data.get(position).getLng(), data.get(position).getLat(),geoPointWGS84.x, geoPointWGS84.y);
		// The raw double is concatenated unformatted, followed by the meters suffix.
		holder.tv_distance.setText("距离:"+distance+"米");
		holder.btnSwitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SwitchButton btn= (SwitchButton) arg0;
				// The stored flag is set to the inverse of what the switch reports at click time;
				// both branches then persist the row, redraw the list and start AlarmGetoff.
				boolean isChecked=!btn.isChecked();
				if(isChecked){
					data.get(position).setAlarmSwitch(true);
					Toast.makeText(context, "开启闹铃", Toast.LENGTH_SHORT).show();
				}else{
					data.get(position).setAlarmSwitch(false);
					Toast.makeText(context, "关闭闹铃", Toast.LENGTH_SHORT).show();
				}
				finalDb.update(data.get(position));
				AlarmGetoffAdapter.this.notifyDataSetChanged();
				context.startService(new Intent(context,AlarmGetoff.class));
			}
		});
		// The switch is set from the stored flag after the listener is attached, so a recycled
		// view shows this row's state rather than the previous row's.
		holder.btnSwitch.setChecked(data.get(position).getAlarmSwitch());
		// The five alert-distance options, 500 to 2500 meters in steps of 500, are rebuilt on
		// every bind; the dialog below reads this field when it is opened.
		datas = new ArrayList<String>();
		datas.add("500米");
		datas.add("1000米");
		datas.add("1500米");
		datas.add("2000米");
		datas.add("2500米");
		// The stored distance is a bare number, so the unit is appended here for display.
		holder.tv_distance_select.setText("提醒距离: "+data.get(position).getDistance()+"米");
		holder.tv_distance_select_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SimpleListDialog mDialog = new SimpleListDialog(context);
				mDialog.setTitle("设定提醒距离");
				mDialog.setTitleLineVisibility(View.GONE);
				mDialog.setAdapter(new SimpleListDialogAdapter(context,datas));
				mDialog.setOnSimpleListItemClickListener(new SimpleListDialog.onSimpleListItemClickListener() {

					@Override
					public void onItemClick(final int index) {
						handler.post(new Runnable() {

							@Override
							public void run() {
								holder.tv_distance_select.setText("提醒距离: "+datas.get(index));
								AlarmGetoffInfo  alarmInfo=data.get(position);
								// Stripping the unit turns the chosen label into the stored value,
								// for example 1500米 becomes 1500, which the distance label above
								// then redisplays with the unit after the refresh.
								alarmInfo.setDistance(datas.get(index).replace("米", ""));	
								finalDb.update(alarmInfo);
								AlarmGetoffAdapter.this.notifyDataSetChanged();
								context.startService(new Intent(context,AlarmGetoff.class));
							}
						});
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
								// The row is deleted from the database before it is removed from
								// the list, while data.get(position) still names it; after removal
								// every later row's position shifts down by one.
								finalDb.delete(data.get(position));
								data.remove(position);
								AlarmGetoffAdapter.this.notifyDataSetChanged();
								context.startService(new Intent(context,AlarmGetoff.class));
								// Once the last alarm is gone, the activity's updateUI is called.
								if(data.size()<1){
									context.updateUI();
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
	class ViewHolder{
		TextView tvOption,tv_distance,tv_distance_select,tv_delete;
		SwitchButton btnSwitch;
		LinearLayout tv_distance_select_layout;
	}
}
