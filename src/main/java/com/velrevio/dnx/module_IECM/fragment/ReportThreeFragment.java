/*
 * Hosts three child report pages in a ViewPager under a fixed-mode TabLayout, feeding them the two
 * parcelable results found in this fragment's own arguments under keys "a" and "b". onCreateView
 * binds the views, reads the arguments, registers the tab listener, then builds the children and
 * the adapter. That order matters because initData packs the beans read by getData into each
 * child's arguments. The first child gets the Result_cir, while the second and third both get the
 * same Result_cir_fgp, under keys "b" and "c". refresh later pushes new results into the children
 * that already exist.
 */
package com.velrevio.dnx.module_IECM.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrevio.dnx.module_IECM.bean.Result_cir;
import com.velrevio.dnx.module_IECM.bean.Result_cir_fgp;
import com.velrevio.dnx.module_operation.adapter.MyFragmentAdapter;
import com.velrevio.sgj.oper.R;

import java.util.ArrayList;
import java.util.List;

public class ReportThreeFragment extends Fragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can release the bound view
     * references.
     */
    Unbinder unbinder;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Child pages are kept as fields so refresh can reach them; they stay null until initData
     * runs.
     */
    ReportZLOneFragment zlOneFragment;
    ReportZLTwoFragment zlTwoFragment;
    ReportZLThreeFragment zlThreeFragment;

    private MyFragmentAdapter mAdapter;
    /**
     * fragments and list are index-aligned, so page i pairs with title i. Both are cleared before
     * filling so that a second onCreateView on the same instance does not append duplicates.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> list = new ArrayList<>();

    private Result_cir aBean;
    private Result_cir_fgp bBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_three, null);
        unbinder = ButterKnife.bind(this, view);
        // getData must come first, because initData copies aBean and bBean into the children's
        // arguments and they would still be null otherwise.
        getData();
        initTabLayout();
        initData();
        return view;
    }

    private void getData(){
        Bundle bundle = getArguments();
        // Bundle.getParcelable returns null for an absent key, and that null is passed on
        // unchanged to the children.
        aBean = bundle.getParcelable("a");
        bBean = bundle.getParcelable("b");
    }

    /**
     * Forwards new results to the children, and the second and third share the same bBean. Call
     * this only after initData has created the children and their views exist, since each child's
     * refresh updates its own list adapter.
     */
    public void refresh(Result_cir aBean,Result_cir_fgp bBean){
        zlOneFragment.refresh(aBean);
        zlTwoFragment.refresh(bBean);
        zlThreeFragment.refresh(bBean);
    }

    private void initData() {
        zlOneFragment = new ReportZLOneFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("a",aBean);
        zlOneFragment.setArguments(bundle);
        zlTwoFragment = new ReportZLTwoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable("b",bBean);
        zlTwoFragment.setArguments(bundle1);
        zlThreeFragment = new ReportZLThreeFragment();
        Bundle bundle2 = new Bundle();
        // Key "c" is the key ReportZLThreeFragment reads, even though the value is the same bBean
        // given to the second page under "b".
        bundle2.putParcelable("c",bBean);
        zlThreeFragment.setArguments(bundle2);

        fragments.clear();
        fragments.add(zlOneFragment);
        fragments.add(zlTwoFragment);
        fragments.add(zlThreeFragment);

        list.clear();
        list.add("支路用电量");
        list.add("支路峰谷平电量");
        list.add("支路峰谷平电费");

        for (int i = 0; i < list.size(); i++) {
            tabLayout.newTab().setText(list.get(i));// 添加tab选项卡
        }

        // getChildFragmentManager makes the pages children of this fragment, so they follow its
        // lifecycle.
        mAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragments, list);

        // 给ViewPager设置适配器
        vp.setAdapter(mAdapter);
        // 将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(vp);

        // With three pages, a limit of two keeps every page within range of whichever one is
        // showing. None is torn down on a swipe, so refresh can reach all three.
        vp.setOffscreenPageLimit(2);

        vp.addOnPageChangeListener(this);
    }

    private void initTabLayout() {
        /**
         * 设置TabLayout的模式
         */
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is added before initData calls setupWithViewPager, so it is in place when
        // the tabs are built.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tabLayout and vp, so nothing may touch them after this point.
        unbinder.unbind();
    }

    /**
     * The tab and page callbacks only satisfy the two listener interfaces; none of them changes
     * any state.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
