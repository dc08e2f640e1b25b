package com.velrevio.sgj.oper.fragment;

/**
 * 待维修: orders put off to a next repair date (status "3"); the same screen as the 待接单 tab, bound by
 * WaitJiedanFragment_ViewBinding.
 */
public class WaitRepairFragment extends WaitJiedanFragment {

  @Override
  protected String status() {
    return "3";
  }
}
