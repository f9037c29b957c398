package stubserver;

import com.google.gson.JsonObject;

/**
 * Test set-up for the paged shop lists: more shops (or a shop's goods) on the stand-in server, so
 * that a list has a second page.
 */
public final class ShopSeeds {

	private ShopSeeds() {
	}

	/** Adds this many copies of a seeded shop, each under a new id (from 1001 on). */
	public static void copyShop(ShopServer server, String shopId, int copies) {
		synchronized (server.store) {
			for (int i = 1; i <= copies; i++) {
				JsonObject copy = server.store.shop(shopId).deepCopy();
				copy.addProperty("id", 1000 + i);
				copy.addProperty("name", Json.str(copy, "name") + " " + i);
				server.store.shops.add(copy);
			}
		}
	}

	/** Adds this many copies of a seeded goods to its shop, each under a new id (from 1001 on). */
	public static void copyGoods(ShopServer server, String goodsId, int copies) {
		synchronized (server.store) {
			for (int i = 1; i <= copies; i++) {
				JsonObject copy = server.store.goods(goodsId).deepCopy();
				copy.addProperty("id", 1000 + i);
				server.store.goods.add(copy);
			}
		}
	}
}
