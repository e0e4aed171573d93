/*
 * Screen that lists web page entries and lets a typed URL be opened in the web view screen. The
 * presenter comes from newPresenter via createPresenter. After super.onCreate, publishList asks
 * the presenter to push its entries, which arrive in showList and are appended to the adapter.
 * setView wires the title and the back and go buttons, and gives the RecyclerView a vertical
 * linear layout and the adapter.
 */
package com.telbenia.app.user.ui.testh5;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.login.bean.H5Info;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class H5UnifiedPortalActivity extends MVPBaseActivity implements H5ListView {

    /**
     * Created with the activity, so showList can append to it whenever the presenter publishes.
     */
    private final H5InfoAdapter adapter = new H5InfoAdapter();
    private HashMap _$_findViewCache;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((H5UrlListPresenter) getPresenter()).publishList();
    }

    protected H5UrlListPresenter newPresenter() {
        return new H5UrlListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_h5_unified_portal;
    }

    /**
     * Left empty: views are looked up in setView instead.
     */
    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        TextView textView = findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "findViewById<TextView>(R.id.txtTitle)");
        textView.setText(getString(R.string.user_h5_unified_portal));
        ImageView imageView = findViewById(R.id.btnBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                H5UnifiedPortalActivity.this.finish();
            }
        });
        Button button = findViewById(R.id.btn_go);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read on each tap, so the current text is used.
                View urlInput = H5UnifiedPortalActivity.this.findViewById(R.id.et_url);
                Intrinsics.checkExpressionValueIsNotNull(urlInput, "findViewById<EditText>(R.id.et_url)");
                Editable it = ((EditText) urlInput).getText();
                // Stays null when the field has no Editable; TextUtil.isEmpty then decides whether
                // to navigate.
                String url = null;
                if (it != null) {
                    url = it.toString();
                }
                CharSequence charSequence = url;
                if (!TextUtil.isEmpty(charSequence)) {
                    ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", url).navigation();
                }
            }
        });
        // Goes through the view cache; the second lookup for rv_data below is served from the map.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_data);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_data");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView dataRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_data);
        Intrinsics.checkExpressionValueIsNotNull(dataRecyclerView, "rv_data");
        dataRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showList(List<H5Info> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        adapter.addItems(data);
    }

    @Override
    public void setListener() {
    }

    /**
     * Lazily creates the viewId-to-View map, then returns a stored view or finds and stores it.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        // A missing view is stored as null, which also reads back as null, so it is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
