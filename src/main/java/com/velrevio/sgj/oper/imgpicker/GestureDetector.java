/*
 * Contract for passing touch events to a detector and asking whether a scale gesture is active.
 */
package com.velrevio.sgj.oper.imgpicker;

import android.view.MotionEvent;

public interface GestureDetector {
  
  boolean onTouchEvent(MotionEvent ev);
  
  boolean isScaling();
  
  void setOnGestureListener(OnGestureListener listener);
  
}
