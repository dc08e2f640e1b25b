// Stand-in for ScrollablePanel (com.kelin; no registry serves it): a vertical RecyclerView of rows, each a horizontal RecyclerView of cells; column 0 stays fixed, the other columns of all rows scroll together.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

public class ScrollablePanel extends FrameLayout {
    private final RecyclerView rows;
    private final Set<RecyclerView> cellLists = new HashSet<>();
    private PanelAdapter adapter;
    private int scrollX;
    private boolean syncing;

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter adapter) {
        this.adapter = adapter;
        rows.setAdapter(new RowAdapter());
    }

    public void notifyDataSetChanged() {
        if (rows.getAdapter() != null) rows.getAdapter().notifyDataSetChanged();
        for (RecyclerView list : cellLists) list.getAdapter().notifyDataSetChanged();
    }

    private final RecyclerView.OnScrollListener sync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView source, int dx, int dy) {
            if (syncing) return;
            syncing = true;
            scrollX += dx;
            for (RecyclerView list : cellLists) if (list != source) list.scrollBy(dx, 0);
            syncing = false;
        }
    };

    /**
     * Row 0 is an ordinary item of this vertical list, so it scrolls out of view like the others,
     * unlike the library, which keeps the first row pinned at the top.
     */
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() { return adapter.getRowCount(); }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout first = new FrameLayout(parent.getContext());
            row.addView(first, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView cells = new RecyclerView(parent.getContext());
            cells.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            cells.setAdapter(new CellAdapter());
            cells.addOnScrollListener(sync);
            cellLists.add(cells);
            row.addView(cells, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int row) {
            LinearLayout line = (LinearLayout) holder.itemView;
            FrameLayout first = (FrameLayout) line.getChildAt(0);
            // The column-0 cell gets a new holder from the panel adapter on every bind and is
            // never recycled, unlike the library, where column-0 cells are reused like the other
            // cells.
            RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(first, adapter.getItemViewType(row, 0));
            first.removeAllViews();
            first.addView(cell.itemView);
            adapter.onBindViewHolder(cell, row, 0);
            RecyclerView cells = (RecyclerView) line.getChildAt(1);
            ((CellAdapter) cells.getAdapter()).row = row;
            cells.getAdapter().notifyDataSetChanged();
            ((LinearLayoutManager) cells.getLayoutManager()).scrollToPositionWithOffset(0, -scrollX);
        }
    }

    private final class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int row;

        @Override
        public int getItemCount() { return Math.max(0, adapter.getColumnCount() - 1); }

        @Override
        public int getItemViewType(int position) { return adapter.getItemViewType(row, position + 1); }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return adapter.onCreateViewHolder(parent, viewType); }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { adapter.onBindViewHolder(holder, row, position + 1); }
    }
}
