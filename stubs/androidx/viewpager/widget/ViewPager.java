// Stand-in for the support library's ViewPager: shows the adapter's page for the current item,
// pages by a horizontal swipe and tells its listeners when a page has settled.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import b.v.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    // Page listener (shrunk name ViewPager.j).
    public interface j {
        // Scrolled: position, offset, offset in pixels.
        void a(int position, float offset, int offsetPixels);

        // Selected.
        void a(int position);

        // Scroll state changed: 0 idle, 1 dragging.
        void b(int state);
    }

    private final List<j> listeners = new ArrayList<>();
    private final SparseArray<Object> pages = new SparseArray<>();
    private final int touchSlop;
    private a_2 adapter;
    private int current;
    private boolean settlePending;
    private boolean dragging;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                this.adapter.a(this, pages.keyAt(i), pages.valueAt(i));
            }
        }
        pages.clear();
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.a();
        item = Math.max(0, Math.min(item, count - 1));
        if (item != current) {
            // Jumps to the page at once, without the smooth scroll the library animates.
            current = item;
            showPage();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void a(j listener) {
        listeners.add(listener);
    }

    // Creates the current page if needed, hides the others, and reports it after the next layout.
    private void showPage() {
        if (adapter != null && adapter.a() > 0 && pages.get(current) == null) {
            // Only the current page is created, and pages are destroyed only when the adapter is
            // replaced; the library also creates neighbours within the offscreen limit and
            // destroys pages beyond it.
            pages.put(current, adapter.a(this, current));
        }
        updateVisibility();
        settlePending = true;
        requestLayout();
    }

    private void updateVisibility() {
        Object page = pages.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = page != null && adapter.a(child, page);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private void reportSettled() {
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        for (j listener : new ArrayList<>(listeners)) {
            listener.a(current, 0f, 0);
            listener.a(current);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pages added later (a fragment's view) are hidden or shown here.
        updateVisibility();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (settlePending) {
            settlePending = false;
            post(this::reportSettled);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                endDrag();
                // Any swipe past the touch slop turns exactly one page, with no drag offset or
                // fling velocity as in the library.
                if (dx < -touchSlop) {
                    setCurrentItem(current + 1);
                } else if (dx > touchSlop) {
                    setCurrentItem(current - 1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    // A touch down starts a gesture; a move past the touch slop makes it a drag.
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            for (j listener : new ArrayList<>(listeners)) {
                // Only states 1 and 0 are ever reported; the library also reports 2 while a page
                // settles.
                listener.b(1);
            }
        }
    }

    private void endDrag() {
        if (dragging) {
            dragging = false;
            for (j listener : new ArrayList<>(listeners)) {
                listener.b(0);
            }
        }
    }
}
