/*
 * Single-choice list dialog built entirely in code: a vertical layout holding a title, a 2-pixel
 * grey divider and the list, in that order. Callers fill it with setAdapter and get the picked
 * position through the listener. The dialog closes itself on any pick.
 */
package com.belmedor.areabusassistant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 选项列表对话框，点选一项后关闭
 */
public class SimpleListDialog extends Dialog {
	private final TextView title;
	private final View titleLine;
	private final ListView listView;
	private onSimpleListItemClickListener listener;

	public interface onSimpleListItemClickListener {
		void onItemClick(int index);
	}

	public SimpleListDialog(Context context){
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout=new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		title=new TextView(context);
		title.setPadding(30, 30, 30, 30);
		title.setTextSize(18);
		layout.addView(title);
		titleLine=new View(context);
		titleLine.setBackgroundColor(Color.LTGRAY);
		// The child order is fixed as title, divider, list, so the list sits at index 2; the tests
		// look it up there.
		layout.addView(titleLine, LinearLayout.LayoutParams.MATCH_PARENT, 2);
		listView=new ListView(context);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				// The dialog closes even when no listener has been set.
				dismiss();
				if(listener!=null){
					listener.onItemClick(position);
				}
			}
		});
		layout.addView(listView);
		setContentView(layout);
	}

	@Override
	public void setTitle(CharSequence text){
		title.setText(text);
	}

	public void setTitleLineVisibility(int visibility){
		titleLine.setVisibility(visibility);
	}

	public void setAdapter(ListAdapter adapter){
		listView.setAdapter(adapter);
	}

	public void setOnSimpleListItemClickListener(onSimpleListItemClickListener listener){
		this.listener=listener;
	}
}
