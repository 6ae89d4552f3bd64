/*
 * Displays a walking route on a plain drawing view instead of a map. onCreate reads the start
 * point and the list of polylines from the intent extras, but only when flag is 5. RouteView fits
 * every point into the view with padding and a single scale, draws each polyline as joined
 * segments and marks the start with a circle.
 */
package com.belmedor.areabusassistant.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.supermap.android.maps.Point2D;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图展示。地图SDK不在此处，以一个只画路线的视图代替地图：flag为5时画出步行路线
 */
public class MapDisplayActivity extends Activity {
	RouteView routeView;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		routeView=new RouteView(this);
		setContentView(routeView);
		Bundle bundle=getIntent().getExtras();
		// Any other flag, or no extras at all, leaves start null and lines empty, so onDraw
		// returns at once.
		if(bundle!=null&&bundle.getInt("flag")==5){
			setTitle("步行路线");
			routeView.start=(Point2D) bundle.getSerializable("walkingPointStart");
			routeView.lines=(List<List<Point2D>>) bundle.getSerializable("walkingLinePoints");
		}
	}

	static class RouteView extends View {
		Point2D start;
		List<List<Point2D>> lines=new ArrayList<List<Point2D>>();
		final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);

		RouteView(Context context){
			super(context);
			setBackgroundColor(Color.rgb(238, 238, 230));
		}

		@Override
		protected void onDraw(Canvas canvas){
			List<Point2D> all=new ArrayList<Point2D>();
			for(List<Point2D> line:lines){
				all.addAll(line);
			}
			if(start!=null){
				all.add(start);
			}
			if(all.isEmpty()){
				return;
			}
			// The bounds take in every line point and the start, so the start circle always falls
			// inside the fitted area.
			double minX=all.get(0).x,maxX=minX,minY=all.get(0).y,maxY=minY;
			for(Point2D p:all){
				minX=Math.min(minX, p.x);
				maxX=Math.max(maxX, p.x);
				minY=Math.min(minY, p.y);
				maxY=Math.max(maxY, p.y);
			}
			float pad=40;
			// One scale for both axes keeps the route's shape. The 1e-9 floor avoids dividing by
			// zero when all points share an x or a y. Example: a 520x440 view with an x span of
			// 0.01 and a y span of 0.005 gives min(440/0.01, 360/0.005) = 44000.
			double scale=Math.min((getWidth()-2*pad)/Math.max(maxX-minX, 1e-9), (getHeight()-2*pad)/Math.max(maxY-minY, 1e-9));
			paint.setStrokeWidth(8);
			paint.setColor(Color.rgb(25, 118, 210));
			for(List<Point2D> line:lines){
				for(int i=1;i<line.size();i++){
					canvas.drawLine(sx(line.get(i-1), minX, scale, pad), sy(line.get(i-1), maxY, scale, pad),
							sx(line.get(i), minX, scale, pad), sy(line.get(i), maxY, scale, pad), paint);
				}
			}
			if(start!=null){
				paint.setColor(Color.rgb(46, 160, 67));
				canvas.drawCircle(sx(start, minX, scale, pad), sy(start, maxY, scale, pad), 16, paint);
			}
		}

		private static float sx(Point2D p, double minX, double scale, float pad){
			return (float) ((p.x-minX)*scale+pad);
		}

		private static float sy(Point2D p, double maxY, double scale, float pad){
			// Canvas y grows downward, so y is measured down from maxY to put larger y values at
			// the top.
			return (float) ((maxY-p.y)*scale+pad);
		}
	}
}
