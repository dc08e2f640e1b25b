/*
 * Shows a centred list of shift entries taken from the "list" argument and reports the user's
 * choice to an OnChooseBanci2Listener. Tapping a row passes that entry's shift name and id and
 * closes the dialog. The clear button passes two empty strings and also closes it. The listener
 * must be set before either tap, since both paths call it without a null check.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.adapter.ChooseBanciAdapter;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.impl.OnChooseBanci2Listener;
import com.velrevio.sgj.oper.listener.OnItemClickListener;

import java.util.ArrayList;

public class Pai2DialogFragment extends DialogFragment {

    private ChooseBanciAdapter adapter;
    private OnChooseBanci2Listener listener;
    private ArrayList<BanciBean> list;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_clear)
    Button btnClear;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.fragment_pai2,null);
        unbinder = ButterKnife.bind(this, v);
        // The fragment must be created with arguments holding a parcelable list under "list". The
        // same list backs the adapter, so a row position indexes it directly.
        list = getArguments().getParcelableArrayList("list");
        adapter = new ChooseBanciAdapter(getActivity(),list);
        lv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void click(int section, int position) {
                // The section argument is ignored; only position selects the entry.
                listener.confirm(list.get(position).getSHIFT_NAME(),list.get(position).getID());
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public void setOnChooseBanci2Listener(OnChooseBanci2Listener l){
        listener = l;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.btn_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Reports an empty name and id instead of an entry.
                listener.confirm("","");
                dismiss();
                break;
        }
    }
}
