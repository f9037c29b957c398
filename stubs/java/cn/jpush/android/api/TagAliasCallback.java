// Stand-in for the JPush client SDK (cn.jpush.android.api), which no registry serves as a jar.
// Only the members the app calls: no push connection; the alias is set locally.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
