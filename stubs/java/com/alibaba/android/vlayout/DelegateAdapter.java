/*
 * Sections are laid out on a twelve-span grid, each item spanning twelve divided by its helper's
 * columns, with margins and gaps applied as item offsets; in vlayout, each LayoutHelper lays out
 * its own items instead.
 */
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter (not served): one RecyclerView adapter over sections
 * (sub-adapters added in order with addAdapter, removed with clear). Each position goes to its
 * section's adapter; the section's LayoutHelper gives its columns, margins and gaps.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section: a RecyclerView adapter that names its LayoutHelper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private final SparseArray<Adapter> mTypeOwners = new SparseArray<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int section = findSection(position);
                return section < 0 ? VirtualLayoutManager.SPANS
                        : VirtualLayoutManager.SPANS / mHelpers.get(section).getSpanCount();
            }
        });
    }

    /** A section's own notifyDataSetChanged refreshes the whole list. */
    private final RecyclerView.AdapterDataObserver mSectionObserver = new RecyclerView.AdapterDataObserver() {
        // A section's range notifications go unhandled here, whereas vlayout forwards them offset
        // by the section's start.
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public void addAdapter(Adapter adapter) {
        mAdapters.add(adapter);
        mHelpers.add(adapter.onCreateLayoutHelper());
        adapter.registerAdapterDataObserver(mSectionObserver);
    }

    public void clear() {
        for (Adapter adapter : mAdapters) {
            adapter.unregisterAdapterDataObserver(mSectionObserver);
        }
        mAdapters.clear();
        mHelpers.clear();
        mTypeOwners.clear();
    }

    private int findSection(int position) {
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        return -1;
    }

    private int sectionStart(int section) {
        int start = 0;
        for (int i = 0; i < section; i++) {
            start += mAdapters.get(i).getItemCount();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int section = findSection(position);
        Adapter adapter = mAdapters.get(section);
        int type = adapter.getItemViewType(position - sectionStart(section));
        // View types pass through unchanged, each owned by the section that last reported it;
        // vlayout by default gives each section distinct types.
        mTypeOwners.put(type, adapter);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mTypeOwners.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = findSection(position);
        mAdapters.get(section).onBindViewHolder(holder, position - sectionStart(section));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int section = position < 0 ? -1 : findSection(position);
                if (section < 0) {
                    return;
                }
                LayoutHelper helper = mHelpers.get(section);
                int index = position - sectionStart(section);
                int columns = helper.getSpanCount();
                int column = index % columns;
                int rows = (mAdapters.get(section).getItemCount() + columns - 1) / columns;
                int row = index / columns;
                outRect.left = column == 0 ? helper.mMarginLeft : helper.getHGap() / 2;
                outRect.right = column == columns - 1 ? helper.mMarginRight : helper.getHGap() - helper.getHGap() / 2;
                outRect.top = row == 0 ? helper.mMarginTop : helper.getVGap();
                outRect.bottom = row == rows - 1 ? helper.mMarginBottom : 0;
            }
        });
    }
}
