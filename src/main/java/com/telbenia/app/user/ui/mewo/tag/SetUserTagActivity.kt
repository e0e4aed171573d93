/*
 * Lets the user pick up to ten personal tags, grouped under tabs, and save them through the
 * presenter. refresh() loads every tag type from the presenter into allTags and one tab per type,
 * then marks the tags found in the saved JSON as selected. Choosing a tab filters allTags into
 * categoryTags for the lower flow layout. Tapping a category tag copies it into selectedTags and
 * sets its enabled flag, and the delete icon on a selected tag reverses that. Saving groups the
 * selected tag ids by type id into JSON and disables the button until setEditable() answers.
 */
package com.telbenia.app.user.ui.mewo.tag

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telbenia.app.modules.user.R
import com.telbenia.app.widgets.button.GradientButton
import com.telbenia.app.widgets.flowlayout.FlowLayoutParent
import com.telbenia.app.widgets.flowlayout.TagAdapter
import com.telbenia.app.widgets.flowlayout.TagFlowLayout
import com.telbenia.telbenia.service.user.model.TextDefaults.DefaultedText
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.lansabex.utils.TextUtil
import com.dalsarel.http.internal.Convert
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.ThrottleHelper
import kotlinx.android.synthetic.main.activity_set_user_tag.*
import app.room.ImageProtos.PersonalTag as PersonalTagType

class SetUserTagActivity : MVPBaseActivity<TagSettingView?, TagEditPresenter?>(),
    TagSettingView {

    /**
     * Adapter over selectedTags; each view carries a delete icon that removes its tag and clears
     * the matching enabled flag.
     */
    private var selectedAdapter: TagAdapter<TagItem>? = null
    /**
     * Adapter over categoryTags; the enabled flag of each item picks the selected or unselected
     * background.
     */
    private var categoryAdapter: TagAdapter<TagItem>? = null

    /**一级标签 */
    private var currentTabId: Long = 0L

    /**
     * Rebuilds categoryTags in place, because categoryAdapter holds this same list, keeping only
     * tags whose startTime (the type id) equals the current tab's id.
     */
    private fun filterCategoryTags() {
        categoryTags.clear()
        allTags.forEach {
            if (currentTabId == it.startTime) {
                categoryTags.add(it)
            }
        }
        categoryAdapter?.notifyDataChanged()
    }

    /**
     * Only sets the toolbar title text.
     */
    override fun findView() {
        findViewById<TextView>(R.id.txtTitle).text = "\u4E2A\u4EBA\u6807\u7B7E"
    }

    /**
     * Tabs built in refresh(), one per tag type, each tagged with that type's id.
     */
    private val tabs = arrayListOf<TabLayout.Tab>()
    private val selectedTags = arrayListOf<TagItem>() //已选择的标签
    private val allTags = arrayListOf<TagItem>()    //存放所有的标签
    /**
     * Tags of the current tab only, refilled by filterCategoryTags().
     */
    private val categoryTags = arrayListOf<TagItem>()
    /**
     * Shared throttle for category clicks; see the 1000 ms check in onSelected.
     */
    private val clickLimiter = ThrottleHelper()

    override fun setView() {
        selectedAdapter =
            object : TagAdapter<TagItem>(selectedTags) {
                override fun getView(
                    parent: FlowLayoutParent,
                    position: Int,
                    t: TagItem
                ): View {
                    // Inflated with attachToRoot false so the flow layout adds the view itself.
                    val parentView = LayoutInflater.from(this@SetUserTagActivity)
                        .inflate(
                            R.layout.set_user_tag_select_item,
                            findViewById<TagFlowLayout>(R.id.selectTagFlowLayout),
                            false
                        )
                    parentView.findViewById<TextView>(R.id.tvItem).text = t.tagName
                    parentView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                        selectedTags.remove(t)
                        var item = t
                        allTags.forEach {
                            item?.run {
                                // Tags are matched by endTime (the tag id), not by identity,
                                // because selected items loaded in refresh() are copies of the
                                // allTags entries.
                                if (endTime == it.endTime) {
                                    it.enabled = false
                                    categoryAdapter?.notifyDataChanged()
                                }
                            }
                        }
                        // Shows the selected count out of the ten allowed.
                        findViewById<TextView>(R.id.countTv).text =
                            "\u5DF2\u9009\u6807\u7B7E\uFF08${selectedTags.size}/10\uFF09"
                        selectedAdapter!!.notifyDataChanged()
                    }
                    return parentView
                }
            }
        findViewById<TagFlowLayout>(R.id.selectTagFlowLayout).setAdapter(selectedAdapter)  //设置已选标签布局

        categoryAdapter =
            object : TagAdapter<TagItem>(categoryTags) {
                override fun getView(
                    parent: FlowLayoutParent,
                    position: Int,
                    t: TagItem
                ): View {
                    val view = LayoutInflater.from(this@SetUserTagActivity)
                        .inflate(
                            R.layout.set_user_tag_category_item,
                            findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout),
                            false
                        )
                    view.findViewById<TextView>(R.id.tvItem).text = t.tagName
                    // enabled is true while the tag is in selectedTags, so it drives the selected
                    // look here.
                    if (t.enabled) {
                        view
                            .findViewById<TextView>(R.id.tvItem).setBackgroundResource(R.drawable.shape_zone_tag_select_bg)
                        view.findViewById<TextView>(R.id.tvItem)
                            .setTextColor(Color.parseColor("#555555"))
                    } else {
                        view
                            .findViewById<TextView>(R.id.tvItem).setBackgroundResource(R.drawable.shape_zone_tag_unselect_bg)
                        view.findViewById<TextView>(R.id.tvItem)
                            .setTextColor(Color.parseColor("#333333"))
                    }
                    return view
                }
            }
        findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout).setAdapter(categoryAdapter) //设置二级标签布局
        findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout)
            .setCheckedState(true)
        findViewById<TagFlowLayout>(R.id.categoryTagFlowLayout)
            .setOnSelectListener(object : TagFlowLayout.OnTagSelectListener {
                override fun onSelected(selectPositionSet: Set<Int>?) {
                    // Checked first, so with ten tags chosen a tap only posts the message and
                    // changes nothing.
                    if (selectedTags.size >= 10) {
                        CoreEvents.post(DefaultedText("\u6700\u591A\u53EA\u80FD\u6DFB\u52A010\u4E2A\u6807\u7B7E\u5466~"))
                        return
                    }  //限定只能添加10个标签
                    // Clears the layout's own checked state so a tag can be tapped again; whether
                    // a tag counts as chosen lives only in the enabled flag.
                    categoryAdapter?.clearSelection()  //清楚二级标签所有的选中状态
                    // A second tap within 1000 ms of the last one is dropped after the selection
                    // has been cleared.
                    if (clickLimiter.isThrottled(this@SetUserTagActivity, 1000)) return  //一定时间内只能点击该view一次
                    selectPositionSet!!.forEach {
                        var tagItem = categoryTags[it]
                        selectedTags.forEach {
                            // This return leaves onSelected itself, so tapping an already selected
                            // tag skips the add, the count update and the selectedAdapter refresh.
                            if (tagItem.endTime == it.endTime) return
                        }
                        selectedTags.add(tagItem)   //添加选择的标签
                        allTags.forEach {
                            if (tagItem.endTime == it.endTime) {
                                it.enabled = true
                                categoryAdapter?.notifyDataChanged()
                            }
                        }
                    }

                    findViewById<TextView>(R.id.countTv).text =
                        "\u5DF2\u9009\u6807\u7B7E\uFF08${selectedTags.size}/10\uFF09"
                    selectedAdapter?.notifyDataChanged()  //更新已选标签的UI
                }
            })
    }

    /**
     * Maps a type id, as a string, to the tag ids chosen under it; rebuilt on every save.
     */
    val tagIdMap = HashMap<String, ArrayList<Long>>()
    override fun setListener() {
        findViewById<GradientButton>(R.id.btnSave).setOnClickListener {
            try {
                tagIdMap.clear()
                selectedTags.forEach {
                    // Example: selected tags (type 3, id 7), (type 3, id 9) and (type 5, id 2)
                    // give {"3":[7,9],"5":[2]}.
                    if (tagIdMap.containsKey(it.startTime.toString())) {
                        tagIdMap[it.startTime.toString()]?.add(it.endTime)
                    } else {
                        tagIdMap[it.startTime.toString()] = arrayListOf(it.endTime)
                    }
                }
                getPresenter()!!.saveTagInfo(Convert.toJson(tagIdMap))
                // Left disabled until setEditable() runs; if anything above throws, the catch
                // leaves the button enabled.
                btnSave.isEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag was set to personalTagTypeId in refresh(), so this cast requires that
                // value to be a Long.
                currentTabId = tab.tag as Long
                filterCategoryTags()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_set_user_tag
    }

    override fun createPresenter(): TagEditPresenter? {
        return newPresenter()
    }

    protected fun newPresenter(): TagEditPresenter? {
        return TagEditPresenter()
    }

    /**
     * With no tag list from the presenter, nothing is cleared or rebuilt.
     */
    override fun refresh() {
        var list = getPresenter()!!.getTagList()
        if (list.isNullOrEmpty()) {
            return
        }
        var presetTag = getPresenter()!!.getMasterTagInfo()
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE //模式：滚动Tabs，此时标签无法均分父控件
        // Only the local list is cleared; tabs already in the TabLayout are not removed here.
        tabs.clear()
        allTags.clear()

        list?.forEach { entity: PersonalTagType ->
            entity.personalTag.forEach {
                // startTime stores the type id and endTime the tag id; the rest of the class
                // relies on this mapping.
                var tagItem = TagItem()
                tagItem.endTime = it.tagId
                tagItem.tagName = it.tagName
                tagItem.startTime = entity.personalTagTypeId
                allTags.add(tagItem)
            }

            // The type id rides on the tab so onTabSelected can filter without a lookup.
            var tab =
                findViewById<TabLayout>(R.id.tabLayout).newTab().setText(entity.personalTagTypeName).setTag(
                    entity.personalTagTypeId
                )
            tabs.add(tab)
            findViewById<TabLayout>(R.id.tabLayout).addTab(tabs.last())

        }
        // With no preset JSON, selectedTags is left as it was.
        if (!TextUtil.isEmpty(presetTag)) {
            selectedTags.clear()
            try {
                // The saved JSON maps a type id string to a list of tag id strings, the same shape
                // the save button writes, read back as strings.
                var map: Map<String, List<String>> = Convert.fromJson(presetTag, object :
                    TypeToken<Map<String, List<String>>>() {
                }.type)
                // Walking the type list, not the map, means keys for types that no longer exist
                // are ignored.
                list?.forEach {
                    if (map.containsKey(it?.personalTagTypeId.toString())) {
                        if (!map[it?.personalTagTypeId.toString()].isNullOrEmpty()) {
                            map[it?.personalTagTypeId.toString()]?.forEach {
                                allTags.forEach { tagItem ->
                                    if (tagItem.endTime == it.toLong()) {
                                        // A copy goes into selectedTags while the original in
                                        // allTags gets enabled, so the two lists share no objects.
                                        val newTag = TagItem()
                                        newTag.endTime = tagItem.endTime
                                        newTag.tagName = tagItem.tagName
                                        newTag.startTime = tagItem.startTime
                                        tagItem.enabled = true
                                        selectedTags.add(newTag)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A tag id that is not numeric throws in toLong(), which ends preset loading
                // early; tags already added stay, and the adapters below still refresh.
                e.printStackTrace()
            }
            selectedAdapter?.notifyDataChanged()
            categoryAdapter?.notifyDataChanged()
            findViewById<TextView>(R.id.countTv).text =
                "\u5DF2\u9009\u6807\u7B7E\uFF08${selectedTags.size}/10\uFF09"
        }
    }

    /**
     * Called back after a save; the button is re-enabled, and the screen closes only when canEdit
     * is true.
     */
    override fun setEditable(canEdit: Boolean) {
        if (isFinishing) return
        btnSave?.isEnabled = true
        if (canEdit) {
            finish()
        }
    }
}
