/*
 * Builds station marker views by inflating a layout, setting its label and icon, and can render
 * such a view into a Drawable by measuring, laying it out and copying its drawing cache. It also
 * overlays a first-run guide image sequence on an activity, keeping a per-activity seen flag in
 * SharedPreferences.
 */
package com.belmedor.areabusassistant.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmedor.areabusassistant.pizhou.R;

import java.util.List;

public class ViewUtil {

	/**
	 * method desc:通过视图view展示布局，并且转换成drawable
	 * 
	 */
	public static Drawable getDrawable(String stationName, Context context, int resId) {
		// Always uses the bus_marker layout from getView, never bus_marker2.
		View view = getView(stationName, context,resId);
		// With UNSPECIFIED specs the view takes its natural content size. Laying it out at that
		// size is needed before capture, because otherwise the drawing cache would have zero size.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);

		// Copies the cache bitmap so the returned drawable does not depend on the view's cache.
		Bitmap b = Bitmap.createBitmap(view.getDrawingCache(true));
		return new BitmapDrawable(null, b);
	}

	public static View getView(String stationName, Context context, int resId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View bus = inflater.inflate(R.layout.bus_marker, null);
		// 站点的名称
		TextView text = bus.findViewById(R.id.text);
		text.setText(stationName);
		// 站点要展示图标
		ImageView icon = bus.findViewById(R.id.icon);
		Drawable tempIcon = context.getResources().getDrawable(resId);
		// The cast requires resId to be a bitmap image; any other drawable type throws
		// ClassCastException here. The same holds in getView2.
		Bitmap bitmap = ((BitmapDrawable) tempIcon).getBitmap();
		// An angle of 0 returns a new bitmap with unchanged pixels.
		Bitmap newBitmap = rotateBitmap(bitmap, 0);
		icon.setImageBitmap(newBitmap);
		return bus;
	}

	/**
	 * 获取单独的图标view
	 */
	public static View getView2(String stationName, Context context, int resId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View bus = inflater.inflate(R.layout.bus_marker2, null);
		// 站点的名称
		TextView text = bus.findViewById(R.id.text);
		text.setText(stationName);

		// 站点要展示图标
		ImageView icon = bus.findViewById(R.id.icon);
		Drawable tempIcon = context.getResources().getDrawable(resId);
		Bitmap bitmap = ((BitmapDrawable) tempIcon).getBitmap();
		Bitmap newBitmap = rotateBitmap(bitmap, 0);
		icon.setImageBitmap(newBitmap);
		return bus;
	}

	/**
	 * 旋转图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, double angle) {
		Matrix matrix = new Matrix();
		matrix.setRotate((float) angle);
		// Filtering smooths rotated output. For 90 degrees the result's width and height swap, so
		// a 40x20 icon becomes 20x40.
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	//设置引导图
	public static void setGuideImage(Activity act, int containerId,final List<Integer> guideResList, String sputilName){
		SharedPreferences shareUtil = act.getSharedPreferences(sputilName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = shareUtil.edit();
		
		// The key uses the activity's class name, so each activity keeps its own flag.
		final String key = act.getClass().getName()+"_firstLogin";
		// A missing key is first stored as true, so the getBoolean below sees true on first
		// launch.
		if(!shareUtil.contains(key)){
			editor.putBoolean(key, true);
			editor.commit();
		}
		boolean firstLogin = shareUtil.getBoolean(key, true);
		if(firstLogin){
			View view = act.getWindow().getDecorView().findViewById(containerId);
			ViewParent parent = view.getParent();
			// Only a FrameLayout parent can stack the overlay. Otherwise nothing is shown and the
			// flag stays true.
			if(parent instanceof FrameLayout){
				final FrameLayout frameLayoutContainer = (FrameLayout) parent;
				
				final ImageView guideImage = new ImageView(act.getApplication());
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
				guideImage.setLayoutParams(params);
				guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
				// guideResList must be non-empty and mutable, because the click handler removes
				// items from the caller's list.
				guideImage.setImageResource(guideResList.get(0));
				guideImage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// With three images, the first two clicks advance the image and the third
						// removes the overlay and stores false.
						if(guideResList.size() > 1){
							guideResList.remove(0);
							guideImage.setImageResource(guideResList.get(0));
						}else{
							frameLayoutContainer.removeView(guideImage);
							//更新置已经登陆过了，下次不再显示引导图
							editor.putBoolean(key, false);
							editor.commit();
						}
						
					}
				});
				// It is added last, so it draws above the existing children.
				frameLayoutContainer.addView(guideImage);
			}
		}
	}
	
	
	
}
