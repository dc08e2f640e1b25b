/*
 * Filters companies and users by a typed key, matching it case-insensitively against name initials
 * and the full spelling built by ChineseToEnglish and the shared ChineseSpelling instance.
 */
package com.velrevio.sgj.oper.sort;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class LocalGroupSearch {

    /**
     * 过滤查找
     * @param str 需要查询的字符
     * @param user 公司列表
     * @return 返回过滤后的公司列表
     */
    public static ArrayList<CompanyInfo> search2(String str, ArrayList<CompanyInfo> user) {
        ArrayList<CompanyInfo> filterList = new ArrayList<>();
        filterList.clear();
        ChineseSpelling finder = ChineseSpelling.getInstance();
        for (CompanyInfo contact : user) {
            // setResource is repeated on each pass because contains2 loads the company name into
            // the same singleton, so the query must be reloaded before each getSpelling call.
            finder.setResource(str);
            if (contains2(contact, finder.getSpelling())) {
                filterList.add(contact);
            }
        }
        return filterList;
    }

    /**
     * 判断中文名首字母是否包含
     */
    public static boolean contains(User user, String key) {
        // A null or empty name never matches. An empty key matches any other name, since a quoted
        // empty pattern is found at index 0.
        if (TextUtils.isEmpty(user.getName())) {
            return false;
        }
        // Keys under 7 characters are first tried against ChineseToEnglish's initials of the name;
        // every key is then tried against the full spelling. Pattern.quote makes regex characters
        // in the key literal, and matching ignores case.
        if (key.length() < 7) {
            String firstLetter = ChineseToEnglish.getFirstSpell(user
                    .getName());
            if (Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(firstLetter)
                    .find()) {
                return true;
            }
        }
        ChineseSpelling finder = ChineseSpelling.getInstance();
        finder.setResource(user.getName());
        if (Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(finder.getSpelling()).find()) {
            return true;
        }
        return false;
    }

    /**
     * Same two-stage match as contains, for a company name; it leaves ChineseSpelling holding that
     * name afterwards.
     */
    public static boolean contains2(CompanyInfo user, String key) {
        if (TextUtils.isEmpty(user.getName())) {
            return false;
        }
        // A key of six characters is tried on both initials and spelling; one of seven or more
        // only on the spelling.
        if (key.length() < 7) {
            String firstLetter = ChineseToEnglish.getFirstSpell(user
                    .getName());
            if (Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(firstLetter)
                    .find()) {
                return true;
            }
        }
        ChineseSpelling finder = ChineseSpelling.getInstance();
        finder.setResource(user.getName());
        if (Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(finder.getSpelling()).find()) {
            return true;
        }
        return false;
    }

}
