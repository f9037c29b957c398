/*
 * Fills the SessionManager singleton with a user, a city, visit history and an order message
 * count. It then calls init to rebuild the manager over the same preferences and checks that every
 * value was stored. Finally it checks that logout, followed by another reload, clears the user but
 * keeps the city.
 */
package com.fenvatro.quavifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.model.login.User;
import com.fenvatro.quavifen.model.mine.VisitHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session survives a restart of the app (a new SessionManager over the same preferences).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

	@Test
	public void userCityHistoryAndCountsAreKept() {
		SessionManager session = SessionManager.getInstance();
		assertFalse(session.isLoggedIn());
		assertFalse(session.hasCity());
		User user = new User();
		user.setUid("10001");
		session.saveUser(user);
		CityBean city = new CityBean();
		city.setCityid(8);
		city.setName("深圳市");
		session.saveCity(city);
		session.addVisitHistory(new VisitHistoryBean(1, "/img/1.png", "奶茶", "12.5"));
		session.addVisitHistory(new VisitHistoryBean(2, "/img/2.png", "蛋糕", "30"));
		// Visiting goods 1 again moves it to the front without a duplicate, so the reloaded
		// history has two entries with goods 1 first.
		session.addVisitHistory(new VisitHistoryBean(1, "/img/1.png", "奶茶", "12.5"));
		SessionManager.saveOrderMsgNum(3);

		SessionManager.init(RuntimeEnvironment.getApplication());
		// The instance is fetched again after init, so the assertions read the rebuilt manager
		// rather than the earlier reference.
		session = SessionManager.getInstance();
		assertEquals("10001", session.getUser().getUid());
		assertEquals(8, session.getCity().getCityid());
		assertTrue(session.isCitySelected());
		assertEquals(2, session.getVisitHistory().size());
		assertEquals(1, session.getVisitHistory().get(0).getGoodsId());
		assertEquals(3, session.getOrderMsgNum());

		// After logout and another reload the city is still there, so logout removes the user
		// without clearing the saved city.
		session.logout();
		SessionManager.init(RuntimeEnvironment.getApplication());
		assertFalse(SessionManager.getInstance().isLoggedIn());
		assertTrue(SessionManager.getInstance().hasCity());
	}
}
