package com.velrevio.sgj.oper.fragment;

/**
 * The operations home's message tab: the shift-swap list of OperNewFragment2, bound by
 * OperNewFragment_ViewBinding.
 */
public class OperNewFragment extends OperNewFragment2 {
}
