/*
 * Shows a list of ImageBean pictures full-screen in a ViewPager built in code, one Glide-loaded
 * ImageView per page, opening at the requested position; tapping any picture closes the screen.
 * The pictures, start position and owner's player id arrive as intent extras. When that id is the
 * signed-in user's, a delete label is overlaid and wired to PersonalPresenter. When onPhotoRemoved
 * is called, the entry leaves the local list, the static callback from the grid overload of start
 * is told, and the screen finishes.
 */
package com.telbenia.app.me.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.telbenia.service.user.UserServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看一组图片，点击图片关闭；看自己的相册时可删除当前图片，结果交给打开它的相册
 */
public class ImagePagerActivity extends Activity implements PersonalView {
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_PLAYER_ID = "player_id";
    /** The album type of DeleteOssImageList. */
    private static final int TYPE_ALBUM = 3;
    /**
     * Static, so the callback given to start outlives the Intent; it is read only in
     * onPhotoRemoved.
     */
    private static PhotoResultCallback sCallback;
    private final PersonalPresenter presenter = new PersonalPresenter();
    private List<ImageBean> images;

    /**
     * Clears any callback left from an earlier open, so a plain open never reports removals to a
     * previous grid.
     */
    public static void start(Activity activity, List<ImageBean> images, int position, long playerId) {
        sCallback = null;
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // Copying into an ArrayList gives the extra a Serializable list whatever List type the
        // caller passed.
        intent.putExtra(EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_PLAYER_ID, playerId);
        activity.startActivity(intent);
    }

    /** The tapped cell's size, for the pager's opening. */
    public static class ImageSize {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The profile photo grids open the pager with the cell's size and a result callback. */
    public static void start(Activity activity, List<ImageBean> images, int position, ImageSize size, long playerId, PhotoResultCallback callback) {
        // The callback is set after the launch call; startActivity only queues the launch, so the
        // callback is in place before the new screen's onCreate runs.
        start(activity, images, position, playerId);
        sCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        final List<ImageBean> images = (List<ImageBean>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        this.images = images;
        final ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, since instantiateItem returns
                // it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                Glide.with(container.getContext()).load(images.get(position).getImageUrl()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Defaults to the first page; it is set after the adapter so the pager has pages to move
        // to.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
        long playerId = getIntent().getLongExtra(EXTRA_PLAYER_ID, 0L);
        // A player id of zero never shows the delete label; otherwise the label shows only when
        // the id matches the session profile's id.
        if (playerId != 0 && playerId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
            presenter.attachView(this);
            presenter.onCreate();
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setTextColor(0xFFFFFFFF);
            delete.setPadding(40, 40, 40, 40);
            delete.setOnClickListener(v -> {
                // Reads the current page at tap time, so the image sent for deletion is the one on
                // screen.
                ImageBean image = images.get(pager.getCurrentItem());
                presenter.updateUserInfo(image.getId(), image.getImageUrl(), pager.getCurrentItem(), TYPE_ALBUM);
            });
            addContentView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** The server deleted the photo at index: the album drops it, and the pager closes. */
    @Override
    public void onPhotoRemoved(int index) {
        // Takes the entry out of this screen's own copy of the list and hands its id and position
        // to the callback; finish follows, so the pager is never redrawn from the shortened list.
        ImageBean removed = images.remove(index);
        if (sCallback != null) {
            sCallback.onPhotoResult(removed.getId(), index);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        CoreEvents.unregister(presenter);
        presenter.detachView();
        super.onDestroy();
    }
}
