/*
 * Shows a room's chat messages in a RecyclerView whose rows are built by a GroupMemberPresenter,
 * with one factory registered per integer key. TalkPresenter supplies the content through the
 * TalkView methods. findView must build the list and adapter before other methods touch them, and
 * most callbacks skip their work while the adapter is still null. On the first non-rejoin entry
 * the view fills the list from the room mic message store and clears its history cache; later
 * single messages and batches arrive through addMessage and appendMessages. It also opens the
 * greet settings screen, external URLs and two image dialogs, and fades the top edge of the list
 * while it can still scroll up.
 */
package com.telbenia.app.room.home.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.talk.messages.BlackGoldNoticeAdapter;
import com.telbenia.app.room.home.talk.messages.BlackGoldPhotoAdapter;
import com.telbenia.app.room.home.talk.messages.BlankAdapter;
import com.telbenia.app.room.home.talk.messages.DatingPhotoAdapter;
import com.telbenia.app.room.home.talk.messages.EggTalkFactory;
import com.telbenia.app.room.home.talk.messages.EnterEffectFactory;
import com.telbenia.app.room.home.talk.messages.FollowEnterFactory;
import com.telbenia.app.room.home.talk.messages.GameTicketFactory;
import com.telbenia.app.room.home.talk.messages.GiftFactory;
import com.telbenia.app.room.home.talk.messages.GiftNoticeFactory;
import com.telbenia.app.room.home.talk.messages.IntimateFollowFactory;
import com.telbenia.app.room.home.talk.messages.IntimateTipFactory;
import com.telbenia.app.room.home.talk.messages.MagicWandFactory;
import com.telbenia.app.room.home.talk.messages.NullTalkAdapter;
import com.telbenia.app.room.home.talk.messages.OnwheatFollowFactory;
import com.telbenia.app.room.home.talk.messages.OrderFactory;
import com.telbenia.app.room.home.talk.messages.PhotoTalkAdapter;
import com.telbenia.app.room.home.talk.messages.BlankTalkAdapter;
import com.telbenia.app.room.home.talk.messages.FollowEnterAdapter;
import com.telbenia.app.room.home.talk.messages.TalkBlankAdapter;
import com.telbenia.app.room.home.talk.messages.TalkTextAdapter;
import com.telbenia.app.room.home.talk.messages.TalkVoteAdapter;
import com.telbenia.app.room.home.talk.messages.TreasureBoxFactory;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.recyclerview.MarginItemDecoration;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import java.util.List;

public class RoomTalkView extends MVPBaseView<TalkView, TalkPresenter> implements TalkView {
    /**
     * Layout made visible when the room entry succeeds.
     */
    private FrameLayout container;

    private RecyclerView recyclerView;
    private GroupMemberPresenter talkAdapter;
    /**
     * Save count returned by saveLayer in the fade decoration's onDraw; onDrawOver restores to it,
     * so both calls must run in that order on every frame.
     */
    private int layerCount;
    /**
     * Set after the first non-rejoin entry; from then on loadHistory also clears the room mic
     * history cache.
     */
    private boolean hasEntered;
    /**
     * Replaced with a new dialog on every showTaillightDialog call.
     */
    private BaseDialog2 taillightDialog;
    /**
     * Built on first use and kept, so later calls show the same dialog again.
     */
    private BottomViewDialog voiceGameDialog;

    public RoomTalkView(Context context) {
        super(context);
    }

    public RoomTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onEnterRoomSuccess() {
        Logger.debug("enterRoomSuccess()");
        container.setVisibility(VISIBLE);
        // A rejoin leaves the current list as it is and does not set hasEntered.
        if (!getPresenter().isReJoin()) {
            Logger.info("RoomService_historyMessage", "roomTalkView enterRoomSuccess");
            // The history flag is set before the cache is cleared, so a later history event in
            // TalkPresenter sees it as already loaded and skips insertion; the list is then
            // replaced rather than appended to.
            if (getPresenter().hasHistoryMessages()) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().setHistoryLoaded(true);
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().clearHistoryCache();
                showMessageList(getPresenter().getHistoryMessages());
            } else {
                // Without pending history the stored messages are appended with the flag true; the
                // cache is cleared afterwards in both branches.
                showHistory(getPresenter().getHistoryMessages());
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().clearHistoryCache();
            }
            hasEntered = true;
        }
    }

    @Override
    public void loadHistory(List<TalkMessage> messages) {
        // Ignored until findView has created the adapter.
        if (null != talkAdapter) {
            if (hasEntered) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomMic().clearHistoryCache();
            }
            talkAdapter.insertHistory(messages);
        }
    }

    @Override
    public void setTalkViewVisibility(boolean visibility) {
        Logger.debug("setTalkViewVisibility(),visibility:" + visibility);
        // Driven by the emoji events in TalkPresenter: false when the emoji screen opens, true
        // when it is dismissed.
        talkAdapter.setTalkVisible(visibility);
    }

    @Override
    public void openGreetSettings(String text) {
        // The edit type 1 and the current greeting text go to the routed settings screen as
        // extras.
        ARouter.getInstance().build("/room/roomSettings/SetGreetActivity").withInt("room_edit_type", 1)
                .withString("room_reception_content", text).navigation(getContext());
    }

    @Override
    public void showTaillightDialog(final String imageUrl) {
        // Nothing is built or shown once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        taillightDialog = new BaseDialog2(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.room_talk_taillight_layout;
            }

            @Override
            public void bindView(ViewHolder holder) {
                String url;
                // Absolute http or https URLs are used as given; any other value is treated as a
                // name and resolved through ImageUrls.activityUrl.
                if (URLUtil.isNetworkUrl(imageUrl)) {
                    url = imageUrl;
                } else {
                    url = ImageUrls.activityUrl(imageUrl);
                }

                Logger.verbose("RoomTalkView", "showTaillightDialog imageUrl=%s", url);
                final ImageView imageView = holder.getView(R.id.taillight_image);
                // Disk caching is turned off for this image, so it is not read from Glide's disk
                // cache on a later dialog.
                Glide.with(KerryEnvironment.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }
        };
        // Touches outside the dialog do not close it.
        taillightDialog.setCanceledOnTouchOutside(false);
        taillightDialog.show();
    }

    @Override
    public void showGoldVoiceDialog() {
        if (getActivity().isFinishing()) {
            return;
        }
        if (null == voiceGameDialog) {
            voiceGameDialog = new BottomViewDialog(getActivity()) {
                // Reset on each bind and set once the advert bitmap has been sized and shown.
                boolean adLoaded = false;

                @Override
                public int getLayoutId() {
                    return R.layout.room_voice_games_layout;
                }

                @Override
                public void bindView(final ViewHolder holder) {
                    final ImageView view = holder.getView(R.id.voice_icon);
                    adLoaded = false;
                    // While both ImageUrls defaults are still empty, a fetch is started; it fills
                    // them asynchronously, so the image load below does not wait for it.
                    if (ImageUrls.defaultSuffix.equals("") && ImageUrls.defaultPrefix.equals("")) {
                        getVoicePath();
                    }

                    // Loaded as a bitmap so its real pixel size is known before the view is sized.
                    Glide.with(RoomTalkView.this.getActivity())
                            .load(ImageUrls.activityUrl("goldVoice_advertise.png")).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    applyBitmap(resource, glideAnimation);
                                }

                                public void applyBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int realW = resource.getWidth();
                                    int realH = resource.getHeight();
                                    view.setImageBitmap(resource);
                                    int screenWidth = RoomTalkView.this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    lp.width = screenWidth;
                                    // Keeps the image's aspect ratio at full screen width; a 1080
                                    // px screen and a 750 x 300 image give 1080 * 300 / 750 = 432.
                                    // Multiplying before dividing loses only the final truncation.
                                    lp.height = screenWidth * realH / realW;
                                    view.setLayoutParams(lp);
                                    adLoaded = true;
                                }
                            });


                }
            };
            // Dim and outside-touch settings are applied once, when the dialog is first built.
            voiceGameDialog.getWindow().setDimAmount(0.7f);
            voiceGameDialog.setCanceledOnTouchOutside(false);
        }
        voiceGameDialog.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //视图触发显示操作，以达到恢复/初始化作用
        if (null != talkAdapter) {
            talkAdapter.restoreDisplay(false, false);
        }
    }

    @Override
    public void openUrl(String url) {
        // Generic view intent; the system chooses the app that handles the parsed URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        getActivity().startActivity(intent);
    }

    @Override
    public void onRoomSettingChanged() {
        if (null != talkAdapter) {
            talkAdapter.refreshSettings();
        }
    }

    @Override
    public void showPanel() {
        if (null != talkAdapter) {
            // Called by the presenter after the local user sends text.
            talkAdapter.onSelfSendText();
        }
    }

    @Override
    public void hidePanel() {
        if (null != talkAdapter) {
            // Called after the presenter has cleared the room mic messages, so the store and the
            // list are emptied together.
            talkAdapter.clearMessages();
        }
    }

    private void showHistory(List<TalkMessage> messages) {
        // Appends with the flag true, while appendMessages makes the same call with false.
        talkAdapter.addMessages(messages, true);
    }

    private void showMessageList(List<TalkMessage> messages) {
        // Replaces the whole list instead of appending.
        talkAdapter.setMessages(messages);
    }

    @Override
    protected TalkPresenter initLifecycle() {
        return new TalkPresenter();
    }

    @Override
    protected void findView() {
        container = findViewById(R.id.fl_layout);
        recyclerView = findViewById(R.id.recyclerView);
        // A zero change duration stops updated rows from cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // The only nonzero margin value is 9 dp, converted to pixels for the current density.
        recyclerView.addItemDecoration(new MarginItemDecoration(0, 0, 0, KerryEnvironment.dip2px(9)));
        // Must run after the list lookup, because setupFadeEdge returns early while the list is
        // null.
        setupFadeEdge();

        // The tips layout and every factory are registered here, before any message can reach the
        // adapter.
        talkAdapter = new GroupMemberPresenter(getContext(), recyclerView);
        talkAdapter.setTipsLayout(findViewById(R.id.llt_msg_tips));
        //txt messages
        talkAdapter.registerFactory(0, new TalkTextAdapter());
        // Each integer key is paired with one factory; the keys used are 0 to 4, 6, 7, 10, 12 to
        // 14, 16 to 26 and 30.
        talkAdapter.registerFactory(1, new BlankAdapter());
        talkAdapter.registerFactory(30, new BlankTalkAdapter());
        talkAdapter.registerFactory(2, new GiftFactory());
        talkAdapter.registerFactory(3, new GameTicketFactory());
        talkAdapter.registerFactory(4, new PhotoTalkAdapter());
        talkAdapter.registerFactory(6, new OrderFactory());
        talkAdapter.registerFactory(7, new EggTalkFactory());
        talkAdapter.registerFactory(10, new EnterEffectFactory());
        talkAdapter.registerFactory(12, new IntimateFollowFactory());
        talkAdapter.registerFactory(13, new OnwheatFollowFactory());
        talkAdapter.registerFactory(14, new TalkBlankAdapter());
        talkAdapter.registerFactory(16, new BlackGoldPhotoAdapter());
        talkAdapter.registerFactory(17, new BlackGoldNoticeAdapter());
        talkAdapter.registerFactory(18, new DatingPhotoAdapter());
        talkAdapter.registerFactory(19, new TalkVoteAdapter());
        talkAdapter.registerFactory(20, new FollowEnterFactory());
        talkAdapter.registerFactory(21, new MagicWandFactory());
        talkAdapter.registerFactory(22, new IntimateTipFactory());
        talkAdapter.registerFactory(23, new TreasureBoxFactory());
        talkAdapter.registerFactory(24, new NullTalkAdapter());
        talkAdapter.registerFactory(25, new FollowEnterAdapter());
        talkAdapter.registerFactory(26, new GiftNoticeFactory());
    }

    @Override
    protected void setView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        // List width is 85 percent of the screen width, truncated to an int: 1080 px gives 918 px.
        // Height fills the parent.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.85f);
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        recyclerView.requestLayout();
    }

    @Override
    protected void setListener() {
    }

    // fades out the top edge of the list while it can still scroll up
    public void setupFadeEdge() {
        // Adds no decoration if called before the list exists.
        if (recyclerView == null) {
            return;
        }
        final Paint paint = new Paint();
        // DST_IN keeps the rows already drawn only where the gradient is opaque, so rows under its
        // transparent part are erased.
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // Vertical gradient from fully transparent to opaque black over the first 70 px; CLAMP
        // keeps it opaque below that, so only the top 70 px of the 150 px rectangle fade.
        final Shader shader = new LinearGradient(0, 0, 0, 70, new int[]{0x0, 0xFF000000}, null, Shader.TileMode.CLAMP);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // The mask is drawn only while the list can still scroll toward its start; at the
                // top the rows stay fully visible.
                if (parent.canScrollVertically(-1)) {
                    paint.setXfermode(xfermode);
                    paint.setShader(shader);
                    c.drawRect(0, 0, parent.getRight(), 150, paint);
                }
                paint.setXfermode(null);
                // Restoring to the saved count composites the offscreen layer, mask included, back
                // onto the canvas.
                c.restoreToCount(layerCount);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // RecyclerView calls onDraw before drawing its children and onDrawOver after them,
                // so the rows land in this layer and the mask drawn in onDrawOver applies to them.
                layerCount = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_talk_view;
    }

    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        talkAdapter.reset();
        talkAdapter.destroy();
        talkAdapter.reset();
    }

    @Override
    public void addMessage(final TalkMessage talkMessageBean) {
        if (null != talkAdapter) {
            talkAdapter.addMessage(talkMessageBean);
        }
    }

    @Override
    public void appendMessages(List<TalkMessage> talkMessageBeanList) {
        if (null != talkAdapter) {
            talkAdapter.addMessages(talkMessageBeanList, false);
        }
    }


    /**
     * Starts the presenter's advert fetch, which stores its result in the ImageUrls defaults.
     */
    final void getVoicePath() {
        getPresenter().fetchAdvertisements();
    }
}
