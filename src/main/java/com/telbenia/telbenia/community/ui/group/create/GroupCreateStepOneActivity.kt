/*
 * Runs the first step of group creation. The user picks a group photo through a PhotoPickerDialog
 * and types a name, and both are kept in fields. The next button checks these fields before
 * routing to the second step with ARouter. The photo, the name and the current introduction go out
 * as string extras under request code 4097, and the introduction the second step sends back is
 * stored so it is forwarded again on the next advance. A global layout listener sets the scroll
 * view's bottom margin to the height below the visible window frame, which keeps the form above
 * the soft keyboard.
 */
package com.telbenia.telbenia.community.ui.group.create

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.telbenia.telbenia.community.R
import com.telbenia.app.CommonBaseActivity
import com.telbenia.app.common.util.StringUtil
import com.telbenia.app.widgets.button.GradientButton
import com.telbenia.app.widgets.dialog.PhotoPickerDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.StatusBarUtil
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.SelectionCreator
import java.util.EnumSet

class GroupCreateStepOneActivity : CommonBaseActivity<GroupCreateView, GroupCreateEventPresenter>(), GroupCreateView {
    /**
     * Created once per activity, so the selection initializer and result callback set in
     * setListener stay attached each time the dialog is shown.
     */
    private val photoDialog: PhotoPickerDialog = PhotoPickerDialog()
    /**
     * Empty until the picker returns a path; the next button refuses to advance while it is empty.
     */
    private var groupPhotoPath: String = ""
    /**
     * Holds the last trimmed name that passed the width limit, so the text watcher can restore it
     * when an edit goes over.
     */
    private var groupName: String = ""
    /**
     * Never edited on this screen; it is only filled from the second step's result, so the
     * introduction survives going back and forward.
     */
    private var groupIntroduce: String = ""

    override fun findView() {
    }

    override fun createPresenter(): GroupCreateEventPresenter {
        return showCondition()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_add_photo).setOnClickListener {
            //修改群头像
            val supportFragmentManager = supportFragmentManager
            photoDialog.show(supportFragmentManager, "photoDialog")
        }
        findViewById<GradientButton>(R.id.gb_next).setOnClickListener {
            // 下一步
            if (TextUtils.isEmpty(groupPhotoPath)) {
                ToastUtil.showToast(getString(R.string.group_photo_updata))
            } else if (TextUtils.isEmpty(groupName)) {
                ToastUtil.showToast(getString(R.string.group_name_not_empty))
            } else {
                // The extra keys must match those the second step's injector reads; 4097 is the
                // request code checked in onActivityResult.
                ARouter.getInstance().build("/community/group/GroupCreateStepTwoActivity")
                    .withString("group_photo_path", groupPhotoPath)
                    .withString("group_name", groupName)
                    .withString("group_introduce", groupIntroduce)
                    .navigation(this, 4097)
            }
        }
        // Installed before the dialog is first shown, so every pick uses the same selection rules.
        photoDialog.setOnInitPhotoDialog(PhotoSelectionFactory())
        photoDialog.setResultCallback(object : PhotoPickerDialog.PhotoResultCallback {
            // Group photos are not cropped; the picker's crop result is not used here.
            override fun onCropped(str: String?) {
            }

            // Only the first path is used, which with maxSelectable(1) is the single chosen image;
            // a null or empty list leaves the current photo unchanged.
            override fun onPhotosPicked(list: MutableList<String>?) {
                list?.let {
                    if (it.isNotEmpty()) {
                        groupPhotoPath = it.get(0)
                        ImageLoaderHolder.getInstance().loadSizedImage(findViewById<ImageView>(R.id.iv_photo), 5, 0, groupPhotoPath)
                    }
                }
            }

            override fun onPhotoPicked(path: String?) {
                path?.let {
                    groupPhotoPath = it
                    ImageLoaderHolder.getInstance().loadSizedImage(findViewById<ImageView>(R.id.iv_photo), 5, 0, groupPhotoPath)
                }
            }

        })
        findViewById<EditText>(R.id.et_group_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s and trims it, so leading or trailing spaces
                // are neither counted toward the limit nor stored.
                val text = findViewById<EditText>(R.id.et_group_name).text.trim()
                if (!TextUtils.isEmpty(text)) {
                    // Past a display width of 8 the edit is rejected: the text is reset to the
                    // last accepted name and the cursor moves to its end. That setText fires this
                    // watcher again with the accepted value, which then takes the else branch.
                    if (StringUtil.getDisplayWidth(text.toString()) > 8) {
                        findViewById<EditText>(R.id.et_group_name).setText(groupName)
                        findViewById<EditText>(R.id.et_group_name).setSelection(groupName.length)
                    } else {
                        groupName = text.toString()
                    }
                } else {
                    // A name of only spaces counts as empty, so the next button then shows the
                    // empty-name toast.
                    groupName = ""
                }
            }
        })
    }

    protected fun showCondition(): GroupCreateEventPresenter {
        return GroupCreateEventPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.group_create_step_one_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, not the result code. A null intent or missing extra
        // resets the introduction to an empty string, for example when step two closes without
        // setting a result.
        if (requestCode == 4097) {
            groupIntroduce = data?.getStringExtra("group_introduce")?:""
        }
    }

    override fun setView() {
        StatusBarUtil.setTransparentForImageView(this,findViewById(R.id.ll_content))
        StatusBarUtil.setDarkMode(this)
        findViewById<TextView>(R.id.tv_step_num).text = "1"
        // The font is loaded from assets on each setView call and shared by the step number and
        // the step label.
        val typeface = Typeface.createFromAsset(assets, "fonts/din-bold.otf")
        findViewById<TextView>(R.id.tv_step_num).typeface = typeface
        findViewById<TextView>(R.id.tv_step).typeface = typeface
        // Runs on every layout pass of the window, not just once, so the margin follows the
        // keyboard as it opens and closes.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = window.decorView.rootView.height
                // Height of the window below the visible frame; for example, a root height of 2340
                // with a visible bottom of 1500 gives a margin of 840.
                val softheight = screenHeight - rect.bottom
                val sv = findViewById<ScrollView>(R.id.sv)
                // The cast requires the scroll view's parent to be a LinearLayout; any other
                // parent type throws ClassCastException here.
                val layoutParams = sv.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, softheight)
                findViewById<ScrollView>(R.id.sv).requestLayout()
            }
        })
    }

    /**
     * This screen has no create button or loading dialog, so these view callbacks do nothing,
     * except onCreateSuccess, which closes the activity.
     */
    override fun showCreateButton(isShow: Boolean) {

    }

    override fun onCreateSuccess() {
        finish()
    }

    override fun hideLoading() {

    }

    /**
     * Passed to the dialog to configure Matisse selection: JPEG and PNG only, and at most one
     * image.
     */
    class PhotoSelectionFactory : PhotoPickerDialog.PhotoDialogInitializer {
        override fun configureSelection(matisse: Matisse): SelectionCreator {
            return matisse
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                .maxSelectable(1);
        }
    }


}
