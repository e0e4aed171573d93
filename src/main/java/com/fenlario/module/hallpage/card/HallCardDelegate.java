/*
 * Top-level vlayout adapter for the hall page: it turns a list of HallModBean cards into
 * sub-adapters chosen by each card's style id. Factory classes come from registerFactory first and
 * from HallStyleManager second; a style found in neither is skipped. setData rebuilds everything
 * with a full change notice, while appendData adds cards and reports only the inserted rows.
 * Attach and detach calls are forwarded to every sub-adapter, and a row's detach or recycle is
 * passed on only while the row still matches the view type at its position.
 */
package com.fenlario.module.hallpage.card;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.style.HallStyleManager;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 适配Hall多种样式
 */

public final class HallCardDelegate extends DelegateAdapter {
    public static final HallCardDelegate.DelegateFactory Companion = new HallCardDelegate.DelegateFactory();
    /**
     * Local style id to factory class map; it is also copied into the TabSimpleAdapter of every
     * single-layout card.
     */
    private final SparseArray<Class<? extends BaseHallCardFactory>> factoryClasses;
    private Context context;


    public HallCardDelegate(Context context, boolean clearTop, VirtualLayoutManager virtualLayoutManager) {
        super(virtualLayoutManager, clearTop);
        this.context = context;
        this.factoryClasses = new SparseArray<>();
    }


    public final void registerFactory(int styleId, Class<? extends BaseHallCardFactory> factory) {
        // A later call with the same style id replaces the earlier class, and only cards added
        // afterwards use it.
        this.factoryClasses.put(styleId, factory);
    }

    /**
     * The exceptions come from reflective factory creation in addCards; clear runs first, so a
     * failure leaves the adapter with only the cards added before it.
     */
    public final void setData(List<HallModBean> data) throws IllegalAccessException, InstantiationException {
        this.clear();
        this.addCards(data);
        this.notifyDataSetChanged();
    }

    public final void appendData(List<HallModBean> data) throws IllegalAccessException, InstantiationException {
        int currentCount = this.getItemCount();
        this.addCards(data);
        // Counts are rows across all sub-adapters: with 5 rows before and 3 rows added, rows 5 to
        // 7 are reported as inserted.
        this.notifyItemRangeInserted(currentCount, this.getItemCount() - currentCount);
    }


    private final void addCards(List<HallModBean> data) throws IllegalAccessException, InstantiationException {
        Iterator<HallModBean> iterator = data.iterator();

        BaseHallCardFactory factory;
        DelegateAdapter.Adapter extraAdapter;
        while (iterator.hasNext()) {
            HallModBean modBean = iterator.next();
            Class clazz = this.factoryClasses.get(modBean.getStyleId());
            if (clazz == null) {
                // fall back to the globally registered styles
                clazz = HallStyleManager.Companion.getInstance().getStyleClass(modBean.getStyleId());
            }

            if (clazz != null) {
                // newInstance needs a public no-argument constructor; each card gets its own
                // factory, and for a single-layout card that instance is only asked isMultiLayout
                // and then dropped.
                factory = (BaseHallCardFactory) clazz.newInstance();
                if (factory.isMultiLayout()) {
                    // A multi-layout card contributes its own sub-adapters directly and skips the
                    // tab adapter path.
                    this.addAdapters(factory.createLayoutHelpers(this.context, modBean));

                    extraAdapter = factory.createLayoutHelper(this.context, modBean);
                    if (extraAdapter != null) {
                        this.addAdapter(extraAdapter);
                    }
                    continue;
                }

                // single-layout card: wrap it in a tab adapter that knows every registered factory
                TabSimpleAdapter tabAdapter = new TabSimpleAdapter();
                int size = this.factoryClasses.size();

                // Only locally registered factories are copied, not those found through
                // HallStyleManager.
                for(int i = 0; i < size; ++i) {
                    int styleId = this.factoryClasses.keyAt(i);
                    Class clz = this.factoryClasses.get(styleId);
                    tabAdapter.registerFactory(styleId, clz);
                }

                // One card per tab adapter, so each single-layout card is its own sub-adapter.
                tabAdapter.addItem(modBean);
                this.addAdapter(tabAdapter);
            }
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each sub-adapter, found by index, receives the same RecyclerView, and null entries are
        // skipped.
        int last = this.getAdaptersCount() - 1;
        if (last >= 0) {
            for (int i = 0; i <= last; ++i) {
                DelegateAdapter.Adapter helper = this.findAdapterByIndex(i);
                if (helper != null) {
                    helper.onAttachedToRecyclerView(recyclerView);
                }
            }
        }

    }

    /**
     * vlayout hands a row that leaves to the part now at the row's old position: after setData
     * that may be a part of another type, which did not make the row. Such a row is not handed on.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (isOwnRow(holder)) {
            super.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (isOwnRow(holder)) {
            super.onViewRecycled(holder);
        }
    }

    private boolean isOwnRow(RecyclerView.ViewHolder holder) {
        int position = holder.getPosition();
        // Rows with no position or a position past the end are always passed on; otherwise the
        // view types must match, e.g. a type 2 row at position 4 whose position now reports type 5
        // is not passed on.
        return position < 0 || position >= getItemCount() || getItemViewType(position) == holder.getItemViewType();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        int last = this.getAdaptersCount() - 1;
        if (last >= 0) {
            for (int i = 0; i <= last; ++i) {
                DelegateAdapter.Adapter helper = this.findAdapterByIndex(i);
                if (helper != null) {
                    helper.onDetachedFromRecyclerView(recyclerView);
                }
            }
        }

    }


    /**
     * One-row sub-adapter that shows a ready-made view with the given layout helper; binding does
     * nothing because the caller builds the view.
     */
    public static final class SingleViewDelegate extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

        public SingleViewDelegate(View mView, LayoutHelper mLayoutHelper) {
            super();
            this.view = mView;
            this.layoutHelper = mLayoutHelper;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each call wraps the same view instance.
            return (RecyclerView.ViewHolder) (new HallCardDelegate.PlaceholderViewHolder(this.view));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
        private final View view;
        private final LayoutHelper layoutHelper;
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return this.layoutHelper;
        }
    }



    /**
     * The private constructor leaves Companion as the only instance; wrapInDelegate gives a view
     * its own single-row layout.
     */
    public static final class DelegateFactory {
        private DelegateFactory() {
        }

        public final DelegateAdapter.Adapter<? extends RecyclerView.ViewHolder> wrapInDelegate(View view) {
            return new HallCardDelegate.SingleViewDelegate(view, (LayoutHelper) new SingleLayoutHelper());
        }
    }

    /**
     * Holder for a view that needs no lookups, so initView is empty.
     */
    public static final class PlaceholderViewHolder extends BaseHallViewHolder<Objects> {
        @Override
        public void initView(View itemView) {

        }

        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }
}
