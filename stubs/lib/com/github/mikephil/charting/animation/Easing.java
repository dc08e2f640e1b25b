// Stand-in for MPAndroidChart (no registry serves it): easing names taken by Chart.animateY.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInOutQuad }
}
