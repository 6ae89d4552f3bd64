/*
 * Holds a shared transfer start point and hands transfer results to the UI thread.
 */
package com.belmedor.areabusassistant.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.supermap.android.maps.Point2D;

import java.util.ArrayList;

/**
 * 换乘分析
 */
public class TrafficTransferUtil {
	//换乘起点
	public static Point2D pointStart;

	//在界面线程中展示换乘结果
	public static void showTransferResult(Activity activity, ProgressDialog progressDialog, ArrayList list){
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so worker threads may call this.
		activity.runOnUiThread(new ShowTransferResult(progressDialog, list, activity));
	}
}
