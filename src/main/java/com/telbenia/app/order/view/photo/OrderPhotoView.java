/*
 * Grid that collects up to a set number of photos, with a trailing add tile. setView starts the
 * list with only the add placeholder. Tapping it checks storage permissions and opens the image
 * picker with request code 2, and the host must pass the picker's result Intent to
 * handlePickedResult. The presenter compresses the image and calls onPhotoPathSelected, which
 * swaps the placeholder for the photo and appends the placeholder again while there is room.
 * Deleting a photo restores the placeholder if it was gone, and getImageListPath returns only real
 * photo paths.
 */
package com.telbenia.app.order.view.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.telbenia.app.me.widget.NoScrollGridView;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.chat.ShowBigImage;
import com.dalvenix.core.ui.mvp.MVPBaseView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class OrderPhotoView extends MVPBaseView implements PhotoPathCallback {
    public static final Companion companion;
    private NoScrollGridView photoView;
    private PhotoGridAdapter adapter;
    /**
     * Backing list shared with the adapter; whenever there is room, the add placeholder is its
     * last element.
     */
    private List<ImageInfo> imageInfos;
    /**
     * The single placeholder instance, reused each time it is re-added.
     */
    private ImageInfo addItemInfo;
    /**
     * Photo limit: after a pick the tile is re-added only while the list is shorter than this, so
     * 6 allows six photos and then hides the tile.
     */
    private int maxImgSize = 6;
    private HashMap viewCache;

    @Override
    protected OrderPhotoPresenter initLifecycle() {
        return new OrderPhotoPresenter();
    }

    public OrderPhotoView(Context context) {
        super(context);
    }

    public OrderPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void findView() {
        this.photoView = this.findViewById(R.id.gridview);
    }

    @Override
    protected void setView() {
        this.imageInfos = new ArrayList<>();
        this.adapter = new PhotoGridAdapter(this.getContext());
        this.photoView.setAdapter(this.adapter);
        // Three columns, so six entries fill two rows.
        this.photoView.setNumColumns(3);
        int addType = ImageInfo.companion.getTypeAdd();
        this.addItemInfo = new ImageInfo("", addType);
        this.imageInfos.add(this.addItemInfo);
        this.adapter.setImageInfoList(this.imageInfos);
    }

    @Override
    protected void setListener() {
        this.adapter.setListener(new PhotoGridAdapter.PhotoActionListener() {
            @Override
            public void onDeleteClick(ImageInfo imageInfo) {
                List<ImageInfo> infos = OrderPhotoView.this.imageInfos;
                // Removal goes by identity, since ImageInfo keeps the default equals.
                if (infos.contains(imageInfo)) {
                    infos.remove(imageInfo);
                    boolean isAddItemContained = false;
                    // The placeholder is found by type, so it is re-added only if no add entry is
                    // left; for example, deleting one photo from a full grid of six leaves five
                    // photos plus the tile.
                    for (ImageInfo info : infos) {
                        if (info.getType() == OrderPhotoView.this.addItemInfo.getType()) {
                            isAddItemContained = true;
                            break;
                        }
                    }

                    if (!isAddItemContained) {
                        ImageInfo addInfo = OrderPhotoView.this.addItemInfo;
                        if (addInfo != null) {
                            OrderPhotoView.this.imageInfos.add(addInfo);
                        }
                    }

                    // The adapter is handed the same list again after every change so that it
                    // redraws.
                    OrderPhotoView.this.adapter.setImageInfoList(OrderPhotoView.this.imageInfos);
                }
            }

            @Override
            public void onPhotoClick(ImageInfo imageInfo) {
                // Only the placeholder opens the picker; real photos open the full-screen viewer.
                if (imageInfo.getType() == ImageInfo.companion.getTypeAdd()) {
                    OrderPhotoView.this.showPhoto();
                } else {
                    OrderPhotoView.this.openBigImage(imageInfo);
                }

            }
        });
    }

    public final void openBigImage(ImageInfo imageInfo) {
        int bigimag = 1;
        String fileName = "feedback";
        String facePhotoType = "face";
        // The extras are read by ShowBigImage; picUrl carries the local file path of the tapped
        // photo.
        Intent openLargeImageIntent = new Intent(this.getActivity(), ShowBigImage.class);
        openLargeImageIntent.putExtra("bigimag", bigimag);
        openLargeImageIntent.putExtra("fileName", fileName);
        openLargeImageIntent.putExtra("picUrl", imageInfo.getImagePath());
        openLargeImageIntent.putExtra("photoType", facePhotoType);
        this.getActivity().startActivity(openLargeImageIntent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_photo_view;
    }

    private final String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    /**
     * EasyPermissions calls this method again when request 202 is granted, so the picker opens
     * after the user allows access.
     */
    @AfterPermissionGranted(202)
    private final void showPhoto() {
        this.getNowTime();
        // Runtime permissions exist only from API 23; older devices open the picker directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            if (EasyPermissions.hasPermissions(this.getContext(), Arrays.copyOf(perms, perms.length))) {
                this.showPanel();
            } else {
                EasyPermissions.requestPermissions(this.getActivity(), this.getResources().getString(R.string.order_info_rationale_camera), 202, Arrays.copyOf(perms, perms.length));
            }
        } else {
            this.showPanel();
        }

    }

    private final void showPanel() {
        // Images only, with the result delivered to the host activity under request code 2.
        Matisse.from((Activity) this.getActivity()).choose(MimeType.ofImage()).theme(R.style.Matisse_Dracula).imageEngine((ImageEngine) (new GlideEngine())).forResult(2);
    }

    /**
     * Expects the Intent returned for request code 2; the photo arrives later through
     * onPhotoPathSelected.
     */
    public final void handlePickedResult(Intent intent) {
        ((OrderPhotoPresenter) this.getPresenter()).handleResult(intent);
    }

    private final List<ImageInfo> getImageInfoList() {
        PhotoGridAdapter gridAdapter = this.adapter;
        return gridAdapter != null ? gridAdapter.getImageInfoList() : null;
    }

    /**
     * Skips entries with an empty path, which drops the add placeholder and keeps photo paths in
     * grid order.
     */
    public final List<String> getImageListPath() {
        List<String> paths = new ArrayList<>();
        if (this.imageInfos.size() > 0) {
            for (ImageInfo info : this.imageInfos) {
                String path = info.getImagePath();
                if (path.length() > 0) {
                    paths.add(path);
                }
            }
        }

        return paths;
    }

    /**
     * Overwrites the last entry, which is the placeholder because only it opens the picker. With
     * the default limit of 6: five photos plus the tile make six entries, the new photo replaces
     * the tile, size stays 6 and no tile is re-added. With two photos the list becomes three
     * photos, and since 3 is under 6 the tile is appended.
     */
    @Override
    public void onPhotoPathSelected(String path) {
        ImageInfo photoInfo = new ImageInfo(path, ImageInfo.companion.getTypeImage());
        if (this.imageInfos != null) {
            this.imageInfos.set(this.imageInfos.size() - 1, photoInfo);
        }

        if (this.imageInfos.size() < this.maxImgSize) {
            ImageInfo addInfo = this.addItemInfo;
            if (addInfo != null) {
                if (this.imageInfos != null) {
                    this.imageInfos.add(addInfo);
                }
            }
        }

        this.adapter.setImageInfoList(this.imageInfos);
    }

    /**
     * Checked only when a photo is added, so a new limit applies from the next pick.
     */
    public final void setMaxImgSize(int maxImgSize) {
        this.maxImgSize = maxImgSize;
    }

    /**
     * Lazily builds an id-to-view map; a lookup that found null is stored, but it reads as a miss,
     * so it is retried on the next call.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * These static accessors return the live list, placeholder and adapter, not copies.
     */
    public static final List getImageInfos(OrderPhotoView photoView) {
        return photoView.imageInfos;
    }

    public static final ImageInfo getAddItemInfo(OrderPhotoView photoView) {
        return photoView.addItemInfo;
    }

    public static final PhotoGridAdapter getAdapter(OrderPhotoView photoView) {
        return photoView.adapter;
    }

    public static final void invokeShowPhoto(OrderPhotoView photoView) {
        photoView.showPhoto();
    }

    static {
        companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
