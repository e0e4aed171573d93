/*
 * Shows a bottom-anchored report form for either a user or the current room. It collects checked
 * reasons, free text and at least one picked image, then hands them to ReportPresenter. findView
 * must run before setView, because it binds the views and creates photoPaths, which setView gives
 * to the grid adapter. The checkbox listeners keep the per-reason option strings and the
 * checkedStates array in step: the strings gate submission, while checkedStates builds the index
 * list that is sent. Results and photo removals come back through the ReportView methods.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.me.widget.NoScrollGridView;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.LoadingDialog;
import com.telbenia.app.widgets.base.PhotoGridAdapter;
import com.telbenia.app.widgets.chat.ShowBigImage;
import com.telbenia.app.widgets.view.ClearEditText;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ReportActivity extends MVPBaseActivity implements ReportView {
    /**
     * Filled from the Intent extra playerName; shown in the name label only when reportType is 1.
     */
    public String playerName;

    /**
     * Filled from the extra playerid and sent with every submission, room reports included.
     */
    public long playerId;

    public int reportType = 1;//1代表 举报用户，其他代表 房间

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }

    @BindView(R.id.report_cb_cheat)
    CheckBox mCheatCb;

    @BindView(R.id.report_cb_pornographic)
    CheckBox mPornographicCb;

    @BindView(R.id.report_cb_harass)
    CheckBox mHarassCb;

    @BindView(R.id.report_cb_other)
    CheckBox mOtherCb;

    @BindView(R.id.report_et)
    ClearEditText mReportEt;

    @BindView(R.id.report_photo_grids)
    NoScrollGridView mPhotoGrid;

    @BindView(R.id.report_playername)
    TextView mReportPlayerNameTv;

    @BindView(R.id.report_tv_title)
    TextView mReportTitleTv;

    /**
     * Comma-separated indexes of the checked reasons, rebuilt by fillReportTypes just before each
     * submission.
     */
    String reportIndexes;
    private PhotoGridAdapter photoAdapter;
    private List<String> photoPaths;
    /**
     * Grid position tapped last; removePhoto deletes the path at this index.
     */
    private int selectedPhotoIndex;
    /**
     * Each option string holds its reason's code while its box is checked and "default" otherwise;
     * onReportCommit tests these strings, not checkedStates.
     */
    private String cheatOption = "default";
    private String pornOption = "default";
    private String harassOption = "default";
    private String otherOption = "default";
    private LoadingDialog loadingDialog;
    private String reportContent;
    /**
     * One flag per reason, in the order cheat, pornographic, harass, other; a true flag at index i
     * puts i into reportIndexes.
     */
    private boolean[] checkedStates = new boolean[4];

    @Override
    protected BasePresenter createPresenter() {
        return createReportPresenter();
    }
    protected ReportPresenter createReportPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Placed before super.onCreate because window features must be requested before the
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Stretches the window to the full display width and pins it to the bottom edge.
        attributes.width = display.getWidth();
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        photoPaths = new ArrayList<>();
    }

    @Override
    public void setView() {
        if (reportType == 1) {
            mReportPlayerNameTv.setText(playerName);
            mReportTitleTv.setText("举报用户");
        } else {
            // For room reports the label shows the room name from the active room session.
            mReportPlayerNameTv.setText(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomName());
            mReportTitleTv.setText("房间");
        }
        mPhotoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mPhotoGrid.setFocusable(false);
        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.setPhotos(photoPaths);
        mPhotoGrid.setAdapter(photoAdapter);
        // A touch outside the window closes the form.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void setListener() {
        mCheatCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cheatOption = "0";
                } else {
                    cheatOption = "default";
                }
                checkedStates[0] = isChecked;
            }
        });
        mPornographicCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    pornOption = "1";
                } else {
                    pornOption = "default";
                }
                checkedStates[1] = isChecked;
            }
        });
        mHarassCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    harassOption = "2";
                } else {
                    harassOption = "default";
                }
                checkedStates[2] = isChecked;
            }
        });
        mOtherCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    otherOption = "3";
                } else {
                    otherOption = "default";
                    // Unchecking "other" also clears the typed text.
                    mReportEt.setText("");
                }
                checkedStates[3] = isChecked;
            }
        });
        mPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedPhotoIndex = i;
                Intent intent = new Intent(ReportActivity.this, ShowBigImage.class);
                // With more than two photos, every tap opens a preview. Otherwise the cell at
                // position photoPaths.size() acts as the add cell and opens the picker, and
                // earlier cells open a preview. Example: with two photos, position 2 opens the
                // picker, and positions 0 and 1 preview.
                if (photoPaths.size() > 2) {
                    intent.putExtra("bigimag", 1);
                    intent.putExtra("picUrl", photoPaths.get(i));
                    intent.putExtra("fileName", "certification");
                    intent.putExtra("photoType", "face");
                    startActivity(intent);
                } else if (photoPaths.size() == i) {
                    showPhoto();
                } else {
                    intent.putExtra("bigimag", 1);
                    intent.putExtra("picUrl", photoPaths.get(i));
                    intent.putExtra("fileName", "certification");
                    intent.putExtra("photoType", "face");
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.report_commit)
    public void onReportCommit() {
        // The text is trimmed, so input made only of whitespace counts as empty.
        reportContent = mReportEt.getText().toString().trim();
        // Checks run in order: at least one reason, then text if "other" is checked, then at least
        // one photo. Each failure shows a toast and returns without sending. Example: with only
        // cheat checked and an empty box, the check passes on to the photo count.
        if ("0".equals(cheatOption) || "1".equals(pornOption) || "2".equals(harassOption) || "3".equals(otherOption)) {
            if (!"3".equals(otherOption) || !reportContent.isEmpty()) {
                if (photoPaths.size() == 0) {
                    ToastUtil.showToast("请至少上传1张相关图片");
                    return;
                }
                if (this.loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog(this);
                }
                // The same dialog is reused across submissions and is dismissed in
                // showReportResult.
                this.loadingDialog.show();
                // Must run before reportPlayer so that reportIndexes matches the current
                // checkboxes.
                fillReportTypes();
                ((ReportPresenter) getPresenter()).reportPlayer(playerId, reportIndexes, reportContent, photoPaths, this.reportType);
            } else {
                ToastUtil.showToast("尚未输入您的举报内容");
            }
        } else {
            ToastUtil.showToast("请至少勾选1个举报选项");
        }
    }

    @Override
    public void removePhoto() {
        // Relies on selectedPhotoIndex still pointing at the previewed photo when the removal
        // event arrives.
        photoPaths.remove(selectedPhotoIndex);
        photoAdapter.setPhotos(photoPaths);
    }

    @Override
    public void showReportResult(String response) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // The response must be numeric text: 0 means success and closes the form, 1 and 2 each
        // show a specific refusal, and any other number shows a generic failure. A non-numeric
        // string throws NumberFormatException here.
        int stateCode = Integer.valueOf(response).intValue();
        if (stateCode == 0) {
            ToastUtil.showToast("提交成功，我们将尽快核实处理");
            finish();
        } else if (stateCode == 1) {
            ToastUtil.showToast("您的操作有些频繁，请稍后再试");
        } else if (stateCode == 2) {
            ToastUtil.showToast("您已经举报过该用户");
        } else {
            ToastUtil.showToast("提交失败，请重新提交");
        }
    }

    /**
     * Appends each checked index followed by a comma, then cuts the final comma. Example: flags
     * true, false, true, true give "0,2,3," and then "0,2,3". No true flags give an empty string
     * and false.
     */
    private boolean fillReportTypes() {
        boolean isChecked = false;
        reportIndexes = "";
        if (checkedStates != null) {
            for (int i = 0; i < checkedStates.length; i++) {
                if (checkedStates[i]) {
                    reportIndexes += i + ",";
                    isChecked = true;
                }
            }
            if (isChecked) {
                int lastIndex = reportIndexes.lastIndexOf(",");
                reportIndexes = reportIndexes.substring(0, lastIndex) + reportIndexes.substring(lastIndex + 1, reportIndexes.length());
            }
        }
        return isChecked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a successful result (-1 is Activity.RESULT_OK) for request code 832, the
        // code openPhotoPicker passes.
        if (data != null && resultCode == -1 && requestCode == 832 && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (selected != null && selected.size() > 0) {
                // Only the first picked path is added per pick, and empty paths are skipped.
                String photoPath = selected.get(0);
                if (!TextUtils.isEmpty(photoPath)) {
                    photoPaths.add(photoPath);
                    photoAdapter.setPhotos(photoPaths);
                }
            }
        }
    }
    /**
     * EasyPermissions calls this method again once request 207 is granted, so the picker opens
     * without a second tap.
     */
    @AfterPermissionGranted(207)
    private void showPhoto() {
        boolean havePermission = true;
        createFileName();
        // Runtime storage permissions are checked only from API 23 on; older devices open the
        // picker directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            if (EasyPermissions.hasPermissions(this, perms)) {
                havePermission = true;
            } else {
                havePermission = false;
            }
            if (havePermission) {
                openPhotoPicker();
            } else {
                EasyPermissions.requestPermissions(this, "您的应用需要访问外部存储卡：）~~", 207, perms);
            }
        } else {
            openPhotoPicker();
        }
    }

    private String createFileName() {
        SimpleDateFormat mFormat = new SimpleDateFormat("MMddHHmmssSS");
        return mFormat.format(new Date(System.currentTimeMillis()));
    }

    private void openPhotoPicker() {
        // Opens the Matisse image picker with Glide loading the thumbnails; the result returns to
        // onActivityResult with code 832.
        Matisse.from(this).choose(MimeType.ofImage()).theme(R.style.Matisse_Dracula).imageEngine(new GlideEngine()).forResult(832);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 4 is MotionEvent.ACTION_OUTSIDE, a touch outside the window, which closes the
        // form; every other event gets the default handling.
        if (4 != event.getAction()) {
            return super.onTouchEvent(event);
        }
        finish();
        return true;
    }
}
