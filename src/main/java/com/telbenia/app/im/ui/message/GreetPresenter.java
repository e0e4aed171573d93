/*
 * Drives the greeting UI for a GreetView. It creates a MessageGreetController for an activity when
 * needed and shows its fragment or dialog. The controller is dropped when a TextResult or
 * GreetNotice event arrives or the view is destroyed. Text from TextResult goes to the view, and
 * ProfileListCounted replaces the cached profile list shown by the view. sendGreet has the service
 * accept the content, then picks the unexpired cached type ids, gathers their profiles without
 * duplicates and sends the greeting to each, posting a SendNotice per recipient.
 */
package com.telbenia.app.im.ui.message;

import android.content.Context;
import android.util.Log;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.callback.ResultCallback;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.im.ImMessageCache;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.tencent.imsdk.TIMMessage;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GreetPresenter extends BasePresenter<GreetView>
{
	private MessageGreetController greetHelper;
	private Context context;
	private List<RoomMessages2.PlayerProfile> greetBeans;

	public GreetPresenter()
	{
		this.greetBeans = new ArrayList<RoomMessages2.PlayerProfile>();
	}

	public void startHelper(SupportActivity activity)
	{
		this.ensureHelper(activity);
		this.context = activity.getApplicationContext();
		this.greetHelper.showGreetFragment();
	}

	public void resumeHelper(SupportActivity activity)
	{
		this.ensureHelper(activity);
		this.context = activity.getApplicationContext();
		this.greetHelper.showGreetDialog();
	}

	/**
	 * An existing controller is reused, so a second start or resume with another activity keeps
	 * the first controller.
	 */
	private void ensureHelper(SupportActivity activity)
	{
		if (this.greetHelper == null)
		{
			this.greetHelper = new MessageGreetController(activity);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		this.releaseHelper();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageWrappers.TextResult wrapper)
	{
		// The helper is released before the empty check, so even an empty result closes the
		// greeting UI.
		this.releaseHelper();
		if (this.getView() == null || TextUtil.isEmpty(wrapper.getText()))
		{
			return;
		}
		this.getView().setGreetText(wrapper.getText());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageWrappers.GreetNotice wrapper)
	{
		this.releaseHelper();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageWrappers.ProfileListCounted wrapper)
	{
		// Replaces the contents in place, so the view keeps getting the same list object.
		this.greetBeans.clear();
		this.greetBeans.addAll(wrapper.getItems());
		if (this.getView() != null)
		{
			this.getView().setData(this.greetBeans);
		}
	}

	/**
	 * Dismisses and forgets the controller, so the next start or resume builds a new one. Further
	 * calls do nothing while it is null.
	 */
	private void releaseHelper()
	{
		if (this.greetHelper != null)
		{
			this.greetHelper.dismissGreet();
			this.greetHelper = null;
		}
	}

	public void sendPokeTips()
	{
		ImServiceAccessor api = ServiceHelper.getService(ImServiceAccessor.class);
		api.getIImBasicMgr().getSysMsgManager().reset();
	}

	/**
	 * Everything after acceptance runs in onSuccess. The caller's runnable runs only when the
	 * cache holds at least one type id, and before any expiry check.
	 */
	public void sendGreet(List<RoomMessages2.PlayerProfile> playerProfiles, String content, final Runnable sentRunnable)
	{
		ImServiceAccessor api = ServiceHelper.getService(ImServiceAccessor.class);
		api.getIImBasicMgr().getSysMsgManager().setTargetCallback(content, new ResultCallback()
		{
			@Override
			public void onError(int code, String msg)
			{
				ToastUtil.showToast(msg);
			}

			@Override
			public void onSuccess()
			{
				List<Integer> typeIds = ImMessageCache.getInstance().getTypeIds();
				if (typeIds == null || typeIds.size() == 0)
				{
					return;
				}
				if (sentRunnable != null)
				{
					sentRunnable.run();
				}
				// The current time in seconds. Example with sorted ids 100, 200, 300 and a time of
				// 250: 250 is not above 300 and not below 100, so the partial toast is shown and
				// only 300 stays valid.
				int now = (int) (System.currentTimeMillis() / 1000L);
				Collections.sort(typeIds, new Comparator<Integer>()
				{
					@Override
					public int compare(Integer o1, Integer o2)
					{
						return o1.compareTo(o2);
					}
				});
				// Type ids are expiry times in seconds
				int maxTypeId = typeIds.get(typeIds.size() - 1).intValue();
				if (now > maxTypeId)
				{
					ToastUtil.showToast("这批消息已失效");
				}
				else
				{
					int minTypeId = typeIds.get(0).intValue();
					if (now < minTypeId)
					{
						ToastUtil.showToast("打招呼成功");
					}
					else
					{
						ToastUtil.showToast("打招呼成功，部分已失效");
					}
				}
				// Keeps only ids later than now; an id equal to now counts as expired.
				List<Integer> validTypeIds = new ArrayList<Integer>();
				validTypeIds.clear();
				for (int i = 0; i < typeIds.size(); i++)
				{
					if (now < typeIds.get(i))
					{
						validTypeIds.add(typeIds.get(i));
					}
				}
				if (validTypeIds.size() == 0)
				{
					// Nothing is sent; the cache is cleared and SendNotice is posted once.
					ImMessageCache.getInstance().addMessages(null);
					CoreEvents.post(new MessageWrappers.SendNotice());
				}
				else
				{
					List<RoomMessages2.PlayerProfile> targetUsers = new ArrayList<RoomMessages2.PlayerProfile>();
					targetUsers.clear();
					// A group is skipped when every one of its profiles is already collected.
					// Groups that only partly overlap are added whole, and removeDuplicates cleans
					// them below.
					for (int i = 0; i < validTypeIds.size(); i++)
					{
						if (ImMessageCache.getInstance().getTypeMessages().containsKey(validTypeIds.get(i)))
						{
							if (!targetUsers.containsAll(ImMessageCache.getInstance()
									.getTypeMessages().get(validTypeIds.get(i))))
							{
								targetUsers.addAll(ImMessageCache.getInstance().getTypeMessages()
										.get(validTypeIds.get(i)));
							}
						}
					}
					Log.d("MessageGreetPresenter", "the size is:" + targetUsers.size());
					// The user's own id is id2 when that is positive, otherwise id.
					long myId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0L
							? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2()
							: ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();

					String myName = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getName();
					// The cache is emptied only after the recipients have been read from it.
					ImMessageCache.getInstance().addMessages(null);
					targetUsers = removeDuplicates(targetUsers);
					for (int i = 0; i < targetUsers.size(); i++)
					{
						// playerId is cast to int for both the send call and the TimMessageEntry
						// event.
						final int userId = (int) targetUsers.get(i).playerId;
						ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getVisitManager()
								.sendGreetMessage(userId, content, myId, myName, new MessageCallback()
								{
									@Override
									public void onError(int errCode, String errMsg)
									{
										// SendNotice is posted for each recipient, on failure as
										// well as on success.
										CoreEvents.post(new MessageWrappers.SendNotice());
									}

									@Override
									public void onSuccess(TIMMessage message)
									{
										// A successful send also posts the message together with
										// the recipient id.
										CoreEvents.post(new MessageWrappers.SendNotice());
										CoreEvents.post(
												new MessageWrappers.TimMessageEntry(
														message, userId));
									}
								});
					}
				}
			}
		});
	}

	/**
	 * Keeps the first occurrence of each element in its original order, using the elements' equals
	 * through contains. This scans the result list once per element. A null or empty list is
	 * returned as given.
	 */
	public static List removeDuplicates(List arr)
	{
		if (arr != null && arr.size() != 0)
		{
			List tmp = new ArrayList();
			Iterator iterator = arr.iterator();

			while (iterator.hasNext())
			{
				Object pp = iterator.next();
				if (!tmp.contains(pp))
				{
					tmp.add(pp);
				}
			}
			return tmp;
		}
		return arr;
	}
}
