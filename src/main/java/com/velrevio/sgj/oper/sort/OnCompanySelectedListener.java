/*
 * Callback for CompanyExpandListViewAdapter group taps, with company name and group position.
 */
package com.velrevio.sgj.oper.sort;

public interface OnCompanySelectedListener {

    void onSelected(String name, int position);

}
