/*
 * Shows a centred dialog listing the strings from the "list" argument, with two optional buttons.
 * The first button opens a nested Pai2DialogFragment over the parcelable "list2" argument and
 * relays its choice to this dialog's OnChooseBanci2Listener before closing; the second button only
 * closes. When the "tag" argument is "0", both buttons are hidden and the dialog just displays the
 * list.
 */
package com.velrevio.sgj.oper.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.bean.BanciBean;
import com.velrevio.sgj.oper.impl.OnChooseBanci2Listener;

import java.util.ArrayList;

public class PaiOther6Fragment extends DialogFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.btn_1)
    Button btn1;
    Unbinder unbinder;

    /**
     * Strings shown in the list view.
     */
    private ArrayList<String> list;
    /**
     * Passed on unchanged to the nested dialog as its "list" argument.
     */
    private ArrayList<BanciBean> list2;
    private OnChooseBanci2Listener listener;
    private ArrayAdapter<String> arrayAdapter;
    private String tag="";
    public PaiOther6Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_pai_other, null);
        unbinder = ButterKnife.bind(this, view);

        list = getArguments().getStringArrayList("list");
        list2 = getArguments().getParcelableArrayList("list2");
        // Requires a non-null "tag" argument, because tag.equals is called on it directly.
        tag = getArguments().getString("tag");
        if (tag.equals("0")){
            btn.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
        }

        // A stock single-line row layout shows each string as plain text; it reads the "list"
        // argument, which must be present.
        arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, list);
        lv.setAdapter(arrayAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // 设置dialog的宽高
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int height = dm.heightPixels; // 屏幕高度（像素）
        // Full screen width with height following the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnChooseBanci2Listener(OnChooseBanci2Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn, R.id.btn_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The nested dialog is shown through the child fragment manager, so it belongs to
                // this dialog.
                Pai2DialogFragment pai2DialogFragment = new Pai2DialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("list", list2);
                pai2DialogFragment.setArguments(bundle);
                pai2DialogFragment.setOnChooseBanci2Listener(new OnChooseBanci2Listener() {
                    @Override
                    public void confirm(String banci_id, String banci_name) {
                        // Forwards the nested choice to this dialog's listener, which must already
                        // be set, then closes this dialog as well.
                        listener.confirm(banci_id,banci_name);
                        dismiss();
                    }
                });
                pai2DialogFragment.show(getChildFragmentManager(),"");

                break;
            case R.id.btn_1:
                // The second button closes without calling the listener.
                dismiss();
                break;
        }
    }
}
