/*
 * Builds a grid of tappable picture-and-title cells from a list of PageModel entries. setData
 * throws away any earlier cells, then fills horizontal rows of COLUMNS cells stacked top to
 * bottom, loading each picture with Glide. A tap on any cell goes through onItemClickListener,
 * which is read at tap time, so the listener can be set before or after setData.
 */
package cn.ralsavex.videoleap.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.model.entity.PageModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The category grid of a goods page: one cell (picture above title) per PageModel, five a row,
 * in the order given. A tap on a cell reports its position in that list.
 */
public class PageGridView extends LinearLayout {

    /**
     * Cells per row, and also each row's weight sum: with a weight of 1 per cell, each cell takes
     * one fifth of the width, and a short last row leaves its remaining slots empty instead of
     * stretching.
     */
    private static final int COLUMNS = 5;

    /**
     * May be null, and taps are then ignored; replacing it also affects cells already built.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows stack vertically; each row is itself horizontal.
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<PageModel> data) {
        // Clears the old rows so a repeated call replaces the grid instead of adding to it.
        removeAllViews();
        // 44dp in pixels; at density 2.0 this is 88 px, so each cell gets 22 px of padding above
        // and below.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < data.size(); i++) {
            // Rows start at indices 0, 5, 10 and so on, so 7 entries give one row of 5 and one row
            // of 2; index 0 always starts a row, so row is set before its first use.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, iconSize / 4, 0, iconSize / 4);

            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(icon, new LayoutParams(iconSize, iconSize));
            Glide.with(getContext()).load(data.get(i).getImageUrl()).into(icon);

            TextView title = new TextView(getContext());
            title.setText(data.get(i).getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(getResources().getColor(R.color.color_text_dark));
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // A final copy of i, since the anonymous listener can only capture an effectively
            // final value; it is the entry's index in data.
            final int position = i;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // Zero width with weight 1 splits the row's width equally among the COLUMNS slots.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
