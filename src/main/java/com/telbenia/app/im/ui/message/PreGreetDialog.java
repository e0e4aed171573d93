/*
 * Shows a small dialog with a setting button and a cancel button. The setting button closes the
 * dialog and then notifies the listener, while cancel only closes it.
 */
package com.telbenia.app.im.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.im.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class PreGreetDialog extends BaseDialog2
{
	private TextView settingText;
	private OnSettingClickListener listener;

	public PreGreetDialog(
			Context context,
			OnSettingClickListener onSettingClickListener
	)
	{
		super(context);
		// The listener may be null; the setting click then only dismisses the dialog.
		this.listener = onSettingClickListener;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.message_greet_pre_dialog;
	}

	@Override
	public void bindView(ViewHolder v)
	{
		this.settingText = v.getView(R.id.setting);
		this.settingText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (PreGreetDialog.this.isShowing())
				{
					PreGreetDialog.this.dismiss();
				}
				if (listener != null)
				{
					listener.onSettingClick();
				}
			}
		});
		// The cancel view is looked up in place and not kept in a field.
		v.getView(R.id.cancle).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (PreGreetDialog.this.isShowing())
				{
					PreGreetDialog.this.dismiss();
				}
			}
		});
	}

	public interface OnSettingClickListener
	{
		void onSettingClick();
	}
}
