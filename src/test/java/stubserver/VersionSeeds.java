package stubserver;

/**
 * Test set-up for the update check's tests: publishes a new app version on the stand-in server.
 */
public final class VersionSeeds {

	private VersionSeeds() {
	}

	/** Adds a version with this code; isupdate 1 makes it a forced upgrade. */
	public static void release(ShopServer server, int version, int isupdate) {
		synchronized (server.store) {
			server.store.versions.add(Json.obj("name", "2.0.0", "version", version, "time", "2026-12-01", "bewrite",
					"修复了一些问题", "isupdate", isupdate, "file", "quavifen-2.0.0.apk"));
		}
	}
}
