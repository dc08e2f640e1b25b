/*
 * Shows an energy table from a Result_cir: up to the first ten Cirenergy rows, then one total row
 * computed over every row, with the result's advice text above. initView attaches the adapter to
 * the backing list and then calls initData. refresh swaps the bean and repeats initData. The list
 * is cleared before each initData because initData appends both the rows and the total.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.adapter.ReportThreeOneAdapter;
import com.velrevio.dnx.module_IECM.bean.Cirenergy;
import com.velrevio.dnx.module_IECM.bean.Result_cir;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class ReportZLOneFragment extends Fragment {

    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.lv)
    ListView lv;
    Unbinder unbinder;

    private Result_cir bean;
    /**
     * Backing list handed to the adapter. It holds at most eleven items: ten rows plus the total.
     */
    private List<Cirenergy> list = new ArrayList<>();
    private ReportThreeOneAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_zl_one, null);
        unbinder = ButterKnife.bind(this, view);
        // Key "a" matches the key ReportThreeFragment uses for this page.
        bean = getArguments().getParcelable("a");
        tvSuggestion.setText(bean.getAdvice());
        initView();
        return view;
    }

    /**
     * Requires initView to have run already, since initData ends by notifying adapter.
     */
    public void refresh(Result_cir bean){
        this.bean = bean;
        list.clear();
        initData();
    }

    private void initView() {
        adapter = new ReportThreeOneAdapter(getActivity(),list);
        lv.setAdapter(adapter);
        list.clear();
        initData();
    }

    private void initData() {
        // Only the first ten entries are shown, while the totals below still cover all of them.
        // For example, 14 entries show indices 0 to 9, but all 14 are summed.
        if(bean.getCirenergy().size()>10) {
            list.addAll(bean.getCirenergy().subList(0,10));
        }else {
            list.addAll(bean.getCirenergy());
        }

        List<Cirenergy> listAll = bean.getCirenergy();
        double count_cu_dd = 0;
        double count_cu_per = 0;
        double count_pre_dd = 0;
        double count_pre_per = 0;
        for (int i = 0; i < listAll.size(); i++) {
            // Each field must parse as a double, because Double.valueOf throws
            // NumberFormatException on non-numeric text.
            double cu_dd = Double.valueOf(listAll.get(i).getCurrent_dd());
            double cu_per = Double.valueOf(listAll.get(i).getCurrent_per());
            double pre_dd = Double.valueOf(listAll.get(i).getPre_dd());
            double pre_per = Double.valueOf(listAll.get(i).getPre_per());
            // A value of -9999 is counted as zero, so it adds nothing to the sum. For example,
            // current_dd values 5, -9999 and 3 give a total of 8.0.
            if(cu_dd==-9999){
                    cu_dd = 0.0;
            }
            if(cu_per==-9999){
                cu_per = 0.0;
            }
            if(pre_dd==-9999){
                pre_dd = 0.0;
            }
            if(pre_per==-9999){
                pre_per = 0.0;
            }

            count_cu_dd += cu_dd;
            count_cu_per += cu_per;
            count_pre_dd += pre_dd;
            count_pre_per += pre_per;
        }

        Cirenergy sum = new Cirenergy();
        // With more than ten entries, the total row gets a longer name with an extra leading line
        // before the total label.
        if(listAll.size()>10){
            sum.setName("APP端展示TOP10，如需查看更多详情，请转至PC端查看\n\n总计");
        }else{
            sum.setName("总计");
        }
        // The dd totals go through String.valueOf, so 8 becomes "8.0", while the per totals are
        // formatted by MyTools2.getTwoDecimal instead.
        sum.setCurrent_dd(String.valueOf(count_cu_dd));
        sum.setCurrent_per(MyTools2.getTwoDecimal(count_cu_per));
        // Both rank cells of the total row are filled with "-".
        sum.setCurrent_rank("-");
        sum.setPre_dd(String.valueOf(count_pre_dd));
        sum.setPre_per(MyTools2.getTwoDecimal(count_pre_per));
        sum.setPre_rank("-");
        list.add(sum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
