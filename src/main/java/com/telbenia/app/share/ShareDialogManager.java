/*
 * Shows bottom share dialogs for a bitmap preview, a plain image URL, the current room and a voice
 * share. Each dialog wires its share buttons to a ShareButton.ShareActionProvider, which builds
 * the ShareContent only when a share is requested. Each dialog is built lazily on first use, kept
 * in a field and reshown on later calls, so any values captured when it was built stay with it.
 * The public shareListener uses shareParam once showVoiceShare has set it, and otherwise builds a
 * room invite from the room and user services. Completing a share dismisses the dialogs, and
 * choosing a type can post a result event to a web view host.
 */
package com.telbenia.app.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.cpdating.CpDatingProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.R;
import com.telbenia.app.activitys.webview.XWebViewActivity;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.qualara.social.api.share.ShareRequest;
import com.qualara.social.api.share.media.ImageMedia;
import com.qualara.social.api.share.media.LinkMedia;
import com.qualara.social.core.ShareContent;
import com.lansabex.utils.TextUtil;
import com.share.ShareParam;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import java.net.URLEncoder;

public class ShareDialogManager {
    /**
     * Shared by showImageShare and showRoomShare: whichever runs first creates it with its own
     * layout and provider, and the other then reshows that same dialog.
     */
    private BottomViewDialog shareDialog;
    /**
     * Created by showVoiceShare and also dismissed by shareListener when any share it serves
     * completes.
     */
    private BottomViewDialog voiceShareDialog;
    /**
     * Created by showShareImage; every dismissal of it runs the dating listener attached there.
     */
    private BaseDialog2 bottomShareDialog;
    private String uidParam;
    private Activity activity;
    /**
     * Replaced with a new panel each time shareToFriend runs.
     */
    private FriendSharePanel shareProcessor;
    /**
     * Set only by showVoiceShare and never cleared in this class, so after the first voice share
     * the room branch of shareListener is no longer taken.
     */
    private ShareParam shareParam;

    /**
     * The activity is used to inflate dialogs, load animations, resolve strings and build
     * ShareContent, so it must outlive any dialog shown from here.
     */
    public ShareDialogManager(Activity context) {
        super();
        this.activity = context;
    }


    /**
     * The dialog and its provider are built only on the first call, so the bitmap and imageUrl of
     * that call stay in use later; the dismiss listener is reattached and the dialog shown on
     * every call.
     */
    public void showShareImage(final Bitmap resource, final String imageUrl) {
        if (bottomShareDialog == null) {
            // This provider serves only this dialog: it shares imageUrl as image media, dismisses
            // bottomShareDialog on completion and ignores the chosen type.
            ShareButton.ShareActionProvider shareActionProvider = new ShareButton.ShareActionProvider() {
                @Override
                public ShareContent getShareAction(ShareRequest request) {
                    ShareContent content = new ShareContent(activity);
                    ImageMedia imageMedia = new ImageMedia(imageUrl);
                    content.setImage(imageMedia);
                    content.setShowType(2);
                    return content;
                }

                @Override
                public void onShareComplete() {
                    if (bottomShareDialog != null) {
                        bottomShareDialog.dismiss();
                    }
                }

                @Override
                public void onShareTypeChosen(int type) {

                }
            };
            bottomShareDialog = new BaseDialog2(activity) {
                @Override
                public int getLayoutId() {
                    return R.layout.cp_share_view;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    // A width ratio of 1 makes the dialog span the full width before the buttons
                    // are styled.
                    setWidthRatio(1f);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setTextColor(Color.parseColor("#3C3C3C"));
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setTextColor(Color.parseColor("#3C3C3C"));
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setTextColor(Color.parseColor("#3C3C3C"));
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(shareActionProvider);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(shareActionProvider);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(shareActionProvider);
                    // Tapping the outer container dismisses the dialog, which also fires the
                    // dating dismiss listener.
                    holder.getView(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomShareDialog.dismiss();
                        }
                    });

                    final View view = holder.getRootView().findViewById(R.id.layout1);
                    // The panel starts invisible and becomes visible only when the slide-in
                    // animation ends, so it never flashes in its final place first.
                    view.setVisibility(View.INVISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.secne_animal_bottom);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    view.startAnimation(animation);

                    // With a null bitmap the preview view keeps its layout content and no top
                    // animation runs.
                    if (resource != null) {
                        ImageView ivContent = holder.getRootView().findViewById(R.id.iv_share_content);
                        ivContent.setImageBitmap(resource);
                        ivContent.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.secne_animal_top));
                    }
                }
            };
        }
        // Replaces any earlier listener; every dismissal, from a completed share, a container tap
        // or otherwise, sets the dating manager's ready flag to false and then shows the dating
        // success fragment.
        bottomShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CpDatingProvider cpDatingProvider = ServiceHelper.getService(CpDatingProvider.class);
                cpDatingProvider.getCpDatingManager().setReady(false);
                cpDatingProvider.showDatingSuccessFragment();
            }
        });
        bottomShareDialog.show();
    }

    /**
     * Reuses shareDialog, so if showRoomShare created it first, the room layout and room provider
     * appear and imageUrl is not used.
     */
    public void showImageShare(final String imageUrl) {
        if (shareDialog == null) {
            ShareButton.ShareActionProvider shareActionProvider = new ShareButton.ShareActionProvider() {
                @Override
                public ShareContent getShareAction(ShareRequest request) {
                    ShareContent content = new ShareContent(activity);
                    ImageMedia imageMedia = new ImageMedia(imageUrl);
                    content.setImage(imageMedia);
                    content.setShowType(2);
                    return content;
                }

                @Override
                public void onShareComplete() {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                }

                @Override
                public void onShareTypeChosen(int type) {

                }
            };
            shareDialog = new BottomViewDialog(activity) {
                @Override
                public int getLayoutId() {
                    return R.layout.image_share_view;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    // The trend button and the close icon both just dismiss the dialog.
                    holder.setOnClickListener2(R.id.share_trend, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareDialog.dismiss();
                        }
                    });
                    holder.setOnClickListener2(R.id.share_close_iv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareDialog.dismiss();
                        }
                    });

                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(shareActionProvider);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(shareActionProvider);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(shareActionProvider);
                }
            };
        }
        // Outside taps are ignored, leaving the buttons or a completed share to close the dialog.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    /**
     * If showImageShare created shareDialog first, this call shows the image layout instead of the
     * room one.
     */
    public void showRoomShare() {
        if (shareDialog == null) {
            shareDialog = new BottomViewDialog(activity) {
                @Override
                public int getLayoutId() {
                    return R.layout.room_share_view;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    View llShareFriend = holder.getRootView().findViewById(R.id.llShareFriend);
                    // The friend-share row is shown only when CoreEnv.debugForced is true; the
                    // null check lets layouts without that row pass.
                    if (llShareFriend != null) {
                        if (CoreEnv.debugForced) {
                            llShareFriend.setVisibility(View.VISIBLE);
                        } else {
                            llShareFriend.setVisibility(View.GONE);
                        }
                    }
                    holder.setOnClickListener2(R.id.share_friend, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the friend panel opens, so the two
                            // never stay on screen together.
                            shareDialog.dismiss();
                            shareToFriend();
                        }
                    });

                    ((TextView) holder.getRootView().findViewById(R.id.tv_sharefriends)).setText(activity.getString(R.string.common_share_room));
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(shareListener);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(shareListener);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(shareListener);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq_zone)).setShareActionProvider(shareListener);
                }
            };
        }
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    /**
     * Reused by the room and voice dialogs; getShareAction reads the services at share time, so
     * without shareParam the room session must already hold base info.
     */
    public ShareButton.ShareActionProvider shareListener = new ShareButton.ShareActionProvider() {
        @Override
        public ShareContent getShareAction(ShareRequest request) {
            ShareContent content = new ShareContent(activity);
            if (shareParam != null) {
                content.setTitle(shareParam.getTitle());
                content.setText(shareParam.getText());
                ImageMedia imageMedia = new ImageMedia(shareParam.getImageUrl());
                content.setImage(imageMedia);
                // Share type 2 links to the image URL itself, and any other type links to the site
                // URL; for example, type 1 with site URL S yields a link to S.
                if (shareParam.getShareType() == 2) {
                    LinkMedia linkMedia = new LinkMedia(shareParam.getImageUrl());
                    content.setLink(linkMedia);
                } else {
                    LinkMedia linkMedia = new LinkMedia(shareParam.getSiteUrl());
                    content.setLink(linkMedia);
                }
                content.setShowType(3);
            } else {
                // Room branch: the title comes from the room name, the body text is fixed, the
                // image is ImageUrls.shareImageUrl and the link is an invite URL with query
                // parameters.
                uidParam = "&uid=" + ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();

                content.setTitle(activity.getString(R.string.skin_room_share_title, (ServiceHelper
                        .getService(RoomServiceApi.class)).getRoomSession().getRoomBaseInfo().getRoomName()));
                content.setText(activity.getString(R.string.skin_new_room_share_content));
                RoomBaseInfo roomBaseInfo = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo();
                String roomName = roomBaseInfo.getRoomName();
                // Name and icon are URL-encoded before going into the query; an empty value
                // becomes an empty string, so that parameter stays present but blank, e.g.
                // "&room_name=&room_img=...".
                if (!TextUtil.isEmpty(roomName)) {
                    roomName = URLEncoder.encode(roomName);
                } else {
                    roomName = "";
                }
                String roomImage = roomBaseInfo.getRoomIcon();
                if (!TextUtil.isEmpty(roomImage)) {
                    roomImage = URLEncoder.encode(roomImage);
                } else {
                    roomImage = "";
                }
                ImageMedia imageMedia = new ImageMedia(ImageUrls.shareImageUrl());
                content.setImage(imageMedia);

                // For an invite URL U with room ids 5 and 77, this yields
                // U?room_id=5&short_id=77&room_name=...&room_img=....
                String homeUrl = WebUrlProvider
                        .getInviteUrl() + "?room_id=" + roomBaseInfo.getRoomId() + "&short_id=" + roomBaseInfo.getRoomId2() + "&room_name=" + roomName + "&room_img=" + roomImage;
                LinkMedia linkMedia = new LinkMedia(homeUrl);
                content.setLink(linkMedia);
                content.setShowType(3);
            }
            return content;
        }

        @Override
        public void onShareComplete() {
            // All three dialogs are checked, since this single provider serves both the room and
            // voice dialogs.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            if (voiceShareDialog != null) {
                voiceShareDialog.dismiss();
            }
            if (bottomShareDialog != null) {
                bottomShareDialog.dismiss();
            }
        }

        @Override
        public void onShareTypeChosen(int type) {
            // Forwarded so that a web view host can learn the chosen type.
            onShareResult(type);
        }
    };

    public void showVoiceShare(ShareParam param) {
        // Returns early while the activity is finishing, leaving shareParam and the dialog
        // unchanged.
        if (activity.isFinishing()) return;
        // shareParam is stored on every call, so the latest param is shared.
        shareParam = param;
        // Built once; its buttons read shareParam through shareListener only when a share is
        // requested.
        if (voiceShareDialog == null) {
            voiceShareDialog = new BottomViewDialog(activity) {
                @Override
                public int getLayoutId() {
                    return R.layout.voice_share_view;
                }

                @Override
                public void bindView(ViewHolder holder) {
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(shareListener);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(shareListener);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(shareListener);
                    ((ShareButton) holder.getRootView().findViewById(R.id.share_sina_weibo)).setShareActionProvider(shareListener);
                }
            };
        }
        voiceShareDialog.setCanceledOnTouchOutside(false);
        voiceShareDialog.show();
    }

    /**
     * 房间内分享房间好友
     */
    private void shareToFriend() {
        // Each call builds a fresh panel and keeps it in shareProcessor.
        shareProcessor = new FriendSharePanel(activity);
        shareProcessor.show();
    }

    private void onShareResult(int type) {
        // Posts only when the host is an XWebViewActivity; in any other activity the chosen type
        // is dropped.
        if (activity instanceof XWebViewActivity) {
            ShareEvents.ShareResultEvent event = new ShareEvents.ShareResultEvent(type);
            CoreEvents.post(event);
        }
    }
}
