/*
 * Robolectric tests for how TrafficTransferUtil.showTransferResult handles route lists on
 * AlarmGetoffActivity. The show helper runs each case, checking that the progress dialog is closed
 * and which toast appears. An empty result must start no activity. A one-line walking route must
 * start a map activity whose extras rebuild the same route.
 */
package com.belmedor.areabusassistant.activity;

import static com.belmedor.areabusassistant.AlarmGetoffTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.util.TrafficTransferUtil;
import com.supermap.android.maps.Point2D;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
	AlarmGetoffActivity activity=Robolectric.buildActivity(AlarmGetoffActivity.class).setup().get();

	/**
	 * The raw list lets each test pass any nesting. Every case must dismiss the dialog and leave
	 * the given string resource as the latest toast.
	 */
	void show(ArrayList list, int toast){
		ProgressDialog progress=ProgressDialog.show(activity, "", "查询中");
		TrafficTransferUtil.showTransferResult(activity, progress, list);
		idle();
		assertFalse(progress.isShowing());
		assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noRouteToastsNoTransfer(){
		show(new ArrayList(), R.string.no_transfer);
		// An empty list and a list holding one empty route are both expected to count as no
		// transfer.
		show(new ArrayList(Arrays.asList(new ArrayList())), R.string.no_transfer);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void walkingRouteOpensMap(){
		// pointStart is static, so this value remains set for any later test in the same run.
		TrafficTransferUtil.pointStart=new Point2D(117.95, 34.30);
		ArrayList<Point2D> line=new ArrayList<Point2D>(Arrays.asList(new Point2D(117.95, 34.30), new Point2D(117.96, 34.31)));
		show(new ArrayList(Arrays.asList(line)), R.string.suggest_walking);
		Intent intent=shadowOf(activity).getNextStartedActivity();
		assertEquals(5, intent.getIntExtra("flag", 0));
		// The map activity is built from the captured intent, so the route can only reach it
		// through that intent's extras.
		MapDisplayActivity map=Robolectric.buildActivity(MapDisplayActivity.class, intent).setup().get();
		assertEquals(117.95, map.routeView.start.x, 0);
		assertEquals(line, map.routeView.lines.get(0));
	}
}
