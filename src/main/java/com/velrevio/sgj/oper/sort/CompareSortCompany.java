/*
 * Sorts CompanyInfo entries by letter with the same rule as CompareSort: "@" before everything,
 * [A-z]+ strings in compareTo order, any other string last. For example "B" vs "@" returns 1 and
 * "B" vs "#" returns -1.
 */
package com.velrevio.sgj.oper.sort;

import java.util.Comparator;

public class CompareSortCompany implements Comparator<CompanyInfo> {

    @Override
    public int compare(CompanyInfo lhs, CompanyInfo rhs) {
        if (lhs.getLetter().equals("@") || rhs.getLetter().equals("@")) {
            if (lhs.getLetter().equals("@")) {
                return rhs.getLetter().equals("@") ? 0 : -1;
            } else {
                return 1;
            }
        } else if (!lhs.getLetter().matches("[A-z]+")) {
            return rhs.getLetter().matches("[A-z]+") ? 1 : 0;
        } else if (!rhs.getLetter().matches("[A-z]+")) {
            return -1;
        } else {
            return lhs.getLetter().compareTo(rhs.getLetter());
        }
    }

}
