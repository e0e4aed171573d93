/*
 * Carries a view's parent saved state plus a map of named Bundles across a Parcel, so several
 * components can each keep their own extra state under a string key. writeToParcel writes the
 * super state, then the entry count, then the keys as a string array and the bundles as a typed
 * array. The private Parcel constructor reads them back in exactly that order and pairs keys with
 * bundles by index.
 */
package com.google.android.material.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 *
 * 状态存储基类，提供一个 {@link #states} 列表存储扩展状态
 *
 */
public class ExtendableSavedState extends AbsSavedState {

  /**
   * 存储状态
   */
  public final SimpleArrayMap<String, Bundle> states;

  /**
   * A ClassLoaderCreator, so the loader reaches AbsSavedState when the super state is restored;
   * the plain overload passes null.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
          new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

            @Override
            public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
              return new ExtendableSavedState(in, loader);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel in) {
              return new ExtendableSavedState(in, null);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
              return new ExtendableSavedState[size];
            }
          };

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new SimpleArrayMap<>();
  }

  private ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // The count is read first because it was written first, and it sizes both arrays, which
    // readStringArray and readTypedArray fill in place.
    int size = in.readInt();
    String[] keys = new String[size];
    in.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    int size = states.size();
    out.writeInt(size);
    String[] keys = new String[size];
    Bundle[] bundles = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = states.keyAt(i);
      bundles[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(bundles, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " states="
            + states
            + "}";
  }
}
