/*
 * Shows the user's profile screen (name, phone, place, avatar, three days of work-hour figures and
 * a badge count on the llPaiban row) and offers navigation and logout. The data arrives through
 * three Retrofit calls: initData fetches the work hours and the change count, and initData2
 * fetches the user info. Pull-to-refresh runs both, onResume reruns initData, and EventBus
 * messages rerun either one. A callback can land after onDestroyView has unbound the views, so the
 * callbacks that write to views first check a bound field for null. Logout clears several local
 * databases, preference files and the push alias before returning to LoginActivity.
 */
package com.velrevio.sgj.oper.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevio.sgj.oper.ApiService;
import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.activity.GongshiActivity;
import com.velrevio.sgj.oper.activity.LoginActivity;
import com.velrevio.sgj.oper.activity.MineActivity;
import com.velrevio.sgj.oper.activity.MineInfoActivity;
import com.velrevio.sgj.oper.activity.MineRecordActivity;
import com.velrevio.sgj.oper.activity.PaiBanActivity;
import com.velrevio.sgj.oper.activity.TongjiActivity;
import com.velrevio.sgj.oper.custom.GlideCircleTransform;
import com.velrevio.sgj.oper.db.MyDB;
import com.velrevio.sgj.oper.db.NewDB;
import com.velrevio.sgj.oper.db.XSDB_New;
import com.velrevio.sgj.oper.utils.Constants;
import com.velrevio.sgj.oper.utils.FirstEvent;
import com.velrevio.sgj.oper.utils.MyTools;
import com.velrevio.sgj.oper.utils.RetrofitManager;
import com.velrevio.sgj.oper.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperMyFragment extends Fragment {

  Unbinder unbinder;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_01)
  TextView tv01;
  @BindView(R.id.tv_02)
  TextView tv02;
  @BindView(R.id.tv_03)
  TextView tv03;
  @BindView(R.id.iv)
  ImageView iv;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.ll_paiban)
  LinearLayout llPaiban;

  /**
   * Lives on the fragment, not the view, so autoRefresh fires only on the first onCreateView;
   * after a view is rebuilt, only onResume's initData runs until the user pulls to refresh.
   */
  private boolean isFirstEnter = true;
  /**
   * Created anew with each view; it is attached to llPaiban only once a change count arrives.
   */
  private QBadgeView qv;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_my, null);
    // Must run before any bound field is used; the returned Unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, inflate);
    tvName.setText(MyTools.getUserName());
    // Paired with unregister in onDestroyView; between the two, posted FirstEvents reach
    // onEventMainThread.
    EventBus.getDefault().register(this);
    qv = new QBadgeView(getActivity());

    refresh();

    return inflate;
  }

  private void refresh() {
    // The listener is set before autoRefresh below, because autoRefresh works by triggering it.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        initData();
        initData2();
      }
    });
    if (isFirstEnter) {
      isFirstEnter = false;
      refreshLayout.autoRefresh();
    }
  }

  /**
   * Sends two independent requests whose callbacks may finish in either order; neither ends the
   * refresh animation, since only initData2's callbacks do that.
   */
  private void initData() {
    Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    map.put("user_type", MyTools.getUserType());
    Utils.print(map.toString());
    RetrofitManager.getInstance().createReq(ApiService.class)
        .getWorkHourThreeDay(map)
        .enqueue(new Callback<JsonObject>() {
          @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Retrofit leaves body null for non-2xx replies, so a server error shows the failure
            // toast and never reaches the parser.
            if (response.body() == null) {
              Utils.showTs("数据请求失败");
              return;
            }
            Utils.print("哈哈哈666" + response.body().toString());
            try {
              // The Gson JsonObject is reparsed through its string form into org.json, whose get
              // methods throw JSONException on a missing key; the catch below logs it and leaves
              // the views unchanged.
              JSONObject jsonObject = new JSONObject(response.body().toString());
              String code = jsonObject.getString("code");
              // Only code "1" with a msg key updates the screen. Checking tv01 covers tv02 and
              // tv03 too, because unbind nulls them together. For example, msg
              // {"two_yesterday":"8","yesterday":"7.5","today":"3"} puts 8 in tv01, 7.5 in tv02
              // and 3 in tv03; a missing key leaves its label as it was.
              if (code.equals("1") && jsonObject.has("msg") && tv01 != null) {
                JSONObject object = jsonObject.getJSONObject("msg");
                if (object.has("yesterday")) {
                  String yesterday = object.getString("yesterday");
                  tv02.setText(yesterday);
                }
                if (object.has("today")) {
                  String today = object.getString("today");
                  tv03.setText(today);
                }
                if (object.has("two_yesterday")) {
                  String twoYesterday = object.getString("two_yesterday");
                  tv01.setText(twoYesterday);
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(Call<JsonObject> call, Throwable t) {
            Utils.showRequestErrorTs();
          }
        });
    // The change-count request sends only user_id, unlike the work-hour request, which also sends
    // user_type.
    Map<String, String> map2 = new HashMap<>();
    map2.put("user_id", MyTools.getUserId());
    RetrofitManager.getInstance().createReq(ApiService.class)
        .getChangeCount(map2)
        .enqueue(new Callback<JsonObject>() {
          @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (response.body() == null) {
              Utils.showTs("数据请求失败");
              return;
            }
            Utils.print("哈哈哈666" + response.body().toString());
            try {
              JSONObject jsonObject = new JSONObject(response.body().toString());
              String code = jsonObject.getString("code");
              if (code.equals("1") && jsonObject.has("msg")) {
                if (qv != null && llPaiban != null) {
                  // msg is read as a string and parsed as an integer, so "4" sets the badge on the
                  // llPaiban row to 4.
                  qv.bindTarget(llPaiban)
                      .setBadgeNumber(Integer.valueOf(jsonObject.getString("msg")));
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(Call<JsonObject> call, Throwable t) {
            Utils.showRequestErrorTs();
          }
        });
  }

  /**
   * Its two callbacks are the only place the pull-to-refresh animation is ended, on success or on
   * failure.
   */
  private void initData2() {
    Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    RetrofitManager.getInstance().createReq(ApiService.class)
        .getUserInfo(map)
        .enqueue(new Callback<JsonObject>() {
          @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Ended before the early return below, so the spinner stops even when the reply is
            // empty or the fragment is gone.
            if (refreshLayout != null) {
              refreshLayout.finishRefresh();
            }
            // getActivity is null once the fragment has detached, and iv is null after unbind; in
            // either case nothing is drawn.
            if (response.body() == null || getActivity() == null || iv == null) {
              return;
            }
            Utils.print(response.body().toString());
            try {
              JSONObject jsonObject = new JSONObject(response.body().toString());
              String code = jsonObject.getString("code");
              if (code.equals("1")) {
                // A code of "1" without a msg object throws here and is caught below, so neither
                // the avatar nor the labels change.
                JSONObject object = jsonObject.getJSONObject("msg");

                // The avatar URL is URL_GET_CONTACT_PIC plus "?user_id=" and the current id. Both
                // Glide caches are off, so every refresh fetches the picture anew and a changed
                // picture shows at once.
                Glide.with(getActivity())
                    .load(Constants.URL_GET_CONTACT_PIC + "?user_id=" + MyTools.getUserId())
                    .centerCrop()
                    .bitmapTransform(new GlideCircleTransform(getActivity()))
                    .crossFade()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.pic_contact_user_icon)
                    .into(iv);

                if (object.has("USER_NAME")) {
                  String name = object.getString("USER_NAME");
                  tvName.setText(name);
                }
                if (object.has("HAND_TELEPHONE")) {
                  String phone = object.getString("HAND_TELEPHONE");
                  tvPhone.setText(phone);
                }
                if (object.has("NATIVE_PLACE")) {
                  String add = object.getString("NATIVE_PLACE");
                  tvAddress.setText(add);
                }
              } else {
                // Any other code shows the server's msg text as a toast.
                Utils.showTs(jsonObject.getString("msg"));
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(Call<JsonObject> call, Throwable t) {
            if (refreshLayout != null) {
              refreshLayout.finishRefresh();
            }
            Utils.showRequestErrorTs();
          }
        });
  }

  /**
   * EventBus delivers to methods named onEventMainThread on the main thread, so views can be
   * touched here directly. "refreshMineInfo" reloads the user info, "refreshNewsban" reloads the
   * hours and badge, and any other message is ignored.
   */
  public void onEventMainThread(final FirstEvent event) {
    String msg = event.getMsg();
    if (msg.equals("refreshMineInfo")) {
      initData2();
    } else if (msg.equals("refreshNewsban")) {
      initData();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads the hours and badge each time the fragment resumes. On first display this runs
    // beside the auto refresh, so those two requests can go out twice.
    initData();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the fields that pending callbacks test; unregistering stops events from
    // reaching a fragment without views.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * One handler serves six views and picks its action by view id; the debounced listeners that
   * call it are attached by OperMyFragment_ViewBinding.
   */
  @OnClick({
      R.id.ll_user_info, R.id.ll_paiban, R.id.ll_gongshi, R.id.ll_tongji,
      R.id.btn, R.id.ll_mine
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_user_info:
        startActivity(new Intent(getActivity(), MineInfoActivity.class));
        break;
      case R.id.ll_paiban:
        // Which screen opens depends on the server's answer in checkRol, not on this click alone.
        checkRol();
        break;
      case R.id.ll_gongshi:
        startActivity(new Intent(getActivity(), GongshiActivity.class));
        break;
      case R.id.ll_tongji:
        startActivity(new Intent(getActivity(), TongjiActivity.class));
        break;
      case R.id.ll_mine:
        startActivity(new Intent(getActivity(), MineActivity.class));
        break;
      case R.id.btn:
        // Logout waits for confirmation; the negative button has no listener, so it only closes
        // the dialog.
        new AlertDialog.Builder(getActivity()).setTitle("退出账号")
            .setMessage("您确定退出账号吗？")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                exit();
              }
            })
            .setNegativeButton("取消", null)
            .show();
        break;
    }
  }

  /**
   * 验证该账号有无配班权限
   */
  private void checkRol() {
    Map<String, String> map = new HashMap<>();
    map.put("user_id", MyTools.getUserId());
    RetrofitManager.getInstance().createReq(ApiService.class)
        .getUserRol(map)
        .enqueue(new Callback<JsonObject>() {
          @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // An empty reply is dropped silently, with no toast and no navigation.
            if (response.body() == null) {
              return;
            }
            Utils.print(response.body().toString());
            try {
              JSONObject jsonObject = new JSONObject(response.body().toString());
              // Code "1" opens PaiBanActivity, "-1" opens MineRecordActivity, and any other code
              // does nothing. A reply without "code" throws on the first read and is caught below.
              if (jsonObject.getString("code").equals("1")) {
                Intent intent = new Intent(getActivity(), PaiBanActivity.class);
                startActivity(intent);
              } else if (jsonObject.getString("code").equals("-1")) {
                Intent intent = new Intent(getActivity(), MineRecordActivity.class);
                startActivity(intent);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override public void onFailure(Call<JsonObject> call, Throwable t) {
            Utils.showRequestErrorTs();
          }
        });
  }

  /**
   * Clears local data before starting LoginActivity. The final finish() removes the host activity,
   * so pressing Back on the login screen does not return here.
   */
  private void exit() {
    //清空MyDB数据库
    cheardnx();
    // These four tables are cleared in this app's MyDB, right after the same names were cleared in
    // the other module's database by cheardnx.
    MyDB db = MyDB.getInstance(getActivity());
    db.clearTableContent("mGroup");
    db.clearTableContent("mChild");
    db.clearTableContent("company");
    db.clearTableContent("station");

    // apply() empties the in-memory values at once and writes to disk in the background, so reads
    // right after it already see the cleared file.
    SharedPreferences sp = getActivity().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
    sp.edit().clear().apply();
    SharedPreferences sp1 = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    sp1.edit().clear().apply();
    // Deletes the JPush alias set for this device as part of logout.
    JPushInterface.deleteAlias(getActivity(), 0);
    exitYw();

    startActivity(new Intent(getActivity(), LoginActivity.class));
    getActivity().finish();
  }

  /**
   * 清空dnx中公司及设备数据
   */
  private void cheardnx() {
    // Fully qualified because this MyDB shares its simple name with the imported
    // com.velrevio.sgj.oper.db.MyDB.
    com.velrevio.dnx.module_IECM.db.MyDB dbBase = com.velrevio.dnx.module_IECM.db.MyDB.getInstance(getActivity());
    // These are the same four table names as in exit, but cleared in the dnx module's own
    // database.
    dbBase.clearTableContent("company");
    dbBase.clearTableContent("station");
    dbBase.clearTableContent("mGroup");
    dbBase.clearTableContent("mChild");
  }

  private void exitYw() {
    // Runs after the push alias is deleted and before LoginActivity starts; it empties the mb
    // table, the homesetting preferences and six XSDB_New tables.
    NewDB.getInstance(getActivity()).clearTableContent("mb");
    SharedPreferences spSetting =
        getActivity().getSharedPreferences("homesetting", Context.MODE_PRIVATE);
    spSetting.edit().clear().apply();
    //业务用数据库
    XSDB_New mBase = XSDB_New.getInstance(getActivity());
    mBase.clearTableContent("template");
    mBase.clearTableContent("patrol_tasks");
    mBase.clearTableContent("patrol_content1");
    mBase.clearTableContent("patrol_content2");
    mBase.clearTableContent("transformers_private");
    mBase.clearTableContent("stations_private");
  }
}
