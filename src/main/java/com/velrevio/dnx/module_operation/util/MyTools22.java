/*
 * Static helpers backed by three private SharedPreferences files reached through the application
 * context: "stationInfo" for integer ids, "login" for strings, and "push" for a counter, with each
 * getter returning 0 or an empty string when its key is absent. The formatters turn numeric text
 * or doubles into display strings with fixed decimals. Most of them use isNumer as a gate, so bad
 * input shows as "-" or "0" instead of throwing, and money and energy values are scaled by 10000
 * with a unit suffix. The remaining helpers check storage, make the status bar translucent, and
 * validate passwords or numbers with regular expressions.
 */
package com.velrevio.dnx.module_operation.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.velrevio.sgj.oper.MyApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTools22 {
    public MyTools22() {
    }

    /**
     * Writes under key "id" in stationInfo. apply() updates the in-memory map at once and saves to
     * disk in the background, so getCompanyId called right after sees the new value.
     */
    public static void putCompanyId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("id", id);
        editor.apply();
    }

    public static void putStationId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("sId", id);
        editor.apply();
    }

    /**
     * Returns 0 when nothing was stored, so callers cannot tell an unset id from a stored 0.
     */
    public static int getCompanyId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        return sp.getInt("id", 0);
    }

    public static int getStationId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        return sp.getInt("sId", 0);
    }

    /**
     * The pv ids use their own keys, pvCId and pvSId, so they never overwrite id and sId in the
     * same file.
     */
    public static void putPvCompanyId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("pvCId", id);
        editor.apply();
    }

    public static void putPvStationId(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("pvSId", id);
        editor.apply();
    }

    public static int getPvCompanyId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        return sp.getInt("pvCId", 0);
    }

    public static int getPvStationId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        return sp.getInt("pvSId", 0);
    }

    /**
     * Reads the login file. Among its keys only backcode has a setter in this class; the others
     * come back as an empty string until stored.
     */
    public static String getIECMUserCode() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sp.getString("usercode", "");
    }

    public static String getPwd() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sp.getString("password", "");
    }

    public static String getIECMUserOid() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sp.getString("user_oid", "");
    }

    public static String getUserId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sp.getString("userId", "");
    }

    public static String getTemp() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sp.getString("temp10", "");
    }

    public static void putBackCode(String code) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("backcode", code);
        editor.apply();
    }

    public static String getBackCode() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sp.getString("backcode", "");
    }

    /**
     * The only writer of this count here is setPushNum0, which resets it to 0.
     */
    public static int getPushNum() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("push", Context.MODE_PRIVATE);
        return sp.getInt("num", 0);
    }

    public static void setPushNum0() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("num", 0);
        editor.apply();
    }

    /**
     * id1 and id2 share stationInfo with the ids above but use separate keys.
     */
    public static void putId1(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("id1", id);
        editor.apply();
    }

    public static void putId2(int id) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("id2", id);
        editor.apply();
    }

    public static int getId1() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        return sp.getInt("id1", 0);
    }

    public static int getId2() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("stationInfo", Context.MODE_PRIVATE);
        return sp.getInt("id2", 0);
    }

    /**
     * DecimalFormat rounds HALF_EVEN and uses the default locale's symbols, so 0.125 gives "0.12",
     * 0.5 gives "0.50", and a locale with a comma separator prints "3,14".
     */
    public static String getTwoDecimal(double v) {
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(v));
    }

    /**
     * Uses the same format as getTwoDecimal; no scaling or suffix is applied.
     */
    public static String getTwoDecimalW(double v) {
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(v));
    }

    /**
     * Formats to one decimal place, e.g. 3.14159 gives "3.1".
     */
    public static String getOneDecimal(double v) {
        DecimalFormat df = new DecimalFormat("0.0");
        return String.valueOf(df.format(v));
    }

    /**
     * Input must pass isNumer. The sentinel check compares exact text, so "-9999.0" shows "-"
     * while "-9999" formats as "-9999.00". A plain "7" gives "7.00".
     */
    public static String getTwoDecimalFromStr(String source) {
        String result;
        if (isNumer(source) && !source.equals("-9999.0") && !source.equals("null")) {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00");
            result = String.valueOf(df.format(temp));
        } else {
            result = "-";
        }

        return result;
    }

    /**
     * Differs only in printing the input and mapping the exact text "0" to "-"; "0.0" still
     * formats as "0.00".
     */
    public static String getTwoDecimalFromStrTwo(String source) {
        String result;
        Utils2.print(source);

        if (isNumer(source) && !source.equals("-9999.0") && !source.equals("null")) {
            if (source.equals("0")) {
                result = "-";
            } else {
                double temp = Double.valueOf(source);
                DecimalFormat df = new DecimalFormat("0.00");
                result = String.valueOf(df.format(temp));
            }
        } else {
            result = "-";
        }

        return result;
    }

    /**
     * Formats to four places and checks the sentinel spelled "-9999", so "1.5" gives "1.5000".
     */
    public static String getMyFourDecimalFromStr(String source) {
        String result;
        if (isNumer(source) && !source.equals("-9999") && !source.equals("null")) {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.0000");
            result = String.valueOf(df.format(temp));
        } else {
            result = "-";
        }

        return result;
    }

    /**
     * Zero becomes "-". Values of 10000 or more are divided by 10000 and marked 万元, so "25000"
     * gives "2.50万元" and "9999" gives "9999.00元". Negative amounts never reach the division
     * branch, e.g. "-20000" gives "-20000.00元".
     */
    public static String getTwoDecimalFromStrMoney(String source) {
        if (!isNumer(source)) {
            return "-";
        } else {
            double temp = Double.valueOf(source);
            if (temp == 0.0D) {
                return "-";
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                return temp >= 10000.0D ? df.format(temp / 10000.0D) + "万元" : df.format(temp) + "元";
            }
        }
    }

    /**
     * Always divides by 10000, with no suffix and no zero check: "15000" gives "1.50" and "0"
     * gives "0.00".
     */
    public static String getTwoDecimalFromStrMoney2(String source) {
        if (!isNumer(source)) {
            return "-";
        } else {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00");
            return String.valueOf(df.format(temp / 10000.0D));
        }
    }

    /**
     * Same as getTwoDecimalFromStrMoney2, except that non-numeric text yields "0" rather than "-",
     * so the result is still a number.
     */
    public static String getTwoDecimalFromStrMoney3(String source) {
        if (!isNumer(source)) {
            return "0";
        } else {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00");
            return String.valueOf(df.format(temp / 10000.0D));
        }
    }

    /**
     * Works like the money format with 万度 and 度 suffixes, but zero is kept: "0" gives "0.00度" and
     * "12000" gives "1.20万度".
     */
    public static String getTwoDecimalFromStrEnergy(String source) {
        if (!isNumer(source)) {
            return "-";
        } else {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00");
            return temp >= 10000.0D ? df.format(temp / 10000.0D) + "万度" : df.format(temp) + "度";
        }
    }

    /**
     * Adds only 万 when scaling, shows zero as "-", and leaves smaller values without a suffix,
     * e.g. "250" gives "250.00".
     */
    public static String getTwoDecimalFromStrEnergyOnlyW(String source) {
        if (!isNumer(source)) {
            return "-";
        } else {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00");
            return temp >= 10000.0D ? df.format(temp / 10000.0D) + "万" : (temp == 0.0D ? "-" : String.valueOf(df.format(temp)));
        }
    }

    /**
     * Has no isNumer gate, so non-numeric text throws NumberFormatException and null throws
     * NullPointerException. The value is multiplied by 100 before formatting, so "0.1234" gives
     * "12.34".
     */
    public static String getFourDecimalFromStr(String souce) {
        double temp = Double.valueOf(souce) * 100.0D;
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(temp));
    }

    /**
     * Also has no gate; "2" gives "2.000".
     */
    public static String getThreeDecimalFromStr(String source) {
        double temp = Double.valueOf(source);
        DecimalFormat df = new DecimalFormat("0.000");
        return String.valueOf(df.format(temp));
    }

    /**
     * Double.valueOf serves as the test, so forms that isNumer rejects are accepted, such as "1e3"
     * (giving "1000.00") or a padded " 5 ". Only NumberFormatException is caught, so null still
     * throws.
     */
    public static String getTwoDecimalFromStrC(String source) {
        String result;
        try {
            double temp = Double.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00");
            result = String.valueOf(df.format(temp));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = "--";
        }

        return result;
    }

    /**
     * Formats with US symbols so the text always has a '.' that Float.valueOf can read back. For
     * example "3.14159" becomes the float nearest 3.14, and bad text yields 0.
     */
    public static float getFloatTwoDecimalFromStr(String source) {
        float result;
        try {
            float temp = Float.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            result = Float.valueOf(df.format(temp));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = 0.0F;
        }

        return result;
    }

    /**
     * Does the same round trip with three places, e.g. "2.71828" becomes the float nearest 2.718.
     */
    public static float getFloatThreeDecimalFromStr(String source) {
        float result;
        try {
            float temp = Float.valueOf(source);
            DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
            result = Float.valueOf(df.format(temp));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = 0.0F;
        }

        return result;
    }

    /**
     * Shows a toast for any state other than MEDIA_MOUNTED, so it must be called where the given
     * context can display a Toast.
     */
    public static boolean isExternalStorageAvaliable(Context context) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            Toast.makeText(context, "未检测到SD卡...", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19), so older devices keep their status bar
     * unchanged.
     */
    public static void initTitleState(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Accepts 6 to 30 ASCII letters and digits that are neither all digits nor all letters.
     * "abc123" passes, "123456" and "abcdef" fail, and "ab12" fails on length. The ^ and $ anchors
     * make find() test the whole string.
     */
    public static boolean isLetterAndDigite(String inputStr) {
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(inputStr);
        return m.find();
    }

    /**
     * Requires at least one leading digit: "-3.5", "12" and "12." match, while ".5", "+1", "1e3"
     * and "" do not. Because null returns false here, the formatters' later equals calls only run
     * on non-null input.
     */
    public static boolean isNumer(String str) {
        if (str == null) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
            return pattern.matcher(str).matches();
        }
    }

    /**
     * Parses with BigDecimal first, catching any exception including null input, then matches its
     * toString. "+5" and ".5" pass as "5" and "0.5", but "1e3" becomes "1E+3" and "0.0000001"
     * becomes "1E-7", and both fail the pattern.
     */
    public static boolean isNumeric(String input) {
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String bigStr;
        try {
            bigStr = (new BigDecimal(input)).toString();
        } catch (Exception e) {
            return false;
        }

        Matcher isNum = pattern.matcher(bigStr);
        return isNum.matches();
    }
}
