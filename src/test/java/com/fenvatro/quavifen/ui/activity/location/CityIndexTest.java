/*
 * Checks two pieces outside any activity: CityComparator orders cities by their index letter with
 * "@" first and "#" last, and CityAdapter maps a side-bar letter to the first position under that
 * letter. sorted() builds the same unordered list of seven cities for both tests, so the expected
 * positions follow from one ordering.
 */
package com.fenvatro.quavifen.ui.activity.location;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenvatro.quavifen.model.location.CityBean;
import com.fenvatro.quavifen.ui.city.CityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The city list is sorted by its index letter ("@" first, "#" last), and the side bar's letter
 * finds the first city under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityIndexTest {

	private static CityBean city(int id, String name, String abc) {
		CityBean city = new CityBean();
		city.setCityid(id);
		city.setName(name);
		city.setAbc(abc);
		return city;
	}

	private static ArrayList<CityBean> sorted() {
		// The input is shuffled and holds two "G" cities, so the sort must group equal letters;
		// the "@" and "#" entries test the two ends of the order.
		ArrayList<CityBean> cities = new ArrayList<CityBean>(Arrays.asList(city(8, "深圳市", "S"), city(99, "其他", "#"),
				city(1, "广州市", "G"), city(7, "佛山市", "F"), city(0, "定位", "@"), city(9, "东莞市", "D"), city(5, "赣州市", "G")));
		Collections.sort(cities, new CityComparator());
		return cities;
	}

	@Test
	public void citiesSortByLetterWithAtFirstAndHashLast() {
		StringBuilder letters = new StringBuilder();
		for (CityBean city : sorted()) {
			letters.append(city.getAbc());
		}
		assertEquals("@DFGGS#", letters.toString());
	}

	@Test
	public void sideBarLetterFindsTheFirstCityUnderIt() {
		CityAdapter adapter = new CityAdapter(RuntimeEnvironment.getApplication(), sorted());
		// The sorted letters are @DFGGS#, so G is first found at index 3, S at 5 and # at 6. B is
		// absent, so the result is -1.
		assertEquals(3, adapter.getPositionForLetter('G'));
		assertEquals(5, adapter.getPositionForLetter('S'));
		assertEquals(6, adapter.getPositionForLetter('#'));
		assertEquals(-1, adapter.getPositionForLetter('B'));
	}
}
