/*
 * Cached manager for get-on reminders. It loads all rows once and keeps the list in step with the
 * database on add and remove. stopAlarm and resumeAlarm only save the object as given, so the
 * caller sets alarmSwitch first.
 */
package com.belmedor.areabusassistant.service;

import android.content.Context;

import com.belmedor.areabusassistant.db.AppDBUtil;
import com.belmedor.areabusassistant.info.AlarmGetonInfo;

import net.tsz.afinal.FinalDb;

import java.util.List;

/**
 * 上车提醒管理，持有已保存的提醒列表
 */
public class AlarmGeton {
	private static AlarmGeton alarmManager;
	private final FinalDb finalDb;
	private final List<AlarmGetonInfo> alarmGetonInfos;

	private AlarmGeton(FinalDb finalDb){
		this.finalDb=finalDb;
		alarmGetonInfos=finalDb.findAll(AlarmGetonInfo.class);
	}

	public static synchronized AlarmGeton getAlarmManager(Context context){
		FinalDb finalDb=AppDBUtil.getAppDBUtil(context).getFinalDb();
		// A new FinalDb instance, as after AppDBUtil is rebuilt, forces a fresh load from the
		// database.
		if(alarmManager==null||alarmManager.finalDb!=finalDb){
			alarmManager=new AlarmGeton(finalDb);
		}
		return alarmManager;
	}

	public List<AlarmGetonInfo> getAlarmGetonInfos(){
		// Returns the live list, so callers see adds and removes at once; direct changes to it are
		// not written to the database.
		return alarmGetonInfos;
	}

	public void addNewAlarm(AlarmGetonInfo info){
		finalDb.save(info);
		alarmGetonInfos.add(info);
	}

	public void removeAlarm(AlarmGetonInfo info){
		finalDb.delete(info);
		// AlarmGetonInfo does not override equals, so this removes only the same instance that is
		// in the list.
		alarmGetonInfos.remove(info);
	}

	public void stopAlarm(AlarmGetonInfo info){
		finalDb.update(info);
	}

	public void resumeAlarm(AlarmGetonInfo info){
		finalDb.update(info);
	}
}
