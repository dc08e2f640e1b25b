/*
 * Shows a read-only list of GongShiTJBean items passed in through the Intent, using a fixed
 * toolbar title, with no network request or refresh. The list arrives already built, is handed to
 * GongshiDetailAdapter and is displayed in a vertical RecyclerView.
 */
package com.velrevio.sgj.oper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.GongshiDetailAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.GongShiTJBean;
import com.velrevio.sgj.oper.utils.ToolbarTool;

import java.util.ArrayList;

public class GongShiDetailActivity extends BaseThemeActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    GongshiDetailAdapter adapter;
    private ArrayList<GongShiTJBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongshi_detailtongji);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "详情");
        // Replaces the empty default list with the parcelable list from the starting Intent under
        // the key "list".
        list = getIntent().getParcelableArrayListExtra("list");
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter receives the list read from the Intent, so what the screen shows is exactly
        // what the caller passed.
        adapter = new GongshiDetailAdapter(this, list);
        recycleView.setAdapter(adapter);

    }


}
