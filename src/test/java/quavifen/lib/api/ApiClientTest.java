/*
 * Drives real requests through HomeApi against a ShopServer that AppTestSupport.serve() starts
 * before each test and that tearDown stops. Each test hands HomeApi a Result callback, blocks
 * until a response has arrived, then checks the ApiResponse and the latest toast. The three cases
 * are a successful answer with data and no toast, an API error whose message is both returned and
 * toasted, and a connection to a port where nothing listens.
 */
package quavifen.lib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvatro.quavifen.AppTestSupport;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.HomeApi;
import com.fenvatro.quavifen.model.homepage.ShopClassify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;

import quavifen.lib.net.ApiResponse;
import quavifen.lib.net.ResponseCallback;
import stubserver.ShopServer;

/**
 * A request through HomeApi, ApiClient and JsonResponseRequest against the stand-in shop server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

	private ShopServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// SessionManager is initialised with the application before any HomeApi request is made.
		SessionManager.init(app);
		server = AppTestSupport.serve();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void dataReachesCallback() throws Exception {
		Result<ArrayList<ShopClassify>> result = new Result<ArrayList<ShopClassify>>();
		new HomeApi(app).getShopClasses(result);
		result.await();
		assertFalse(result.response.hasError());
		assertFalse(result.response.getData().isEmpty());
		// A successful answer leaves no toast behind.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void apiErrorShowsItsMessage() throws Exception {
		Result<Void> result = new Result<Void>();
		// The id 987654 makes the server answer with an API error rather than success.
		new HomeApi(app).setSignIn(987654, result);
		result.await();
		assertTrue(result.response.isApiError());
		assertEquals("用户不存在", result.response.getMessage());
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noServerGivesNoConnectionMessage() throws Exception {
		// Binding to port 0 lets the system pick a free port; closing the socket at once leaves
		// that port with nothing listening.
		ServerSocket socket = new ServerSocket(0);
		int freePort = socket.getLocalPort();
		socket.close();
		// Points requests at the closed port, so the request fails to connect.
		AppTestSupport.setServerUrl("http://127.0.0.1:" + freePort + "/api");
		Result<Void> result = new Result<Void>();
		new HomeApi(app).setSignIn(1, result);
		result.await();
		assertTrue(result.response.isNoConnection());
		assertEquals("网络未连接,请检查网络", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Callback that stores the response; await() polls through AppTestSupport.waitFor until a
	 * response has been stored.
	 */
	private static final class Result<T> implements ResponseCallback<T> {
		ApiResponse<T> response;

		@Override
		public void onResponse(ApiResponse<T> response) {
			this.response = response;
		}

		void await() {
			AppTestSupport.waitFor(() -> response != null);
		}
	}
}
