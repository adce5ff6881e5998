package com.fentevel.calculatorpro;

import static com.fentevel.calculatorpro.Screens.clipboard;
import static com.fentevel.calculatorpro.Screens.open;
import static com.fentevel.calculatorpro.Screens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cash counter screen, started as its launcher entry starts it. */
@RunWith(RobolectricTestRunner.class)
public class AaaaaaActivityTest {

	private static final int[] FIELDS = {R.id.et_note_2000, R.id.et_note_500, R.id.et_note_200, R.id.et_note_100, R.id.et_note_50,
		R.id.et_note_20, R.id.et_coin_10, R.id.et_coin_5, R.id.et_coin_2, R.id.et_coin_1};

	private AaaaaaActivity screen;

	@Before
	public void start() {
		screen = open(AaaaaaActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	private void type(int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	private String shown(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void countSome() {
		type(R.id.et_note_2000, "3");
		type(R.id.et_coin_10, "4");
		type(R.id.et_coin_1, "7");
	}

	private String summary() {
		String line = "--------------------------------------------\n";
		return "Grand total - 6,047 ₹\n\nNotes - 3\n\nCoins - 47\n\n" + line + "Six Thousand Forty Seven Rupees\n" + line
				+ "2000 × 3 = 6,000\n\n10 × 4 = 40\n\n1 × 7 = 7\n\n"
				+ screen.getString(R.string.share_message1) + " - https://play.google.com/store/apps/details?id=com.example.app";
	}

	@Test
	public void totals() {
		countSome();
		assertEquals("6,000", shown(R.id.tv_total_note_2000));
		assertEquals("40", shown(R.id.tv_total_coin_10));
		assertEquals("7", shown(R.id.tv_total_coin_1));
		assertEquals("3", shown(R.id.tv_notes_total));
		assertEquals("47", shown(R.id.tv_coins_total));
		assertEquals("6,047 ₹", shown(R.id.tv_grand_total));
		assertEquals("Six Thousand Forty Seven Rupees", shown(R.id.tv_word_result));
	}

	@Test
	public void capAndInvalidInput() {
		type(R.id.et_note_500, "1000000001");
		assertEquals("1000000000", shown(R.id.et_note_500));
		assertEquals("500,000,000,000 ₹", shown(R.id.tv_grand_total));
		assertEquals(screen.getString(R.string.Maximumlimit), snackbar(screen));
		type(R.id.et_coin_2, "5x");
		assertEquals("", shown(R.id.et_coin_2));
		assertEquals("0", shown(R.id.tv_total_coin_2));
		assertEquals("500,000,000,000 ₹", shown(R.id.tv_grand_total));
	}

	@Test
	public void systemsAndLanguages() {
		countSome();
		MaterialButtonToggleGroup group = screen.findViewById(R.id.toggle_button_group);
		group.check(R.id.btn_western);
		assertEquals("6,047 $", shown(R.id.tv_grand_total));
		assertEquals("Six Thousand Forty Seven Dollar", shown(R.id.tv_word_result));
		screen.findViewById(R.id.imageview7).performClick();
		assertEquals("छह हज़ार सैंतालीस डॉलर", shown(R.id.tv_word_result));
		group.check(R.id.btn_india);
		assertEquals("छह हज़ार सैंतालीस रुपये", shown(R.id.tv_word_result));
		screen.findViewById(R.id.imageview7).performClick();
		assertEquals("Six Thousand Forty Seven Rupees", shown(R.id.tv_word_result));
	}

	@Test
	public void copy() {
		countSome();
		screen.findViewById(R.id.copy).performClick();
		assertEquals(summary(), clipboard());
		assertEquals(screen.getString(R.string.copied_messagee), snackbar(screen));
	}

	@Test
	public void share() {
		countSome();
		screen.findViewById(R.id.share).performClick();
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Cash Counter Result", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(summary(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyAndShareNeedAFilledRow() {
		Screens.setClipboard("before");
		screen.findViewById(R.id.copy).performClick();
		assertEquals(screen.getString(R.string.empty_messagee), snackbar(screen));
		screen.findViewById(R.id.share).performClick();
		assertEquals("before", clipboard());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void resetEmptiesEveryField() {
		for (int field : FIELDS) {
			type(field, "2");
		}
		screen.findViewById(R.id.repeat).performClick();
		for (int field : FIELDS) {
			assertEquals("", shown(field));
		}
		assertEquals("0", shown(R.id.tv_notes_total));
		assertEquals("0", shown(R.id.tv_coins_total));
		assertEquals("0 ₹", shown(R.id.tv_grand_total));
		assertEquals("Zero Rupees", shown(R.id.tv_word_result));
	}

	@Test
	public void checkedButtonLabelFollowsItsFill() {
		MaterialButton india = screen.findViewById(R.id.btn_india);
		MaterialButton western = screen.findViewById(R.id.btn_western);
		assertEquals(0xFFFFFFFF, india.getCurrentTextColor());
		assertEquals(0xFF000000, western.getCurrentTextColor());
		((MaterialButtonToggleGroup) screen.findViewById(R.id.toggle_button_group)).check(R.id.btn_western);
		assertEquals(0xFF000000, india.getCurrentTextColor());
		assertEquals(0xFFFFFFFF, western.getCurrentTextColor());
		Screens.saveTheme("dark");
		start();
		assertEquals(0xFF000000, ((MaterialButton) screen.findViewById(R.id.btn_india)).getCurrentTextColor());
	}

	@Test
	public void savedThemeThenSystemNightMode() {
		Screens.saveTheme("dark");
		start();
		assertEquals(0xFF171717, ((ColorDrawable) screen.findViewById(R.id.linear1).getBackground()).getColor());
		assertEquals(0xFFFFFFFF, ((TextView) screen.findViewById(R.id.text_2000)).getCurrentTextColor());
		Screens.saveTheme("light");
		start();
		assertEquals(0xFF000000, ((TextView) screen.findViewById(R.id.text_2000)).getCurrentTextColor());
		Screens.clearTheme();
		RuntimeEnvironment.setQualifiers("+night");
		start();
		assertEquals(0xFFFFFFFF, ((TextView) screen.findViewById(R.id.text_2000)).getCurrentTextColor());
	}

	@Test
	public void tooltipsAndBack() {
		assertEquals(screen.getString(R.string.sharekare), Screens.tooltip(screen.findViewById(R.id.share)));
		assertEquals(screen.getString(R.string.Resett), Screens.tooltip(screen.findViewById(R.id.repeat)));
		assertEquals(screen.getString(R.string.copykare), Screens.tooltip(screen.findViewById(R.id.copy)));
		assertEquals(screen.getString(R.string.LanguageB), Screens.tooltip(screen.findViewById(R.id.imageview7)));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
