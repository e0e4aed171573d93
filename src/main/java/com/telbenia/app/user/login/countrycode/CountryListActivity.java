/*
 * A country code picker: it builds a sorted country list from string-array resources on a
 * background HandlerThread, shows it with section headers, and returns the chosen name and code to
 * the caller. findView starts the thread and creates ListHandler, and setView posts loadCountries
 * to that thread. The finished list comes back through ListHandler, which replaces the shared
 * countries field and the adapter's items. The quick index bar and the search box both jump to the
 * first row of a section letter, and a touch outside the focused EditText hides the keyboard.
 */
package com.telbenia.app.user.login.countrycode;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.telbenia.app.flutter.util.StatusBarUtils;
import com.telbenia.app.me.util.PinyinUtils;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.login.bean.CountryBean;
import com.telbenia.app.user.login.view.QuickIndexBar;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CountryListActivity extends MVPBaseActivity {

    private LinearLayout rootView;
    private TextView initLetterView;
    private SearchView searchView;
    private ListView listView;
    private QuickIndexBar quickIndexBar;
    private BindingAdapter<CountryBean> adapter;
    private HandlerThread sortThread;
    /**
     * ListHandler replaces this list rather than filling it. The row binder, index bar, search box
     * and click handler all read this field, so they see the new list.
     */
    private ArrayList<CountryBean> countries = new ArrayList<>();

    /**
     * Posts work to the looper of sortThread.
     */
    Handler handler;
    /**
     * Brings the loaded list back to the looper of the thread that built it in findView.
     */
    ListHandler listHandler;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_countrylist;
    }

    @Override
    public void findView() {
        rootView = findViewById(R.id.root_view);
        initLetterView = findViewById(R.id.tv_init_letter);
        searchView = findViewById(R.id.sv_search_view);
        listView = findViewById(R.id.list_view);
        listView.setTextFilterEnabled(true);
        searchView.setIconifiedByDefault(false);
        quickIndexBar = findViewById(R.id.quick_index_bar);
        quickIndexBar.setTextView(initLetterView);
        // The thread and its handler must exist before setView calls startLoading.
        initSortThread();
        listHandler = new ListHandler(this);
        adjustSearchIcon();
    }

    private void adjustSearchIcon() {
        try {
            // Reaches the icon container through fixed child positions inside the SearchView. If
            // the structure differs, the cast or access throws, the exception is caught below, and
            // the margins stay as they were.
            LinearLayout linearLayout = (LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2);//SearchView
            if (null != linearLayout) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                lp.leftMargin = 0;
                linearLayout.setLayoutParams(lp);
                ImageView imageView = (ImageView) linearLayout.getChildAt(0);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp1.leftMargin = 0;
                imageView.setLayoutParams(lp1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, with a weak reference, so a pending message does not keep the activity alive.
     */
    static class ListHandler extends Handler {

        WeakReference<CountryListActivity> activityRef;

        public ListHandler(CountryListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Handles only what == 1, the code loadCountries sends with the list in obj.
            if (msg.what == 1) {
                updateCountries((ArrayList<CountryBean>) msg.obj);
            }
        }

        private void updateCountries(ArrayList<CountryBean> values) {
            // Swaps in the new list object, so the header check in the binder and the click
            // handler read the loaded rows.
            activityRef.get().countries = values;
            activityRef.get().adapter.setItems(values);
        }
    }

    private void initSortThread() {
        // Used once: loadCountries quits it after sending its single result.
        sortThread = new HandlerThread("sortCountry");
        sortThread.start();
        handler = new Handler(sortThread.getLooper());
    }

    @Override
    public void setView() {
        StatusBarUtils.setStatusBarDarkMode(this, true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) initLetterView.getLayoutParams();
        // Pushes the floating letter view below the status bar by changing its existing layout
        // params in place.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        // When findView and setView run on the same looper thread, the result message is handled
        // only after setView returns. By then setupAdapter has already created the adapter.
        startLoading();
        setupAdapter();
    }

    @Override
    public void setListener() {
        quickIndexBar.setOnLetterSelectedListener(new QuickIndexBar.OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Scans from the top and stops at the first entry with a matching section letter.
                // A letter with no entries leaves the list where it is.
                for (int i = 0; i < countries.size(); i++) {
                    if (letter.equals(countries.get(i).mInitLetter)) {
                        listView.setSelection(i);
                        break;
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    // An empty query removes any text filter and keeps the current position.
                    listView.clearTextFilter();
                } else {
                    // A query of only whitespace returns false and does not move the list.
                    String s = newText.toString().trim();
                    if (s.length() == 0) {
                        return false;
                    }
                    // Only the first character of the converted query is used, so typing picks a
                    // section instead of filtering rows.
                    String initLetter = PinyinUtils.toPinyin(s);
                    if (initLetter.length() == 0) {
                        return false;
                    }
                    String letter = initLetter.charAt(0) + "";
                    // Starts at 1 so each entry can be compared with the one before it, and
                    // setSelection runs where a run of the letter begins. For example, with
                    // section letters [热门地区, A, B, B, C] and letter "B", index 2 is selected and
                    // index 3 is skipped because the entry before it is also B. Index 0 is never
                    // selected.
                    for (int i = 1; i < countries.size(); i++) {
                        CountryBean countryBean = countries.get(i);
                        CountryBean lastBean = countries.get(i - 1);
                        if (countryBean.mInitLetter.equals(letter)) {
                            if (!lastBean.mInitLetter.equals(letter)) {
                                listView.setSelection(i);
                            }
                        }
                    }
                }
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returns the name and code in the extras countryName and countryNumber; -1 is the
                // value of RESULT_OK.
                CountryBean bean = countries.get(i);
                Intent intent = new Intent();
                intent.putExtra("countryName", bean.name);
                intent.putExtra("countryNumber", bean.code);
                setResult(-1, intent);
                finish();
            }
        });
        findViewById(R.id.iv_country_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void startLoading() {
        // Runs on sortThread, so resource reading, pinyin conversion and sorting stay off the
        // thread that posted it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadCountries();
            }
        });
    }

    private void loadCountries() {
        ArrayList<CountryBean> list = new ArrayList<>();
        String languageCode = Locale.getDefault().getLanguage();
        // The hot entries go in first, each with "热门地区" as its section label and "@" as its sort
        // key.
        String[] hotCodes = getResources().getStringArray(R.array.country_code_hot);
        for (String hotCode : hotCodes) {
            // Each entry has the form name*code, and the star is escaped because split takes a
            // regex. An entry without a star throws ArrayIndexOutOfBoundsException on split[1].
            String[] split = hotCode.split("\\*");
            String name = split[0];
            String code = split[1];
            CountryBean bean = new CountryBean(name, code, "热门地区", "@");
            list.add(bean);
        }
        String[] array;
        // A language of "zh" reads the Chinese list; every other language reads the English list.
        if ("zh".equals(languageCode)) {
            array = getResources().getStringArray(R.array.country_code_list_ch);
        } else {
            array = getResources().getStringArray(R.array.country_code_list_en);
        }
        for (String s : array) {
            String[] split = s.split("\\*");
            String name = split[0];
            String code = split[1];
            CountryBean bean = new CountryBean(name, code);
            list.add(bean);
        }
        // Sorts by pingyin only. The sort is stable, so the hot entries, all keyed "@", keep their
        // resource order among themselves, and "@" sorts before any key that starts with a letter.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareCountries((CountryBean) lhs, (CountryBean) rhs);
            }

            public int compareCountries(CountryBean lhs, CountryBean rhs) {
                return lhs.pingyin.compareTo(rhs.pingyin);
            }
        });
        // Message.obtain takes a message from the pool; what = 1 is the code ListHandler checks
        // for.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = list;
        listHandler.sendMessage(msg);
        // Quits the thread after this single run, so later posts to handler would not run.
        if (sortThread != null) {
            sortThread.quit();
        }
    }

    private void setupAdapter() {
        if (adapter == null) {
            // Created once with the current, still empty list; the rows arrive later through
            // setItems.
            adapter = new BindingAdapter<CountryBean>(this, R.layout.item_country, countries) {
                @Override
                public void bind(ViewHolder holder, CountryBean bean, int position) {
                    holder.setText(R.id.tv_name, bean.name);
                    holder.setText(R.id.tv_catelog, bean.mInitLetter);
                    holder.setText(R.id.tv_country_code, bean.code);
                    TextView catelogText = holder.getItemView().findViewById(R.id.tv_catelog);
                    // Shows the section label on the first row and on any row whose letter differs
                    // from the row above. For example, rows A, A, B show it on rows 0 and 2.
                    if (position == 0) {
                        catelogText.setVisibility(View.VISIBLE);
                    } else {
                        CountryBean frontBean = countries.get(position - 1);
                        if (!bean.mInitLetter.equals(frontBean.mInitLetter)) {
                            catelogText.setVisibility(View.VISIBLE);
                        } else {
                            catelogText.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
        listView.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press, a touch outside the focused EditText hides the keyboard and moves focus to
        // the root view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    assert v != null;
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The root must be focusable in touch mode for requestFocusFromTouch to take
                    // focus away from the search field.
                    rootView.setClickable(true);
                    rootView.setFocusable(true);
                    rootView.setFocusableInTouchMode(true);
                    rootView.requestFocusFromTouch();
                }
            }
            return super.dispatchTouchEvent(event);
        } else {
            // Other actions go straight to the window and then to onTouchEvent. The default
            // Activity dispatch does the same, except that it also calls onUserInteraction, and
            // only for presses.
            return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
        }
    }

    /**
     * Compares the touch with the view's rectangle in window coordinates, and touches on the edge
     * count as outside. For example, an EditText at left 20 with width 100 treats x = 20 and x =
     * 120 as outside and x = 21 as inside. A null or non-EditText view returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return (event.getX() <= left || event.getX() >= right
                    || event.getY() <= top || event.getY() >= bottom);
        }
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
