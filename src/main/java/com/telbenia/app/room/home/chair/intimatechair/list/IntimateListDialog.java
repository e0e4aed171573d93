/*
 * Lists the signed-in user's intimate friends in a fragment shown as a bottom dialog. setView
 * installs the row click listener and the adapter, then asks the presenter to load friends. The
 * presenter calls showFriends, which refills the list the adapter was built on and notifies it.
 * Window layout is applied on each start. Views are looked up through a per-id cache that is
 * cleared when the view is destroyed.
 */
package com.telbenia.app.room.home.chair.intimatechair.list;

import android.view.WindowManager;
import android.view.Window;
import android.view.Gravity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class IntimateListDialog extends MVPBaseFragment implements IntimateListView {
    private int pageIndex = 1;
    /**
     * The same instance backs the adapter, so it is changed in place and never replaced.
     */
    private final List<RoomMessages2.FriendIntimacyInfo> friendList = new ArrayList<>();
    /**
     * Binds one row per friend record; it also mixes in the adapter library's load-more and
     * up-fetch modules.
     */
    public static final class IntimateAdapter extends BaseQuickAdapter<RoomMessages2.FriendIntimacyInfo, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

        public final OnItemClickListener getItemClickListener() {
            return this.itemClickListener;
        }

        public final void setItemClickListener(OnItemClickListener onItemClickListener) {
            this.itemClickListener = onItemClickListener;
        }

        /**
         * While this is null, row taps do nothing.
         */
        private OnItemClickListener itemClickListener;

        public IntimateAdapter(List<RoomMessages2.FriendIntimacyInfo> data) {
            super(R.layout.item_intimate_list_layout, data);
        }

        /**
         * The avatar is always loaded first. If no style exists for the friend's type, the method
         * returns and the row's other views keep whatever they held before. Any exception later in
         * binding is printed and the rest of the row is skipped.
         */
        @Override
        protected void convert(BaseViewHolder holder, RoomMessages2.FriendIntimacyInfo item) {
            String url = ImageUrls.buildThumbnailUrl(item.friendIcon, 0);
            IconLoader.loadAvatar(getContext(), url, (CircleImageView) holder.itemView.findViewById(R.id.head_img), true);//头像

            RoomMessages2.RoomStyle intimate = SC.get(IntimateService2.class).getIntimateByType(item.type2);
            if (intimate == null) {
                return;
            }
            try {
                TextView nameView = (TextView) holder.itemView.findViewById(R.id.intimateNameTv);
                if (nameView != null) {
                    nameView.setText(item.friendName);
                }

                DrawableTypeRequest<String> requestBuilder = Glide.with(getContext()).load(ImageUrls.buildImageUrl(intimate.zoneHeadImageFrameUrl));
                requestBuilder.into((ImageView) holder.itemView.findViewById(R.id.borderIv));

                TextView typeView = (TextView) holder.itemView.findViewById(R.id.intimateTypeTv);
                if (typeView != null) {
                    // An empty custom title falls back to the style name.
                    typeView.setText(item.intimateTitle.length() == 0 ? intimate.name : item.intimateTitle);
                }
                // The tag image is decoded as a bitmap and handed to TypeBackgroundTarget, which
                // sets it as the background of the type text.
                Glide.with(getContext()).load(ImageUrls.buildImageUrl(intimate.listTagImageUrl)).asBitmap().into((com.bumptech.glide.request.target.SimpleTarget<Bitmap>) new TypeBackgroundTarget(holder));

                ImageView sexView = (ImageView) holder.itemView.findViewById(R.id.sexIv);
                if (sexView != null) {
                    // A sex value of 1 picks the boy icon; any other value picks the girl icon.
                    sexView.setImageResource(item.friendSex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
                }

                TextView levelViewForColor = (TextView) holder.itemView.findViewById(R.id.levelTv);
                if (levelViewForColor != null) {
                    levelViewForColor.setTextColor(parseColor(intimate.listThemeColor));
                }

                TextView levelViewForText = (TextView) holder.itemView.findViewById(R.id.levelTv);
                if (levelViewForText != null) {
                    // For example, style name "A" and level 3 give "A 3级".
                    levelViewForText.setText(intimate.name + " " + item.expLevel + "级");
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The listener is read at click time, so one set after binding still
                        // applies.
                        IntimateListDialog.IntimateAdapter.OnItemClickListener listener = getItemClickListener();
                        if (listener != null) {
                            listener.onItemClick(item);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * A string Color.parseColor cannot read falls back to black after a warning.
         */
        private int parseColor(String color) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                Logger.warn("Parse color error: %s, %s", color, e.getMessage());
                return Color.parseColor("#000000");
            }
        }

        public interface OnItemClickListener {
            void onItemClick(RoomMessages2.FriendIntimacyInfo data);
        }
    }

    /**
     * Maps view ids to found views. It is created on first lookup.
     */
    private HashMap viewCache;

    private final IntimateAdapter adapter = new IntimateAdapter(friendList);

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    /**
     * createPresenter goes through this method, so a subclass can supply a different presenter.
     */
    protected IntimateListPresenter newPresenter() {
        return new IntimateListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.intimate_list_dialog_layout;
    }

    /**
     * Null or empty data leaves the list empty. notifyDataSetChanged then rebinds every row.
     */
    @Override
    public void showFriends(List<RoomMessages2.FriendIntimacyInfo> data) {
        if (friendList != null) {
            friendList.clear();
        }
        if (data != null) {
            if (!data.isEmpty() && friendList != null) {
                friendList.addAll(data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void findView() {
    }

    /**
     * The click listener and layout manager are set before the adapter is attached. Friend loading
     * starts last, and its result arrives later through the presenter.
     */
    @Override
    public void setView() {
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        adapter.setItemClickListener(new IntimateItemClickListener());

        RecyclerView rvIntimate = (RecyclerView) this._$_findCachedViewById(R.id.rv_intimate);
        rvIntimate.setLayoutManager(new LinearLayoutManager(this.getContext()));

        rvIntimate = (RecyclerView) this._$_findCachedViewById(R.id.rv_intimate);
        rvIntimate.setAdapter(adapter);
        IntimateListPresenter presenter = (IntimateListPresenter) this.getPresenter();
        presenter.loadIntimateFriends();
    }


    /**
     * Pins the window to the bottom at full screen width and content height, with its own
     * animation and background, and with background dimming turned off.
     */
    private void applyWindowLayout() {
        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            android.view.Window window = dialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = com.telbenia.app.utils.ScreenUtil.getScreenWidth();
                params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                window.setWindowAnimations(R.style.visitingAnim);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
                window.setBackgroundDrawableResource(R.drawable.room_tools_bg);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    /**
     * Adds the fragment only when it is not already added. commitAllowingStateLoss lets the commit
     * go through even after the host's state has been saved.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction addTransaction = transaction.add(this, tag);
                if (addTransaction != null) {
                    addTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initBefore() {
    }

    /**
     * Clearing the cache keeps views from the destroyed hierarchy from being returned once the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns null when there is no root view. A null lookup result is stored, but since a stored
     * null reads as a miss, it is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
