/*
 * Shows a centred, full-width dialog with three buttons that each report a fixed string to an
 * OnDialogConfirm2Listener and then close the dialog. onCreateView removes the title, makes the
 * window background transparent and binds the buttons. onResume sets the window size each time the
 * dialog becomes visible. The caller must register the listener before any button is pressed.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.impl.OnDialogConfirm2Listener;

public class PaiDialogFragment extends DialogFragment {

    @BindView(R.id.btn_one_day)
    Button btnOneDay;
    @BindView(R.id.btn_break)
    Button btnBreak;
    @BindView(R.id.btn_clear)
    Button btnClear;
    Unbinder unbinder;

    private OnDialogConfirm2Listener listener;

    public PaiDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_pai, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // 设置dialog的宽高
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int height = dm.heightPixels; // 屏幕高度（像素）
        // Full screen width with height taken from the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Must be called before the dialog is shown; onViewClicked uses listener without a null check.
     */
    public void setOnDialogConfirm2Listener(OnDialogConfirm2Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all three buttons and tells them apart by view id.
     */
    @OnClick({R.id.btn_one_day, R.id.btn_break, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one_day:
                listener.confirm("上班");
                dismiss();
                break;
            case R.id.btn_break:
                listener.confirm("休息");
                dismiss();
                break;
            case R.id.btn_clear:
                // The clear button reports an empty string, which the listener can tell apart from
                // the two labels.
                listener.confirm("");
                dismiss();
                break;
        }
    }
}
