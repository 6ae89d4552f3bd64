// Stand-in for SuperMap iClient's Point2D (the SDK is not served): a plain x, y point.
package com.supermap.android.maps;

import java.io.Serializable;

public class Point2D implements Serializable {
	public double x;
	public double y;

	public Point2D(double x, double y){
		this.x = x;
		this.y = y;
	}
}
