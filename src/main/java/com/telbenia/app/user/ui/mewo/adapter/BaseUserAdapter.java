/*
 * Provides a base vlayout delegate adapter for user-profile sections. Each instance takes a fixed
 * layout resource, a single view type and a layout helper at construction, and keeps a list of
 * items whose size is the item count. setItems refills that list and refreshes the view, and
 * getItem returns null for any position outside it. Subclasses get isSelf, which compares this
 * adapter's userId with the current session profile's id, and isClickThrottled, which defers to
 * one ThrottleHelper per adapter. The constructor calls initialize last, after every base field is
 * set.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseUserAdapter<T> extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> items;
    private com.alibaba.android.vlayout.LayoutHelper layoutHelper;
    private ThrottleHelper clickThrottle;
    protected long userId;
    protected int viewType;

    /**
     * Subclass field initializers run only after this constructor returns, so a subclass's
     * initialize override still sees its own fields at their default values.
     */
    public BaseUserAdapter(Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        this.items = new ArrayList();
        this.clickThrottle = new ThrottleHelper();
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.userId = userId;
        initialize();
    }

    @Override
    public int getItemViewType(int n) {
        // Every position reports the same view type, the one given to the constructor.
        return this.viewType;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would make the add fail.
        return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public List<T> getItems() {
        return this.items;
    }

    /**
     * The same list object is kept and refilled, so a reference taken earlier from getItems sees
     * the new contents; a null argument just empties the list.
     */
    public void setItems(List<T> list) {
        this.items.clear();
        if (null != list) {
            this.items.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public T getItem(int n) {
        if (n >= 0 && n < this.items.size()) {
            return this.items.get(n);
        }
        return null;
    }

    protected boolean isSelf() {
        // True only when this profile's userId equals the id in the logged-in user's session
        // profile.
        return this.userId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    protected boolean isClickThrottled(Object object) {
        return this.clickThrottle.isThrottled(object);
    }

    // Hook for subclasses, called at the end of the constructor.
    protected void initialize() {
    }

    public class BaseViewHolder
    extends RecyclerView.ViewHolder {
        BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
