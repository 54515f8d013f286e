/*
 * ListView for use inside a scrolling page: it measures itself tall enough for all its rows
 * instead of scrolling, so the outer scroll view scrolls the whole page.
 */
package com.cyvotix.czpowerpile.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollerListView extends ListView {

    public NoScrollerListView(Context context) {
        super(context);
    }

    public NoScrollerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不设上限，让列表展开全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
