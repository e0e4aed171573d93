/*
 * Shows a seat picker at the bottom of the screen that lets the user choose a free chair for a
 * given player and then asks the presenter to seat that player there. showSeatSelection reads the
 * room's chairs and turns each into a SeatState in a list that the dialog and its SeatAdapter
 * share. It then shows the dialog if it is not already added. SeatAdapter draws one grid cell per
 * state, and a tap on a free cell marks it selected and reports its 1-based number back into
 * selectedIndex. The OK button passes that number and the stored player id to sitChair.
 */
package com.telbenia.app.room.home.operation.rankmic;

import android.view.WindowManager;
import android.view.Gravity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SeatSelectionDialog extends MVPBaseFragment {
  /**
   * Maps view ids to views found by _$_findCachedViewById; it is created lazily and emptied when
   * the view is destroyed.
   */
  private HashMap viewCache;
  private SeatSelectionDialog.SeatAdapter adapter;
  private String nickname;
  private long playerId;
  /**
   * The 1-based number of the chosen seat (grid position plus one), or -1 when no seat is chosen.
   */
  private int selectedIndex;
  /**
   * Shared by reference with whichever SeatAdapter is current, so refilling this list changes the
   * grid once notifyDataSetChanged runs.
   */
  private List<SeatSelectionDialog.SeatState> seats;

  /**
   * This cast holds because createPresenter always returns a MicSeatPresenter from newPresenter.
   */
  public static final MicSeatPresenter getSeatPresenter(SeatSelectionDialog dialog) {
    return (MicSeatPresenter) dialog.getPresenter();
  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  public final int getSelectedIndex() {
    return this.selectedIndex;
  }

  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public final long getPlayerId() {
    return this.playerId;
  }

  public void onCreate(Bundle savedInstanceState) {
    // The theme only applies when set before the dialog is created.
    this.setStyle(STYLE_NORMAL, R.style.Visiting_Bottom_Theme);
    super.onCreate(savedInstanceState);
  }

  @SuppressLint("WrongConstant")
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    Window window;
    if(dialog != null) {
      window = dialog.getWindow();
    } else {
      window = null;
    }

    if(window != null) {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the content's height.
      window.setLayout(-1, -2);
      window.setGravity(Gravity.BOTTOM);
      // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
      Drawable background = (Drawable)(new ColorDrawable(0));
      window.setBackgroundDrawable(background);
      window.setWindowAnimations(R.style.visitingAnim);
    }

    // This runs even when window is null, since setDimBehind checks for null itself.
    this.setDimBehind(window, false);
  }

  // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND
  private final void setDimBehind(Window window, boolean dim) {
    if(dim) {
      if(window != null) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }
    } else if(window != null) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

  }

  public int getContentViewId() {
    return R.layout.dating_mic_seat_selection;
  }

  public void setView() {
    // Replaces the constructor's adapter with one built on a real context, still over the same
    // seats list; the lambda stores the seat number each tap reports.
    this.adapter = new SeatSelectionDialog.SeatAdapter(this.getContext(), this.seats, index -> {
      SeatSelectionDialog.this.setSelectedIndex(index);
      return Unit.INSTANCE;
    });
    GridView seatGrid = (GridView)this._$_findCachedViewById(R.id.gvMicseat);
    seatGrid.setAdapter((ListAdapter)this.adapter);
    TextView nicknameView = (TextView)this._$_findCachedViewById(R.id.tvNickname);
    nicknameView.setText(this.nickname);
  }

  public void setListener() {
    ((ImageView)this._$_findCachedViewById(R.id.tvCancel)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View it) {
        SeatSelectionDialog.this.dismiss();
      }
    }));
    ((GradientButton)this._$_findCachedViewById(R.id.tvOk)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View it) {
        // With no seat chosen, the dialog stays open and nothing is sent.
        if(SeatSelectionDialog.this.getSelectedIndex() == -1) {
          return;
        }

        // Sends the 1-based seat number and the player id stored by showSeatSelection, then
        // closes.
        SeatSelectionDialog.getSeatPresenter(SeatSelectionDialog.this).sitChair(SeatSelectionDialog.this.getSelectedIndex(), SeatSelectionDialog.this.getPlayerId());
        SeatSelectionDialog.this.dismiss();
      }
    }));
  }

  public void initBefore() {
  }

  protected MicSeatPresenter newPresenter() {
    return new MicSeatPresenter();
  }

  public final void showSeatSelection(FragmentActivity activity, long playerId, String nickname) {
    this.playerId = playerId;
    this.nickname = nickname;
    // A second call starts from an empty list with no seat chosen instead of appending to the
    // previous cells.
    this.seats.clear();
    this.selectedIndex = -1;
    Object service = SC.get(RoomServiceApi.class);
    RoomStateProvider roomSession = ((RoomServiceApi)service).getRoomSession();
    List chairBeans = roomSession.getRoomAttr().getChairs();
    List subList = (List)null;
    // With 10 or more chairs, subList(0, 9) keeps indices 0 to 8, so 12 chairs give nine cells;
    // with nine or fewer chairs, all of them are used.
    if(chairBeans.size() >= 10) {
      subList = chairBeans.subList(0, 9);
    }

    Iterable chairs;
    if(subList != null) {
      chairs = (Iterable)subList;
    } else {
      chairs = (Iterable)chairBeans;
    }

    Iterator iterator = chairs.iterator();

    while(true) {
      while(true) {
        ChairBean chairBean;
        do {
          if(!iterator.hasNext()) {
            // If the activity is finishing, the list is filled but neither refreshed nor shown.
            if(activity.isFinishing()) {
              return;
            }

            // The adapter is never null here because the constructor creates one, so this works
            // before any view exists.
            this.adapter.notifyDataSetChanged();

            try {
              // When the dialog is already added, only the refreshed list changes; an exception
              // from show is caught and the method still returns normally.
              if(!this.isAdded()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                this.show(fragmentManager, "");
              }
            } catch (Exception e) {
            }

            return;
          }

          // Chairs with id 0 get no cell, so a cell's position need not equal its chair's index in
          // the room.
          chairBean = (ChairBean)iterator.next();
        } while(chairBean.getChair().id == 0);

        // Empty chairs can be picked, while occupied ones are shown but disabled.
        if(chairBean.getChair().player == null) {
          this.seats.add(SeatSelectionDialog.SeatState.unSelected);
        } else {
          this.seats.add(SeatSelectionDialog.SeatState.disable);
        }
      }
    }
  }

  public void findView() {
  }

  /**
   * Returns null without caching while getView() is null, so a later call made after the view
   * exists still finds the view.
   */
  public View _$_findCachedViewById(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View cached = (View)this.viewCache.get(id);
    if(cached == null) {
      View root = this.getView();
      if(root == null) {
        return null;
      }

      cached = root.findViewById(id);
      this.viewCache.put(id, cached);
    }

    return cached;
  }

  public void _$_clearFindViewByIdCache() {
    if(this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  public void onDestroyView() {
    super.onDestroyView();
    // Dropping cached views keeps a recreated view hierarchy from being served views of the
    // destroyed one.
    this._$_clearFindViewByIdCache();
  }

  public SeatSelectionDialog() {
    super();
    this.seats = (List)(new ArrayList());
    this.selectedIndex = -1;
    // Created here so showSeatSelection can call notifyDataSetChanged even if setView has not run;
    // it shares the seats list with the adapter that setView makes.
    this.adapter = new SeatSelectionDialog.SeatAdapter(this.getContext(), this.seats, index -> {
      SeatSelectionDialog.this.setSelectedIndex(index);
      return Unit.INSTANCE;
    });
    this.playerId = -1L;
    this.nickname = "";
  }

  /**
   * unSelected is free and tappable, selected is the current pick (the click handler keeps it to
   * at most one), and disable is an occupied chair.
   */
  public static enum SeatState {
    unSelected,
    selected,
    disable;
  }

  public static final class SeatAdapter extends BaseAdapter {
    private final List<SeatSelectionDialog.SeatState> seats;
    /**
     * Receives the 1-based number of a tapped free seat; getView checks it for null before calling
     * it.
     */
    private final Function1<Integer, Unit> seatClickListener;
    private final Context context;

    public final List<SeatSelectionDialog.SeatState> getSeats() {
      return this.seats;
    }

    public final Function1<Integer, Unit> getSeatClickListener() {
      return this.seatClickListener;
    }

    public Object getItem(int position) {
      return this.getSeatState(position);
    }

    public long getItemId(int position) {
      return 0L;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(final int position, View convertView, ViewGroup parent) {
      // A new cell is inflated on every call, and convertView is not reused.
      View view = View.inflate(this.context, R.layout.dating_item_micseatselection, (ViewGroup)null);
      SeatSelectionDialog.SeatState state = (SeatSelectionDialog.SeatState)this.seats.get(position);
      // Only unSelected cells get a click listener, so tapping a disabled seat or the one already
      // selected does nothing.
      switch(state) {
      case disable:
        ImageView disabledBg = (ImageView)view.findViewById(R.id.ivSeatBg);
        disabledBg.setSelected(false);
        ((TextView)view.findViewById(R.id.tvSeat)).setTextColor(Color.parseColor("#59FFFFFF"));
        break;
      case selected:
        ImageView selectedBg = (ImageView)view.findViewById(R.id.ivSeatBg);
        selectedBg.setSelected(true);
        ((TextView)view.findViewById(R.id.tvSeat)).setTextColor(Color.parseColor("#FFFFFF"));
        break;
      case unSelected:
        ((TextView)view.findViewById(R.id.tvSeat)).setTextColor(Color.parseColor("#FFFFFF"));
        ImageView unselectedBg = (ImageView)view.findViewById(R.id.ivSeatBg);
        unselectedBg.setSelected(false);
        ((ImageView)view.findViewById(R.id.ivSeatBg)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
          public final void onClick(View it) {
            // index tracks each entry's position during the walk; disabled entries keep their
            // state.
            int index = 0;
            Iterator<SeatSelectionDialog.SeatState> iterator = SeatSelectionDialog.SeatAdapter.this.getSeats().iterator();

            // Select the clicked seat and reset every other free seat
            while(iterator.hasNext()) {
              int i = index++;
              SeatSelectionDialog.SeatState item = iterator.next();

              if(item != SeatSelectionDialog.SeatState.disable) {
                if(position == i) {
                  SeatSelectionDialog.SeatAdapter.this.getSeats().set(i, SeatSelectionDialog.SeatState.selected);
                } else {
                  SeatSelectionDialog.SeatAdapter.this.getSeats().set(i, SeatSelectionDialog.SeatState.unSelected);
                }
              }
            }

            // Redraws every cell so the old pick loses its highlight; for example, tapping
            // position 2 after position 0 leaves 2 selected and 0 unSelected.
            SeatSelectionDialog.SeatAdapter.this.notifyDataSetChanged();
            Function1<Integer, Unit> listener = SeatSelectionDialog.SeatAdapter.this.getSeatClickListener();
            if(listener != null) {
              // Reports position plus one to match the label, so a tap at position 2 reports seat
              // 3.
              listener.invoke(position + 1);
            }

          }
        }));
        break;
      }

      TextView seatText = (TextView)view.findViewById(R.id.tvSeat);
      // Labels are 1-based, so position 0 shows "1".
      seatText.setText(String.valueOf(position + 1));
      return view;
    }

    public SeatSelectionDialog.SeatState getSeatState(int position) {
      return (SeatSelectionDialog.SeatState)this.seats.get(position);
    }

    public int getCount() {
      return this.seats.size();
    }

    public SeatAdapter(Context context, List<SeatSelectionDialog.SeatState> seats, Function1<? super Integer, Unit> seatClickListener) {
      super();
      this.context = context;
      this.seats = seats;
      this.seatClickListener = (Function1<Integer, Unit>) seatClickListener;
    }
  }
}
