// Stand-in for QBadgeView (q.rorbin.badgeview), which no registry serves: the badge as the callers use it.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View targetView);

    /** 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);
}
