/*
 * Self-drawn on/off switch: a click toggles the state after click listeners run, and every state
 * change redraws the track and the knob.
 */
package com.belmedor.areabusassistant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮，点击监听中isChecked()仍为点击前的状态
 */
public class SwitchButton extends View implements Checkable {
	private boolean checked;
	private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);

	public SwitchButton(Context context, AttributeSet attrs){
		super(context, attrs);
		setClickable(true);
	}

	@Override
	public boolean performClick(){
		// super.performClick fires the OnClickListener first, so the listener reads the old state;
		// the toggle follows.
		boolean handled=super.performClick();
		toggle();
		return handled;
	}

	@Override
	public boolean isChecked(){
		return checked;
	}

	@Override
	public void setChecked(boolean checked){
		this.checked=checked;
		invalidate();
	}

	@Override
	public void toggle(){
		setChecked(!checked);
	}

	@Override
	protected void onDraw(Canvas canvas){
		// A radius of half the height gives fully rounded ends. The knob centre sits r from the
		// left when off and r from the right when on.
		float w=getWidth(),h=getHeight(),r=h/2;
		paint.setColor(checked?Color.rgb(46, 160, 67):Color.rgb(189, 189, 189));
		canvas.drawRoundRect(0, 0, w, h, r, r, paint);
		paint.setColor(Color.WHITE);
		// The knob radius of r-3 leaves a 3-pixel strip of track around it.
		canvas.drawCircle(checked?w-r:r, r, r-3, paint);
	}
}
