/*
 * Robolectric tests for ViewUtil. The first test checks that both marker-view builders show the
 * given label and a non-empty icon, and that the drawable builder returns a bitmap with height.
 * The second test adds a guide overlay under the key "guide" to the parent of the activity's list.
 * It checks that two clicks dismiss a two-image guide, and that a second activity asking for the
 * same key gets no overlay at all.
 */
package com.belmedor.areabusassistant;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmedor.areabusassistant.activity.AlarmGetoffActivity;
import com.belmedor.areabusassistant.pizhou.R;
import com.belmedor.areabusassistant.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {
	Application app=RuntimeEnvironment.getApplication();

	@Test
	public void markerShowsNameAndIcon(){
		// getView and getView2 are held to the same contract: a TextView with id text holding the
		// label, and an ImageView with id icon whose drawable has a positive width.
		for(View marker:new View[]{ViewUtil.getView("火车站", app, android.R.drawable.star_big_on), ViewUtil.getView2("火车站", app, android.R.drawable.star_big_on)}){
			assertEquals("火车站", ((TextView) marker.findViewById(R.id.text)).getText().toString());
			assertTrue(((ImageView) marker.findViewById(R.id.icon)).getDrawable().getIntrinsicWidth()>0);
		}
		Drawable drawable=ViewUtil.getDrawable("火车站", app, android.R.drawable.star_big_on);
		// The cast expects getDrawable to return a BitmapDrawable; any other drawable type fails
		// this test with a ClassCastException.
		assertTrue(((BitmapDrawable) drawable).getBitmap().getHeight()>0);
	}

	@Test
	public void guideShowsOnFirstVisitOnly(){
		AlarmGetoffActivity activity=Robolectric.buildActivity(AlarmGetoffActivity.class).setup().get();
		ViewGroup frame=(ViewGroup) activity.findViewById(R.id.list).getParent();
		// The count taken before the call is the index where the guide should appear, because it
		// is expected to be appended last to the list's parent.
		int before=frame.getChildCount();
		ViewUtil.setGuideImage(activity, R.id.list, new ArrayList<Integer>(Arrays.asList(android.R.drawable.star_big_on, android.R.drawable.star_big_off)), "guide");
		View guide=frame.getChildAt(before);
		guide.performClick();
		// With two images, the first click must keep the same guide view in place rather than
		// remove it.
		assertSame(guide, frame.getChildAt(before));
		guide.performClick();
		assertEquals(before, frame.getChildCount());

		// A fresh activity is used, so an empty overlay here can only come from what the first
		// call recorded under "guide".
		activity=Robolectric.buildActivity(AlarmGetoffActivity.class).setup().get();
		frame=(ViewGroup) activity.findViewById(R.id.list).getParent();
		ViewUtil.setGuideImage(activity, R.id.list, new ArrayList<Integer>(Arrays.asList(android.R.drawable.star_big_on)), "guide");
		assertEquals(before, frame.getChildCount());
	}
}
