/*
 * Previews the image file named by the "path" extra and lets the user confirm sending it.
 * loadImage shows the file, labels the checkbox with its size and records in imageExists whether
 * the file was found. The title bar action returns the path and the checkbox state only when
 * imageExists is true.
 */
package com.telbenia.app.im.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telbenia.app.im.R;
import com.telbenia.app.im.util.SubsamplingScaleConfigurer;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.util.StringUtils;
import com.tencent.qcloud.ui.TemplateTitle;

import java.io.File;

public class ImagePreviewActivity extends SupportActivity {
    ViewGroup buttonPanel;
    private Context context;
    private SubsamplingScaleImageView imageView;
    private String imagePath;
    private boolean imageExists;
    private CheckBox oriCheckBox;
    private TemplateTitle titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_image_preview);
        this.context = this;
        this.imagePath = getIntent().getStringExtra("path");
        this.oriCheckBox = findViewById(R.id.isOri);
        this.imageView = findViewById(R.id.image_view);
        SubsamplingScaleConfigurer.configure(this.imageView);
        this.buttonPanel = findViewById(R.id.buttonPanel);
        this.titleBar = findViewById(R.id.imagePreviewTitle);
        this.titleBar.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImagePreviewActivity.this.imageExists) {
                    Intent intent = new Intent();
                    intent.putExtra("path", ImagePreviewActivity.this.imagePath);
                    intent.putExtra("isOri", ImagePreviewActivity.this.oriCheckBox.isChecked());
                    // The result carries "path" and "isOri"; -1 is Activity.RESULT_OK.
                    ImagePreviewActivity.this.setResult(-1, intent);
                    ImagePreviewActivity.this.finish();
                    return;
                }
                ToastUtil.showToast(ImagePreviewActivity.this.getString(R.string.im_send_image_not_exit));
            }
        });
        loadImage();
    }

    private void loadImage() {
        // With an empty path nothing is loaded and imageExists stays false, so the confirm action
        // only shows a toast.
        if (!StringUtils.isEmpty(this.imagePath)) {
            File imageFile = new File(this.imagePath);
            if (imageFile.exists()) {
                this.imageView.setImage(ImageSource.uri(Uri.fromFile(imageFile)));
                this.oriCheckBox.setText(getString(R.string.chat_image_preview_ori) + "(" + formatFileSize(imageFile.length()) + ")");
                this.buttonPanel.setVisibility(View.VISIBLE);
                this.imageExists = true;
                return;
            }
            // A missing file shows the load-fail drawable, hides the button panel and blocks
            // confirming.
            this.imageView.setImage(ImageSource.resource(com.telbenia.app.R.drawable.default_loadfail));
            this.buttonPanel.setVisibility(View.GONE);
            this.imageExists = false;
        }
    }

    /**
     * Picks the largest unit that keeps the number at or above 1 and truncates by integer
     * division: 900 gives "900B", 1536 gives "1K", and 5000000 gives "4M" (5000000 / 1024 = 4882,
     * then / 1024 = 4).
     */
    private String formatFileSize(long fileSize) {
        StringBuilder stringBuilder = new StringBuilder();
        if (fileSize < 1024) {
            stringBuilder.append(fileSize);
            stringBuilder.append("B");
        } else if (fileSize < 1048576) {
            stringBuilder.append(fileSize / 1024);
            stringBuilder.append("K");
        } else {
            stringBuilder.append((fileSize / 1024) / 1024);
            stringBuilder.append("M");
        }
        return stringBuilder.toString();
    }
}
