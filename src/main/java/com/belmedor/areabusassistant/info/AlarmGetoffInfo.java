/*
 * Stored get-off reminder: station identity, coordinates, an on/off switch and the alert radius,
 * persisted through FinalDb with the station id as its key.
 */
package com.belmedor.areabusassistant.info;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 下车提醒，lng/lat为WGS-84坐标，distance为米数
 */
public class AlarmGetoffInfo {
	@Id
	private String stationId;
	private String stationName;
	private double lng;
	private double lat;
	private boolean alarmSwitch=true;
	/**
	 * Kept as text. The service parses it with Double.parseDouble, so it must hold a plain number.
	 */
	private String distance="1000";

	public AlarmGetoffInfo(){
	}

	/**
	 * New reminders start switched on with a 1000 m radius.
	 */
	public AlarmGetoffInfo(String stationId,String stationName,double lng,double lat){
		this.stationId=stationId;
		this.stationName=stationName;
		this.lng=lng;
		this.lat=lat;
	}

	public String getStationId(){
		return stationId;
	}

	public String getStationName(){
		return stationName;
	}

	public double getLng(){
		return lng;
	}

	public double getLat(){
		return lat;
	}

	public boolean getAlarmSwitch(){
		return alarmSwitch;
	}

	public void setAlarmSwitch(boolean alarmSwitch){
		this.alarmSwitch = alarmSwitch;
	}

	public String getDistance(){
		return distance;
	}

	public void setDistance(String distance){
		this.distance = distance;
	}
}
