// Stand-in for BGASwipeBackLayout: opens and closes screens, without the swipe.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Intent;

public class BGASwipeBackHelper {

	private final Activity activity;

	public BGASwipeBackHelper(Activity activity) { this.activity = activity; }

	/**
	 * No slide animation here, unlike the library.
	 */
	public void forward(Intent intent, int requestCode) { activity.startActivityForResult(intent, requestCode); }

	public void backward() { activity.finish(); }
}
