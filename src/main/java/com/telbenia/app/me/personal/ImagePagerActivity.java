package com.telbenia.app.me.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telbenia.app.me.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看一组图片，点击图片关闭
 */
public class ImagePagerActivity extends Activity {
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_PLAYER_ID = "player_id";

    public static void start(Activity activity, List<ImageBean> images, int position, long playerId) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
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
        start(activity, images, position, playerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        final List<ImageBean> images = (List<ImageBean>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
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
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }
}
