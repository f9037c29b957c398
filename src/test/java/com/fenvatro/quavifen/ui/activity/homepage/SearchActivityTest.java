/*
 * Checks SearchActivity, opened from the home screen. Hot words fetched from the server are packed
 * into rows, and each opens SearchResultActivity with its own text and type 1. The toggle popup
 * switches the search to goods. Typed text turns the action button into search, which opens the
 * results with type 2.
 */
package com.fenvatro.quavifen.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.ui.MainActivity;
import com.fenvatro.quavifen.ui.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends HomeTestSupport {

	/** The hot words, in the rows the layout task packed them into. */
	private static List<TextView> hotWords(ViewGroup rows) {
		// history_container holds rows, each a ViewGroup of items whose R.id.tag TextView carries
		// a word; words are gathered row by row, so the list follows the layout order.
		List<TextView> words = new ArrayList<TextView>();
		for (int r = 0; r < rows.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(r);
			for (int i = 0; i < row.getChildCount(); i++) {
				words.add((TextView) row.getChildAt(i).findViewById(R.id.tag));
			}
		}
		return words;
	}

	private static List<String> texts(List<TextView> views) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : views) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/** The hot words show and search for themselves; typed text searches shops or, switched, goods. */
	@Test
	public void hotWordsAndTypedTextOpenTheResults() {
		MainActivity main = openMain();
		click(main, R.id.search_layout);
		SearchActivity search = next(main, SearchActivity.class);
		ViewGroup rows = (ViewGroup) search.findViewById(R.id.history_container);
		// Polls until the rows hold all five words in order, since the words come from the server
		// and are laid out afterwards.
		waitFor(() -> texts(hotWords(rows)).equals(Arrays.asList("火锅", "牛奶", "T 恤", "KTV", "早茶")));

		// Index 3 is the fourth word of the flat list, KTV; searching by a hot word uses type 1.
		assertTrue(hotWords(rows).get(3).performClick());
		Intent hot = started(search, SearchResultActivity.class);
		assertEquals("KTV", hot.getStringExtra("intent_params_search_key"));
		assertEquals(1, hot.getIntExtra("intent_params_search_type", 0));

		// typed text turns the action button from cancel into search
		click(search, R.id.toggle);
		View options = latestPopup();
		assertTrue(options.findViewById(R.id.option_one).performClick());
		assertEquals(search.getString(R.string.goods_name), ((TextView) search.findViewById(R.id.toggle)).getText().toString());
		((EditText) search.findViewById(R.id.input)).setText("牛奶");
		// Setting the text shows the clear button and relabels the action; the typed goods search
		// then goes out with type 2.
		assertEquals(View.VISIBLE, search.findViewById(R.id.clear).getVisibility());
		assertEquals(search.getString(R.string.search), ((TextView) search.findViewById(R.id.action)).getText().toString());
		click(search, R.id.action);
		Intent typed = shadowOf(search).getNextStartedActivity();
		assertEquals("牛奶", typed.getStringExtra("intent_params_search_key"));
		assertEquals(2, typed.getIntExtra("intent_params_search_type", 0));
	}
}
