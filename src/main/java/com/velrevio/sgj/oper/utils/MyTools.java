/*
 * Static helpers for three jobs: reading and writing small string values in the private
 * SharedPreferences files "userInfo", "homesetting" and "config" through the application context;
 * turning numeric strings into text with fixed decimal places; and converting between text, hex
 * strings and bytes. Most string formatters check isNumer first and return "-" for anything it
 * rejects, while getFourDecimalFromStr and getFloatTwoDecimalFromStr parse directly. A few UI
 * helpers show a toast or change window flags.
 */
package com.velrevio.sgj.oper.utils;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTools {
	/**
	 * 获取用户ID
	 * 
	 * @return
	 */
	public static String getUserId() {
		// The userInfo getters return "" when the key was never stored; getByVersion is the one
		// that defaults to "0".
		String userId=MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
				.getString("user_id", "");
		return userId;
	}
	/**
	 * 获取用户code
	 * 
	 * @return
	 */
	public static String getUserCode() {
		String userCode=MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
				.getString("user_code", "");
		return userCode;
	}
	/**
	 * 获取部门名称
	 * 
	 * @return
	 */
	public static String getDeptName() {
		String deptName=MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
				.getString("dept_name", "");
		return deptName;
	}


	/**
	 * 获取部门id
	 * @return
	 */
	public static String getDeptId(){
		String deptId=MyApplication.getContext().getSharedPreferences("userInfo",Activity.MODE_PRIVATE)
		   .getString("dept_id","");
		return deptId;
	}
	public static String getTemp(){
		String dc= MyApplication.getContext()
		   .getSharedPreferences("userInfo",Activity.MODE_PRIVATE).getString("temp6","");
		return dc;
	}
	/**
	 * 获取用户名称
	 *
	 * @return
	 */
	public static String getUserName() {
		String userName=MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
				.getString("user_name", "");
		return userName;
	}
	/**
	 * 获取用户类型
	 *
	 * @return
	 */
	public static String getUserType() {
		String userType=MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
				.getString("user_type", "");
		return userType;
	}

	public static String getManagerTel(){
		String tel=MyApplication.getContext()
				.getSharedPreferences("userInfo",Activity.MODE_PRIVATE)
				.getString("tel","");
		return tel;
	}
	/**
	 * apply() writes to disk in the background, but getByVersion sees the new value at once.
	 */
	public static void putByVersion(String uData){
		SharedPreferences.Editor editor=MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE).edit();
		editor.putString("by",uData);
		editor.apply();
	}
	public static String getByVersion() {
		String uData = MyApplication.getContext()
				.getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
				.getString("by", "0");
		return uData;
	}

	/**
	 * Reads "tag" from homesetting, giving "0" when it is absent.
	 */
	public static String getHomeSetting() {
		String r = MyApplication.getContext()
				.getSharedPreferences("homesetting", Activity.MODE_PRIVATE)
				.getString("tag", "0");
		return r;
	}


	/**
	 * putChoose and putChooseName store "c" and "cName" in homesetting; their getters return ""
	 * when unset.
	 */
	public static void putChoose(String choose){
		SharedPreferences.Editor editor=MyApplication.getContext()
				.getSharedPreferences("homesetting",Activity.MODE_PRIVATE).edit();
		editor.putString("c",choose);
		editor.apply();
	}

	public static String getChoose(){
		String s=MyApplication.getContext()
				.getSharedPreferences("homesetting",Activity.MODE_PRIVATE).getString("c","");
		return s;
	}
	public static void putChooseName(String chooseName){
		SharedPreferences.Editor editor=MyApplication.getContext()
				.getSharedPreferences("homesetting",Activity.MODE_PRIVATE).edit();
		editor.putString("cName",chooseName);
		editor.apply();
	}
	public static String getChooseName(){
		String s=MyApplication.getContext()
				.getSharedPreferences("homesetting",Activity.MODE_PRIVATE)
				.getString("cName","");
		return s;
	}
	public static void putUrl(String url){
		SharedPreferences.Editor editor=MyApplication.getContext()
				.getSharedPreferences("config",Activity.MODE_PRIVATE).edit();
		editor.putString("url",url);
		editor.apply();
	}
	/**
	 * Falls back to a built-in server base address when putUrl has never been called.
	 */
	public static String getUrl(){
		String s=MyApplication.getContext()
				.getSharedPreferences("config",Activity.MODE_PRIVATE).getString("url","http://dsm.swdnkj.com:25119/hrkweb2.1/");
		return s;
	}
	/**
	 * 返回两位小数
	 *
	 * @param count
	 * @return
	 */
	public static String getTwoDecimal(String count) {
		if(!isNumer(count)){
			return "-";
		}
		DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
		// "3.14159" gives "3.14", "5" gives "5.00", and "7." parses as 7.0 and gives "7.00";
		// DecimalFormat rounds HALF_EVEN.
		return String.valueOf(decimalFormat.format(Double.valueOf(count)));// format
	}

	/**
	 * 返回3位小数
	 *
	 * @param count
	 * @return
	 */
	public static String getSixDecimal(String count) {
		if(!isNumer(count)){
			return "-";
		}
		DecimalFormat decimalFormat = new DecimalFormat("0.000");// 构造方法的字符格式这里如果小数不足3位,会以0补足.
		// "0.5" gives "0.500".
		return String.valueOf(decimalFormat.format(Double.valueOf(count)));// format
	}



	/**
	 * 获取两位小数点
	 *
	 * @param count
	 * @return
	 */
	public static String getTwoDecimalW(double count) {
		// Takes a double, so there is no "-" fallback; 2.0 gives "2.00".
		DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
		return String.valueOf(decimalFormat.format(count));
	}

	/**
	 * 获取一位小数
	 *
	 * @param count
	 * @return
	 */
	public static String getOneDecimal(double count) {
		DecimalFormat decimalFormat = new DecimalFormat("0.0");// 构造方法的字符格式这里如果小数不足1位,会以0补足.
		// 3.14 gives "3.1".
		return String.valueOf(decimalFormat.format(count));
	}

	/**
	 * 除以1000后保留两位小数
	 *
	 * @param count
	 * @return
	 */
	public static String getTwoDecimalFromStr(String count) {
		if(!isNumer(count)){
			return "-";
		}
		// "1500" becomes 1.5 and gives "1.50".
		double a = Double.valueOf(count) / 1000;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
		return String.valueOf(decimalFormat.format(a));// format
	}

	/**
	 * 乘以100后保留两位小数
	 *
	 * @param count
	 * @return
	 */
	public static String getFourDecimalFromStr(String count) {
		// "0.1234" becomes 12.34 and gives "12.34"; with no isNumer check, a non-numeric string
		// makes Double.valueOf throw NumberFormatException.
		double a = Double.valueOf(count) * 100;
		DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
		return String.valueOf(decimalFormat.format(a));// format
	}

	/**
	 * 一个浮点型的string转成保留两位小数的String
	 *
	 * @param count
	 * @return
	 */

	public static String getFloatTwoDecimalFromStr(String count) {

		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		// Parsing as float keeps only about 7 significant digits before formatting; "1.5" gives
		// "1.50", and non-numeric input throws.
		float a = Float.valueOf(count);
		return String.valueOf(decimalFormat.format(a));
	}



	/**
	 * 判断sd卡装态
	 *
	 * @return true = 已加载
	 */
	public static boolean isExternalStorageAvaliable(Context context) {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false and shows the toast.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			Toast.makeText(context, "未检测到SD卡...", Toast.LENGTH_SHORT).show();
			return false;
		}
	}


	/**
	 * 透明狀態欄
	 *
	 */
	public static void initTitleState(Activity activity) {
		// KITKAT is API 19; older versions are left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 密码规则（必须同时包含字母和数字，必须在6-30位之间）
	 *
	 * @param str
	 * @return
	 */
	public static boolean isLetterAndDigite(String str) {
		Pattern pattern = Pattern
				.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$");
		return pattern.matcher(str).find();
	}

	public static int strToInt(String n) {
		if(!isNumer(n)){
			return 0;
		}
		// intValue truncates toward zero: "7.9" gives 7 and "-7.9" gives -7; values past the int
		// range clamp to Integer.MAX_VALUE or MIN_VALUE.
		int a = Double.valueOf(n).intValue();
		return a;
	}

	public static boolean isNumer(String mobiles) {
		// Must match the whole string: accepts "12", "-3." and "4.5", rejects ".5", "+1", "1e3"
		// and "".
		Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
		Matcher matcher = pattern.matcher(mobiles);
		boolean is = true;
		if (matcher.matches()) {
			is = true;
		} else {
			is = false;
		}
		return is;
	}

	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
		String bigStr;
		try {
			// BigDecimal accepts signs and exponents, and its toString decides the result: "1.50"
			// stays "1.50" and passes, "+5" becomes "5" and passes, "1e3" becomes "1E+3" and
			// fails.
			bigStr = new BigDecimal(str).toString();
		} catch (Exception e) {

			return false;// 异常 说明包含非数字。
		}

		Matcher isNum = pattern.matcher(bigStr); // matcher是全匹配
		if (isNum.matches()) {
			return true;
		} else {
			return false;
		}
	}

	public static String hexStr2Str(String hexStr)
	{
		String str = "0123456789ABCDEF";
		char[] hexs = hexStr.toCharArray();
		// Two characters per byte, so a trailing odd character is ignored; only uppercase digits
		// are in the table.
		byte[] bytes = new byte[hexStr.length() / 2];
		int n;

		for (int i = 0; i < bytes.length; i++)
		{
			// "4A" gives 4*16 + 10 = 74, stored as byte 0x4A.
			n = str.indexOf(hexs[2 * i]) * 16;
			n += str.indexOf(hexs[2 * i + 1]);
			bytes[i] = (byte) (n & 0xff);
		}
		// The bytes are decoded with the platform default charset.
		return new String(bytes);
	}

	public static String str2HexStr(String str)
	{
		char[] chars = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder("");
		// Encoded with the platform default charset, the same one hexStr2Str decodes with.
		byte[] bs = str.getBytes();
		int bit;
		for (int i = 0; i < bs.length; i++)
		{
			// Masking before shifting keeps sign bits out: byte 0xE4 (-28) gives 0x0E, so "E" is
			// appended, then "4".
			bit = (bs[i] & 0x0f0) >> 4;
			sb.append(chars[bit]);
			bit = bs[i] & 0x0f;
			sb.append(chars[bit]);
		}
		return sb.toString().trim();
	}

	public static byte[] hexStringToBytes(String hexString)
	{
		// Null or "" returns null, not an empty array.
		if(hexString != null && !hexString.equals("")){
			hexString = hexString.toUpperCase();
			int length = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			byte[] d = new byte[length];
			for (int i = 0; i < length; i++)
			{
				int pos = i * 2;
				// "1a2B" is uppercased to "1A2B" and gives {0x1A, 0x2B}.
				d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
			}
			return d;
		}
		return null;

	}

	private static byte charToByte(char c)
	{
		// A character outside the table gives -1.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
}
