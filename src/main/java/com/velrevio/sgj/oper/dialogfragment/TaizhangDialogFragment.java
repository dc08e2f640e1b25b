/*
 * Shows the companies stored in the local database as expandable groups, with their stations as
 * children, and turns a tap into one callback. onCreateView loads the ShopBean list into data. It
 * builds group rows in the order of data and child rows in the order of each company's sonlist, so
 * group and child positions index straight back into data. Every group starts expanded. Both the
 * group click and the child click go through select, which converts the company's stations to
 * StationInfo, picks one by position, notifies the listener and dismisses. The listener has to be
 * set before the user taps.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.ShopBean;
import com.velrevio.sgj.oper.bean.Sonlist;
import com.velrevio.sgj.oper.sort.OnTaiZhangSelectedListener;
import com.velrevio.sgj.oper.sort.StationInfo;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a company and one of its stations for the ledger, from the companies stored in info.db.
 * Tapping a company picks its first station. The listener gets the company name, the station name
 * and id, and all of the company's stations.
 */
public class TaizhangDialogFragment extends DialogFragment {
    private OnTaiZhangSelectedListener listener;
    /**
     * Replaced each time the view is created; group and child positions are only valid against the
     * list loaded there.
     */
    private List<ShopBean> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dialog_taizhang, null);
        ExpandableListView listview = view.findViewById(R.id.listview);
        data = MyDB.getInstance(getActivity()).getShop();
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (ShopBean shop : data) {
            // Each row is a one-key map because SimpleExpandableListAdapter reads its text from
            // the "name" key.
            groups.add(row(shop.getName()));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Sonlist son : shop.getSonlist()) {
                rows.add(row(son.getName()));
            }
            children.add(rows);
        }
        // Both levels bind the "name" key to android.R.id.text1 of the stock layouts.
        listview.setAdapter(new SimpleExpandableListAdapter(getActivity(),
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
        // All groups start expanded so stations are visible at once; the group click below is
        // consumed, so groups never collapse.
        for (int i = 0; i < groups.size(); i++) {
            listview.expandGroup(i);
        }
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A company with no stations shows a toast and keeps the dialog open; otherwise
                // its first station is chosen.
                if (data.get(groupPosition).getSonlist().size() > 0) {
                    select(groupPosition, 0);
                } else {
                    Utils.showTs("当前没有站点信息");
                }
                // Returning true consumes the click, so the list skips its default expand or
                // collapse.
                return true;
            }
        });
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child positions follow sonlist order because the child rows were built from
                // sonlist in that order.
                select(groupPosition, childPosition);
                return true;
            }
        });
        return view;
    }

    /**
     * Builds the single-entry map used for both group and child rows.
     */
    private static Map<String, String> row(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        return map;
    }

    /**
     * Rebuilds the company's whole station list on each call. For a company with three stations
     * and childPosition 2, the third station's name and id are reported together with all three
     * StationInfo entries.
     */
    private void select(int groupPosition, int childPosition) {
        ShopBean shop = data.get(groupPosition);
        List<StationInfo> stations = new ArrayList<>();
        for (Sonlist son : shop.getSonlist()) {
            StationInfo info = new StationInfo();
            // The station id the listener receives is the Sonlist resource id.
            info.setID(son.getResourceid());
            info.setName(son.getName());
            stations.add(info);
        }
        StationInfo station = stations.get(childPosition);
        listener.onSelected(shop.getName(), station.getName(), station.getID(), stations);
        dismiss();
    }

    public void setOnSelectedListener(OnTaiZhangSelectedListener listener) {
        this.listener = listener;
    }
}
