package com.velrevio.dnx.module_IECM.search2;

import java.util.Comparator;

public class CompareSortCompany implements Comparator<CompanyInfo> {

    @Override
    public int compare(CompanyInfo lhs, CompanyInfo rhs) {
        // "@" sorts before everything else.
        if (lhs.getLetter().equals("@") || rhs.getLetter().equals("@")) {
            if (lhs.getLetter().equals("@")) {
                return rhs.getLetter().equals("@") ? 0 : -1;
            } else {
                return 1;
            }
        } else {
            // Letters matching [A-Za-z]+ come next, ordered by String.compareTo, which is
            // case-sensitive. All other letters go last. getLetter() must be non-null on both
            // sides.
            if (lhs.getLetter().matches("[A-Za-z]+")) {
                if (rhs.getLetter().matches("[A-Za-z]+")) {
                    return lhs.getLetter().compareTo(rhs.getLetter());
                } else {
                    return -1;
                }
            } else {
                return rhs.getLetter().matches("[A-Za-z]+") ? 1 : 0;
            }
        }
    }
}
