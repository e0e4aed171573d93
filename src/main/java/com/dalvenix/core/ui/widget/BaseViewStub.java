/*
 * Acts as a zero-size, undrawn placeholder that later replaces itself in its parent ViewGroup with
 * a real view, either inflated from layoutResource by inflate2 or handed ready-made to
 * setStubView. Both paths take the same steps: apply inflatedId, note the stub's index, remove the
 * stub, add the new view at that index with the stub's layout params, keep a weak reference to it
 * and call the listener. The stub must already sit in a ViewGroup parent, and afterwards
 * setVisibility forwards to the new view instead of inflating.
 */
package com.dalvenix.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalvenix.core.CoreEvents;
import com.galdador.xhx.core.R;

import java.lang.ref.WeakReference;

/**
 * 用于懒加载的 ViewStub <br>
 * 当一个不占用空间，不渲染的 View 调用 {@link #inflate2()} 方法，相当于硬盘的 “离线下载”. <br>
 * 屏幕的绘制过程是对每一个游离在窗口树上的节点，感觉自身需要进行绘制，而 ViewStub 一个没有实际的绘制过程（ onDraw 方法为空）<br>
 * 它的 onMeasure 方法设置了自身的绘制尺寸为 0，所以，它原本是不会需要绘制操作的. <br>
 * <br>
 * <br>
 * 当 ViewStub 在布局文件里指定位置后，它其实是在 Activity 的 ViewRoot 对应的 View 树中占据了一个位置（ViewStub 本身也是一个 View）. <br>
 * <br>
 * 但当我们调用 inflate 之后，我们会将 ViewStub 在它的父 ViewGroup 树中移除（ {@link android.view.ViewGroup#removeViewInLayout(android.view.View)}），
 * 然后创建新的 View layout，并将这个新创建的 View 放入原本 ViewStub 所在的位置（ {@link android.view.ViewGroup#addView(android.view.View)}）. <br>
 * 那么，其实那个 ViewStub 所占有的空间，就被咱们新创建的 View 所填补了，布局框架就不会因此浪费更多的资源了. <br>
 * <br>
 * @see {@link android.view.ViewStub#inflate()}
 *
 */
public class BaseViewStub extends View {


    /**
     * Called after the replacement view has been added to the parent, from both inflate2 and
     * setStubView.
     */
    public static interface OnInflateListener {
        void onInflate(BaseViewStub stub, View inflated);
    }

    /**
     * Applied to the new view unless NO_ID; the XML attribute defaults to NO_ID, but a stub built
     * with the one-argument constructor keeps 0 here.
     */
    private int inflatedId;
    private int layoutResource;

    /**
     * Optional; when null, inflate2 falls back to LayoutInflater.from on the stub's context.
     */
    private LayoutInflater layoutInflater;
    /**
     * Non-null once a replacement is in place, which switches setVisibility from inflating to
     * forwarding; held weakly so the stub does not keep the replacement alive.
     */
    private WeakReference<View> inflatedView;

    private OnInflateListener inflateListener;

    public BaseViewStub(Context context) {
        super(context);
    }

    public BaseViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BaseViewStub(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Ends by hiding the stub through the overridden setVisibility; inflatedView is still null
     * then and GONE does not inflate, so this only sets the stub's own flag.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BaseViewStub);
        inflatedId = a.getResourceId(R.styleable.BaseViewStub_stub_inflatedId, View.NO_ID);

        layoutResource = a.getResourceId(R.styleable.BaseViewStub_stub_layout, 0);
        a.recycle();

        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public int getInflatedId() {
        return inflatedId;
    }

    public void setInflatedId(int inflatedId) {
        this.inflatedId = inflatedId;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public void setLayoutInflater(LayoutInflater inflater) {
        this.layoutInflater = inflater;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // do not need this.
    }

    /**
     * Once inflated, the visibility is forwarded to the inflated view;
     * otherwise making the stub visible or invisible inflates it.
     */
    @Override
    public void setVisibility(int visibility) {
        if (inflatedView != null) {
            View view = inflatedView.get();
            if (view == null) {
                // Reached when the replacement has been garbage-collected while the stub is still
                // referenced.
                throw new IllegalStateException("setVisibility called on un-referenced view");
            } else {
                view.setVisibility(visibility);
            }
        } else {
            super.setVisibility(visibility);
            // The stub's own visibility is set first; GONE stops there, while VISIBLE or INVISIBLE
            // inflates, which throws if the stub has no ViewGroup parent or no layout.
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
                inflate2();
            }
        }
    }

    public void setStubView(View view) {
        ViewParent parent = getParent();
        if (view == null || parent == null || !(parent instanceof ViewGroup)) {
            return;
        }
        // A view can have only one parent, so adding one that is already attached would fail; the
        // error is reported and the stub stays in place.
        if (view.getParent() != null) {
            CoreEvents.reportError("parent != null");
            return;
        }
        if (inflatedId != View.NO_ID) {
            view.setId(inflatedId);
        }
        ViewGroup parentViewGroup = (ViewGroup) parent;
        // Read before removal so the new view takes exactly the stub's slot; removeViewInLayout
        // skips the layout request, and the following addView issues one.
        final int index = parentViewGroup.indexOfChild(BaseViewStub.this);
        parentViewGroup.removeViewInLayout(BaseViewStub.this);

        // The stub's params, such as width and margins given in XML, carry over to the
        // replacement.
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            parentViewGroup.addView(view, index, layoutParams);
        } else {
            parentViewGroup.addView(view, index);
        }

        inflatedView = new WeakReference<View>(view);

        if (inflateListener != null) {
            inflateListener.onInflate(BaseViewStub.this, view);
        }
    }

    /**
     * {@link android.view.ViewStub#inflate()}
     */
    public View inflate2() {
        final ViewParent parent = getParent();

        if (parent != null && parent instanceof ViewGroup) {
            if (layoutResource != 0) {
                final ViewGroup parentViewGroup = (ViewGroup) parent;
                final LayoutInflater factory;
                if (layoutInflater != null) {
                    factory = layoutInflater;
                } else {
                    factory = LayoutInflater.from(getContext());
                }
                // attachToRoot is false, so the parent only supplies layout params for the
                // inflated root; the view is added below by index.
                final View view = factory.inflate(layoutResource, parentViewGroup, false);

                if (inflatedId != View.NO_ID) {
                    view.setId(inflatedId);
                }

                final int index = parentViewGroup.indexOfChild(BaseViewStub.this);
                parentViewGroup.removeViewInLayout(BaseViewStub.this);

                final ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    parentViewGroup.addView(view, index, layoutParams);
                } else {
                    parentViewGroup.addView(view, index);
                }

                // From here the stub is detached, so a second inflate2 call finds no parent and
                // throws IllegalStateException.
                inflatedView = new WeakReference<View>(view);

                if (inflateListener != null) {
                    inflateListener.onInflate(BaseViewStub.this, view);
                }

                return view;
            } else {
                throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
            }
        } else {
            throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
        }
    }

    public void setOnInflateListener(OnInflateListener inflateListener) {
        this.inflateListener = inflateListener;
    }

}
