// Stand-in for BadgeView (q.rorbin; no registry serves it): a badge bound to a view.
package q.rorbin.badgeview;

public interface Badge {
    /** Shows the number on the target; 0 hides the badge. */
    Badge setBadgeNumber(int number);
}
