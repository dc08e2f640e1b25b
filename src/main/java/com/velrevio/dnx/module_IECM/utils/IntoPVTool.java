/*
 * Writes company and station positions through MyTools2 put methods. intoPv, intoPv2 and
 * backEnergy first ask in an AlertDialog and act only on the positive button, while intoPvNoDialog
 * acts at once. The name-based methods look up positions in the list that MyDB's getPvData
 * returns; the int-based methods store the given values directly. backEnergy also posts FirstEvent
 * messages on the default EventBus.
 */
package com.velrevio.dnx.module_IECM.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.db.MyDB;
import com.velrevio.dnx.module_operation.util.MyTools2;
import com.velrevio.dnx.module_operation.util.Utils2;
import com.velrevio.dnx.module_operation.utils.FirstEvent;
import com.velrevio.sgj.oper.MyApplication;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IntoPVTool {
    /**
     * Nothing is written if the dialog is cancelled. The stored values are list positions, not ids
     * from the data: if companyName matches the third entry, 2 is stored.
     */
    public static void intoPv(Context context, final String companyName, final String stationName) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("即将跳转光伏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<CompanyStationsInfoBean> beanList = MyDB.getInstance(MyApplication.getContext()).getPvData();
                        Utils2.print(new Gson().toJson(beanList));
                        // The first company whose CName equals companyName wins. Its station
                        // position is stored only if a station name matches, so with no match the
                        // earlier station value stays. With no matching company nothing is stored,
                        // and companyName must be non-null.
                        for (int i = 0; i < beanList.size(); i++) {
                            if (companyName.equals(beanList.get(i).getCName())) {
                                MyTools2.putPvCompanyId(i);
                                for (int j = 0; j < beanList.get(i).getStations().size(); j++) {
                                    if (stationName.equals(beanList.get(i).getStations().get(j).getName())) {
                                        MyTools2.putPvStationId(j);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Both ids are written first. Then five FirstEvent messages are posted in a fixed order,
     * refresh0 through refresh3 and then finishPv.
     */
    public static void backEnergy(Context context, final int comId, final int stationId) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("即将返回用电监测")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyTools2.putCompanyId(comId);
                        MyTools2.putStationId(stationId);
                        EventBus.getDefault().post(new FirstEvent("refresh0"));
                        EventBus.getDefault().post(new FirstEvent("refresh1"));
                        EventBus.getDefault().post(new FirstEvent("refresh2"));
                        EventBus.getDefault().post(new FirstEvent("refresh3"));
                        EventBus.getDefault().post(new FirstEvent("finishPv"));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows the same dialog as intoPv, but comId and stationId are stored as given, with no lookup
     * or range check.
     */
    public static void intoPv2(Context context, final int comId, final int stationId) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("即将跳转光伏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyTools2.putPvCompanyId(comId);
                        MyTools2.putPvStationId(stationId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Does the same lookup as intoPv without asking. Everything, including the getPvData read,
     * runs on the calling thread.
     */
    public static void intoPvNoDialog(Context context, final String companyName, final String stationName) {
        List<CompanyStationsInfoBean> beanList = MyDB.getInstance(MyApplication.getContext()).getPvData();
        for (int i = 0; i < beanList.size(); i++) {
            if (companyName.equals(beanList.get(i).getCName())) {
                MyTools2.putPvCompanyId(i);
                for (int j = 0; j < beanList.get(i).getStations().size(); j++) {
                    if (stationName.equals(beanList.get(i).getStations().get(j).getName())) {
                        MyTools2.putPvStationId(j);
                        break;
                    }
                }
                break;
            }
        }
    }
}
