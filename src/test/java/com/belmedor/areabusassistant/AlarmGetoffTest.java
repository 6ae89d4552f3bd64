/*
 * Robolectric tests for get-off reminders. They cover the list screen with its switch, radius
 * choice and delete; the insert adapter with its duplicate and five-item limits; the location
 * service; and the distance and coordinate helpers. All tests share the FinalDb of the test
 * application, and idle runs work posted to the main looper.
 */
package com.belmedor.areabusassistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belmedor.areabusassistant.activity.AlarmGetoffActivity;
import com.belmedor.areabusassistant.adapter.AlarmGetoffInsertAdapter;
import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetoffInfo;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.service.AlarmGetoff;
import com.belmedor.areabusassistant.util.LocationUtil;
import com.belmedor.areabusassistant.util.WGSTOGCJ02;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmGetoffTest {
	Application app=RuntimeEnvironment.getApplication();
	/**
	 * Taken from the test's Application, so AppDBUtil hands over the handle tied to that
	 * application.
	 */
	FinalDb db=AppDBUtil.getAppDBUtil(app).getFinalDb();

	public static void idle(){
		// Advances the main looper clock by 5 s so that posted and delayed UI work, such as dialog
		// callbacks, runs before the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	@Test
	public void listSwitchesChoosesDistanceAndDeletes(){
		db.save(new AlarmGetoffInfo("s1", "火车站", 117.96, 34.31));
		// The current position is set in GCJ-02, the form LocationUtil.geoPointGCJ02 holds.
		Map<String, Double> here=WGSTOGCJ02.wgs2gcj(117.96, 34.32);
		LocationUtil.geoPointGCJ02=new com.supermap.android.maps.Point2D(here.get("lon"), here.get("lat"));
		AlarmGetoffActivity activity=Robolectric.buildActivity(AlarmGetoffActivity.class).setup().get();
		ListView list=activity.findViewById(R.id.list);
		View row=list.getAdapter().getView(0, null, list);
		assertEquals("火车站", ((TextView) row.findViewById(R.id.tv_option)).getText().toString());
		String distance=((TextView) row.findViewById(R.id.tv_distance)).getText().toString();
		// Non-numeric characters are stripped from the label before parsing, and the value must
		// lie within 5 m of 1112.
		assertEquals(1112, Double.parseDouble(distance.replaceAll("[^0-9.]", "")), 5);
		// A fresh reminder shows the default 1000 m radius.
		assertEquals("提醒距离: 1000米", ((TextView) row.findViewById(R.id.tv_distance_select)).getText().toString());

		row.findViewById(R.id.btn_switch).performClick();
		assertFalse(db.findById("s1", AlarmGetoffInfo.class).getAlarmSwitch());
		// Switching off also starts AlarmGetoff, which stops itself when no reminder is left on.
		assertEquals(AlarmGetoff.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		row.findViewById(R.id.tv_distance_select_layout).performClick();
		// The first child of the dialog content is SimpleListDialog's own layout, and its child 2
		// is the list.
		ViewGroup content=(ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		ListView choices=(ListView) content.getChildAt(2);
		// Picking position 2 must store "1500"; idle lets the follow-up work of the pick run.
		choices.performItemClick(null, 2, 2);
		idle();
		assertEquals("1500", db.findById("s1", AlarmGetoffInfo.class).getDistance());

		row.findViewById(R.id.tv_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the delete is confirmed, the row is gone from the database and the screen shows
		// the empty text instead of the list.
		idle();
		assertTrue(db.findAll(AlarmGetoffInfo.class).isEmpty());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void insertSavesClosesAndRefuses(){
		ArrayList<AlarmGetoffInfo> candidates=new ArrayList<AlarmGetoffInfo>();
		// Seven candidates with ids s0 to s6 let the five-item cap be reached and then exceeded.
		for(int i=0;i<7;i++){
			candidates.add(new AlarmGetoffInfo("s"+i, "站"+i, 117.9, 34.3));
		}
		AlarmGetoffActivity activity=Robolectric.buildActivity(AlarmGetoffActivity.class).setup().get();
		AlarmGetoffInsertAdapter adapter=new AlarmGetoffInsertAdapter(candidates, activity);
		// The first pick saves s0, finishes the activity and starts a service.
		adapter.getView(0, null, null).performClick();
		idle();
		assertNotNull(db.findById("s0", AlarmGetoffInfo.class));
		assertTrue(activity.isFinishing());
		assertNotNull(shadowOf(app).getNextStartedService());

		// Clicking s0 again is refused with a toast and saves nothing.
		adapter.getView(0, null, null).performClick();
		assertEquals("此站点已添加", ShadowToast.getTextOfLatestToast());
		// s1 to s4 bring the total to five, so s5 is refused and the count stays at 5.
		for(int i=1;i<5;i++){
			adapter.getView(i, null, null).performClick();
		}
		adapter.getView(5, null, null).performClick();
		assertEquals("下车提醒不能超过五个", ShadowToast.getTextOfLatestToast());
		assertEquals(5, db.findAll(AlarmGetoffInfo.class).size());
	}

	@Test
	public void serviceRingsOnceWithinDistance(){
		// Location permission must be granted before startCommand, which registers for GPS
		// updates.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		db.save(new AlarmGetoffInfo("s1", "火车站", 117.96, 34.31));
		ServiceController<AlarmGetoff> service=Robolectric.buildService(AlarmGetoff.class).create().startCommand(0, 1);
		LocationManager lm=app.getSystemService(LocationManager.class);
		NotificationManager nm=app.getSystemService(NotificationManager.class);

		// 34.33 is about 2226 m from the station at 34.31, beyond the default 1000 m, so nothing
		// rings. The stored GCJ-02 position converts back to 34.33 within 1e-4.
		shadowOf(lm).simulateLocation(location(117.96, 34.33));
		idle();
		assertEquals(0, shadowOf(nm).size());
		assertEquals(34.33, WGSTOGCJ02.gcj2wgs(LocationUtil.geoPointGCJ02.x, LocationUtil.geoPointGCJ02.y).get("lat"), 1e-4);

		// 34.315 is about 557 m away. It must produce one notification naming the station and a
		// vibration, turn the switch off, and stop the service, since no enabled reminder remains.
		shadowOf(lm).simulateLocation(location(117.96, 34.315));
		idle();
		assertEquals(1, shadowOf(nm).size());
		assertTrue(shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence("android.text").toString().contains("火车站"));
		assertNotNull(shadowOf(app.getSystemService(Vibrator.class)).getPattern());
		assertFalse(db.findById("s1", AlarmGetoffInfo.class).getAlarmSwitch());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void distanceAndCoordinateRules(){
		// 0.01° of latitude at a fixed longitude is about 1113.2 m.
		assertEquals(1113.2, LocationUtil.getDistance(117.96, 34.31, 117.96, 34.32), 0.5);
		Map<String, Double> gcj=WGSTOGCJ02.wgs2gcj(117.96, 34.31);
		// Inside the converted area, the GCJ-02 point lies more than 100 m from the WGS-84 one,
		// and converting back lands within 2 m.
		assertTrue(LocationUtil.getDistance(117.96, 34.31, gcj.get("lon"), gcj.get("lat"))>100);
		Map<String, Double> back=WGSTOGCJ02.gcj2wgs(gcj.get("lon"), gcj.get("lat"));
		assertTrue(LocationUtil.getDistance(117.96, 34.31, back.get("lon"), back.get("lat"))<2);
		// Outside the converted area, the longitude comes back exactly.
		assertEquals(2.35, WGSTOGCJ02.wgs2gcj(2.35, 48.85).get("lon"), 0);
	}

	static Location location(double lng, double lat){
		Location location=new Location(LocationManager.GPS_PROVIDER);
		location.setLongitude(lng);
		location.setLatitude(lat);
		// Stamps the position with the current elapsed-realtime clock.
		location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
		return location;
	}
}
