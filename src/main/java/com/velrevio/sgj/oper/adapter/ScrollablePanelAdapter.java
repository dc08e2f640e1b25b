/*
 * Feeds a PanelAdapter grid from three lists supplied by the caller: people for rows, days for
 * columns and one list of shifts per person. The row and column counts are each list's size plus
 * one for the header. ordersList therefore needs one inner list per person, with one entry per day
 * in each, or binding a cell throws. The setters swap lists without notifying, so the caller must
 * refresh the panel. Every cell type shares one layout and holder and differs only in text, colour
 * and click.
 */
package com.velrevio.sgj.oper.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kelin.scrollablepanel.library.PanelAdapter;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.DateInfo;
import com.velrevio.sgj.oper.bean.PaiBanInfo;
import com.velrevio.sgj.oper.bean.PersonInfo;
import com.velrevio.sgj.oper.listener.OnItemClick2Listener;

import java.util.ArrayList;
import java.util.List;

/**
 * The month schedule grid: row 0 holds the days (date and weekday), column 0 the people, and
 * cell (row, column) the shift of person row - 1 on day column - 1 (ordersList). Tapping a cell
 * reports click(6, row, column).
 */
public class ScrollablePanelAdapter extends PanelAdapter {
    /**
     * These numbers only need to be distinct. The type decides what onBindViewHolder writes; the
     * inflated layout is the same for all of them.
     */
    private static final int TITLE_TYPE = 4;
    private static final int PERSON_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;

    private List<PersonInfo> personInfoList = new ArrayList<>();
    private List<DateInfo> dateInfoList = new ArrayList<>();
    private List<List<PaiBanInfo>> ordersList = new ArrayList<>();
    private OnItemClick2Listener listener;

    @Override
    public int getRowCount() {
        // Example: 3 people give 4 rows, with row 0 as the header.
        return personInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return dateInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner check comes first, because (0,0) would otherwise match the column-0 test.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        }
        if (column == 0) {
            return PERSON_TYPE;
        }
        if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paiban_cell, parent, false);
        return new CellHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int row, final int column) {
        CellHolder h = (CellHolder) holder;
        // The listener and background are reset first. Otherwise a holder recycled from a shift
        // cell would keep its colour and click handler in a header cell.
        h.itemView.setOnClickListener(null);
        h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.getContext(), R.color.white));
        switch (getItemViewType(row, column)) {
            case TITLE_TYPE:
                h.tv.setText("姓名");
                break;
            case PERSON_TYPE:
                h.tv.setText(personInfoList.get(row - 1).getName());
                break;
            case DATE_TYPE:
                DateInfo dateInfo = dateInfoList.get(column - 1);
                h.tv.setText(dateInfo.getDate() + "\n" + dateInfo.getWeek());
                break;
            default:
                // Both indices shift by one for the header. Example: cell (2, 5) reads
                // ordersList.get(1).get(4).
                PaiBanInfo info = ordersList.get(row - 1).get(column - 1);
                h.tv.setText(info.getWorkType());
                // REVERSE takes precedence over type "1". Any other shift cell stays white.
                if (info.getStatus() == PaiBanInfo.Status.REVERSE) {
                    h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.getContext(), R.color.people_cell_set));
                } else if ("1".equals(info.getType())) {
                    h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.getContext(), R.color.people_cell_other));
                }
                // row and column are final parameters captured at bind time. The listener field is
                // read on each click, so a listener set later still takes effect.
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.click(6, row, column);
                        }
                    }
                });
                break;
        }
    }

    public void setPersonInfoList(List<PersonInfo> personInfoList) {
        this.personInfoList = personInfoList;
    }

    public void setDateInfoList(List<DateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<PaiBanInfo>> ordersList) {
        this.ordersList = ordersList;
    }

    public void setOnItemClick2Listener(OnItemClick2Listener listener) {
        this.listener = listener;
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        TextView tv;

        CellHolder(View v) {
            super(v);
            tv = (TextView) v.findViewById(R.id.tv);
        }
    }
}
