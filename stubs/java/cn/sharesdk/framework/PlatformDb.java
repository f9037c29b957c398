// Stand-in for ShareSDK (cn.sharesdk), which no registry serves as a jar.
// Only the members the app calls: nothing is sent; every share answers cancelled.
package cn.sharesdk.framework;

public class PlatformDb {
	private final Platform platform;

	PlatformDb(Platform platform) {
		this.platform = platform;
	}

	/** The platform's name (the SDK spells the method this way). */
	public String getPlatformNname() {
		return platform.getName();
	}

	/** No platform is ever authorized here. */
	public boolean isValid() {
		return false;
	}
}
