/*
 * Shows one item's saved result read-only, using values passed in the launching Intent: its text,
 * a yes or no state, and two pictures loaded from the server by item id. onCreate binds views
 * before getData, because getData writes straight into the bound EditText and RadioButtons.
 * initView then builds the two picture URLs and gives them to XunPictureAdapter in a list that
 * does not scroll vertically.
 */
package com.velrevio.sgj.oper.operactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.XunPictureAdapter;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class XunDetail2Activity extends BaseThemeActivity {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rb1_yes)
    RadioButton rb1Yes;
    @BindView(R.id.rb1_no)
    RadioButton rb1No;
    private List<String> recycleList = new ArrayList<>();
    private XunPictureAdapter recycleAdapter;
    private String item_id = "";
    private String value = "";
    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_detail2);
        ToolbarTool.configToolbar(this, "详情");
        // Must come before getData, because getData writes to the bound fields, which are not set
        // until this call.
        ButterKnife.bind(this);
        getData();

        initView();
    }

    private void getData() {
        item_id = getIntent().getStringExtra("id");
        value = getIntent().getStringExtra("value");
        text = getIntent().getStringExtra("text");
        etContent.setText(text);
        // Only the exact string "1" checks Yes; "0", an empty string or any other value checks No.
        if (value.equals("1")) {
            rb1Yes.setChecked(true);
        } else {
            rb1No.setChecked(true);
        }
        // Both buttons are disabled after the state is set, so the saved choice is shown but
        // cannot be changed.
        rb1No.setEnabled(false);
        rb1Yes.setEnabled(false);
    }

    private void initView() {
        // Each picture URL uses the item id and a three-digit order id. For id 42 this gives
        // ...ID=42&orderid=001 and ...orderid=002, the same order ids XunDetailActivity sends with
        // uploaded pictures.
        String pic1 = Constants.URL + "rest/patrol/getAdpic_new?ID=" + item_id + "&orderid=001";
        String pic2 = Constants.URL + "rest/patrol/getAdpic_new?ID=" + item_id + "&orderid=002";
        Utils.print(pic1);
        Utils.print(pic2);
        recycleList.add(pic1);
        recycleList.add(pic2);
        recycleAdapter = new XunPictureAdapter(this, recycleList);
        // Vertical scrolling is turned off for this layout manager, so the RecyclerView never
        // scrolls its two pictures itself.
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(recycleAdapter);

    }
}
