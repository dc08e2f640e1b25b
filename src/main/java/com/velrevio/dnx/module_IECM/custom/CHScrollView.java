/*
 * Horizontal scroll view that reports its scroll position to one MonitoringSiteFragment held in a
 * static field shared by every instance. Touching a view stores it as the fragment's mTouchView,
 * and later scroll changes reach the fragment only from that view.
 */
package com.velrevio.dnx.module_IECM.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.velrevio.dnx.module_IECM.view.fragment.MonitoringSiteFragment;

public class CHScrollView extends HorizontalScrollView{


	/**
	 * Static and unset by the constructors, so setFragment must run before any instance gets touch
	 * or scroll events, because both handlers read this field.
	 */
	private static MonitoringSiteFragment mFragment;
	
	
	/**
	 * @return the mFragment
	 */
	public static MonitoringSiteFragment getFragment() {
		return mFragment;
	}


	/**
	 * @param fragment the mFragment to set
	 */
	public static void setFragment(MonitoringSiteFragment fragment) {
		mFragment = fragment;
	}


	public CHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public CHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public CHScrollView(Context context) {
		super(context);
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev)  
	{  
	    mFragment.mTouchView = this;  
	    return super.onTouchEvent(ev);  
	}  
	  
	@Override  
	protected void onScrollChanged(int l, int t, int oldl, int oldt)  
	{  
	    if (mFragment.mTouchView == this)  
	    {  
	    	mFragment.onScrollChanged(l, t, oldl, oldt);  
	    } else  
	        super.onScrollChanged(l, t, oldl, oldt);  
	}  

}
