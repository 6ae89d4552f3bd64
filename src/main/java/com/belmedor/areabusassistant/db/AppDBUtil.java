/*
 * Keeps one database handle for the whole app, bound to the application context.
 */
package com.belmedor.areabusassistant.db;

import android.content.Context;

import net.tsz.afinal.FinalDb;

/**
 * 应用数据库
 */
public class AppDBUtil {
	private static AppDBUtil appDBUtil;
	private final Context context;
	private final FinalDb finalDb;

	private AppDBUtil(Context context){
		this.context=context;
		finalDb=FinalDb.create(context, "areabus.db");
	}

	public static synchronized AppDBUtil getAppDBUtil(Context context){
		Context app=context.getApplicationContext();
		// Rebuilt when a different application context arrives, so a new Application never reuses
		// a handle opened for an earlier one.
		if(appDBUtil==null||appDBUtil.context!=app){
			appDBUtil=new AppDBUtil(app);
		}
		return appDBUtil;
	}

	public FinalDb getFinalDb(){
		return finalDb;
	}
}
