/*
 * Shows a bottom dialog with an editable list of custom greetings and a read-only list of quick
 * greetings. The user picks one entry across both lists, and tapping the greet text sends its
 * content. Content arrives through the GreetContentHolder event and is turned into beans.
 * updateCustomCount then prunes emptied entries, pads the custom list with grey placeholders up to
 * the allowed size, and refreshes the adapters and the counter. Editing opens a GreetEditDialog
 * whose save either uploads the text or asks the service to remove an existing entry cleared to
 * empty, restoring the previous text on failure. setContext must be called before the view is
 * bound, since bindView and the content event do nothing without a context.
 */
package com.telbenia.app.im.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.callback.ProgressCallback;
import com.telbenia.telbenia.service.im.callback.ResultCallback;
import com.telbenia.telbenia.service.im.bean.GreetAdapterBean;
import com.telbenia.telbenia.service.im.bean.GreetContentListBean;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.im.R;
import com.telbenia.app.im.view.ShadowDrawable;
import com.telbenia.app.widgets.dialog.BottomInflateDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom dialog with two lists: editable custom greets padded with placeholder rows up to the
 * allowed count, and fixed system quick greets. Tapping the greet text posts the chosen entry's
 * content as TextResult and then dismisses.
 */
public class GreetDialog extends BottomInflateDialog {
    /**
     * Grey marks placeholder rows; item clicks compare the row's current text color with it to
     * refuse selection.
     */
    private static final int COLOR_HINT_GREY = Color.parseColor("#AFAFAF");
    private static final int COLOR_TEXT_DARK = Color.parseColor("#575757");
    /**
     * Set on a custom bean to mark it as selected, so resetSelectionColors can find it and undo
     * the mark.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FFBB10");

    private Context context;

    private TextView greetTextView;
    private RecyclerView systemRecyclerView;
    private TextView countTextView;
    private RecyclerView customRecyclerView;

    private GreetAdapter2 customAdapter;
    private GreetAdapter2 systemAdapter;
    /**
     * Index into customBeans of the row being edited. The save, delete and failure callbacks all
     * write to this index, so it must stay valid until they return.
     */
    private int selectedPosition;
    private List<GreetAdapterBean> customBeans;
    private List<GreetAdapterBean> systemBeans;
    private GreetEditDialog editDialog;
    /**
     * The entry whose content is posted when the greet text is tapped. Either list's item click
     * sets it, and it is null until one is picked.
     */
    private GreetAdapterBean selectedBean;

    private MaxHeightLinearLayout customGreetLayout;
    private MaxHeightLinearLayout quickGreetLayout;

    /**
     * Text of the edited row before the edit; the failure callbacks put it back.
     */
    private String previousContent;
    private GreetContentListBean greetContentList;

    public GreetDialog() {
        this.selectedPosition = 0;
        this.customBeans = new ArrayList<>();
        this.systemBeans = new ArrayList<>();
    }

    @Override
    protected Object createContentView(LayoutInflater inflater, ViewGroup parent) {
        return createContentView2(inflater, parent);
    }

    /**
     * Runs on the main thread and is ignored until setContext has supplied a context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.GreetContentHolder wrapper) {
        if (this.context == null) {
            return;
        }
        this.setGreetContent(wrapper.getContent());
    }

    /**
     * Rebuilds both bean lists from scratch. Each custom map entry becomes a dark bean with the
     * map key as its id, and each system string becomes a bean without an explicit id. bindView
     * must have run first, since updateCustomCount uses the adapters and views it creates.
     */
    public void setGreetContent(GreetContentListBean greetContent) {
        this.greetContentList = greetContent;
        this.systemBeans.clear();
        this.customBeans.clear();

        if (greetContent.getList() != null) {
            Iterator<Map.Entry<Integer, String>> iterator = greetContent.getList().entrySet().iterator();
            // The map's iteration order decides the row order of custom greets.
            while (iterator != null && iterator.hasNext()) {
                Map.Entry<Integer, String> entry = iterator.next();
                GreetAdapterBean bean = new GreetAdapterBean(entry.getValue(), entry.getKey().intValue(), COLOR_TEXT_DARK);
                this.customBeans.add(bean);
            }
        }

        if (greetContent.getSystemContent() != null) for (int i = 0; i < greetContent.getSystemContent().length; i++) {
            GreetAdapterBean greetBean = new GreetAdapterBean(greetContent.getSystemContent()[i], COLOR_TEXT_DARK);
            this.systemBeans.add(greetBean);
        }
        // -1 leaves every id as it is; the call only prunes, pads and redraws.
        this.updateCustomCount(-1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes to content events before the service flush call is made.
        CoreEvents.register(this);
        ImServiceAccessor api = ServiceHelper.getService(ImServiceAccessor.class);
        api.getIImBasicMgr().getSysMsgManager().flush();
    }

    @Override
    public void onDestroyView() {
        // Closes an edit dialog that is still open. It then posts GreetNotice and calls
        // removeSticky and unregister before the superclass tears down the view.
        if (editDialog != null) {
            if (editDialog.isShowing()) {
                editDialog.dismiss();
            }
            editDialog = null;
        }
        CoreEvents.post(new MessageWrappers.GreetNotice());
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
        super.onDestroyView();
    }

	/**
	 * Sets no title, the visiting animation style and wrap-content height before the superclass
	 * builds the content, since a window feature must be requested before content is set.
	 */
	@Override
    protected View createContentView2(LayoutInflater inflater, ViewGroup parent) {
        Dialog dialog = this.getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp;
            lp = window.getAttributes();
            lp.windowAnimations = R.style.visitingAnim;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return super.createContentView2(inflater, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_message_greet_fragment_layout;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // Views are bound only when both the holder and a context exist; otherwise every view
        // field stays null. Both containers are capped at 209dp and get the same white rounded
        // shadow. The quick layout starts hidden and is shown once system greets exist.
        if (holder != null && this.context != null) {
            this.greetTextView = holder.getView(R.id.user_greet_text);
            this.systemRecyclerView = holder.getView(R.id.greet_recyclerview);
            this.countTextView = holder.getView(R.id.message_greet_count);
            this.customRecyclerView = holder.getView(R.id.custom_recyclerview);
            this.customGreetLayout = holder.getView(R.id.custom_greet_layout);
            this.customGreetLayout.setMaxHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 209, this.getResources().getDisplayMetrics()));
            this.quickGreetLayout = holder.getView(R.id.quick_greet_layout);
            this.quickGreetLayout.setVisibility(View.GONE);
            this.quickGreetLayout.setMaxHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 209, this.getResources().getDisplayMetrics()));
            int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
            int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, this.getResources().getDisplayMetrics());
            ShadowDrawable.applyShadow(this.customGreetLayout, Color.parseColor("#FFFFFF"), radius, Color.parseColor("#7FDDDDDD"), shadow, 0, 0);
            ShadowDrawable.applyShadow(this.quickGreetLayout, Color.parseColor("#FFFFFF"), radius, Color.parseColor("#7FDDDDDD"), shadow, 0, 0);
            this.greetTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing selected, the tap only dismisses and posts no result.
                    if (GreetDialog.this.selectedBean != null) {
                        CoreEvents.post(new MessageWrappers.TextResult(GreetDialog.this.selectedBean.getContent()));
                    }
                    // dismissAllowingStateLoss is called only while the dialog is attached to a
                    // fragment manager.
                    if (GreetDialog.this.getFragmentManager() != null) {
                        GreetDialog.this.dismissAllowingStateLoss();
                    }
                }
            });

            this.customRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            this.systemRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));

            // Type 1 gives the custom list edit icons and bean-driven colors. The system adapter
            // below uses type 2, which makes it read-only with fixed colors.
            customAdapter = new GreetAdapter2(this.context, this.customBeans, 1);
            this.customRecyclerView.setAdapter(customAdapter);
            customAdapter.setOnEditClickListener(new GreetAdapter2.OnEditClickListener() {
                @Override
                public void onEditClick(GreetAdapter2.GreetViewHolder holder, int idx) {
                    // The index is stored before the edit dialog opens, because the save and
                    // failure callbacks read it later.
                    GreetDialog.this.selectedPosition = idx;
                    GreetDialog.this.showEditDialog(GreetDialog.this.customBeans.get(idx));
                }
            });
            this.customAdapter.setOnItemClickListener(new GreetAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(GreetAdapter2.GreetViewHolder holder, int idx) {
                    // Placeholder entries are shown in grey and cannot be selected
                    if (holder.greetText.getCurrentTextColor() == GreetDialog.COLOR_HINT_GREY) {
                        return;
                    }
                    // Clears the system list's selection, then turns any previously selected
                    // custom bean back to dark. At most one entry is then highlighted across both
                    // lists.
                    GreetDialog.this.clearCustomSelection();
                    GreetDialog.this.resetSelectionColors();
                    // Marks the bean itself, which is the same object in customBeans and in the
                    // adapter's list.
                    customAdapter.getGreets().get(idx).setColor(GreetDialog.COLOR_SELECTED);
                    customAdapter.setSelectedPosition(idx);
                    customAdapter.notifyDataSetChanged();
                    GreetDialog.this.selectedBean = customBeans.get(idx);
                }
            });

            systemAdapter = new GreetAdapter2(this.context, this.systemBeans, 2);
            this.systemRecyclerView.setAdapter(systemAdapter);
            systemAdapter.setOnItemClickListener(new GreetAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(GreetAdapter2.GreetViewHolder holder, int idx) {
                    // The counterpart of the custom click path: clears the custom list's highlight
                    // colors and selected row.
                    GreetDialog.this.clearSystemSelection();
                    systemAdapter.setSelectedPosition(idx);
                    systemAdapter.notifyDataSetChanged();
                    selectedBean = systemBeans.get(idx);
                }
            });
        }
    }

    /**
     * A newId above 0 is written as the id of the row at selectedPosition. Example with a custom
     * size of 5: two saved entries plus one just cleared to empty leave two beans after pruning.
     * Three placeholders are then added, and the counter shows 2/5 because only ids above 0 are
     * counted.
     */
    private void updateCustomCount(int newId) {
        if (newId > 0) {
            this.customBeans.get(this.selectedPosition).setId(newId);
        }

        // Removes beans with empty content, such as one just deleted. Placeholders keep their
        // non-empty text and stay.
        Iterator<GreetAdapterBean> iterator = customBeans.iterator();
        while (iterator.hasNext()) {
            GreetAdapterBean greetAdapterBean = iterator.next();
            if (greetAdapterBean.getContent().equals("")) {
                iterator.remove();
            }
        }
        if (this.systemBeans.size() > 0) {
            this.quickGreetLayout.setVisibility(View.VISIBLE);
            systemAdapter.setGreets(this.systemBeans);
        }
        // Fill the remaining custom slots with placeholder entries
        int k = this.greetContentList.getCustomSize() - this.customBeans.size();
        // k is the number of free slots. When k is 0 or negative the loop adds nothing, so both
        // branches end in the same refresh.
        if (k == 0) {
            customAdapter.setGreets(this.customBeans);
        } else {
            for (int i = 0; i < k; i++) {
                this.customBeans.add(new GreetAdapterBean("(无)", -1, COLOR_HINT_GREY));
            }
            customAdapter.setGreets(this.customBeans);
        }
        // Placeholders carry id -1, so only beans with an id above 0 add to the counter.
        int count = 0;
        for (int i = 0; i < this.customBeans.size(); i++) {
            if (customBeans.get(i).getId() > 0) {
                count++;
            }
        }
        this.countTextView.setText("自定义(" + count + "/" + this.greetContentList.getCustomSize() + ")");
    }

    /**
     * Turns every bean marked with the selected color back to dark text; grey placeholder beans
     * stay grey.
     */
    private void resetSelectionColors() {
        for (int i = 0; i < this.customAdapter.getGreets().size(); i++) {
            if (this.customAdapter.getGreets().get(i).getColor() == COLOR_HINT_GREY) {
                this.customAdapter.getGreets().get(i).setColor(COLOR_HINT_GREY);
            }
            if (this.customAdapter.getGreets().get(i).getColor() == COLOR_SELECTED) {
                this.customAdapter.getGreets().get(i).setColor(COLOR_TEXT_DARK);
            }
        }
    }

    /**
     * Called from the system list's click path. It removes the custom list's highlight and
     * selected row, so only the system pick remains.
     */
    private void clearSystemSelection() {
        this.resetSelectionColors();
        this.customAdapter.setSelectedPosition(-1);
        this.customAdapter.notifyDataSetChanged();
    }

    /**
     * Called from the custom list's click path; removes the system list's selected row.
     */
    private void clearCustomSelection() {
        this.systemAdapter.setSelectedPosition(-1);
        this.systemAdapter.notifyDataSetChanged();
    }

    /**
     * An id of 0 or less is uploaded as a new entry. A positive id with empty content is sent to
     * the service for removal, and a positive id with text is uploaded as an update. doneCallback
     * is passed on only for uploads.
     */
    private void saveGreet(GreetAdapterBean bean, Runnable doneCallback) {
        if (bean.getId() <= 0) {
            this.uploadGreet(bean.getId(), bean, doneCallback);
        } else {
            // An existing greet whose text was cleared is deleted
            if (TextUtils.isEmpty(bean.getContent())) {
                ImServiceAccessor api = ServiceHelper.getService(ImServiceAccessor.class);
                // On success the refresh is posted to the main handler. There ListNotice goes out,
                // and updateCustomCount prunes the now-empty bean.
                api.getIImBasicMgr().getSysMsgManager().registerListener(bean.getId(), new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        BaseApp.gMainHandle.post(new Runnable() {
                            @Override
                            public void run() {
                                CoreEvents.post(new MessageWrappers.ListNotice());
                                GreetDialog.this.updateCustomCount(-1);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Restoring the pre-edit text keeps the bean non-empty, so the next
                        // updateCustomCount does not prune it.
                        ToastUtil.showToast(msg);
                        customBeans.get(selectedPosition).setContent(previousContent);
                    }
                });
            } else {
                this.uploadGreet(bean.getId(), bean, doneCallback);
            }
        }
    }

    /**
     * The value reported by onProgress is used as the entry id and drives a refresh on the main
     * thread. onProgressDetail carries an error message.
     */
    private void uploadGreet(int id, GreetAdapterBean bean, final Runnable runnable) {
        final ImServiceAccessor api = ServiceHelper.getService(ImServiceAccessor.class);
        api.getIImBasicMgr().getSysMsgManager().updateMessage(id
                , bean.getContent(), new ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                BaseApp.gMainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        CoreEvents.post(new MessageWrappers.ListNotice());
                        if (runnable != null) {
                            runnable.run();
                        }
                        // The refresh runnable runs first. A positive value then shows the success
                        // toast and, through updateCustomCount, becomes the id of the row at
                        // selectedPosition.
                        if (progress > 0) {
                            ToastUtil.showToast("设置成功");
                        }
                        GreetDialog.this.updateCustomCount(progress);
                    }
                });
            }

            @Override
            public void onProgressDetail(int code, String msg) {
                ToastUtil.showToast(msg);
                customBeans.get(selectedPosition).setContent(previousContent);
                // If the failed upload was for a new entry (id 0 or less), the row goes back to
                // grey and is again treated as a placeholder.
                if (id <= 0) {
                    customBeans.get(selectedPosition).setColor(COLOR_HINT_GREY);
                }
            }
        });
    }

    private void showEditDialog(final GreetAdapterBean bean) {
        // Captured from the row at selectedPosition before the editor opens, so a failed save can
        // restore it.
        this.previousContent = this.customBeans.get(this.selectedPosition).getContent();
        this.editDialog = new GreetEditDialog(this.getActivity(), new GreetEditDialog.OnGreetSaveListener() {
            @Override
            public void onSave(String text) {
                // Writes the new text, the original id and dark color into the row before saving,
                // so the save path sees them. A new entry keeps id -1 until the upload returns
                // one.
                customBeans.get(selectedPosition).setContent(text);
                customBeans.get(selectedPosition).setId(bean.getId());
                customBeans.get(selectedPosition).setColor(COLOR_TEXT_DARK);
                GreetDialog.this.saveGreet(customBeans.get(selectedPosition), new RefreshRunnable());
            }
        });
        // The editor is prefilled with the current text, including a placeholder's own text.
        this.editDialog.setGreetText(bean.getContent());
        this.editDialog.setWidthRatio(0.8f);
        this.editDialog.show();
    }

    /**
     * Passed as the done callback of a save; copies customBeans into the custom adapter again and
     * rebinds.
     */
    private class RefreshRunnable implements Runnable {
        private RefreshRunnable() {

        }

        @Override
        public void run() {
            customAdapter.setGreets(customBeans);
        }
    }
}
