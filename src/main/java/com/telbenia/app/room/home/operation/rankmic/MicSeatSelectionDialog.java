/*
 * Shows a bottom-anchored dialog where a user picks a free mic seat for a given user id, then asks
 * the presenter to seat them there. showSeatPicker rebuilds the shared seats list from the room's
 * chairs and shows the dialog. SeatAdapter draws that same list in a grid. When a free seat is
 * tapped, the adapter rewrites the list so exactly one non-disabled seat is selected and reports
 * the 1-based grid position into selectedSeat. The OK button passes selectedSeat and userId to the
 * presenter's sitChair and dismisses; Cancel only dismisses. Views are found through a per-id
 * cache that is emptied when the view is destroyed.
 */
package com.telbenia.app.room.home.operation.rankmic;

import android.view.WindowManager;
import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.ChairManager;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MicSeatSelectionDialog extends MVPBaseFragment {

    /**
     * Grid adapter that keeps the caller's list by reference and mutates it on taps, so the
     * dialog's seats field sees every state change.
     */
    public static final class SeatAdapter extends BaseAdapter {

        private final Context context;
        private final List<SeatState> seats;
        /**
         * Receives position + 1 after a tap; it may be null, which the click handlers check before
         * calling it.
         */
        private final Function1<Integer, Unit> onSeatSelected;

        public final Function1<Integer, Unit> getOnSeatSelected() {
            return onSeatSelected;
        }

        /**
         * Only seats is checked for null; context and the callback are stored as given.
         */
        public SeatAdapter(Context context, List<SeatState> seats, Function1<? super Integer, Unit> onSeatSelected) {
            Intrinsics.checkParameterIsNotNull(seats, "seats");
            this.context = context;
            this.seats = seats;
            this.onSeatSelected = (Function1<Integer, Unit>) onSeatSelected;
        }

        public final List<SeatState> getSeats() {
            return seats;
        }

        @Override
        public Object getItem(int position) {
            return getSeat(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell seats apart.
            return 0;
        }

        public SeatState getSeat(int position) {
            return this.seats.get(position);
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // position 7 is the boss seat, which uses its own layout
            if (position == 7) {
                // A fresh cell is inflated on every call and the recycled view is ignored, so each
                // refresh rebuilds all cells; the boss layout gets no seat number text.
                final View cellView = View.inflate(this.context, R.layout.item_micseatselection_boss, null);

                switch (seats.get(position)) {
                    case unSelected:
                        Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                        ((ImageView) cellView.findViewById(R.id.ivSeatBg)).setBackgroundResource(R.drawable.bg_seat_boss_unselected);
                        // Only unSelected seats get a click listener, so taps on selected or
                        // disabled cells do nothing.
                        cellView.findViewById(R.id.ivSeatBg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks the tapped seat selected and every other seat unSelected,
                                // leaving disabled seats untouched. Example: [unSelected, disable,
                                // selected] with a tap at position 0 becomes [selected, disable,
                                // unSelected] and reports seat 1.
                                int index = 0;
                                for (SeatState seat : seats) {
                                    index++;
                                    // index - 1 turns negative only if the counter wraps past
                                    // Integer.MAX_VALUE, and this guard turns that case into an
                                    // exception.
                                    if (index - 1 < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    if (seat != SeatState.disable) {
                                        if (position == index - 1) {
                                            seats.set(index - 1, SeatState.selected);
                                        } else {
                                            seats.set(index - 1, SeatState.unSelected);
                                        }
                                    }
                                }
                                // Redraw first so the new states and listeners take effect, then
                                // report the 1-based position.
                                notifyDataSetChanged();
                                if (getOnSeatSelected() != null) {
                                    getOnSeatSelected().invoke(position + 1);
                                }
                            }
                        });
                        break;
                    case selected:
                        Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                        ((ImageView) cellView.findViewById(R.id.ivSeatBg)).setBackgroundResource(R.drawable.bg_seat_boss_selected);
                        break;
                    case disable:
                        Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                        ((ImageView) cellView.findViewById(R.id.ivSeatBg)).setBackgroundResource(R.drawable.bg_seat_boss_disable);
                        break;
                }
                Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                return cellView;
            } else {
                final View cellView = View.inflate(this.context, R.layout.item_micseatselection, null);
                switch (seats.get(position)) {
                    case unSelected:
                        Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                        ((TextView) cellView.findViewById(R.id.tvSeat)).setTextColor(Color.parseColor("#4A4A4A"));
                        ((ImageView) cellView.findViewById(R.id.ivSeatBg)).setSelected(false);
                        // Same selection logic as the boss cell: one selected seat, disabled seats
                        // untouched, position + 1 reported.
                        cellView.findViewById(R.id.ivSeatBg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = 0;
                                for (SeatState seat : seats) {
                                    index++;
                                    if (index - 1 < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    if (seat != SeatState.disable) {
                                        if (position == index - 1) {
                                            seats.set(index - 1, SeatState.selected);
                                        } else {
                                            seats.set(index - 1, SeatState.unSelected);
                                        }
                                    }
                                }
                                notifyDataSetChanged();
                                if (getOnSeatSelected() != null) {
                                    getOnSeatSelected().invoke(position + 1);
                                }
                            }
                        });
                        break;
                    case selected:
                        Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                        ((ImageView) cellView.findViewById(R.id.ivSeatBg)).setSelected(true);
                        ((TextView) cellView.findViewById(R.id.tvSeat)).setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case disable:
                        Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                        ((ImageView) cellView.findViewById(R.id.ivSeatBg)).setSelected(false);
                        ((TextView) cellView.findViewById(R.id.tvSeat)).setTextColor(Color.parseColor("#A2A1AD"));
                        break;
                }
                // The label is the 1-based grid position, so position 0 shows 1.
                Intrinsics.checkExpressionValueIsNotNull(cellView, "view");
                ((TextView) cellView.findViewById(R.id.tvSeat)).setText(String.valueOf(position + 1));
                return cellView;
            }
        }

        @Override
        public int getCount() {
            return this.seats.size();
        }
    }

    /**
     * unSelected is a free seat that can be tapped, selected is the single chosen seat, and
     * disable is an occupied seat that taps and reselection leave alone.
     */
    public enum SeatState {
        unSelected,
        selected,
        disable
    }

    private SeatAdapter seatAdapter;
    private long userId;
    private String nickname;

    /**
     * Shared by reference with each SeatAdapter built here; showSeatPicker clears and refills it
     * in place, so adapters holding it see the new contents.
     */
    private List<SeatState> seats = new ArrayList<>();

    /**
     * 1-based grid position of the chosen seat, or -1 while none is chosen; showSeatPicker resets
     * it to -1.
     */
    private int selectedSeat = -1;

    public static final MicSeatPresenter presenterOf(MicSeatSelectionDialog dialog) {
        // The cast holds because createPresenter returns buildPresenter's MicSeatPresenter, and
        // the class is final so that cannot be overridden.
        return (MicSeatPresenter) dialog.getPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public final long getUserId() {
        return userId;
    }

    public final int getSelectedSeat() {
        return selectedSeat;
    }

    public final void setSelectedSeat(int selectedSeat) {
        this.selectedSeat = selectedSeat;
    }


    public MicSeatSelectionDialog() {
        super();
        // getContext() yields null while the fragment is not attached, as during construction;
        // setView builds a second adapter over the same seats list.
        this.seatAdapter = new SeatAdapter(
                getContext(),
                this.seats,
                new Function1<Integer, Unit>() {
                    public final void select(int seat) {
                        setSelectedSeat(seat);
                    }

                    @Override
                    public Unit invoke(Integer integer) {
                        select(integer);
                        return Unit.INSTANCE;
                    }
                }
        );
        // Stays -1 until showSeatPicker supplies a user id.
        userId = -1;
        nickname = "";
    }

    @Override
    public int getContentViewId() {
        return R.layout.mic_seat_selection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme only applies when set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Visiting_Bottom_Theme);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window may be null, so every window call is guarded.
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height, anchored to
            // the bottom over a transparent background.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.visitingAnim);
        }
        // Clear the dim flag so the screen behind the sheet keeps its normal brightness.
        setDimBehind(window, false);
    }

    private void setDimBehind(Window window, boolean dim) {
        if (dim) {
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        } else if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        // Replaces the adapter from the constructor with one built from the current context. It
        // shares the seats list, and showSeatPicker notifies whichever adapter the field holds at
        // that moment.
        seatAdapter = new SeatAdapter(
                getContext(),
                this.seats,
                new Function1<Integer, Unit>() {
                    public final void select(int seat) {
                        setSelectedSeat(seat);
                    }

                    @Override
                    public Unit invoke(Integer integer) {
                        select(integer);
                        return Unit.INSTANCE;
                    }
                }
        );
        // The cached lookup returns null if the fragment has no view yet.
        GridView gvMicseat = (GridView) _$_findCachedViewById(R.id.gvMicseat);
        gvMicseat.setAdapter(seatAdapter);
        TextView tvNickname = (TextView) _$_findCachedViewById(R.id.tvNickname);
        tvNickname.setText(nickname);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setListener() {
        ImageView tvCancel = (ImageView) _$_findCachedViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        GradientButton tvOk = (GradientButton) _$_findCachedViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the 1-based grid position. Chairs with id 0 are skipped, so this is not
                // always the index in the room's chair list. With no tap it sends -1.
                presenterOf(MicSeatSelectionDialog.this).sitChair(getSelectedSeat(), getUserId());
                dismiss();
            }
        });
    }

    protected MicSeatPresenter buildPresenter() {
        return new MicSeatPresenter();
    }

    public final void showSeatPicker(FragmentActivity activity, long userId, String nickname) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(nickname, "name");
        this.userId = userId;
        this.nickname = nickname;
        // Reset the selection and refill seats in place before showing, so a reopened dialog
        // starts with no choice made.
        this.selectedSeat = -1;
        this.seats.clear();
        ChairManager chairManager = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr();
        List<ChairBean> chairBeans = chairManager.getChairs();
        List<ChairBean> chairList = null;
        // With ten or more chairs only the first nine are kept. For example, 12 chairs keep
        // indices 0 to 8, and 9 chairs are all kept.
        if (chairBeans.size() >= 10) {
            chairList = chairBeans.subList(0, 9);
        }
        if (chairList != null) {
            chairBeans = chairList;
        }
        // Each kept chair with a non-zero id becomes one seat: a chair with no player is
        // unSelected and an occupied one is disable. Each skipped chair moves later grid positions
        // one place to the left.
        for (ChairBean chairBean : chairBeans) {
            if (chairBean.getChair().id == 0) {
                // chairs with id 0 are not shown
            } else if (chairBean.getChair().player == null) {
                this.seats.add(SeatState.unSelected);
            } else {
                this.seats.add(SeatState.disable);
            }
        }
        // A finishing activity cannot host the dialog. The seats are already refilled, but nothing
        // is refreshed or shown.
        if (activity.isFinishing()) {
            return;
        }
        this.seatAdapter.notifyDataSetChanged();
        try {
            // Show only once; calling again while added only refreshes the grid. Any exception
            // from show is caught and dropped.
            if (!this.isAdded()) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "activity.supportFragmentManager");
                this.show(supportFragmentManager, "");
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop cached views so a recreated view is never served references from the destroyed one.
        _$_clearFindViewByIdCache();
    }

    /**
     * Maps a view id to the View found under getView(); it is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Without a root view nothing is cached and null is returned.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
