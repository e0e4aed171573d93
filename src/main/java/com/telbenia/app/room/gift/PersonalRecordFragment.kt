/*
 * A paged list fragment that shows PersonalRecordBean rows and switches between income and outcome
 * views with a radio group. The fragment does not fetch data itself. Selecting a type reports it
 * through onTypeChangeCallback, and reaching the last row asks toLoadData for the next page. The
 * host then pushes results back through updateData, which replaces or appends to the list that the
 * adapter shares with the fragment.
 */
package com.telbenia.app.room.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.modules.room.R
import com.dalvenix.core.log.Logger

class PersonalRecordFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

    companion object {
        const val PERSONAL_RECORD_TYPE_INCOME = 0
        const val PERSONAL_RECORD_TYPE_OUTCOME = 1
    }

    private val TAG = "PersonalRecordFragment"

    /**
     * The adapter is built with this same ArrayList instance, so updateData's clear and addAll
     * change what the adapter shows once it is notified.
     */
    private val data = ArrayList<PersonalRecordBean>()
    var onTypeChangeCallback: ((Int) -> Unit)? = null
    private var currentPage: Int = 1
    /**
     * Holds the page most recently handed to toLoadData, or 0 after a result arrives, so the same
     * page is not requested twice while a load is pending.
     */
    private var requestedPage: Int = 0
    var currentRecordType: Int = PERSONAL_RECORD_TYPE_INCOME
        private set
    /**
     * Receives the page number to fetch, always currentPage + 1 when called from the adapter.
     */
    var toLoadData: ((Int) -> Unit)? = null

    inner class PersonalRecordAdapter(private val data: ArrayList<PersonalRecordBean>) : RecyclerView.Adapter<PersonalRecordViewHolder>() {

        /**
         * Set by updateData and cleared when a later page comes back empty, which stops further
         * page requests.
         */
        var isCanLoadMore: Boolean = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalRecordViewHolder {
            return PersonalRecordViewHolder(RecordItemView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: PersonalRecordViewHolder, position: Int) {
            holder.view.updateView(data[position], currentRecordType == PERSONAL_RECORD_TYPE_OUTCOME)
            // With currentPage 1, binding the last row sets requestedPage to 2 and asks for page
            // 2. Rebinding that row before the reply skips the request because requestedPage
            // already equals 2.
            if (position == data.size - 1 && isCanLoadMore && requestedPage != currentPage + 1) {
                requestedPage = currentPage + 1
                toLoadData?.invoke(currentPage + 1)
            }
        }

    }

    inner class PersonalRecordViewHolder(val view: RecordItemView) : RecyclerView.ViewHolder(view)

    /**
     * An id other than the two radio buttons leaves the type unchanged but still fires the
     * callback.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbInCome -> {
                currentRecordType = PERSONAL_RECORD_TYPE_INCOME
            }
            R.id.rbOutCome -> {
                currentRecordType = PERSONAL_RECORD_TYPE_OUTCOME
            }
        }
        onTypeChangeCallback?.invoke(currentRecordType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_gift_record, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        view!!.findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.run {
            layoutManager = LinearLayoutManager(activity)
        }
        view!!.findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.run {
            adapter = PersonalRecordAdapter(data)
        }
        // The default selection is made before the listener is attached, so it does not reach
        // onCheckedChanged. The callback is then fired once directly on the next lines.
        view!!.findViewById<RadioGroup>(R.id.radioGroup2).check(R.id.rbInCome)
        view!!.findViewById<RadioGroup>(R.id.radioGroup2).setOnCheckedChangeListener(this)
        onTypeChangeCallback?.invoke(currentRecordType)
    }

    /**
     * Expects the fragment's view to exist. A page of 1 or lower replaces the list and shows the
     * empty-state text if the result is empty. Any higher page is appended.
     */
    fun updateData(type: Int, data: List<PersonalRecordBean>, currentPage: Int) {
        Logger.log(TAG, "updateData(), type:$type,page:$currentPage")
        if(currentPage<=1){
            if (data.isEmpty()) {
                view!!.findViewById<TextView>(R.id.textView)?.visibility = View.VISIBLE
            } else {
                view!!.findViewById<TextView>(R.id.textView)?.visibility = View.GONE
            }
            this.data.clear()
        }
        this.data.addAll(data)
        this.currentPage = currentPage
        // Clearing the pending request lets the next scroll to the last row ask for currentPage +
        // 1.
        requestedPage = 0
        if (view!!.findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.adapter != null) {
            // The first page always allows loading more. A later page allows it only if it brought
            // rows, so page 3 returning nothing stops paging.
            if (this.currentPage == 1) {
                (view!!.findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.adapter as PersonalRecordAdapter).isCanLoadMore = true
            } else {
                (view!!.findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.adapter as PersonalRecordAdapter).isCanLoadMore = data.isNotEmpty()
            }
            view!!.findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.adapter!!.notifyDataSetChanged()
        }
    }
}
