/*
 * Holds the shared current position, which stays (0,0) until something stores one, and computes
 * spherical distances in metres.
 */
package com.belmedor.areabusassistant.util;

import com.supermap.android.maps.Point2D;

/**
 * 当前位置与距离计算
 */
public class LocationUtil {
	//当前位置(GCJ-02)
	public static Point2D geoPointGCJ02=new Point2D(0, 0);

	//两点间的球面距离，单位米
	public static double getDistance(double lng1, double lat1, double lng2, double lat2){
		double radLat1=Math.toRadians(lat1);
		double radLat2=Math.toRadians(lat2);
		double a=Math.sin((radLat1-radLat2)/2);
		double b=Math.sin(Math.toRadians(lng1-lng2)/2);
		// Haversine form on a sphere of radius 6378137 m; 0.01° of latitude at a fixed longitude
		// gives about 1113.2 m.
		return 2*6378137*Math.asin(Math.sqrt(a*a+Math.cos(radLat1)*Math.cos(radLat2)*b*b));
	}
}
