/*
 * Runs a vlayout linear section of hall module cards, where each item's style picks the card
 * factory class that builds its view holder. The style-to-factory table is copied from
 * HallStyleManager at construction and can be extended per adapter with registerFactory. Binding
 * pushes the recyclable flag and the item's position into the holder. Attach and detach events
 * drive the holder's onShow and onHide, and each attach also posts a HallModParamResult carrying
 * the module id.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple

import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.fenlario.module.hallpage.card.BaseHallCardFactory
import com.fenlario.module.hallpage.style.HallStyleManager
import com.fenlario.module.hallpage.hallapi.api.HallBaseViewHolder
import com.fenlario.module.hallpage.hallapi.api.HallConstants
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger

class TabSimpleAdapter : DelegateAdapter.Adapter<HallBaseViewHolder<HallModBean>>() {
    private val tag = "TabSimpleAdapter"
    /**
     * Holds this adapter's own copy of the style table, so registerFactory changes only this
     * adapter.
     */
    private val factoryClasses: SparseArray<Class<out BaseHallCardFactory>> = SparseArray()
    private val items: MutableList<HallModBean> = mutableListOf()
    /**
     * Read at bind time only, so setRecyclable affects holders bound afterwards and does not
     * rebind visible rows.
     */
    private var recyclable = true
    lateinit var recyclerView: RecyclerView

    init {
        // Stable ids come from getItemId, which returns the position itself, e.g. row 3 has id 3
        // whatever item sits there.
        setHasStableIds(true)
        val factories = HallStyleManager.getInstance().styles
        factoryClasses.clear()
        for (i in 0 until factories.size()) {
            val key = factories.keyAt(i)
            factoryClasses.put(key, factories[key])
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper? {
        return LinearLayoutHelper()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun registerFactory(style: Int, factory: Class<out BaseHallCardFactory>) {
        factoryClasses.put(style, factory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HallBaseViewHolder<HallModBean> {
        // viewType is the item's style from getItemViewType; a fresh factory is created per holder
        // via newInstance, which needs a public no-argument constructor.
        var factoryClass: Class<out BaseHallCardFactory>? = factoryClasses[viewType]
        if (factoryClass != null) {
            val factory: BaseHallCardFactory = factoryClass.newInstance()
            Log.d(tag, " mFactoryClazzArrays= " + factoryClass.name)
            return factory.createViewHolder(parent) as HallBaseViewHolder<HallModBean>
        }
        // fall back to the factory registered for style 0
        factoryClass = factoryClasses[0]
        // With e.g. style 7 unregistered and no style 0 factory either, creating the holder fails
        // here.
        if (factoryClass == null) {
            throw RuntimeException("you must register factory you want to used!!")
        }
        val factory: BaseHallCardFactory = factoryClass.newInstance()
        return factory.createViewHolder(parent) as HallBaseViewHolder<HallModBean>
    }

    override fun onBindViewHolder(holder: HallBaseViewHolder<HallModBean>, position: Int) {
        holder.setIsRecyclable(recyclable)
        val modBean: HallModBean = items[position]
        // Stores the current index on the bean before binding so the holder sees its position.
        modBean.setPosition(position)
        holder.bindData(modBean, this@TabSimpleAdapter)
        Logger.info(tag, "onBindViewHolder=" + holder.data.getModId() + ",position=" + position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setRecyclable(recyclable: Boolean) {
        this.recyclable = recyclable
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getStyle()
    }

    fun addItem(data: HallModBean) {
        items.add(data)
        // Appends at the end, so the inserted index is the new last one, e.g. size 4 after adding
        // gives index 3.
        notifyItemInserted(items.size - 1)
    }

    fun getItems(): List<HallModBean>{
        return items
    }

    fun setItems(data: MutableList<HallModBean>) {
        // Copies into the internal list, so later changes to the passed list are not reflected;
        // the whole list is then redrawn.
        items.clear()
        items.addAll(data)
        Logger.info("HallFun_TabSimplePresenter","setItems notifyDataSetChanged--")
        notifyDataSetChanged()
    }

    public override fun onViewRecycled(holder: HallBaseViewHolder<HallModBean>) {
        super.onViewRecycled(holder)
        Logger.info(tag, "Recycled=" + holder.data?.getModId() + ",position=" + holder.adapterPosition)
    }

    override fun onViewAttachedToWindow(holder: HallBaseViewHolder<HallModBean>) {
        super.onViewAttachedToWindow(holder)
        // Posts the attached row's module id as text on each attach, before the holder is told it
        // is shown.
        val param = HallModParam(HallConstants.emptyText, HallConstants.emptyHint, holder.data.getModId().toString())
        CoreEvents.post(HallResult.HallModParamResult(param))
        holder.onShow()
        Logger.info(tag, "AttachedToWindow=" + holder.data.getModId() + ",position=" + holder.adapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: HallBaseViewHolder<HallModBean>) {
        super.onViewDetachedFromWindow(holder)
        holder.onHide()
        Logger.info(tag, "DetachedFromWindow=" + holder.data.getModId() + ",position=" + holder.adapterPosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for later use; the lateinit property throws if read before the adapter is attached.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Calls onHide on every holder still shown as a child, matching the onShow given when each
        // was attached.
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(view)
            if (viewHolder is HallBaseViewHolder<*>) {
                (viewHolder as HallBaseViewHolder<*>).onHide()
            }
        }
    }
}
