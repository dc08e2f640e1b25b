// Stand-in for the JPush SDK (no registry serves it): told how setting an alias went (0 = done).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
