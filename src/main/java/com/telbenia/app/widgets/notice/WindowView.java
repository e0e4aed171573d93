/*
 * Base for views shown in their own system window. It is also a broadcast receiver that can show
 * or hide the window and react to home and recent-apps presses. show() calls ensureView(), which
 * builds the WindowManager and layout parameters once and creates rootView once through
 * createView. On every call it then rebinds the view and lets the subclass adjust layoutParams
 * before the view is added. Subclasses move or resize the window through the shared windowManager,
 * layoutParams and rootView fields.
 */
package com.telbenia.app.widgets.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

/**
 * 窗体view的基类
 */
public abstract class WindowView<T extends WindowView<T>> extends BroadcastReceiver {
	protected Context context;
	protected WindowManager windowManager;
	protected WindowManager.LayoutParams layoutParams;
	protected View rootView;
	protected int width;
	protected int height;
	private int pixelFormat;
	private int windowType;
	private int windowFlags;
	private boolean notFocusable;
	// 是否使用系统悬浮窗的window类型
	private boolean useOverlayType;
	// 是否使用半透明的像素格式
	private boolean translucent;
	// 缓存的view
	private SparseArray<View> viewCache;
	// 关于通知机制
	private String showAction;
	private String hideAction;
	private String extraKey;
	private String homeReason;
	private String recentReason;
	private WindowClickListener clickListener;

	// 是不是被用户手动移除了
	private boolean removedByUser;


	public WindowView() {
		viewCache = new SparseArray<>();
	}

	// region 生命周期

	public int getScreenHeight() {
		return windowManager.getDefaultDisplay().getHeight();
	}
	/**
	 * Runs only while windowManager is null, so the parameters are computed once, and context must
	 * already be set. For width and height, 0 means MATCH_PARENT, 1 means WRAP_CONTENT and any
	 * other value is pixels, so width 240 gives a 240 px window.
	 */
	protected void initLayoutParams() {
		if (windowManager == null) {
			windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			// 获取浮窗的参数
			int lpWidth = width == 0 ? WindowManager.LayoutParams.MATCH_PARENT :
					(width == 1 ? WindowManager.LayoutParams.WRAP_CONTENT : width);
			int lpHeight = height == 0 ? WindowManager.LayoutParams.MATCH_PARENT :
					(height == 1 ? WindowManager.LayoutParams.WRAP_CONTENT : height);
			if (notFocusable) {
				windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			}
			// On Android 7.0 and later, and on anything before 4.4, the type is TYPE_PHONE; from
			// 4.4 up to 7.0 it is TYPE_TOAST. Without useOverlayType, windowType keeps its field
			// value.
			if (useOverlayType) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					//Android 7.0及以上 TYPE_PHONE
					windowType = WindowManager.LayoutParams.TYPE_PHONE;
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
					//Android 4.4-6.0 TYPE_TOAST
					windowType = WindowManager.LayoutParams.TYPE_TOAST;
				} else {
					windowType = WindowManager.LayoutParams.TYPE_PHONE;
				}
			}
			if (translucent) {
				pixelFormat = PixelFormat.TRANSLUCENT;
			}

			layoutParams = new WindowManager.LayoutParams(lpWidth, lpHeight, windowType, windowFlags, pixelFormat);
		}
	}

	protected void ensureView() {
		initLayoutParams();
		if (rootView == null) {
			rootView = createView(context);
			// This block runs once per rootView, so click handlers are wired only if a listener
			// exists when the view is created.
			if (clickListener != null) {
				rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clickListener.onClick2();
					}
				});
				rootView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						return clickListener.onLongClick2();
					}
				});
			}
			onViewCreated(rootView);
		}
		// Binding and layout adjustment run on every call, after creation, so subclasses can
		// refresh content and parameters each time the view is shown.
		bindView();
		applyLayoutParams(windowManager, layoutParams);
	}

	/**
	 * view创建之后会回调这里
	 */
	protected void onViewCreated(View rootView) {

	}

	// 显示这个view
	public void show() {
		// 重置被用户手动移除的标记
		removedByUser = false;
		ensureView();
		// A view with a parent is already in the window, so repeated show calls do not add it
		// twice.
		if (rootView != null && rootView.getParent() == null) {
			windowManager.addView(rootView, layoutParams);
		}

	}

	/**
	 * 移除这个view
	 */
	public void hide() {
		if (windowManager != null && rootView != null && rootView.getParent() != null) {
			windowManager.removeView(rootView);
			// Set only when the view was actually removed; show() clears it again.
			removedByUser = true;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		// The system-dialogs action is checked first. Its reason extra, read under extraKey, tells
		// home presses from recent-apps presses, and any other reason is ignored.
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reason = intent.getStringExtra(extraKey);
			if (TextUtils.equals(reason, homeReason)) {
				onHomeKey();
			} else if (TextUtils.equals(reason, recentReason)) {
				onRecentKey();
			}
		} else if (action.equals(showAction)) {
			show();
		} else if (action.equals(hideAction)) {
			hide();
		} else {
			onOtherBroadcast(action, intent);
		}
	}

	// endregion

	/**
	 * 创建view
	 */
	public abstract View createView(Context context);

	/**
	 * 为刚才创建的View做一些最基本的绑定
	 */
	public abstract void bindView();

	/**
	 * 按下了home键
	 */
	protected void onHomeKey() {

	}

	/**
	 * 按下了最近用过的任务键
	 */
	protected void onRecentKey() {

	}

	/**
	 * 还有其他的广播接收了
	 */
	protected void onOtherBroadcast(String action, Intent intent) {

	}

	/**
	 * 根据默认的参数，可以尝试调整一下
	 */
	public abstract void applyLayoutParams(WindowManager windowManager, WindowManager.LayoutParams layoutParams);

	public interface WindowClickListener {

		void onClick2();

		boolean onLongClick2();
	}

	/**
	 * 【带缓存功能的】根据id从试图中找到对应的子view
	 */
	public <T extends View> T findCachedView(int id) {
		// A null entry means the id has not been found yet, so a missing id is searched again on
		// every call. rootView must exist, which is true after ensureView.
		View view = viewCache.get(id);
		if (view == null) {
			view = rootView.findViewById(id);
			viewCache.put(id, view);
		}
		return (T) view;
	}

}
