/*
 * Background service that watches GPS while at least one get-off reminder is switched on.
 * onStartCommand checks the database and either registers for location updates once or stops at
 * once when nothing is on. Each position is converted to GCJ-02 and stored in LocationUtil, then
 * compared with every enabled station. A station within its radius rings, is switched off and
 * saved, so each reminder fires once. When no enabled reminder is left waiting, the service stops,
 * and onDestroy removes the location listener.
 */
package com.belmedor.areabusassistant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Vibrator;

import com.supermap.android.maps.Point2D;
import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetoffInfo;
import com.belmedor.areabusassistant.util.LocationUtil;
import com.belmedor.areabusassistant.util.WGSTOGCJ02;

import java.util.Map;

import net.tsz.afinal.FinalDb;

/**
 * 下车提醒服务：有开启的提醒时跟踪位置，到达提醒距离内时振动并通知
 */
public class AlarmGetoff extends Service implements LocationListener {
	private static final String CHANNEL="alarm_getoff";
	private FinalDb finalDb;
	private LocationManager locationManager;
	private boolean listening;

	@Override
	public void onCreate(){
		super.onCreate();
		finalDb=AppDBUtil.getAppDBUtil(this).getFinalDb();
		locationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
		NotificationManager nm=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The channel must exist before notify on channel-based Android versions; creating the
		// same channel id again leaves it in place.
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "下车提醒", NotificationManager.IMPORTANCE_HIGH));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		if(hasAlarmOn()){
			// The flag prevents a second registration when the service is started again while it
			// is already tracking.
			if(!listening){
				// Asks for GPS updates about every 3 seconds with no minimum movement. Without
				// location permission this throws SecurityException, which is why the service test
				// grants it first.
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, this);
				listening=true;
			}
		}else{
			stopSelf();
		}
		// Sticky, so the system restarts the service after killing it, and the database check runs
		// again.
		return START_STICKY;
	}

	private boolean hasAlarmOn(){
		for(AlarmGetoffInfo info:finalDb.findAll(AlarmGetoffInfo.class)){
			if(info.getAlarmSwitch()){
				return true;
			}
		}
		return false;
	}

	@Override
	public void onLocationChanged(Location location){
		Map<String, Double> map=WGSTOGCJ02.wgs2gcj(location.getLongitude(), location.getLatitude());
		LocationUtil.geoPointGCJ02=new Point2D(map.get("lon"), map.get("lat"));
		boolean alarmOn=false;
		for(AlarmGetoffInfo info:finalDb.findAll(AlarmGetoffInfo.class)){
			if(!info.getAlarmSwitch()){
				continue;
			}
			// Compares the raw WGS-84 position with the stored station point, not the GCJ-02
			// value. With the station at latitude 34.31, a position at 34.33 is about 2226 m away
			// and stays waiting at radius 1000, while 34.315 is about 557 m away and rings.
			double distance=LocationUtil.getDistance(info.getLng(), info.getLat(), location.getLongitude(), location.getLatitude());
			if(distance<=Double.parseDouble(info.getDistance())){
				ring(info);
				info.setAlarmSwitch(false);
				finalDb.update(info);
			}else{
				alarmOn=true;
			}
		}
		// alarmOn only counts reminders still waiting, so a ring that clears the last one stops
		// the service.
		if(!alarmOn){
			stopSelf();
		}
	}

	private void ring(AlarmGetoffInfo info){
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 800, 400, 800}, -1);
		// Auto-cancel removes the notification when tapped. Its id comes from the station id hash,
		// so a repeat for the same station replaces the earlier one.
		Notification notification=new Notification.Builder(this, CHANNEL)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle("下车提醒")
				.setContentText("即将到达"+info.getStationName()+"，请准备下车")
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(info.getStationId().hashCode(), notification);
	}

	@Override
	public void onDestroy(){
		locationManager.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent){
		return null;
	}
}
