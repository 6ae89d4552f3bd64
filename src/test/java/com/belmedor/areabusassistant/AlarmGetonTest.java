/*
 * Robolectric tests for get-on reminders. They cover the list screen with its switch,
 * station-count and time choices and delete, and the insert adapter with its duplicate and
 * five-item limits. Each test builds a fresh AlarmGetonActivity and shares the test application's
 * FinalDb and the AlarmGeton cache.
 */
package com.belmedor.areabusassistant;

import static com.belmedor.areabusassistant.AlarmGetoffTest.idle;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belmedor.areabusassistant.activity.AlarmGetonActivity;
import com.belmedor.areabusassistant.adapter.AlarmGetonInsertAdapter;
import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.dialog.TimeRangeDialog;
import com.belmedor.areabusassistant.info.AlarmGetonInfo;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.service.AlarmGeton;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmGetonTest {
	FinalDb db=AppDBUtil.getAppDBUtil(RuntimeEnvironment.getApplication()).getFinalDb();
	/**
	 * JUnit creates a new instance for each test, so each test starts with its own activity.
	 */
	AlarmGetonActivity activity=Robolectric.buildActivity(AlarmGetonActivity.class).setup().get();

	static String text(View row, int id){
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listSwitchesChoosesAndDeletes(){
		// Added through the manager, so both the database and the cached list hold it. The
		// activity is then rebuilt so that its first onResume sees the row.
		AlarmGeton.getAlarmManager(activity).addNewAlarm(new AlarmGetonInfo("3路", "火车站", 1, "汽车站"));
		activity=Robolectric.buildActivity(AlarmGetonActivity.class).setup().get();
		ListView list=activity.findViewById(R.id.list);
		View row=list.getAdapter().getView(0, null, list);
		assertEquals("火车站", text(row, R.id.tv_option));
		// The defaults show the line and direction and 2 stations ahead.
		assertEquals("3路  开往:汽车站", text(row, R.id.tv_distance));
		assertEquals("提前提醒:2站", text(row, R.id.tv_stationcount_select));

		row.findViewById(R.id.btn_switch).performClick();
		// The switch click writes the off state to the database.
		assertFalse(db.findAll(AlarmGetonInfo.class).get(0).getAlarmSwitch());

		row.findViewById(R.id.tv_stationcount_select_layout).performClick();
		// Child 2 of SimpleListDialog's layout is its list; picking position 2 sets 3 stations.
		ViewGroup content=(ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		((ListView) content.getChildAt(2)).performItemClick(null, 2, 2);
		row.findViewById(R.id.tv_time_select_layout).performClick();
		TimeRangeDialog dialog=(TimeRangeDialog) ShadowDialog.getLatestDialog();
		// Loads 07:30 and 09:05 into the pickers; confirm then reports them as zero-padded text.
		dialog.setValues("07:30", "09:05");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Rebinding the recycled row reads the stored values again.
		row=list.getAdapter().getView(0, row, list);
		assertEquals("提前提醒:3站", text(row, R.id.tv_stationcount_select));
		assertEquals("07:30-09:05", text(row, R.id.tv_time_select));

		row.findViewById(R.id.tv_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Delete must clear both the database and the cached manager list, then show the empty
		// text.
		idle();
		assertTrue(db.findAll(AlarmGetonInfo.class).isEmpty());
		assertTrue(AlarmGeton.getAlarmManager(activity).getAlarmGetonInfos().isEmpty());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void insertAddsClosesAndRefuses(){
		ArrayList<AlarmGetonInfo> candidates=new ArrayList<AlarmGetonInfo>();
		// Candidates 0 and 1 share every field; candidate 2 differs only in isUpDown and
		// direction. The apostrophe in the station name has to survive saving and the duplicate
		// check.
		candidates.add(new AlarmGetonInfo("3路", "人民'广场", 1, "汽车站"));
		candidates.add(new AlarmGetonInfo("3路", "人民'广场", 1, "汽车站"));
		candidates.add(new AlarmGetonInfo("3路", "人民'广场", 0, "火车站"));
		for(int i=0;i<4;i++){
			candidates.add(new AlarmGetonInfo(i+"路", "站", 1, "终点"));
		}
		AlarmGetonInsertAdapter adapter=new AlarmGetonInsertAdapter(candidates, activity);
		adapter.getView(0, null, null).performClick();
		idle();
		List<AlarmGetonInfo> alarms=AlarmGeton.getAlarmManager(activity).getAlarmGetonInfos();
		assertEquals(1, db.findAll(AlarmGetonInfo.class).size());
		// The manager keeps the very object that was clicked.
		assertSame(candidates.get(0), alarms.get(0));
		assertTrue(activity.isFinishing());

		adapter.getView(1, null, null).performClick();
		// The identical second candidate is refused as already added.
		assertEquals("此站点已添加", ShadowToast.getTextOfLatestToast());
		for(int i=2;i<6;i++){
			adapter.getView(i, null, null).performClick();
		}
		// Candidates 2 to 5 are all accepted, so a different isUpDown counts as a new reminder,
		// and the total reaches five.
		assertEquals(5, alarms.size());
		adapter.getView(6, null, null).performClick();
		// The sixth pick is refused, and the database still holds five.
		assertEquals("上车提醒不能超过五个", ShadowToast.getTextOfLatestToast());
		assertEquals(5, db.findAll(AlarmGetonInfo.class).size());
	}
}
