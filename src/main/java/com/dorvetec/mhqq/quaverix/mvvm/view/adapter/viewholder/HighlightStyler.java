/*
 * Tab styler that swaps the background of a tab's title TextView: resetBackground restores the
 * gradient drawable and highlight paints a solid colour. Both methods find the title by id in the
 * tab's custom view. A null tab, a tab with no custom view, or a view without that id leaves
 * everything unchanged.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dorvetec.mhqq.quaverix.R;

import tabs.ItemStyler;
import tabs.TabItem;

public final class HighlightStyler implements ItemStyler {
    @Override
    public final void resetBackground(TabItem tab) {
        View textView;
        if ((tab != null ? tab.customView : null) != null) {
            View view = tab.customView;
            textView = (TextView)view.findViewById(R.id.tv_tab_title);
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.pannel_gradient);
        }
    }

    @Override
    public final void highlight(TabItem tab) {
        View textView;
        if ((tab != null ? tab.customView : null) != null) {
            View view = tab.customView;
            textView = (TextView)view.findViewById(R.id.tv_tab_title);
        } else {
            textView = null;
        }
        if (textView != null) {
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            textView.setBackgroundColor(-1);
        }
    }
}
