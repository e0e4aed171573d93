/*
 * Runs a keyword search screen for rooms and players, with a tag list of recent search words and a
 * tag list of hot words. setView loads the current user's stored history into a timestamp-keyed
 * map and builds both tag adapters. It also sets up a two-page pager whose tab indicator is kept
 * in step by hand. Typing, the search key, or a tag tap all go through searchFromInput and search,
 * which ask the presenter to search and update and save the history. The presenter answers through
 * showSearchResult and showHotWords, which fill the pager fragments and the hot list.
 */
package com.telbenia.app.hall.search

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.room.ApiMessages
import app.room.EffectGroup
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.flutter.util.StatusBarUtils
import com.telbenia.app.hall.search.result.RoomSearchFragment
import com.telbenia.app.hall.search.result.PlayerSearchFragment
import com.telbenia.app.modules.hall.R
import com.telbenia.app.widgets.dialog.ActionCallback
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.SecondaryActionCallback
import com.telbenia.app.widgets.flowlayout.FlowLayoutParent
import com.telbenia.app.widgets.flowlayout.TagAdapter
import com.telbenia.app.widgets.flowlayout.TagFlowLayout
import com.talmero.ui.indicateView.MagicIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView
import com.dalsarel.data.SharedData
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.ThrottleHelper
import java.util.TreeMap

class SearchActivity2 : MVPBaseActivity<SearchView2, SearchPresenter>(), SearchView2 {
    /**
     * Display list behind the history tags; it is rebuilt from historyMap's values on every
     * refresh, so it should not be edited on its own except when clearing both together.
     */
    private val historyList = ArrayList<String>()
    /**
     * Backs the hot-word tags; it is replaced whole by showHotWords.
     */
    private val hotList = ArrayList<String>()
    /**
     * Parallel to titles: the pager and indicator both read position i from these two lists.
     */
    private val fragments = ArrayList<BaseFragment>()
    private val titles = ArrayList<String>()
    private var hotAdapter: TagAdapter<String>? = null
    private var historyAdapter: TagAdapter<String>? = null
    private var pagerAdapter: SearchPagerAdapter? = null
    protected val throttle = ThrottleHelper()
    /**
     * Search history keyed by a millisecond timestamp, so the smallest key is the oldest word;
     * addToHistory relies on this ordering to drop the oldest entry.
     */
    private val historyMap = TreeMap<Long, String>()

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun getContentViewId(): Int = R.layout.activity_search2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar content; the search bar below is pushed down by the status bar height.
        StatusBarUtils.setStatusBarDarkMode(this, true)
        val params = findViewById<ConstraintLayout>(R.id.llSearchView).layoutParams as LinearLayout.LayoutParams
        // The cast to LinearLayout.LayoutParams needs the search bar's parent to be a
        // LinearLayout; the margin is the status bar height plus 6 dp, and reassigning
        // layoutParams applies it.
        params.topMargin = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dpToPx(this, 6f)
        findViewById<ConstraintLayout>(R.id.llSearchView).layoutParams = params
    }

    override fun findView() {
    }

    override fun setView() {
        // Only mode 2 reads anything; a null or empty result leaves the no-history label as the
        // layout set it.
        val map = loadHistory(2)
        if (map != null && !map.isEmpty()) {
            historyMap.putAll(map)
            // historyAdapter is still null here, so this call only fills historyList and sets the
            // label; the adapter created just below picks up the filled list.
            refreshHistoryViews(historyMap)
        }
        historyAdapter = object : TagAdapter<String>(historyList) {
            override fun getView(parent: FlowLayoutParent, position: Int, bean: String): View {
                // Inflating against the flow layout gives the tag proper layout params, while
                // attachToRoot false leaves adding the view to TagFlowLayout.
                val tv = LayoutInflater.from(this@SearchActivity2).inflate(R.layout.search_word_layout, findViewById<TagFlowLayout>(R.id.flHisSearch), false) as TextView
                tv.text = bean
                tv.typeface = Typeface.DEFAULT_BOLD
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.flHisSearch).adapter = historyAdapter
        hotAdapter = object : TagAdapter<String>(hotList) {
            override fun getView(parent: FlowLayoutParent, position: Int, bean: String): View {
                val tv = LayoutInflater.from(this@SearchActivity2).inflate(R.layout.hot_word_layout, findViewById<TagFlowLayout>(R.id.flHotWord), false) as TextView
                tv.text = bean
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.flHotWord).adapter = hotAdapter

        // Index 0 must stay RoomSearchFragment and index 1 PlayerSearchFragment, since the casts
        // elsewhere rely on this order. The titles must follow the same order.
        fragments.add(RoomSearchFragment())
        fragments.add(PlayerSearchFragment())
        titles.add("房间")
        titles.add("用户")
        pagerAdapter = SearchPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.searchViewpager).adapter = pagerAdapter
        // The page is set and the navigator told about page 0 directly, because the change
        // listener below is not yet attached to sync the indicator.
        findViewById<ViewPager>(R.id.searchViewpager).currentItem = 0
        findViewById<MagicIndicator>(R.id.mSearchIndicator).navigator = createIndicatorNavigator()
        findViewById<MagicIndicator>(R.id.mSearchIndicator).navigator.onPageSelected(0)
        // Forwards every pager event to the indicator so its line and title colours follow swipes.
        findViewById<ViewPager>(R.id.searchViewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.mSearchIndicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.mSearchIndicator).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.mSearchIndicator).onPageScrollStateChanged(state)
            }
        })
    }

    override fun showHotWords(wordList: List<String>) {
        // Replaces the whole hot list rather than appending, then redraws the tags.
        hotList.clear()
        hotList.addAll(wordList)
        hotAdapter?.notifyDataChanged()
    }

    private fun loadHistory(mode: Int): Map<Long, String>? {
        // Any mode other than 2 yields null, which the check below turns into a null result.
        val s = when (mode) {
            2 -> {
                // History is stored per user as one comma-separated string under a key ending in
                // the profile id.
                SharedData.getInstance().getString("SEARCH_HOT_HISTORY_WORD" + (SC.get(UserServiceApi::class.java).userSession.profile.id))
            }
            else -> {
                null
            }
        }
        if (s == null || s == "") {
            return null
        }

        val map = TreeMap<Long, String>()
        val wordArray = s.split(",")
        for (i in wordArray.indices) {
            // Each word's key is the current time plus its index, so keys grow with position and
            // the first stored word counts as the oldest; for "a,b,c" at time T the keys are about
            // T, T+1, T+2.
            map[System.currentTimeMillis() + i] = wordArray[i]
        }
        return map
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.ivClear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clearing the text also fires afterTextChanged, which hides this clear icon; the
                // casts below empty both result pages and return the screen to its history and
                // hot-word state.
                findViewById<EditText>(R.id.etSearch).setText("")
                findViewById<LinearLayout>(R.id.history_ll).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llHotWord).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
                findViewById<LinearLayout>(R.id.search_result).visibility = View.GONE
                (fragments[0] as RoomSearchFragment).updateRooms(ArrayList<EffectGroup.RoomInfo>())
                (fragments[1] as PlayerSearchFragment).updatePlayers(ArrayList<EffectGroup.PlayerInfo3>())
            }

        })
        findViewById<TextView>(R.id.tvSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                searchFromInput()
            }

        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@SearchActivity2.finish()
            }

        })
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Both the keyboard search action and a hardware Enter key are handled; any other
                // action returns false so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter comes as a key down and a key up; only the down searches.
                    if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                        searchFromInput()
                    }
                } else {
                    return false
                }
                return true
            }

        })
        findViewById<TagFlowLayout>(R.id.flHisSearch).setOnSelectListener(object : TagFlowLayout.OnTagSelectListener {
            override fun onSelected(selectPosSet: Set<Int>) {
                // Clearing the selection first keeps the tapped tag from staying highlighted, even
                // when the throttle then drops the tap.
                historyAdapter?.clearSelection()
                // The throttle is passed this listener object and 1000; a throttled tap does not
                // search.
                if (throttle.isThrottled(this, 1000)) {
                    return
                }
                for (pos in selectPosSet) {
                    // The word is read before searching, because search rebuilds historyList and
                    // can reorder it.
                    val currentWord = historyList[pos]
                    findViewById<EditText>(R.id.etSearch).setText(currentWord)
                    findViewById<EditText>(R.id.etSearch).setSelection(currentWord.length)
                    searchFromInput()
                }
            }
        })
        findViewById<TagFlowLayout>(R.id.flHotWord).setOnSelectListener(object : TagFlowLayout.OnTagSelectListener {
            override fun onSelected(selectPosSet: Set<Int>) {
                // Same flow as the history tags, but words come from hotList; searching a hot word
                // still adds it to the history.
                hotAdapter?.clearSelection()
                if (throttle.isThrottled(this, 1000)) {
                    return
                }
                for (pos in selectPosSet) {
                    val currentWord = hotList[pos]
                    findViewById<EditText>(R.id.etSearch).setText(currentWord)
                    findViewById<EditText>(R.id.etSearch).setSelection(currentWord.length)
                    searchFromInput()
                }

            }
        })
        findViewById<ImageView>(R.id.ivDeleteHis).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showClearDialog()
            }
        })
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds text.
                if (s != null && s.length != 0) {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                }
            }

        })
    }

    private fun showClearDialog() {
        // Inside apply, this is the dialog, which is why the cancel listener gets the dialog and
        // findViewById in the confirm callback is qualified with the activity.
        CertificationDialog(this).apply {
            setMessage(resources.getString(R.string.search_delete))
            setPositiveText(resources.getString(R.string.search_delete_sure))
            setOnConfirmListener(object : SecondaryActionCallback {
                override fun onAction() {
                    // Confirm asks the presenter to clear the saved history, then empties the
                    // in-memory map and list so the tags and the empty-history label update at
                    // once.
                    presenter.clearHotHistory()
                    historyMap.clear()
                    historyList.clear()
                    historyAdapter?.notifyDataChanged()
                    this@SearchActivity2.findViewById<TextView>(R.id.tvNoSearchHis).visibility = View.VISIBLE
                }
            })
            setOnCancelListener(CancelDismissListener(this))
        }.show()
    }

    /**
     * Only holds the dialog so the cancel button can dismiss it without capturing the activity.
     */
    private class CancelDismissListener(val dialog: CertificationDialog) : ActionCallback {
        override fun onAction() {
            dialog.dismiss()
        }

    }

    private fun searchFromInput() {
        // Empty input does nothing: no search and no history change.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etSearch).text.toString())) {
            return
        }
        search(findViewById<EditText>(R.id.etSearch).text.toString())
    }

    override fun showSearchResult(res: ApiMessages.RoomListResponse) {
        findViewById<LinearLayout>(R.id.history_ll).visibility = View.GONE
        // With no rooms and no players the no-result view is shown and the method returns before
        // the fragments are updated, so they keep their previous lists.
        if (res.listPlayer.isEmpty() && res.listRoom.isEmpty()) {
            findViewById<LinearLayout>(R.id.llNoResult).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.search_result).visibility = View.GONE
            return
        } else {
            findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
            findViewById<LinearLayout>(R.id.search_result).visibility = View.VISIBLE
            // Opens the players page only when rooms are empty and players are not; if both have
            // results it opens the rooms page. For example, 0 rooms and 3 players selects page 1.
            if (res.listRoom.isEmpty() && res.listPlayer.isNotEmpty()) {
                findViewById<ViewPager>(R.id.searchViewpager).currentItem = 1
                findViewById<MagicIndicator>(R.id.mSearchIndicator).navigator.onPageSelected(1)
            } else {
                findViewById<ViewPager>(R.id.searchViewpager).currentItem = 0
                findViewById<MagicIndicator>(R.id.mSearchIndicator).navigator.onPageSelected(0)
            }
        }
        (fragments[0] as RoomSearchFragment).updateRooms(res.listRoom.toList())
        (fragments[1] as PlayerSearchFragment).updatePlayers(res.listPlayer.toList())
    }

    /**
     * The search request goes out before the history update; the word is then saved through the
     * presenter with the whole map.
     */
    private fun search(key: String) {
        if (!TextUtils.isEmpty(key)) {
            presenter.search(key)
            addToHistory(key, historyMap)
            refreshHistoryViews(historyMap)
            // After adding a non-empty key the map has at least one entry, so the save runs
            // whenever this branch is reached.
            if (historyMap.size > 0) {
                presenter.saveHotHistory(historyMap)
            }
        }
    }

    /**
     * Errors change nothing on screen; the last shown state stays.
     */
    override fun showSearchError() {
    }

    /**
     * A repeated word is moved to a fresh timestamp instead of added twice. For a new word with
     * five entries already present, the smallest key goes first. For example, adding F to A..E
     * drops A, while adding C again only renews C's key, and the size stays 5.
     */
    private fun addToHistory(word: String, map: TreeMap<Long, String>) {
        if (word == "") {
            return
        }
        // keeps at most five words; the oldest one is dropped first
        val nodeOver = map.size >= 5
        if (map.containsValue(word)) {
            for (entry in map.entries) {
                val key = entry.key
                val currentWord = entry.value
                if (word == currentWord) {
                    map.remove(key)
                    map[System.currentTimeMillis()] = word
                    // Returning right after the removal means the map's iterator is never advanced
                    // after the map was changed.
                    return
                }
            }
        }
        if (nodeOver) {
            // The limit is checked before the duplicate test, so a repeated word never triggers a
            // removal.
            map.remove(map.firstKey())
        }
        map[System.currentTimeMillis()] = word
    }

    private fun refreshHistoryViews(map: Map<Long, String>) {
        val newelArray = ArrayList((map.values))
        historyList.clear()
        if (newelArray.isNotEmpty()) {
            historyList.addAll(newelArray)
            // Sorting is by string order, so the tags show alphabetically, not by how recently
            // each word was searched.
            historyList.sort()
        }
        historyAdapter?.notifyDataChanged()
        if (historyList.size == 0) {
            findViewById<TextView>(R.id.tvNoSearchHis).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvNoSearchHis).visibility = View.GONE
        }
    }

    private fun createIndicatorNavigator(): CommonNavigator {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.titleSpace = DensityUtil.dpToPx(this, 20f)
        commonNavigator.adapter = object : NavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return createTitleView(index, context)
            }

            override fun getCount(): Int {
                // The tab count comes from the pager adapter, 0 if none is set, so the navigator
                // must be created after the pager adapter is assigned, as setView does.
                return if (findViewById<ViewPager>(R.id.searchViewpager).adapter != null) findViewById<ViewPager>(R.id.searchViewpager).adapter!!.count else 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return createIndicator(context)
            }

        }
        return commonNavigator
    }

    fun createTitleView(position: Int, context: Context): IPagerTitleView {

        val simplePagerTitleView = ColorTransitionTitleView(context)
        // position indexes titles, which matches the pager order because both lists are filled in
        // step in setView.
        simplePagerTitleView.text = titles[position]
        simplePagerTitleView.textSize = 18f
        simplePagerTitleView.normalColor = context.resources.getColor(R.color.COLOR_99333333)
        simplePagerTitleView.selectedColor = context.resources.getColor(R.color.COLOR_333333)
        simplePagerTitleView.setPadding(0, 0, 0, 0)
        // Tapping a title only moves the pager; the indicator then follows through the page change
        // listener.
        simplePagerTitleView.setOnClickListener {
            findViewById<ViewPager>(R.id.searchViewpager).currentItem = position
        }
        return simplePagerTitleView
    }

    fun createIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // All indicator sizes are given in dp and converted to pixels for the current screen.
        indicator.roundRadius = DensityUtil.dpToPx(context, 2.5f).toFloat()
        indicator.lineWidth = DensityUtil.dpToPx(context, 10f).toFloat()
        indicator.mode = 2
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        indicator.lineHeight = DensityUtil.dpToPx(context, 3f).toFloat()
        indicator.setColors(Color.parseColor("#FFCA04"))
        return indicator
    }
}
