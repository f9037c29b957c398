/*
 * Checks the built-in shop classes that HomeApi reads from resources, and the Toast text that
 * ToastErrorListener shows when a response carries a Volley ParseError.
 */
package com.fenvatro.quavifen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.ParseError;

import com.fenvatro.quavifen.model.homepage.ShopClassify;

import quavifen.lib.net.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class HomeApiTest {

	@Test
	public void shopClassifiesComeFromTheThreeArrays() {
		ArrayList<ShopClassify> classes = HomeApi.getShopClassifies(RuntimeEnvironment.getApplication());

		// There must be ten entries, and each must have a non-zero local icon id.
		assertEquals(10, classes.size());
		for (ShopClassify c : classes) {
			assertNotEquals(0, c.getShopLocalIconId());
		}
		// the last entry opens all categories
		assertEquals(-2, classes.get(9).getShopClassId());
	}

	@Test
	public void anAnswerThatCannotBeParsedSaysSo() {
		// The listener is called directly with a response holding no data and a parse error, so no
		// request is made; the latest Toast must carry the parse error text.
		new ToastErrorListener(new HomeApi(RuntimeEnvironment.getApplication()))
				.onResponse(new ApiResponse<Object>(null, new ParseError(new RuntimeException("bad"))));
		assertEquals("数据格式错误", ShadowToast.getTextOfLatestToast());
	}
}
