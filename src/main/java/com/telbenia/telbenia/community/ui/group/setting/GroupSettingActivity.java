/*
 * Lets the user edit a group's photo, name and introduction, then save them or dissolve the group.
 * The presenter loads the current group and passes it to showGroupInfo, which fills the fields and
 * clears the modified flag. The text watchers and the photo picker keep groupName, groupPhoto and
 * groupIntroduce in step with the screen and set modified. Saving checks the three values, shows
 * progress and disables the finish button, then hands the values to the presenter. The presenter
 * answers through GroupSettingView to hide progress, set the result, close, or re-enable saving,
 * and back navigation asks for confirmation while modified is set.
 */
package com.telbenia.telbenia.community.ui.group.setting;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.dialog.GroupGetOutDialog;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.LoadingDialog2;
import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import app.trends.FeedMessages.GroupDetail;
import app.trends.FeedMessages.GroupInfo3;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Implements GroupSettingView so the presenter built in createPresenter can drive this screen from
 * its event callbacks.
 */
public final class GroupSettingActivity
        extends CommonBaseActivity
        implements GroupSettingView {

    /**
     * Created lazily by showProgress and dismissed by hideProgress; hideProgress before any
     * showProgress does nothing because the field is still null.
     */
    private LoadingDialog2 progressDialog;
    /**
     * One picker instance is reused for every tap on the add-photo button; its initializer and
     * result callback are attached once in setListener.
     */
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    /**
     * Set by every text change and every accepted photo, and cleared only at the end of
     * showGroupInfo; handleBack uses it to choose between the unsaved-changes dialog and finishing
     * at once.
     */
    private boolean modified;
    /**
     * These three hold the last accepted, trimmed values. They start empty, so save refuses until
     * each is filled, and the watchers copy them back into a field when an edit is rejected.
     */
    private String groupName = "";
    private String groupPhoto = "";
    private String groupIntroduce = "";

    /**
     * The presenter captures groupId as it is at creation, so injection must already have filled
     * groupId; a later change to the field in showGroupInfo does not reach the presenter's fetch
     * or dissolve calls.
     */
    protected GroupSettingPresenter showCondition() {
        return new GroupSettingPresenter(groupId);
    }

    // Injected from the "group_id" extra by GroupSettingActivity$$ARouter$$Autowired
    public long groupId;

    @Override
    protected int getContentViewId() {
        return R.layout.group_setting_activity;
    }

    @Override
    public void findView() {
    }

    /**
     * Applies the default status bar style and sets the toolbar title text.
     */
    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        View titleView = this.findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "findViewById<TextView>(R.id.txtTitle)");
        ((TextView) titleView).setText(this.getString(R.string.group_setting));
    }

    @Override
    public void setListener() {
        ImageView backButton = (ImageView) this.findViewById(R.id.btnBack);
        backButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                handleBack();
            }
        }));
        ((GradientButton) this._$_findCachedViewById(R.id.gb_finish)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                save();
            }
        }));
        ((ImageView) this._$_findCachedViewById(R.id.iv_add_photo)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PhotoPickerDialog dialog = photoDialog;
                FragmentManager fragmentManager = GroupSettingActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                dialog.show(fragmentManager, "photoDialog");
            }
        }));
        // The initializer limits picks to a single JPEG or PNG, so the callbacks below receive at
        // most one path.
        photoDialog.setOnInitPhotoDialog(new GroupSettingActivity$PhotoSelectionInitializer());
        photoDialog.setResultCallback(
                new PhotoPickerDialog.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String photPath) {
                // A null path is ignored and leaves the photo, the preview and modified untouched.
                if (photPath != null) {
                    groupPhoto = photPath;

                    ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                    ImageView photoView = (ImageView) _$_findCachedViewById(R.id.iv_photo);
                    String path = groupPhoto;
                    // Shows the picked local file as a preview right away; groupPhoto now holds
                    // that local path until it is saved.
                    imageLoader.loadSizedImage(photoView, 5, 0, path);
                    modified = true;
                }
            }

            @Override
            public void onPhotosPicked(List<String> paths) {
                // A null or empty list is ignored; otherwise only the first path is taken, which
                // matches the one-image limit.
                if (paths != null && !(((Collection) paths).isEmpty())) {
                    groupPhoto = paths.get(0);

                    ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();

                    ImageView photoView = (ImageView) _$_findCachedViewById(R.id.iv_photo);
                    String path = groupPhoto;
                    imageLoader.loadSizedImage(photoView, 5, 0, path);
                    modified = true;
                }
            }

            @Override
            public void onCropped(String croppedPath) {
                PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, croppedPath);
            }
        });

        ((EditText) this._$_findCachedViewById(R.id.et_group_name)).addTextChangedListener((TextWatcher) (new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the change arguments, so each keystroke
                // re-checks the full trimmed name.
                EditText nameView = (EditText) _$_findCachedViewById(R.id.et_group_name);
                Intrinsics.checkExpressionValueIsNotNull(nameView, "et_group_name");
                Editable t = nameView.getText();
                Intrinsics.checkExpressionValueIsNotNull(t, "et_group_name.text");
                CharSequence v = StringsKt.trim(t);
                if (!TextUtils.isEmpty(v)) {
                    String text = v.toString();
                    // Example: with "abc" accepted, a keystroke that pushes the display width past
                    // 8 resets the field to "abc" with the cursor at its end. That setText fires
                    // this watcher again with the old text, which passes and stores the same
                    // value.
                    if (StringUtil.getDisplayWidth(text) > 8.0F) {
                        // Too long: restore the last accepted name
                        ((EditText) _$_findCachedViewById(R.id.et_group_name)).setText(groupName);
                        ((EditText) _$_findCachedViewById(R.id.et_group_name)).setSelection(groupName.length());
                    } else {
                        groupName = text;
                    }
                } else {
                    // Empty or whitespace-only input clears the stored name, so a later save stops
                    // with the name-required toast.
                    groupName = "";
                }

                // Set even when the edit was rejected or came from setText, so any touch of the
                // field counts as a change.
                modified = true;
            }
        }));

        ((EditText) this._$_findCachedViewById(R.id.et_group_introduce)).addTextChangedListener((TextWatcher) (new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText introduceView = (EditText) _$_findCachedViewById(R.id.et_group_introduce);
                Intrinsics.checkExpressionValueIsNotNull(introduceView, "et_group_introduce");
                Editable t = introduceView.getText();
                Intrinsics.checkExpressionValueIsNotNull(t, "et_group_introduce.text");
                CharSequence v = StringsKt.trim(t);
                if (!TextUtils.isEmpty(v)) {
                    String text = v.toString();
                    // Same rollback scheme as the name, with a display-width limit of 120 for the
                    // introduction.
                    if (StringUtil.getDisplayWidth(text) > 120.0F) {
                        // Too long: restore the last accepted introduction
                        ((EditText) _$_findCachedViewById(R.id.et_group_introduce)).setText(groupIntroduce);
                        ((EditText) _$_findCachedViewById(R.id.et_group_introduce)).setSelection(groupIntroduce.length());
                    } else {
                        groupIntroduce = text;
                    }
                } else {
                    groupIntroduce = "";
                }

                TextView numView = (TextView) _$_findCachedViewById(R.id.tv_num);
                Intrinsics.checkExpressionValueIsNotNull(numView, "tv_num");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = GroupSettingActivity.this.getString(R.string.group_introduce_num);
                Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.group_introduce_num)");
                // Counts the accepted introduction rather than the raw text, so after a rollback
                // the counter matches the restored value. The float width is truncated toward
                // zero, so a width of 37.9 shows as 37.
                int width = (int) StringUtil.getDisplayWidth(groupIntroduce);
                String numText = String.format(format, Arrays.copyOf(new Object[]{width}, 1));
                Intrinsics.checkExpressionValueIsNotNull(numText, "java.lang.String.format(format, *args)");
                numView.setText(numText);
                modified = true;
            }
        }));
        ((TextView) this._$_findCachedViewById(R.id.tvDissolution)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            // Sends the dissolve request straight to the presenter; on success its callback closes
            // the screen, and on failure it only shows a toast.
            @Override
            public final void onClick(View it) {
                ((GroupSettingPresenter) getPresenter()).dissolveGroup();
            }
        }));
    }

    /**
     * Checks photo, then name, then introduction, and stops at the first empty one with that
     * field's toast. Only when all three are set does it send the update.
     */
    private final void save() {
        if (TextUtils.isEmpty(this.groupPhoto)) {
            ToastUtil.showToast(this.getString(R.string.group_photo_updata));
        } else if (TextUtils.isEmpty(this.groupName)) {
            ToastUtil.showToast(this.getString(R.string.group_name_not_empty));
        } else if (TextUtils.isEmpty(this.groupIntroduce)) {
            ToastUtil.showToast(this.getString(R.string.group_introduce_not_empty));
        } else {
            this.showProgress();
            // Disabling the button stops a second tap from sending another update while one is
            // pending; the presenter re-enables it only on failure, and on success the screen
            // closes.
            this.setSaveEnabled(false);
            ((GroupSettingPresenter) this.getPresenter()).updateGroup(this.groupPhoto, this.groupName, this.groupIntroduce, this.groupId);
        }

    }

    /**
     * Routes system back through the same unsaved-changes check as the toolbar back button.
     */
    @Override
    public void onBackPressedSupport() {
        this.handleBack();
    }

    private final void handleBack() {
        if (this.modified) {
            this.showUnsavedDialog();
        } else {
            this.finish();
        }

    }

    /**
     * Built once on first use and reused, so its listeners are attached only a single time.
     */
    private GroupGetOutDialog<Object> unsavedDialog;

    private final void showUnsavedDialog() {
        if (this.unsavedDialog == null) {
            this.unsavedDialog = new GroupGetOutDialog<>();
            GroupGetOutDialog dialog = this.unsavedDialog;
            if (dialog != null) {
                // Confirming runs save, so the screen stays open if validation fails; cancelling
                // finishes and drops the edits.
                dialog.setConfirmListener(new GroupGetOutDialog.ConfirmListener<Object>() {
                    @Override
                    public void onConfirm(Object data) {
                        save();
                    }
                });
            }

            dialog = this.unsavedDialog;
            if (dialog != null) {
                dialog.setCancelListener(new GroupGetOutDialog.CancelListener<Object>() {
                    @Override
                    public void onCancel(Object data) {
                        finish();
                    }
                });
            }
        }

        GroupGetOutDialog currentDialog = this.unsavedDialog;
        if (currentDialog != null) {
            String message = this.getString(R.string.group_setting_changed_is_give_up);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.group\u2026tting_changed_is_give_up)");
            String giveUpText = this.getString(R.string.group_setting_give_up);
            Intrinsics.checkExpressionValueIsNotNull(giveUpText, "getString(R.string.group_setting_give_up)");
            String saveText = this.getString(R.string.group_setting_save);
            Intrinsics.checkExpressionValueIsNotNull(saveText, "getString(R.string.group_setting_save)");
            // Message and button texts are applied again on every show, not only at creation.
            currentDialog.setContentAndButtons(message, giveUpText, saveText, null);
        }

        GroupGetOutDialog dialogToShow = this.unsavedDialog;
        if (dialogToShow != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            dialogToShow.show(fragmentManager, "GroupSettingChangedDialog");
        }

    }

    private final void showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog2((Context) this);
        }

        LoadingDialog2 dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void showGroupInfo(GroupInfo3 groupInfo) {
        Intrinsics.checkParameterIsNotNull(groupInfo, "groupInfo");
        GroupDetail it = groupInfo.baseDetail;
        if ((GroupDetail) null != it) {
            // Each field is overwritten only when the server value is non-empty; otherwise the
            // local value stays.
            if (!TextUtils.isEmpty(it.groupImg)) {
                ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
                ImageView photoView = (ImageView) this._$_findCachedViewById(R.id.iv_photo);
                int placeholder = R.drawable.skin_ic_default_rectangle_dark_placeholder;
                String url = ImageUrls.buildImageUrl(it.groupImg);
                imageLoader.loadSizedImage(photoView, 5, placeholder, url);
                url = ImageUrls.buildImageUrl(it.groupImg);
                Intrinsics.checkExpressionValueIsNotNull(url, "ImageUrls.buildImageUrl(it.groupImg)");
                // groupPhoto keeps the full built URL rather than the raw groupImg, so saving
                // without picking a new photo sends that URL.
                this.groupPhoto = url;
            }

            if (!TextUtils.isEmpty(it.groupName)) {
                ((EditText) this._$_findCachedViewById(R.id.et_group_name)).setText(it.groupName);
                ((EditText) this._$_findCachedViewById(R.id.et_group_name)).setSelection(it.groupName.length());
                String name;
                Intrinsics.checkExpressionValueIsNotNull(name = it.groupName, "it.groupName");
                this.groupName = name;
            }

            if (!TextUtils.isEmpty(it.groupDescribe)) {
                ((EditText) this._$_findCachedViewById(R.id.et_group_introduce)).setText(it.groupDescribe);
                TextView numView = (TextView) this._$_findCachedViewById(R.id.tv_num);
                Intrinsics.checkExpressionValueIsNotNull(numView, "tv_num");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = this.getString(R.string.group_introduce_num);
                Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.group_introduce_num)");
                // The counter is computed from the server text directly, because groupIntroduce is
                // assigned only afterwards.
                int width = (int) StringUtil.getDisplayWidth(it.groupDescribe);
                String numText = String.format(format, Arrays.copyOf(new Object[]{width}, 1));
                Intrinsics.checkExpressionValueIsNotNull(numText, "java.lang.String.format(format, *args)");
                numView.setText(numText);
                String describe;
                Intrinsics.checkExpressionValueIsNotNull(describe = it.groupDescribe, "it.groupDescribe");
                this.groupIntroduce = describe;
            }

            // Replaces the injected id with the server's id; the finish button is enabled only
            // when that id is non-zero.
            this.groupId = it.groupId;
            GradientButton finishButton = (GradientButton) this._$_findCachedViewById(R.id.gb_finish);
            Intrinsics.checkExpressionValueIsNotNull(finishButton, "gb_finish");
            finishButton.setEnabled(this.groupId != 0L);
            TextView dissolutionView = (TextView) this._$_findCachedViewById(R.id.tvDissolution);
            Intrinsics.checkExpressionValueIsNotNull(dissolutionView, "tvDissolution");
            // The dissolve action is hidden when clanId is positive and shown for zero or negative
            // values.
            dissolutionView.setVisibility(it.clanId > 0L ? View.GONE : View.VISIBLE);
        }

        // Must come after the setText calls above, since each one fires a watcher that sets
        // modified. Loading data alone therefore never triggers the unsaved-changes prompt. It
        // also runs when baseDetail is null.
        this.modified = false;
    }

    /**
     * The presenter calls this with true after a failed update, undoing the disable done in save.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        GradientButton finishButton = (GradientButton) this._$_findCachedViewById(R.id.gb_finish);
        Intrinsics.checkExpressionValueIsNotNull(finishButton, "gb_finish");
        finishButton.setEnabled(enabled);
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void setSuccessResult() {
        // Result code 4096 is set just before the presenter finishes the screen, letting the
        // launching screen detect a successful save.
        this.setResult(4096);
    }

    @Override
    public void hideProgress() {
        LoadingDialog2 dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Maps a view id to its View, filled lazily by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap cachedViews;

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) this.showCondition();
    }

    /**
     * After clearing, the next lookup for each id goes back to findViewById.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Looks each id up once and reuses the stored View. If findViewById returns null, that null is
     * stored, but the null read on the next call triggers a fresh lookup.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view;
        View cached = (View) this.cachedViews.get(id);
        if (cached == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }
}
