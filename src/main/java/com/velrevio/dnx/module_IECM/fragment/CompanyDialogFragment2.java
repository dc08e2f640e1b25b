/*
 * Builds the company list from the local database, with each company carrying its stations. It
 * sorts the list with CompareSortCompany and shows it fully expanded. A company tap (through the
 * adapter's listener) and a station tap both go through select, which reports to the listener if
 * one is set and then closes the dialog. The list is rebuilt on every onCreateView, so it matches
 * the database at the moment the view is created.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;

import com.velrevio.dnx.module_IECM.adapter.CompanyExpandListViewAdapter;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_IECM.impl.OnCompanySelectedListener;
import com.velrevio.dnx.module_IECM.impl.OnSelectetGListener;
import com.velrevio.dnx.module_IECM.search2.CompanyInfo;
import com.velrevio.dnx.module_IECM.search2.CompareSortCompany;
import com.velrevio.dnx.module_IECM.search2.StationInfo;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Company picker: the stored companies sorted by first letter, each with its stations. Tapping a
 * company hands back its name and -1; tapping a station hands back the company name and the
 * station's index in that company.
 */
public class CompanyDialogFragment2 extends DialogFragment {

    /**
     * Optional. If none is set before a tap, a selection only dismisses the dialog.
     */
    private OnSelectetGListener listener;
    private ArrayList<CompanyInfo> list = new ArrayList<>();

    public void setOnSelectedListener(OnSelectetGListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_company_dialog2, container, false);
        ExpandableListView elv = rootView.findViewById(R.id.elv_company);

        // The list field outlives the view, so it is cleared first. Without this, a recreated view
        // would append every company a second time.
        list.clear();
        for (CompanyStationsInfoBean bean : MyDB.getInstance(getContext()).loadAllCompanys()) {
            CompanyInfo info = new CompanyInfo();
            info.setName(bean.getCName());
            String spell = ChineseToEnglish.getFirstSpell(bean.getCName());
            // The index letter is the upper-cased first character of the name's first-spell
            // string, so a spell starting with "z" gives "Z". An empty spell gets "@".
            info.setLetter(spell.isEmpty() ? "@" : spell.substring(0, 1).toUpperCase());
            for (StationInfoBean s : bean.getStations()) {
                StationInfo station = new StationInfo();
                station.setID(s.getID());
                station.setName(s.getName());
                station.setCID(bean.getCID());
                station.setCName(bean.getCName());
                info.getStationList().add(station);
            }
            list.add(info);
        }
        Collections.sort(list, new CompareSortCompany());

        CompanyExpandListViewAdapter adapter = new CompanyExpandListViewAdapter(getContext(), list);
        adapter.setOnCompanySelectedListener(new OnCompanySelectedListener() {
            @Override
            public void onSelected(String item) {
                select(item, -1);
            }
        });
        elv.setAdapter(adapter);
        // Every group is expanded so all stations are visible at once, without tapping a company.
        for (int i = 0; i < list.size(); i++) {
            elv.expandGroup(i);
        }
        elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The company is looked up by group position in the same sorted list the adapter
                // shows, so the order of the two must stay in step.
                select(list.get(groupPosition).getName(), childPosition);
                // Returning true marks the click as handled.
                return true;
            }
        });
        return rootView;
    }

    /**
     * stationIndex is -1 for a company tap, or the child position within that company for a
     * station tap.
     */
    private void select(String companyName, int stationIndex) {
        if (listener != null) {
            listener.onSelected(companyName, stationIndex);
        }
        // The dialog closes even when no listener is set.
        dismiss();
    }
}
