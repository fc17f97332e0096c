/*
 * Wraps a list in place and switches between showing the list and showing one message line for
 * empty or failed states; only the failure message is tappable, through the retry listener.
 */
package com.dallafen.cyuser.widget;

import android.content.Context;
import android.view.*;
import android.widget.*;

//包住列表，显示内容、空数据或加载失败
public class LoadingLayout extends FrameLayout {

	private View content;
	private TextView message;
	private OnClickListener retryListener;

	private LoadingLayout(Context context) {
		super(context);
	}

	public static LoadingLayout wrap(View view) {
		ViewGroup parent = (ViewGroup) view.getParent();
		LoadingLayout layout = new LoadingLayout(view.getContext());
		// The wrapper takes the view's slot and layout params before the view is removed, because
		// a view can have only one parent; the view must already sit in a ViewGroup.
		parent.addView(layout, parent.indexOfChild(view), view.getLayoutParams());
		parent.removeView(view);
		layout.content = view;
		layout.message = new TextView(view.getContext());
		layout.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout.addView(layout.message);
		layout.showContent();
		return layout;
	}

	public void setRetryListener(OnClickListener listener) {
		retryListener = listener;
	}

	public void showContent() {
		show(null, null);
	}

	public void showEmpty() {
		show("暂无数据", null);
	}

	public void showError() {
		// The listener is read at this moment, so setRetryListener must be called before this.
		show("加载失败，点击重试", retryListener);
	}

	private void show(String text, OnClickListener listener) {
		content.setVisibility(text == null ? VISIBLE : GONE);
		message.setVisibility(text == null ? GONE : VISIBLE);
		message.setText(text);
		message.setOnClickListener(listener);
	}
}
