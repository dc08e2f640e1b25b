/*
 * Shows a grid of entry layouts that open other activities, a text with the chosen names, and four
 * number badges filled from a server count request. onCreateView binds the views, then initView
 * prepares the text and badges, then initData starts the request. onResume calls initData again,
 * so the badges refresh each time the fragment comes back. The chosen names and ids are kept in
 * MyTools as comma-joined strings: the choose dialog writes them and the ll_jiaojie entry splits
 * them again. onDestroyView releases the bindings, and after that a late network reply skips the
 * badge update.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.velrevio.dnx.module_IECM.activity.HomeActivityNew;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.BindCardActivity;
import com.velrevio.sgj.oper.activity.BukaRecordActivity;
import com.velrevio.sgj.oper.activity.ContactActivity;
import com.velrevio.sgj.oper.activity.JiaoJieActivity;
import com.velrevio.sgj.oper.activity.MyStateActivity;
import com.velrevio.sgj.oper.activity.QiandaoDakaActivity;
import com.velrevio.sgj.oper.activity.TaizhangActivity;
import com.velrevio.sgj.oper.dialogfragment.WorkingChooseFragment;
import com.velrevio.sgj.oper.listener.OnWorkChooseListener;
import com.velrevio.sgj.oper.operactivity.AlarmActivity;
import com.velrevio.sgj.oper.operactivity.EmergRepairActivity;
import com.velrevio.sgj.oper.operactivity.JianXiuActivity;
import com.velrevio.sgj.oper.operactivity.PatrolActivity2;
import com.velrevio.sgj.oper.operactivity.PowerCutNoticeActivity;
import com.velrevio.sgj.oper.operactivity.QingsaoActivity;
import com.velrevio.sgj.oper.operactivity.StationListActivity;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout fragment_working must contain every id bound here and in the click list, because the
 * binding class requires each one when it binds.
 */
public class OperWorkingFragment extends Fragment {

    /**
     * Holds the comma-joined chosen names, filled in initView and replaced when the choose dialog
     * returns.
     */
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    /**
     * initView makes this entry visible when the user type is "6"; no other code here changes its
     * visibility.
     */
    @BindView(R.id.ll_bind_card)
    LinearLayout llBindCard;
    /**
     * Besides being clickable, this field is the liveness check in the count callback, because
     * unbind sets it to null.
     */
    @BindView(R.id.ll_xunshi)
    LinearLayout llXunshi;
    @BindView(R.id.ll_qingsao)
    LinearLayout llQingsao;
    @BindView(R.id.ll_quexian)
    LinearLayout llQuexian;
    @BindView(R.id.ll_baoyang)
    LinearLayout llBaoyang;
    @BindView(R.id.ll_tingdian)
    LinearLayout llTingdian;
    @BindView(R.id.ll_gaojing)
    LinearLayout llGaojing;
    @BindView(R.id.ll_taizhang)
    LinearLayout llTaizhang;
    @BindView(R.id.ll_biandianzhan)
    LinearLayout llBiandianzhan;
    @BindView(R.id.ll_kaoqin)
    LinearLayout llKaoqin;
    @BindView(R.id.ll_jiaojie)
    LinearLayout llJiaojie;
    @BindView(R.id.ll_tongxunlu)
    LinearLayout llTongxunlu;
    /**
     * Badge views created in initView; initData attaches them in order to llXunshi, llQuexian,
     * llBaoyang and llQingsao. unbind does not clear them, so only the layout fields show whether
     * the view still exists.
     */
    private QBadgeView qv1, qv2, qv3, qv4;

    /**
     * Returned by ButterKnife.bind and released once in onDestroyView; a second unbind on the same
     * binding throws.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_ attributes are not applied against the container;
        // the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_working, null);
        // Binding has to come before initView, which reads tvChoose and llBindCard.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The request is asynchronous, so the badges are set later in the callback, possibly after
        // onResume has already sent a second request.
        initData();
        return view;
    }

    /**
     * Posts the user's code, id and type to pdaCount; on a code "1" reply it sets four badge
     * counts from the msg object.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MyTools.getUserCode());
        map.put("userid", MyTools.getUserId());
        map.put("usertype", MyTools.getUserType());
        Utils.print(map.toString());
        RetrofitManager.getInstance().createReq(ApiService.class)
                .pdaCount(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for a non-2xx reply, which returns here without a
                // toast.
                if (response.body()==null){
                    return;
                }
                Utils.print("count：" + response.body().toString());
                try {
                    // Re-parses the Gson tree as text into org.json; a reply like
                    // {"code":"1","msg":{"xs_djdcount":"3",...}} ends with the first badge set to
                    // 3.
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.getString("code").equals("1")) {
                        // Each getString throws JSONException when its key is absent, so all
                        // thirteen keys must be present, including those read but not used;
                        // otherwise the catch below logs the error and no badge changes.
                        JSONObject jsonObject = object.getJSONObject("msg");
                        String xs_djdcount = jsonObject.getString("xs_djdcount");
                        String xs_dclcount = jsonObject.getString("xs_dclcount");
                        String xs_ywccount = jsonObject.getString("xs_ywccount");

                        String timeout_count = jsonObject.getString("timeout_count");

                        String qx_djdcount = jsonObject.getString("qx_djdcount");
                        String qx_dclcount = jsonObject.getString("qx_dclcount");
                        String qx_ywccount = jsonObject.getString("qx_ywccount");

                        String jx_djdcount = jsonObject.getString("jx_djdcount");
                        String jx_dclcount = jsonObject.getString("jx_dclcount");
                        String jx_ywccount = jsonObject.getString("jx_ywccount");

                        String qs_djdcount = jsonObject.getString("qs_djdcount");
                        String qs_dclcount = jsonObject.getString("qs_dclcount");
                        String qs_ywccount = jsonObject.getString("qs_ywccount");
                        // unbind sets llXunshi to null together with the other three layouts, so a
                        // reply arriving after onDestroyView leaves the badges alone.
                        if (qv1 != null && llXunshi != null) {
                            // bindTarget attaches the badge again on every reply; Integer.valueOf
                            // needs a plain decimal string such as "12".
                            qv1.bindTarget(llXunshi).setBadgeNumber(Integer.valueOf(xs_djdcount));
                            qv2.bindTarget(llQuexian).setBadgeNumber(Integer.valueOf(qx_djdcount));
                            qv3.bindTarget(llBaoyang).setBadgeNumber(Integer.valueOf(jx_djdcount));
                            qv4.bindTarget(llQingsao).setBadgeNumber(Integer.valueOf(qs_djdcount));
                        }
                    } else {
                        // Any code other than "1" shows a toast and the msg content is not read.
                        Utils.showTs("请求失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure only shows a toast; the badges keep their last
                // values.
                Utils.showTs("请求失败");
            }
        });
    }


    /**
     * Must run after ButterKnife.bind; it fills tvChoose from the stored names and creates the
     * four badges against the host activity.
     */
    private void initView() {
        Utils.print(MyTools.getChooseName());
        // Lets a long comma-joined list scroll inside the text view.
        tvChoose.setMovementMethod(new ScrollingMovementMethod());
        tvChoose.setText(MyTools.getChooseName());
        qv1 = new QBadgeView(getActivity());
        qv2 = new QBadgeView(getActivity());
        qv3 = new QBadgeView(getActivity());
        qv4 = new QBadgeView(getActivity());

        if (MyTools.getUserType().equals("6")) {
            llBindCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts whenever the fragment resumes, such as after returning from an
        // activity opened below.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields and click listeners; the count callback's llXunshi check depends
        // on this.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_choose, R.id.ll_tongxunlu, R.id.ll_taizhang, R.id.ll_biandianzhan, R.id.ll_bind_card,
            R.id.ll_gaojing, R.id.ll_tingdian, R.id.ll_xunshi, R.id.ll_qingsao, R.id.ll_quexian, R.id.ll_baoyang
            , R.id.ll_caozuopiao,R.id.ll_dnx
            , R.id.ll_kaoqin, R.id.ll_jiaojie,R.id.ll_gongzuopiao, R.id.ll_shenpi,R.id.ll_qita, R.id.ll_state
    })
    public void onViewClicked(View view) {
        // Each case maps one clicked id to a screen or action; an id reaches this switch only if
        // it is also in the @OnClick list.
        switch (view.getId()) {
            case R.id.btn_choose:
                // Opens the choose dialog as a child fragment; its callback joins the picked names
                // and ids and stores both.
                WorkingChooseFragment fragment = new WorkingChooseFragment();
                fragment.setOnWorkChooseListener(new OnWorkChooseListener() {
                    @Override
                    public void choose(List<String> names, List<String> ids) {
                        // Joins with commas and no trailing comma: ids ["4","9","12"] give
                        // "4,9,12", and an empty list gives "".
                        String chooseIds = "";
                        for (int i = 0; i < ids.size(); i++) {
                            if (i == 0) {
                                chooseIds = ids.get(i);
                                continue;
                            }
                            chooseIds += "," + ids.get(i);
                        }
                        String chooseNames = "";
                        for (int i = 0; i < names.size(); i++) {
                            if (i == 0) {
                                chooseNames = names.get(i);
                                continue;
                            }
                            chooseNames += "," + names.get(i);
                        }
                        Utils.print(chooseNames + "-");
                        tvChoose.setText(chooseNames);
                        MyTools.putChooseName(chooseNames);
                        MyTools.putChoose(chooseIds);
                    }
                });
                // Shown through the child fragment manager under the tag "station", so the dialog
                // belongs to this fragment.
                fragment.show(getChildFragmentManager(), "station");
                break;
            case R.id.ll_tongxunlu:// 人员通讯录
                Intent intent0 = new Intent(getActivity(), ContactActivity.class);
                intent0.putExtra("tag","0");
                startActivity(intent0);
                break;
            case R.id.ll_taizhang:
                startActivity(new Intent(getActivity(), TaizhangActivity.class));
                break;
            case R.id.ll_dnx:
                startActivity(new Intent(getActivity(), HomeActivityNew.class));
                break;
            case R.id.ll_biandianzhan:
                startActivity(new Intent(getActivity(), StationListActivity.class));
                break;
            case R.id.ll_state://状态管理
                startActivity(new Intent(getActivity(), MyStateActivity.class));
                break;
            case R.id.ll_bind_card: // 绑定卡
                startActivity(new Intent(getActivity(), BindCardActivity.class));
                break;
            case R.id.ll_shenpi:
                startActivity(new Intent(getActivity(), BukaRecordActivity.class));
                break;
            // These three entries only show a toast and open nothing.
            case R.id.ll_qita:
            case R.id.ll_caozuopiao:
            case R.id.ll_gongzuopiao:
                Utils.showTs("敬请期待");
                break;
            case R.id.ll_gaojing:
                startActivity(new Intent(getActivity(), AlarmActivity.class));
                break;
            case R.id.ll_tingdian:
                startActivity(new Intent(getActivity(), PowerCutNoticeActivity.class));
                break;
            case R.id.ll_kaoqin://考勤
                startActivity(new Intent(getActivity(), QiandaoDakaActivity.class));
                break;
            case R.id.ll_xunshi://巡视
                startActivity(new Intent(getActivity(), PatrolActivity2.class));
                break;
            case R.id.ll_qingsao://清扫
                Intent intent1 = new Intent(getActivity(), QingsaoActivity.class);
                intent1.putExtra("tag", "1");
                startActivity(intent1);
                break;
            case R.id.ll_quexian://缺陷
                Intent intent2 = new Intent(getActivity(), EmergRepairActivity.class);
                intent2.putExtra("flag", "0");
                // Unlike the other entries, this one is started for a result with request code 1,
                // which comes back to this fragment's onActivityResult.
                startActivityForResult(intent2, 1);
                break;
            case R.id.ll_baoyang://保养
                Intent intent3 = new Intent(getActivity(), JianXiuActivity.class);
                intent3.putExtra("tag", "0");
                startActivity(intent3);
                break;
            case R.id.ll_jiaojie://交接
                // With no stored ids, a toast is shown and the dialog never opens, so it never
                // shows an empty list.
                if (MyTools.getChoose().equals("")) {
                    Utils.showTs("请先选择变电所");
                    return;
                }
                // The names and ids were joined together in choose(). The dialog index into ss is
                // reused to index ids, so both stored lists must keep the same order and length.
                String[] ss = MyTools.getChooseName().split(",");
                final String[] ids = MyTools.getChoose().split(",");
                // A one-element array lets the anonymous listeners change the picked index while
                // the captured variable stays effectively final. It starts at 0 to match the row
                // checked by default, so confirming without a tap picks the first id.
                int[] chooseId = {0};
                // Not cancelable and with only a positive button, so back and outside taps do not
                // close it and confirming is the only way out.
                new AlertDialog.Builder(getActivity()).setTitle("请选择变电站")
                        .setSingleChoiceItems(ss, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only records the tapped row; a single-choice tap does not close
                                // the dialog.
                                chooseId[0] = which;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivity(), JiaoJieActivity.class);
                                // For names "A,B" and ids "4,9", picking the second row sends "9"
                                // as the "id" extra.
                                intent.putExtra("id", ids[chooseId[0]]);
                                startActivity(intent);
                            }
                        }).setCancelable(false)
                        .create().show();
                break;
        }
    }
}
