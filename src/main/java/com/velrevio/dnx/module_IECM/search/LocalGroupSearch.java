/*
 * Filters a list of companies against typed text, matching through the spelling strings that
 * ChineseSpelling and ChineseToEnglish produce rather than the raw characters. search2 converts
 * the input once, then tests each company's name with contains2 and, if that fails, the names of
 * its stations with contains3. contains, contains2 and contains3 apply one rule to different
 * sources: a User's name, a company's name and a bare string.
 */
package com.velrevio.dnx.module_IECM.search;

import android.text.TextUtils;

import com.velrevio.dnx.module_IECM.contact.User;
import com.velrevio.dnx.module_IECM.search2.CompanyInfo;
import com.velrevio.sgj.oper.sort.ChineseSpelling;
import com.velrevio.sgj.oper.sort.ChineseToEnglish;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalGroupSearch {
    /**
     * Returns a new list and leaves sourceDateList unchanged. Companies keep their source order,
     * and each appears at most once, whether it matched on its own name or on a station. An empty
     * source gives an empty result, and sourceDateList must be non-null.
     */
    public static ArrayList<CompanyInfo> search2(String input, ArrayList<CompanyInfo> sourceDateList) {
        ArrayList<CompanyInfo> list = new ArrayList<>();
        boolean isContains = false;
        list.clear();
        ChineseSpelling pinyinTool = ChineseSpelling.getInstance();
        // setResource must come before getSpelling. sp is then reused for every company and
        // station. The contains methods compare sp's length with 7, not the length of the raw
        // input.
        pinyinTool.setResource(input);
        String sp = pinyinTool.getSpelling();
        for (CompanyInfo sortModel : sourceDateList) {
            isContains = contains2(sortModel, sp);
            if (!isContains) {
                // Stations are checked only when the company name did not match. The first
                // matching station adds the company, and break stops the remaining checks.
                // getStationList() must be non-null.
                for (int i = 0; i < sortModel.getStationList().size(); i++) {
                    isContains = contains3(sortModel.getStationList().get(i).getName(), sp);
                    if (isContains) {
                        list.add(sortModel);
                        break;
                    }
                }
            } else {
                list.add(sortModel);
            }
        }
        return list;
    }
    /**
     * A null or empty name gives false before any matching. filterStr must be non-null because its
     * length is read. An empty filter matches any non-empty name, since find() succeeds for an
     * empty quoted pattern.
     */
    public static boolean contains(User contract, String filterStr) {
        boolean result = false;
        if (TextUtils.isEmpty(contract.getName())) {
            return false;
        }
        // A filter shorter than 7 characters is tried first against the name's first letters, then
        // against the full spelling. Longer filters only go against the full spelling. The filter
        // is matched as literal, case-insensitive text, and find() lets it match anywhere.
        if (filterStr.length() < 7) {
            String letter = ChineseToEnglish.getFirstSpell(contract.getName());
            Pattern p = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(letter);
            result = m.find();
        }
        if (!result) {
            ChineseSpelling pinyinTool = ChineseSpelling.getInstance();
            pinyinTool.setResource(contract.getName());
            Pattern pn = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            Matcher mn = pn.matcher(pinyinTool.getSpelling());
            result = mn.find();
        }
        return result;
    }
    /**
     * Runs the same test as contains on the company's name. With a 3-character filter, the
     * first-letter string and then the full spelling may be tried; with an 8-character filter,
     * getFirstSpell is never called.
     */
    public static boolean contains2(CompanyInfo com, String filterStr) {
        boolean result = false;
        if (TextUtils.isEmpty(com.getName())) {
            return false;
        }
        if (filterStr.length() < 7) {
            String letter = ChineseToEnglish.getFirstSpell(com.getName());
            Pattern p = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(letter);
            result = m.find();
        }
        if (!result) {
            ChineseSpelling pinyinTool = ChineseSpelling.getInstance();
            pinyinTool.setResource(com.getName());
            Pattern pn = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            Matcher mn = pn.matcher(pinyinTool.getSpelling());
            result = mn.find();
        }
        return result;
    }
    /**
     * Runs the same test on a plain string; search2 uses it for station names. A null or empty
     * name gives false.
     */
    public static boolean contains3(String name, String filterStr) {
        boolean result = false;
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (filterStr.length() < 7) {
            String letter = ChineseToEnglish.getFirstSpell(name);
            Pattern p = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(letter);
            result = m.find();
        }
        if (!result) {
            ChineseSpelling pinyinTool = ChineseSpelling.getInstance();
            pinyinTool.setResource(name);
            Pattern pn = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
            Matcher mn = pn.matcher(pinyinTool.getSpelling());
            result = mn.find();
        }
        return result;
    }
}
