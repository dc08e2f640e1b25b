/*
 * Lists the detail rows of one statistic bill, passed in by TongjiActivity as a parcelable list
 * together with the tab index as a flag. A tap is routed by that flag. For "0" the tapped row's
 * id, address, resource id and end time go to XsListActivity. For "1" nothing opens. Any other
 * flag opens QsDetailDoneNewActivity with the row id.
 */
package com.velrevio.sgj.oper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.TjDetailAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.bean.TjDetailBean;
import com.velrevio.sgj.oper.listener.OnRecyclerItemClickListener;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.ToolbarTool;

import java.util.ArrayList;

public class TongjiDetailActivity extends BaseThemeActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private TjDetailAdapter adapter;
    private ArrayList<TjDetailBean> list = new ArrayList<>();
    /**
     * Holds TongjiActivity's tab index as a string, so in practice "0" to "3".
     */
    private String flag = "";//flag用来判断从哪个页面进来

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji_detai);
        ButterKnife.bind(this);
        ToolbarTool.configToolbar(this, "详情");
        // The extras replace the empty defaults. The list is the exact row list TongjiActivity
        // picked by position.
        list = getIntent().getParcelableArrayListExtra("list");
        flag = getIntent().getStringExtra("flag");
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter shows the list received from the intent.
        adapter = new TjDetailAdapter(this, list);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void click(int position) {
                // Tab 0 rows carry ID, RESOURCE_NAME, RESOURCE_ID and ENTER_DATE, which fill the
                // extras below. The end time is sent as the date.
                if (flag.equals("0")) {
                    Intent intent = new Intent(TongjiDetailActivity.this, XsListActivity.class);
                    intent.putExtra("billId", list.get(position).getId());
                    intent.putExtra("stationName", list.get(position).getAddress());
                    intent.putExtra("stationId", list.get(position).getResourceId());
                    intent.putExtra("date", list.get(position).getEndTime());
                    intent.putExtra("xsPerson", MyTools.getUserName());
                    intent.putExtra("save", false);
                    intent.putExtra("flag", "2");
                    startActivity(intent);
                } else if (!flag.equals("1")) {
                    Intent intent = new Intent(TongjiDetailActivity.this, QsDetailDoneNewActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    startActivity(intent);
                }

            }
        });
        recycleView.setAdapter(adapter);
    }


}
