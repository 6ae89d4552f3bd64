/*
 * Stored get-on reminder for a line and station, holding an on/off switch, how many stations ahead
 * to alert, and a daily time window.
 */
package com.belmedor.areabusassistant.info;

/**
 * 上车提醒，id由数据库给出，时间为HH:mm
 */
public class AlarmGetonInfo {
	/**
	 * Neither constructor sets it, and no accessor here reads it.
	 */
	private int id;
	private String lineName;
	private String stationName;
	private int isUpDown;
	private String orientationInfo;
	private boolean alarmSwitch=true;
	/**
	 * The default of 2 appears as "提前提醒:2站" in the list, which the get-on tests check.
	 */
	private int stationCount=2;
	/**
	 * Start and end are kept as "HH:mm" text, the form TimeRangeDialog reads and writes.
	 */
	private String startTime="06:00";
	private String endTime="22:00";

	public AlarmGetonInfo(){
	}

	/**
	 * Leaves the defaults in place: switched on, two stations ahead, 06:00 to 22:00.
	 */
	public AlarmGetonInfo(String lineName,String stationName,int isUpDown,String orientationInfo){
		this.lineName=lineName;
		this.stationName=stationName;
		this.isUpDown=isUpDown;
		this.orientationInfo=orientationInfo;
	}

	public String getLineName(){
		return lineName;
	}

	public String getStationName(){
		return stationName;
	}

	public int getIsUpDown(){
		return isUpDown;
	}

	public String getOrientationInfo(){
		return orientationInfo;
	}

	public boolean getAlarmSwitch(){
		return alarmSwitch;
	}

	public void setAlarmSwitch(boolean alarmSwitch){
		this.alarmSwitch = alarmSwitch;
	}

	public int getStationCount(){
		return stationCount;
	}

	public void setStationCount(int stationCount){
		this.stationCount = stationCount;
	}

	public String getStartTime(){
		return startTime;
	}

	public void setStartTime(String startTime){
		this.startTime = startTime;
	}

	public String getEndTime(){
		return endTime;
	}

	public void setEndTime(String endTime){
		this.endTime = endTime;
	}
}
