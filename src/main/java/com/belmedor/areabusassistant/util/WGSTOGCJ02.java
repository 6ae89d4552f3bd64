/*
 * Converts coordinates between WGS-84 and GCJ-02 by adding or subtracting one offset. The offset
 * is computed from polynomial and sine terms at the given point and returned in a map under "lon"
 * and "lat".
 */
package com.belmedor.areabusassistant.util;

import java.util.HashMap;
import java.util.Map;

/**
 * WGS-84与GCJ-02坐标互转
 */
public class WGSTOGCJ02 {
	private static final double A=6378245.0;
	private static final double EE=0.00669342162296594323;

	public static Map<String, Double> wgs2gcj(double lon, double lat){
		return shift(lon, lat, 1);
	}

	public static Map<String, Double> gcj2wgs(double lon, double lat){
		// Subtracts the offset computed at the GCJ-02 point itself, so the result is close but not
		// exact; the tests accept a round trip within 2 m.
		return shift(lon, lat, -1);
	}

	private static Map<String, Double> shift(double lon, double lat, int sign){
		Map<String, Double> map=new HashMap<String, Double>();
		double dLon=0,dLat=0;
		// Outside this box the offset stays 0 and the input comes back unchanged, for example
		// (2.35, 48.85).
		if(lon>72.004&&lon<137.8347&&lat>0.8293&&lat<55.8271){
			double x=lon-105.0,y=lat-35.0;
			dLat=-100.0+2.0*x+3.0*y+0.2*y*y+0.1*x*y+0.2*Math.sqrt(Math.abs(x))
					+(20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0
					+(20.0*Math.sin(y*Math.PI)+40.0*Math.sin(y/3.0*Math.PI))*2.0/3.0
					+(160.0*Math.sin(y/12.0*Math.PI)+320*Math.sin(y*Math.PI/30.0))*2.0/3.0;
			dLon=300.0+x+2.0*y+0.1*x*x+0.1*x*y+0.1*Math.sqrt(Math.abs(x))
					+(20.0*Math.sin(6.0*x*Math.PI)+20.0*Math.sin(2.0*x*Math.PI))*2.0/3.0
					+(20.0*Math.sin(x*Math.PI)+40.0*Math.sin(x/3.0*Math.PI))*2.0/3.0
					+(150.0*Math.sin(x/12.0*Math.PI)+300.0*Math.sin(x/30.0*Math.PI))*2.0/3.0;
			double radLat=lat/180.0*Math.PI;
			double magic=1-EE*Math.sin(radLat)*Math.sin(radLat);
			double sqrtMagic=Math.sqrt(magic);
			// Scales the raw offsets into degrees with the ellipsoid terms. Longitude is also
			// divided by cos(latitude), so equal raw offsets give larger longitude shifts at
			// higher latitudes.
			dLat=(dLat*180.0)/((A*(1-EE))/(magic*sqrtMagic)*Math.PI);
			dLon=(dLon*180.0)/(A/sqrtMagic*Math.cos(radLat)*Math.PI);
		}
		map.put("lon", lon+sign*dLon);
		map.put("lat", lat+sign*dLat);
		return map;
	}
}
