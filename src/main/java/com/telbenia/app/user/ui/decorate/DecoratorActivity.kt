/*
 * Decoration screen with five tabs. Each tab pairs a header fragment, swapped into
 * topDecorateContainer, with a list page in the ViewPager. initData fetches the effect list
 * through the presenter into decorationData and pushes it to the pair of the tab showing at that
 * moment. Tab clicks and swipes both end in onPageSelected, which calls showTab and re-applies any
 * config stored by the useDecorate, buyDecorate or takeOffDecorate callbacks. Those callbacks are
 * invoked from the presenter's EventBus handlers.
 */
package com.telbenia.app.user.ui.decorate

import android.graphics.Color
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.room.EffectGroup.EffectConfig
import app.room.GameMessages.EffectListResponse
import com.telbenia.app.flutter.util.StatusBarUtils
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.ui.decorate.avatar.AvatarDecoratorFragment
import com.telbenia.app.user.ui.decorate.avatar.AvatarDecoratorHeaderFragment
import com.telbenia.app.user.ui.decorate.callingcard.CallingCardDecorateFragment
import com.telbenia.app.user.ui.decorate.callingcard.CallingCardHeaderFragment
import com.telbenia.app.user.ui.decorate.effect.EffectDecoratorFragment
import com.telbenia.app.user.ui.decorate.effect.TailShowHeaderFragment
import com.telbenia.app.user.ui.decorate.entrance.EnterShowListFragment
import com.telbenia.app.user.ui.decorate.entrance.EntranceHeaderFragment
import com.telbenia.app.widgets.base.FragmentListPagerAdapter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import kotlinx.android.synthetic.main.activity_decorator.*

class DecoratorActivity : MVPBaseActivity<DecorateView, DecoratorActivityPresenter>(), DecorateView, ViewPager.OnPageChangeListener {

    // Assigned in initViewPager during setView. updateFragmentSelection reads adapter.count, so it
    // must not run before that.
    private lateinit var adapter: FragmentListPagerAdapter

    // Index 0 to 4 of the visible tab. pushDataToCurrentTab reads it, so a fetch that finishes
    // after a tab switch lands on the newer tab.
    private var currentTab: Int = 0

    // Stays null until a fetch succeeds, and is set back to null when a fetch fails. It is passed
    // to the fragments unchanged.
    private var decorationData: EffectListResponse? = null
    private var avatarData: EffectConfig? = null
    // Set by buyDecorate and re-applied to cardEffectFragment when tab 2 is shown.
    private var tailData: EffectConfig? = null
    // Set by takeOffDecorate and re-applied to tailFragment when tab 1 is shown.
    private var enterShowData: EffectConfig? = null

    // Fragments are created once per activity instance and reused every time their tab is shown.
    private val avatarFragment = AvatarDecoratorHeaderFragment()
    private val avatarListFragment = AvatarDecoratorFragment()

    private val tailFragment = TailShowHeaderFragment()
    private val enterShowFragment = EffectDecoratorFragment()

    private val cardEffectFragment = EntranceHeaderFragment()
    private val cardEffectListFragment = EnterShowListFragment()

    private val micBubbleFragment = CallingCardHeaderFragment()
    private val micBubbleListFragment = CallingCardDecorateFragment()

    // Tab 4 uses separate instances of the same two classes as tab 3.
    private val micBubbleSecondFragment = CallingCardHeaderFragment()
    private val micBubbleThirdFragment = CallingCardDecorateFragment()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter also calls initData on an EffectRefreshEvent, so the list can be fetched
        // again later.
        initData()
    }


    override fun initData() {
        launch {
            decorationData = presenter.getMyDecorationData()
            // Only the current tab's fragments get the new data. Other tabs receive it through
            // showTab when they are selected later.
            pushDataToCurrentTab()
        }
    }

    private fun pushDataToCurrentTab() {
        // Tabs 3 and 4 have no branch here, so their fragments never receive decorationData.
        when (currentTab) {
            0 -> {
                avatarListFragment.updateView(decorationData)
                avatarFragment.setEffectList(decorationData)
            }
            1 -> {
                enterShowFragment.updateEffects(decorationData)
                tailFragment.bindEffects(decorationData)
            }
            2 -> {
                cardEffectListFragment.updateView(decorationData)
                cardEffectFragment.onEffectsReceived(decorationData)
            }
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_decorator
    }


    override fun findView() {}

    override fun setView() {
        StatusBarUtils.setStatusBarDarkMode(this, false)
        initToolbar()
        initTabButtons()
        initViewPager()
        // Runs before the fetch can complete, so tab 0 first receives a null decorationData. It
        // gets the real list when the coroutine in initData finishes.
        showTab(0)
    }

    private fun showTab(position: Int) {
        currentTab = position
        when (position) {
            0 -> {
                // commit() schedules the header swap rather than running it at once. The calls
                // after it reach the fragment before the transaction is executed.
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer, avatarFragment).commit()
                pushDataToCurrentTab()
                avatarFragment.setEffect(avatarData)
            }
            1 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer, tailFragment).commit()
                pushDataToCurrentTab()
                tailFragment.bindEffectConfig(enterShowData)
            }
            2 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer, cardEffectFragment).commit()
                pushDataToCurrentTab()
                cardEffectFragment.showEffect(tailData)
            }
            3 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer, micBubbleFragment).commit()
                pushDataToCurrentTab()
            }
            4 -> {
                supportFragmentManager.beginTransaction().replace(R.id.topDecorateContainer, micBubbleSecondFragment).commit()
                pushDataToCurrentTab()
            }
        }
    }


    override fun setListener() {}

    private fun initToolbar() {
        backIcon.setOnClickListener {
            finish()
        }
        moreIcon.setColorFilter(Color.BLACK)
        moreIcon.setOnClickListener {
            DecorateRuleDialog(this).show()
        }
    }

    private fun initViewPager() {
        // Insertion order fixes the page indices 0 to 4 that the tab buttons, showTab and
        // onPageSelected all assume.
        adapter = FragmentListPagerAdapter(supportFragmentManager)

        adapter.addFragment(avatarListFragment)
        adapter.addFragment(enterShowFragment)
        adapter.addFragment(cardEffectListFragment)
        adapter.addFragment(micBubbleListFragment)
        adapter.addFragment(micBubbleThirdFragment)

        viewPager.adapter = adapter
        // With five pages, a limit of 5 keeps every page alive, so the list fragments are not
        // destroyed while swiping.
        viewPager.offscreenPageLimit = 5
        viewPager.addOnPageChangeListener(this)
    }

    private fun initTabButtons() {
        // Set directly because onPageSelected does not fire for the initial page 0.
        avatar_decorator_tab.isChecked = true
        avatar_decorator_tab.setOnClickListener {
            // Changing currentItem fires onPageSelected, which runs showTab and the checked
            // states. Tapping the tab already shown changes nothing and fires nothing.
            viewPager.currentItem = 0
            updateFragmentSelection(0)
        }
        show_tail_tab.setOnClickListener {
            viewPager.currentItem = 1
            updateFragmentSelection(1)
        }
        enter_show_decorator_tab.setOnClickListener {
            viewPager.currentItem = 2
            updateFragmentSelection(2)
        }
        card_effect_tab.setOnClickListener {
            viewPager.currentItem = 3
            updateFragmentSelection(3)
        }
        mic_bubble_tab.setOnClickListener {
            viewPager.currentItem = 4
            updateFragmentSelection(4)
        }
    }

    // Called from the tab buttons only, not on swipes. For example, position 2 gives
    // setLoading(true) to page 2 and setLoading(false) to every other page that implements
    // DecorateCallback.
    private fun updateFragmentSelection(position: Int) {
        (0 until adapter.count).forEach {
            val fragment = adapter.getItem(it)
            if (fragment is DecorateCallback) {
                fragment.setLoading(position == it)
            }
        }
    }

    // ViewPager 页面滑动
    override fun onPageSelected(position: Int) {
        showTab(position)

        // All five are cleared before one is checked. The else branch covers position 4 and
        // anything beyond it.
        avatar_decorator_tab.isChecked = false
        show_tail_tab.isChecked = false
        enter_show_decorator_tab.isChecked = false
        card_effect_tab.isChecked = false
        mic_bubble_tab.isChecked = false
        when (position) {
            0 -> avatar_decorator_tab.isChecked = true
            1 -> show_tail_tab.isChecked = true
            2 -> enter_show_decorator_tab.isChecked = true
            3 -> card_effect_tab.isChecked = true
            else -> mic_bubble_tab.isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}


    /**
     * 在头像页面选中装扮
     */
    override fun useDecorate(config: EffectConfig) {
        avatarData = config
        avatarFragment.setEffect(config)
    }

    override fun buyDecorate(config: EffectConfig) {
        // Stored so that showTab can show it again on tab 2.
        tailData = config
        cardEffectFragment.showEffect(config)

    }

    override fun takeOffDecorate(config: EffectConfig) {
        // Stored so that showTab can show it again on tab 1.
        enterShowData = config
        tailFragment.bindEffectConfig(config)
    }

    override fun createPresenter()= DecoratorActivityPresenter()

}
