/*
 * Plain one-line text adapter for the option strings shown in list dialogs.
 */
package com.belmedor.areabusassistant.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 选项列表
 */
public class SimpleListDialogAdapter extends ArrayAdapter<String> {
	public SimpleListDialogAdapter(Context context, List<String> list){
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
