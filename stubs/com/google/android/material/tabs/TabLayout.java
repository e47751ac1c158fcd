// Stand-in for the material library's TabLayout: a row of text tabs, one per page title of a
// ViewPager's adapter; a tap selects the page and the selected tab follows the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.v.a.a_2;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager pager) {
        // Tabs are built once; the library rebuilds them when the adapter's data changes.
        removeAllViews();
        a_2 adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.a();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.a(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> {
                pager.setCurrentItem(position);
                select(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.a(new ViewPager.j() {
            @Override
            public void a(int position, float offset, int offsetPixels) {
            }

            @Override
            public void a(int position) {
                select(position);
            }

            @Override
            public void b(int state) {
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // Fixed colours and no indicator, where the library takes them from style attributes.
            tab.setTextColor(selected ? Color.WHITE : Color.GRAY);
            tab.setBackgroundColor(selected ? 0xFF00796B : Color.TRANSPARENT);
        }
    }
}
