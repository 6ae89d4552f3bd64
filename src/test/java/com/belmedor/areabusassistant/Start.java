/*
 * Test-run launcher. It opens the one activity named by the screen system property, defaulting to
 * AlarmGetoffActivity, prints its title and every visible text, and saves a rendering of the whole
 * window as target/<screen>.png. Native graphics mode lets the bitmap hold real drawn pixels.
 */
package com.belmedor.areabusassistant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动一个界面: mvn test -Dtest=Start -Dscreen=AlarmGetoffActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		String screen=System.getProperty("screen", "AlarmGetoffActivity");
		// An unknown name throws ClassNotFoundException, and a class that is not an Activity
		// throws ClassCastException.
		Class<? extends Activity> c=Class.forName("com.belmedor.areabusassistant.activity."+screen).asSubclass(Activity.class);
		Activity activity=Robolectric.buildActivity(c).setup().get();
		View root=activity.getWindow().getDecorView();
		System.out.println(screen+": "+activity.getTitle());
		print(root);
		// Sized from the decor view, which has been laid out by setup.
		Bitmap bitmap=Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try(FileOutputStream out=new FileOutputStream("target/"+screen+".png")){
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/"+screen+".png");
	}

	static void print(View view){
		// isShown is false when the view or any ancestor is hidden, so gone empty texts or lists
		// are skipped; children are printed depth-first in layout order.
		if(view instanceof TextView&&view.isShown()){
			System.out.println(((TextView) view).getText());
		}
		if(view instanceof ViewGroup){
			for(int i=0;i<((ViewGroup) view).getChildCount();i++){
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
