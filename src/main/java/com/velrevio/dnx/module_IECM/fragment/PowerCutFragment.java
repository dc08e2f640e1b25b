/*
 * Shows a list of PowerCutBean items in a centered dialog that fills the screen width. The caller
 * must pass the items as a parcelable list under "list" in the arguments. onCreateView strips the
 * title bar, makes the window background transparent, binds the views and hands the list to a
 * PowerCurAdapter. onResume sets the window's position and size, and onDestroyView releases the
 * bindings.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.adapter.PowerCurAdapter;
import com.velrevio.dnx.module_IECM.bean.PowerCutBean;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;

public class PowerCutFragment extends DialogFragment {

    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    Unbinder unbinder;

    private PowerCurAdapter adapter;
    /**
     * Replaced in onCreateView by the list from the arguments, so the empty initial list is never
     * shown.
     */
    private ArrayList<PowerCutBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉Dialog的标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.fragment_timeout, null);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        // The adapter receives this exact list, so the dialog shows what the caller passed at
        // creation.
        list = bundle.getParcelableArrayList("list");

        initView();

        return rootView;
    }

    private void initView() {
        adapter = new PowerCurAdapter(getActivity(), list);
        lv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the size and position are applied again whenever the
        // dialog comes back.
        if (getDialog().getWindow() != null) {
            //设置显示位置
            getDialog().getWindow().setGravity(Gravity.CENTER);
            //宽度铺满，高度自适应
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the dialog's view is gone.
        unbinder.unbind();
    }
}
