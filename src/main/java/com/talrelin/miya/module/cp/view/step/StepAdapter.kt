/*
 * Shows the step labels from cp_step_array, one TextView row each, and marks one row as selected.
 * A click only reports its position to the listener. The selection changes only when
 * setSelectedPosition is called, which rebinds every row.
 */
package com.talrelin.miya.module.cp.view.step

class StepAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<com.talrelin.miya.module.cp.view.step.StepAdapter.StepViewHolder>() {
    /**
     * itemView!! throws if a null view is passed in.
     */
    class StepViewHolder(itemView: android.view.View?) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView!!)
    interface OnStepClickListener {
        fun onStepSelected(position: kotlin.Int)
    }
    private var listener: com.talrelin.miya.module.cp.view.step.StepAdapter.OnStepClickListener? = null
    private val steps: kotlin.Array<kotlin.String>
    /**
     * Defaults to 0, so the first step starts selected. The value is not range-checked.
     */
    private var selectedPosition: kotlin.Int = 0
    init {
        // Loaded once from the application context, so the item count stays fixed for the
        // adapter's lifetime.
        steps = com.dalvenix.core.app.BaseApp.gContext.getResources().getStringArray(com.talrelin.miya.module.cp.R.array.cp_step_array)
    }
    fun getSelectedPosition(): kotlin.Int {
        return selectedPosition
    }
    fun setOnStepClickListener(listener: com.talrelin.miya.module.cp.view.step.StepAdapter.OnStepClickListener?): kotlin.Unit {
        this.listener = listener
    }
    fun getOnStepClickListener(): com.talrelin.miya.module.cp.view.step.StepAdapter.OnStepClickListener? {
        return listener
    }
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: kotlin.Int): com.talrelin.miya.module.cp.view.step.StepAdapter.StepViewHolder {
        return com.talrelin.miya.module.cp.view.step.StepAdapter.StepViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(com.talrelin.miya.module.cp.R.layout.cp_step_item, parent, false))
    }
    override fun onBindViewHolder(holder: com.talrelin.miya.module.cp.view.step.StepAdapter.StepViewHolder, position: kotlin.Int): kotlin.Unit {
        // The cast requires the root of cp_step_item to be a TextView.
        val tv: android.widget.TextView = (holder.itemView as android.widget.TextView)
        // Only the row whose position equals selectedPosition is selected. With selectedPosition
        // 2, only the third row is.
        tv.setSelected(selectedPosition == position)
        tv.setText(steps.get(position))
        tv.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View?) {
                // The listener is looked up at click time, so a listener set after binding still
                // receives clicks. The position is the one captured at bind time.
                val clickListener: com.talrelin.miya.module.cp.view.step.StepAdapter.OnStepClickListener? = getOnStepClickListener()
                if (clickListener != null) {
                    clickListener.onStepSelected(position)
                }
            }
        })
    }
    fun setSelectedPosition(position: kotlin.Int): kotlin.Unit {
        selectedPosition = position
        // Rebinding every row updates both the previously selected row and the new one.
        notifyDataSetChanged()
    }
    override fun getItemCount(): kotlin.Int {
        return steps.size
    }
}
