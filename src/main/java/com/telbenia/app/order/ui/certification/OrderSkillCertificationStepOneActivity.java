/*
 * Runs the first step of skill certification, where the user supplies a head photo and an
 * introduction text, backed by a SkillIntroPresenter. updateView fills the title, photo, text and
 * failed-review hints from the presenter's skill-check cache. The photo dialog's callbacks feed
 * loadHead, and a text watcher keeps introduce within eight lines and the presenter's
 * display-width limit. The back button, system back and the next button each first write introduce
 * back into that cache through saveSkillCheck. The next button then validates the photo and the
 * text, and either uploads a changed photo or saves the text.
 */
package com.telbenia.app.order.ui.certification;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.CommonTipsDialog;
import com.telbenia.app.widgets.dialog.PhotoPickerDialog;
import com.telbenia.app.widgets.view.CircleImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.GameMessages2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import proto.client.nano.LocalCustomizeExt;

public final class OrderSkillCertificationStepOneActivity extends OrderSkillCertificationStepActivity implements SkillCertificationView {
    /**
     * Read from the intent by the ARouter injector and passed to the presenter in newPresenter; it
     * also selects the example web pages.
     */
    public int skillId;
    public boolean skillFailedCertified;
    /**
     * The last accepted introduction text: the watcher restores it when an edit breaks a limit,
     * and saveSkillCheck copies it into the cache.
     */
    private String introduce = "";
    /**
     * Holds either a local file path from the picker or the icon URL from the cache, and is
     * compared with the presenter's icon URL to decide whether an upload is needed.
     */
    private String headUrl = "";
    // false while the intro text is being reset programmatically, so that change is not validated again
    private boolean validating = true;
    /**
     * Built lazily by showChangeHeadTips and reused after that.
     */
    private CommonTipsDialog<Object> changeHeadDialog;
    private final PhotoPickerDialog photoDialog;
    /**
     * Maps view ids to views and is filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public OrderSkillCertificationStepOneActivity() {
        // One dialog per activity, configured once in initPhotoListener.
        PhotoPickerDialog dialog = new PhotoPickerDialog();
        this.photoDialog = dialog;
    }

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public void findView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_skill_certification_step_one_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        this.initPhotoListener();
    }

    /**
     * Restricts picking to a single JPEG or PNG image and routes every resulting path to loadHead;
     * empty paths and empty lists are ignored.
     */
    private final void initPhotoListener() {
        this.photoDialog.setSingleChoice(true);
        this.photoDialog.setOnInitPhotoDialog(new MatisseImageChooser());
        this.photoDialog.setResultCallback(new PhotoPickerDialog.PhotoResultCallback() {

            @Override
            public void onCropped(String imgPath) {
                // Runs the interface's default picked-photo handling with this callback before the
                // cropped path is used.
                PhotoPickerDialog.PhotoResultCallback.DefaultPhotoResultCallback.onPhotoPicked(this, imgPath);
                if (TextUtils.isEmpty(imgPath)) return;
                OrderSkillCertificationStepOneActivity.this.loadHead(imgPath);
            }

            @Override
            public void onPhotoPicked(String imgPath) {
                if (TextUtils.isEmpty(imgPath)) return;
                OrderSkillCertificationStepOneActivity.this.loadHead(imgPath);
            }

            @Override
            public void onPhotosPicked(List<String> imgPaths) {
                // A null list counts as empty.
                boolean empty = imgPaths != null ? imgPaths.isEmpty() : true;
                if (empty) {
                    return;
                }
                // Only the first path is used, even if more than one arrives.
                OrderSkillCertificationStepOneActivity.this.loadHead(imgPaths.get(0));
            }
        });
    }

    /**
     * Shows the local image at once, with the round default head as placeholder, and stores the
     * path in headUrl. It sets the presenter's skip-status flag and then starts the upload.
     */
    private final void loadHead(String localImgPath) {
        ((SkillIntroPresenter) this.getPresenter()).setSkipStatusCallback(true);
        this.headUrl = localImgPath;
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(this._$_findCachedViewById(R.id.civHead), this.headUrl, R.drawable.skin_ic_default_round_head);
        SkillIntroPresenter.uploadSkillHeadPhotoDefaults((SkillIntroPresenter) this.getPresenter(), this.headUrl, false, 2, null);
    }

    @Override
    public void refreshIntro() {
        // Does nothing when the cache holds no skill entry; a null intro becomes empty text.
        GameMessages2.SkillLevel skillLevel = ((SkillIntroPresenter) this.getPresenter()).getSkillCheckCache().billSkillCheck;
        if (skillLevel != null) {
            String introText = skillLevel.introText;
            if (introText == null) {
                introText = "";
            }
            this.introduce = introText;
            // The setText below fires onTextChanged once; with the flag false, the watcher skips
            // its limits and sets the flag back to true.
            this.validating = false;
            ((EditText) this._$_findCachedViewById(R.id.etSkillIntroduce)).setText(this.introduce);
            ((EditText) this._$_findCachedViewById(R.id.etSkillIntroduce)).setSelection(this.introduce.length());
        }
    }

    @Override
    public void refreshStatus() {
        GameMessages2.SkillLevel skillLevel = ((SkillIntroPresenter) this.getPresenter()).getSkillCheckCache().billSkillCheck;
        // An empty icon URL leaves both the current head image and headUrl unchanged.
        if (skillLevel != null && !TextUtils.isEmpty(skillLevel.iconUrl)) {
            this.headUrl = skillLevel.iconUrl;
            // A full http URL is loaded as it is; anything else goes through
            // ImageUrls.buildImageUrl first.
            String url = ((SkillIntroPresenter) this.getPresenter()).isHttpUrl(this.headUrl) ? this.headUrl : ImageUrls.buildImageUrl(this.headUrl);
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(this._$_findCachedViewById(R.id.civHead), url, R.drawable.skin_ic_default_round_head);
        }
    }

    /**
     * Passes the flag straight to the step indicator's first step.
     */
    @Override
    public void setNeedLevelCheck(boolean isNeed) {
        ((OrderSkillCertificationStepView) this._$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepOne(isNeed);
    }

    @Override
    public void setListener() {
        ((ImageView) this.findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The text is cached before the activity finishes, so it outlives this screen.
                OrderSkillCertificationStepOneActivity.this.saveSkillCheck();
                OrderSkillCertificationStepOneActivity.this.finish();
            }
        });
        ((GradientButton) this._$_findCachedViewById(R.id.gbNext)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The cache is saved even when a check below fails and the click returns early.
                OrderSkillCertificationStepOneActivity.this.saveSkillCheck();
                // Checks run in order and stop at the first failure, each with its own toast:
                // photo present, text present, display width at least 20, then width not above the
                // presenter's setting value. For example, with a setting value of 100, a text of
                // width 120 passes the first three checks and fails the fourth.
                if (TextUtils.isEmpty(OrderSkillCertificationStepOneActivity.this.headUrl)) {
                    ToastUtil.showToast(OrderSkillCertificationStepOneActivity.this.getString(R.string.order_skill_head_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(OrderSkillCertificationStepOneActivity.this.introduce)) {
                    ToastUtil.showToast(OrderSkillCertificationStepOneActivity.this.getString(R.string.order_write_skill_introduce));
                    return;
                }
                if (StringUtil.getDisplayWidth(OrderSkillCertificationStepOneActivity.this.introduce) < 20.0f) {
                    ToastUtil.showToast(OrderSkillCertificationStepOneActivity.this.getString(R.string.order_skill_introduce_more_low));
                    return;
                }
                // The upper limit is read from the presenter each time and is also shown in the
                // toast.
                if (StringUtil.getDisplayWidth(OrderSkillCertificationStepOneActivity.this.introduce) > (float) ((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).getSettingValue()) {
                    ToastUtil.showToast(OrderSkillCertificationStepOneActivity.this.getString(R.string.order__skill_introduce_more,
                            ((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).getSettingValue()));
                    return;
                }

                // a newly picked head photo has to be uploaded before the intro text is saved
                if (!TextUtils.equals(((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).getIconUrl(), OrderSkillCertificationStepOneActivity.this.headUrl)) {
                    ((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).uploadSkillHeadPhoto(OrderSkillCertificationStepOneActivity.this.headUrl, true);
                    return;
                }
                ((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).saveIntroText();
            }
        });
        ((EditText) this._$_findCachedViewById(R.id.etSkillIntroduce)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // False only right after the code itself set the text, either from refreshIntro or
                // from a restore below.
                if (OrderSkillCertificationStepOneActivity.this.validating) {
                    Editable editable = ((EditText) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).getText();
                    // An empty field clears introduce instead of being checked.
                    if (!TextUtils.isEmpty(editable)) {
                        EditText editText = (EditText) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.etSkillIntroduce);
                        // too many lines or too long: restore the last accepted text
                        if (editText.getLineCount() > 8) {
                            // Restoring introduce fires this method again, so the flag stops that
                            // nested call from re-checking and is reset there.
                            OrderSkillCertificationStepOneActivity.this.validating = false;
                            ((EditText) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setText(OrderSkillCertificationStepOneActivity.this.introduce);
                            ((EditText) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setSelection(OrderSkillCertificationStepOneActivity.this.introduce.length());
                        } else if (StringUtil.getDisplayWidth(editable.toString()) > (float) ((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).getSettingValue()) {
                            // The same restore happens when the display width goes over the
                            // presenter's setting value, for example width 130 against a limit of
                            // 120.
                            OrderSkillCertificationStepOneActivity.this.validating = false;
                            ((EditText) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setText(OrderSkillCertificationStepOneActivity.this.introduce);
                            ((EditText) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setSelection(OrderSkillCertificationStepOneActivity.this.introduce.length());
                        } else {
                            // Only text within both limits becomes the new accepted value.
                            OrderSkillCertificationStepOneActivity.this.introduce = editable.toString();
                        }
                    } else {
                        OrderSkillCertificationStepOneActivity.this.introduce = "";
                    }
                } else {
                    OrderSkillCertificationStepOneActivity.this.validating = true;
                }
                // The counter is refreshed on every change, restores included. It shows the width
                // of introduce rather than the raw field, so after a rejected edit it shows the
                // restored width.
                TextView introduceNum = (TextView) OrderSkillCertificationStepOneActivity.this._$_findCachedViewById(R.id.tvIntroduceNum);
                String format = OrderSkillCertificationStepOneActivity.this.getString(R.string.order_text_num_limit);
                // The display width is cut to a whole number, so 19.5 shows as 19.
                Object[] args = new Object[]{(int) StringUtil.getDisplayWidth(OrderSkillCertificationStepOneActivity.this.introduce), ((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).getSettingValue()};
                String text = String.format(format, Arrays.copyOf(args, args.length));
                introduceNum.setText(text);
            }

        });
        ((CircleImageView) this._$_findCachedViewById(R.id.civHead)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // When the presenter already has an icon URL, the user must confirm in the tips
                // dialog before the picker opens; otherwise the picker opens directly.
                if (!TextUtils.isEmpty(((SkillIntroPresenter) OrderSkillCertificationStepOneActivity.this.getPresenter()).getIconUrl())) {
                    OrderSkillCertificationStepOneActivity.this.showChangeHeadTips();
                    return;
                }
                OrderSkillCertificationStepOneActivity.this.showPhotoDialog();
            }
        });
        ((GradientButton) this._$_findCachedViewById(R.id.gbHeadExample)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Both example pages open in the shared web view route, with a URL chosen by
                // skillId.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getHeadExampleUrl(OrderSkillCertificationStepOneActivity.this.skillId)).navigation();
            }
        });
        ((GradientButton) this._$_findCachedViewById(R.id.gbIntroduceExample)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getIntroduceExampleUrl(OrderSkillCertificationStepOneActivity.this.skillId)).navigation();
            }
        });
    }

    private final void showChangeHeadTips() {
        // The dialog and its confirm listener are created only on the first call; later calls just
        // show it again.
        if (this.changeHeadDialog == null) {
            this.changeHeadDialog = new CommonTipsDialog<>();
            CommonTipsDialog<Object> tipsDialog = this.changeHeadDialog;
            if (tipsDialog != null) {
                String title = this.getString(R.string.order_head_change_tips_title);
                String content = this.getString(R.string.order_skill_head_change_tips);
                String cancel = this.getString(R.string.cencle);
                String confirm = this.getString(R.string.button_ok);
                tipsDialog.setDialogData(title, content, cancel, confirm, null);
            }
            if ((tipsDialog = this.changeHeadDialog) != null) {
                tipsDialog.setOnMakeSureListener(new CommonTipsDialog.MakeSureListener<Object>() {

                    @Override
                    public void onMakeSure(Object data) {
                        // Confirming opens the same picker as a first-time pick.
                        OrderSkillCertificationStepOneActivity.this.showPhotoDialog();
                    }
                });
            }
        }
        CommonTipsDialog<Object> tipsDialog = this.changeHeadDialog;
        if (tipsDialog != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            tipsDialog.show(fragmentManager, "changeHeadTipsDialog");
        }
    }

    private final void showPhotoDialog() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.photoDialog.show(fragmentManager, "photoDialog");
    }

    @Override
    public void onBackPressedSupport() {
        // The base back handling runs first, and the cache is written after it.
        super.onBackPressedSupport();
        this.saveSkillCheck();
    }

    /**
     * Writes introduce into the cached skill entry when both the cache and the entry exist, then
     * always asks the presenter to persist the cache.
     */
    private final void saveSkillCheck() {
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillIntroPresenter) this.getPresenter()).getSkillCheckCache();
        if (cache != null) {
            GameMessages2.SkillLevel skillLevel = cache.billSkillCheck;
            if (skillLevel != null) {
                skillLevel.introText = this.introduce;
            }
        }
        ((SkillIntroPresenter) this.getPresenter()).saveSkillCheckCache();
    }

    protected SkillIntroPresenter newPresenter() {
        // Uses skillId and skillFailedCertified as they stand when the presenter is created, so
        // the intent values reach it only if injection has already run.
        return new SkillIntroPresenter(this.skillId, this.skillFailedCertified);
    }

    @Override
    public void updateView() {
        // The title falls back to empty text when the skill setting or its name is missing.
        View titleView = this.findViewById(R.id.txtTitle);
        TextView titleText = (TextView) titleView;
        GameMessages2.GiftConfig config = ((SkillIntroPresenter) this.getPresenter()).getSkillSetting();
        String name = config != null ? config.name : null;
        name = name != null ? name : "";
        titleText.setText(name);
        // The photo and the text are refreshed before the check below, so they update even when
        // there are no review records.
        this.refreshStatus();
        this.refreshIntro();
        GameMessages2.CheckRecord[] status = ((SkillIntroPresenter) this.getPresenter()).getSkillCheckCache().status;
        if (status == null || status.length == 0) {
            return;
        }
        // segment 6 is the head photo review
        GameMessages2.CheckRecord headRecord = null;
        // Only the first record for a segment is used.
        for (GameMessages2.CheckRecord record : ((SkillIntroPresenter) this.getPresenter()).getSkillCheckCache().status) {
            if (record.segment == 6) {
                headRecord = record;
                break;
            }
        }
        // status 3 marks a failed review
        if (headRecord != null && headRecord.status == 3) {
            // The hint view is left as it was when no failed record is found, because this method
            // only shows hints and never hides them.
            TextView headFailView = (TextView) this._$_findCachedViewById(R.id.tvHeadFail);
            headFailView.setVisibility(View.VISIBLE);
            headFailView = (TextView) this._$_findCachedViewById(R.id.tvHeadFail);
            headFailView.setText(headRecord.checkTips);
        }
        // segment 3 is the skill introduction review
        GameMessages2.CheckRecord introduceRecord = null;
        for (GameMessages2.CheckRecord record : ((SkillIntroPresenter) this.getPresenter()).getSkillCheckCache().status) {
            if (record.segment == 3) {
                introduceRecord = record;
                break;
            }
        }
        if (introduceRecord != null && introduceRecord.status == 3) {
            TextView introduceFailView = (TextView) this._$_findCachedViewById(R.id.tvSkillIntroduceFail);
            introduceFailView.setVisibility(View.VISIBLE);
            introduceFailView = (TextView) this._$_findCachedViewById(R.id.tvSkillIntroduceFail);
            introduceFailView.setText(introduceRecord.checkTips);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache, so later lookups query the layout again.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Looks each id up once and caches the result. A missing view is stored as null, so its lookup
     * is repeated on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
