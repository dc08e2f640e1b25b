/*
 * Static helpers shared across screens. They read and write values in three SharedPreferences
 * files (stationInfo, userInfo, push) reached through MyApplication.getContext(), format numbers
 * or numeric text for display, and run small checks on storage, the status bar and input text.
 * Setters use apply(), so a getter called afterwards in the same process sees the new value even
 * before it reaches disk. Getters return 0 or an empty string when a key is absent. Most string
 * formatters first test the input with isNumer and return a placeholder when that fails; the
 * others parse directly, and some of those throw on bad input.
 */
package com.velrevio.dnx.module_operation.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Toast;

import com.velrevio.sgj.oper.MyApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTools2 {



    /**
     * Stored under key id in stationInfo. apply() updates the in-memory copy at once and writes to
     * disk in the background.
     */
    public static void putCompanyId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("id", id);
        shared.apply();
    }

    public static void putStationId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("sId", id);
        shared.apply();

    }

    public static void putPvCompanyId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("pvCId", id);
        shared.apply();

    }
    public static void putPvStationId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("pvSId", id);
        shared.apply();

    }

    /**
     * Returns 0 when nothing was stored, so a stored 0 and a missing value look the same to
     * callers.
     */
    public static int getCompanyId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("id", 0);
    }

    public static int getStationId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("sId", 0);
    }

    public static int getPvCompanyId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("pvCId", 0);
    }

    public static int getPvStationId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("pvSId", 0);
    }

    /**
     * No method in this class writes user_code, password, user_oid, user_id or temp10. These
     * getters only read them and return an empty string when a key is absent.
     */
    public static String getIECMUserCode() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getString("user_code", "");
    }

    public static String getPwd() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getString("password", "");
    }

    public static String getIECMUserOid() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getString("user_oid", "");
    }

    public static String getUserId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getString("user_id", "");
    }

    public static String getTemp() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getString("temp10", "");
    }

    //   存储前一个界面编号
    public static void putBackCode(String id) {
        // The back code shares the userInfo file with the account values but uses its own key,
        // backcode.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putString("backcode", id);
        shared.apply();

    }

    public static String getBackCode() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getString("backcode", "");
    }

    //   获取推送消息数量
    public static int getPushNum() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("push", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("num", 0);
    }

    /**
     * Only resets num to 0. Nothing in this class increments it, so getPushNum returns whatever
     * count was last written.
     */
    public static void setPushNum0() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("push", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("num", 0);
        shared.apply();

    }

    /**
     * id1 and id2 are separate keys from id, all in the same stationInfo file.
     */
    public static void putId1( int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("id1", id);
        shared.apply();

    }
    public static void putId2( int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        SharedPreferences.Editor shared = sp.edit();//获取编辑器
        shared.putInt("id2", id);
        shared.apply();

    }

    public static int getId1() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("id1", 0);
    }

    public static int getId2() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);//生成一个SP对象
        return sp.getInt("id2", 0);
    }



    /**
     * double 保留两位小数方法
     */
    public static String getTwoDecimal(double sourceData) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's symbols. For example, 0.125
        // gives 0.12 and 0.375 gives 0.38, and in a locale with a comma separator 3.5 prints as
        // 3,50.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(sourceData) + "";
    }

    /**
     * Produces the same output as getTwoDecimal.
     */
    public static String getTwoDecimalW(double sourceData) {
        DecimalFormat df = new DecimalFormat("0.00");
        return  df.format(sourceData) + "";
    }

    public static String getOneDecimal(double sourceData) {
        // With one decimal under HALF_EVEN, 2.25 gives 2.2.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(sourceData) + "";
    }

    /**
     * double 保留两位小数方法
     */
    public static String getTwoDecimalFromStr(String sourceData) {
        double dd;
        // Only the exact text -9999.0 becomes -; -9999 or -9999.00 pass isNumer and are formatted.
        // Text such as .5 or 1e3 fails isNumer and also gives -.
        if(isNumer(sourceData)&&!sourceData.equals("-9999.0")&&!sourceData.equals("null")){
            dd =Double.valueOf(sourceData);
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(dd) + "";
        }else {
            return "-";
        }

    }

    /**
     * double 保留两位小数方法
     */
    public static String getTwoDecimalFromStrTwo(String sourceData) {
        Utils2.print(sourceData);
        double dd;
        if(isNumer(sourceData)&&!sourceData.equals("-9999.0")&&!sourceData.equals("null")){
            // The exact text 0 gives -, but 0.0 or 0.00 is formatted as 0.00.
            if(sourceData.equals("0")){
                return "-";
            }
            dd =Double.valueOf(sourceData);
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(dd) + "";
        }else {
            return "-";

        }

    }

    /**
     * double 保留4位小数方法
     */
    public static String getMyFourDecimalFromStr(String sourceData) {
        double dd;
        // Here the placeholder value is the exact text -9999, not -9999.0, so -9999.0 is formatted
        // as -9999.0000.
        if(isNumer(sourceData)&&!sourceData.equals("-9999")&&!sourceData.equals("null")){
            dd =Double.valueOf(sourceData);
            DecimalFormat df = new DecimalFormat("0.0000");
            return df.format(dd) + "";
        }
        return "-";

    }

    /**
     * 下来刷新设置钱，大约大于1W，显示几W
     */
    public static String getTwoDecimalFromStrMoney(String sourceData) {
        double dd;
        if(!isNumer(sourceData)){
            return "-";
        }else {
            dd =Double.valueOf(sourceData);
            // Zero is shown as - rather than 0.00元.
            if(dd==0){
                return "-";
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 123456 gives 12.35万元 and 850.5 gives 850.50元. Negative amounts are never
        // scaled, because the only test is dd >= 10000.
        if(dd>=10000){
            return  df.format(dd/10000) + "万元";
        }else {
            return df.format(dd) + "元";
        }

    }
//首页
    public static String getTwoDecimalFromStrMoney2(String sourceData) {
        double dd;
        if(!isNumer(sourceData)){
            return "-";
        }else {
            dd =Double.valueOf(sourceData);
        }
        // Always divides by 10000 and adds no unit: 5000 gives 0.50 and 0 gives 0.00.
        return String.valueOf(new DecimalFormat("0.00").format(dd/10000));
    }

    public static String getTwoDecimalFromStrMoney3(String sourceData) {
        double dd;
        if(!isNumer(sourceData)){
            // Unlike getTwoDecimalFromStrMoney2, non-numeric input gives 0 instead of -.
            return "0";
        }else {
            dd =Double.valueOf(sourceData);
        }
        return String.valueOf(new DecimalFormat("0.00").format(dd/10000));
    }

    /**
     * 预估用电量。大于1W，显示几W
     */
    public static String getTwoDecimalFromStrEnergy(String sourceData) {
        double dd;
        if(!isNumer(sourceData)){
            return "-";
        }else {
            dd =Double.valueOf(sourceData);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // There is no zero check here, so 0 gives 0.00度, while 25000 gives 2.50万度.
        if(dd>=10000){
            return  df.format(dd/10000) + "万度";
        }else {
            return df.format(dd) + "度";
        }

    }
    /**
     发电量大于1W时单位为"万"，否则不带单位，都是两位小数
     */
    public static String getTwoDecimalFromStrEnergyOnlyW(String sourceData) {
        double dd;
        if(!isNumer(sourceData)){
            return "-";
        }else {
            dd =Double.valueOf(sourceData);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if(dd>=10000){
            return  df.format(dd/10000) + "万";
        }else {
            // Zero is caught only in this branch, so 0 gives -, while 12000 gives 1.20万 and 42.5
            // gives 42.50.
            if(dd==0){
                return "-";
            }
            return String.valueOf(df.format(dd));
        }

    }

    /**
     * 将传过来的系数，保留两位小数，且变百分数
     */
    public static String getFourDecimalFromStr(String data) {
        // There is no validation: Double.valueOf throws NumberFormatException on non-numeric text
        // and NullPointerException on null, so callers must check first. For example, 0.8567
        // becomes 85.67.
        double dd = Double.valueOf(data)*100;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(dd) + "";
    }

    /**
     * double 保留三位小数方法
     */
    public static String getThreeDecimalFromStr(String data) {
        // Throws on null or bad text, like getFourDecimalFromStr; 2.0 gives 2.000.
        double dd = Double.valueOf(data);
        DecimalFormat df = new DecimalFormat("0.000");
        return df.format(dd) + "";
    }

    /**
     * double 保留两位小数方法C
     */
    public static String getTwoDecimalFromStrC(String data) {
        //判断字符串是否是数字
        String rDoubleTemp;
        try {
            double dd = 0;
            // Double.valueOf accepts more than isNumer does, such as 1e3 (giving 1000.00) or text
            // with surrounding spaces. Only NumberFormatException is caught, so null still throws.
            dd = Double.valueOf(data);
            DecimalFormat df = new DecimalFormat("0.00");
            rDoubleTemp = df.format(dd) + "";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            rDoubleTemp = "--";
        }
        return rDoubleTemp;
    }

    /**
     * float 保留两位小数点方法
     */
    public static float getFloatTwoDecimalFromStr(String data) {
        //判断字符串是否是数字
        float dd;
        float rFloat = 0;
        try {
            dd = Float.valueOf(data);
            // Locale.US fixes the separator to a dot so that Float.valueOf can parse the formatted
            // text back; 3.14159 becomes 3.14f. Bad text leaves rFloat at 0, which looks like a
            // real zero, and null is not caught.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String resDouble = df.format(dd);
            rFloat = Float.valueOf(resDouble);
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return rFloat;
    }

    /**
     * float 保留三位小数点方法
     */
    public static float getFloatThreeDecimalFromStr(String data) {
        //判断字符串是否是数字
        float dd;
        float rFloat = 0;
        try {
            dd = Float.valueOf(data);
            // Same round trip with three decimals: 2.71828 becomes 2.718f.
            DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
            String resDouble = df.format(dd);
            rFloat = Float.valueOf(resDouble);
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return rFloat;
    }

    /**
     * 设置透明状态栏
     */
    public static void initTitleState(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS was added in API 19 (KITKAT); on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 判断SD卡是否存在
     */
    public static boolean isExternalStorageAvaliable(Context context) {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount also returns false. The false branch
        // shows a Toast, so call this from a thread that can show one, normally the main thread.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            //有存储的SD卡
            return true;
        } else {
            //没有存储的SD卡
            Toast.makeText(context, "未检测到SD卡...", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 判断字符串是否为6到30位且同时包含字母和数字
     */
    public static boolean isLetterAndDigite(String str) {

        // Lookaheads reject strings of only digits or only letters, and the character class allows
        // only ASCII letters and digits, 6 to 30 long. So abc123 passes, while 123456, abcdef and
        // abc12! fail. The anchors make find() act as a full match, and null input throws.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$");
        Matcher m = pattern.matcher(str);
        return m.find();
    }
    public static boolean isNumer(String str){
        if (str==null){
            return false;
        }
        // Accepts an optional minus, at least one digit, then an optional dot and digits. So 12,
        // 12. and -3.5 match, while .5, +1, 1e3 and text with spaces do not.
        Pattern pattern =Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(!isNum.matches()){
            return false;
        }
        return true;
    }

    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?"); ;
        try {
            // BigDecimal normalizes the text before the regex runs. +5 becomes 5 and .5 becomes
            // 0.5, both true, while 1e3 becomes 1E+3 and 0.0000001 becomes 1E-7, both false.
            // Unparseable text or null returns false.
            str = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;
        }
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

}
