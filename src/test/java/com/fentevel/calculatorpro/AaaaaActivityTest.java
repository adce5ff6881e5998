package com.fentevel.calculatorpro;

import static com.fentevel.calculatorpro.Screens.clipboard;
import static com.fentevel.calculatorpro.Screens.open;
import static com.fentevel.calculatorpro.Screens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The number-to-words screen, started as its launcher entry starts it. */
@RunWith(RobolectricTestRunner.class)
public class AaaaaActivityTest {

	private static final String WORDS_EN = "Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred Eighty Nine";
	private static final String WORDS_HI = "बारह करोड़ चौंतीस लाख छप्पन हज़ार सात सौ नवासी";

	private AaaaaActivity screen;
	private EditText input;
	private EditText english;
	private EditText hindi;

	@Before
	public void start() {
		screen = open(AaaaaActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		input = screen.findViewById(R.id.et_number_input);
		english = screen.findViewById(R.id.et_result_english);
		hindi = screen.findViewById(R.id.et_result_hindi);
	}

	private String text(int id) {
		return screen.getString(id);
	}

	@Test
	public void indianSystemAtStart() {
		input.setText("123456789");
		assertEquals(WORDS_EN + " Rupees", english.getText().toString());
		assertEquals(WORDS_HI + " रुपये", hindi.getText().toString());
	}

	@Test
	public void westernSystemAndBack() {
		input.setText("123456789");
		MaterialButtonToggleGroup group = screen.findViewById(R.id.toggle_button_group);
		group.check(R.id.btn_western);
		assertEquals("One Hundred Twenty Three Million Four Hundred Fifty Six Thousand Seven Hundred Eighty Nine Dollar", english.getText().toString());
		assertEquals(WORDS_HI + " डॉलर", hindi.getText().toString());
		group.check(R.id.btn_india);
		assertEquals(WORDS_EN + " Rupees", english.getText().toString());
	}

	@Test
	public void inputTheCodeRejectsAndTheLongEdges() {
		for (String bad : new String[] {"12a", " 5", "9223372036854775808"}) {
			input.setText(bad);
			assertEquals(bad, "Invalid or too large number", english.getText().toString());
			assertEquals("अमान्य या बहुत बड़ी संख्या", hindi.getText().toString());
		}
		NumberToWords words = new NumberToWords();
		input.setText("9223372036854775807");
		assertEquals(words.convertToIndian(Long.MAX_VALUE) + " Rupees", english.getText().toString());
		input.setText("-9223372036854775808");
		assertTrue(english.getText().toString().startsWith("Minus Ninety Two Shankh"));
		assertEquals(words.convertToHindi(Long.MIN_VALUE) + " रुपये", hindi.getText().toString());
		input.setText("");
		assertEquals("", english.getText().toString());
		assertEquals("", hindi.getText().toString());
	}

	@Test
	public void copyAll() {
		input.setText("42");
		screen.findViewById(R.id.imageview10).performClick();
		assertEquals(text(R.string.EnterN) + " - 42\n\n" + text(R.string.EnterN1) + " - Forty Two Rupees\n\n" + text(R.string.EnterN2) + " - बयालीस रुपये", clipboard());
		assertEquals(text(R.string.EnterN3), snackbar(screen));
	}

	@Test
	public void copyAndShareNeedAnInput() {
		Screens.setClipboard("before");
		input.setText("   ");
		for (int icon : new int[] {R.id.imageview10, R.id.imageview5, R.id.imageview9, R.id.imageview7}) {
			screen.findViewById(icon).performClick();
			assertEquals(text(R.string.empty_input_msg), snackbar(screen));
		}
		assertEquals("before", clipboard());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void share() {
		input.setText("42");
		screen.findViewById(R.id.imageview5).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(text(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text(R.string.EnterN) + " - 42\n\n" + text(R.string.EnterN1) + " - Forty Two Rupees\n\n" + text(R.string.EnterN2) + " - बयालीस रुपये", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyEachResult() {
		input.setText("42");
		screen.findViewById(R.id.imageview9).performClick();
		assertEquals("Forty Two Rupees", clipboard());
		assertEquals(text(R.string.copykiyagaya), snackbar(screen));
		screen.findViewById(R.id.imageview7).performClick();
		assertEquals("बयालीस रुपये", clipboard());
	}

	@Test
	public void resetEmptiesAllThreeFields() {
		input.setText("42");
		screen.findViewById(R.id.reset).performClick();
		assertEquals("", input.getText().toString());
		assertEquals("", english.getText().toString());
		assertEquals("", hindi.getText().toString());
	}

	private int background() {
		return ((ColorDrawable) screen.findViewById(R.id.linear1).getBackground()).getColor();
	}

	@Test
	public void savedThemeThenSystemNightMode() {
		assertEquals(0xFFFFFFFF, background());
		Screens.saveTheme("dark");
		start();
		assertEquals(0xFF171717, background());
		assertEquals(0xFFFFFFFF, input.getCurrentTextColor());
		Screens.saveTheme("light");
		RuntimeEnvironment.setQualifiers("+night");
		start();
		assertEquals(0xFFFFFFFF, background());
		Screens.clearTheme();
		start();
		assertEquals(0xFF171717, background());
	}

	@Test
	public void iconsShowArtTooltipsAndBackFinishes() {
		for (int icon : new int[] {R.id.imageview6, R.id.imageview10, R.id.imageview5, R.id.imageview9, R.id.imageview7}) {
			assertNotNull(((ImageView) screen.findViewById(icon)).getDrawable());
		}
		assertEquals(text(R.string.Allcopy), Screens.tooltip(screen.findViewById(R.id.imageview10)));
		assertEquals(text(R.string.sharekare), Screens.tooltip(screen.findViewById(R.id.imageview5)));
		assertEquals(text(R.string.copyResult), Screens.tooltip(screen.findViewById(R.id.imageview9)));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bannerContainerHoldsTheAdView() throws InterruptedException {
		assertTrue(Screens.banner((LinearLayout) screen.findViewById(R.id.linear_ad3)) instanceof AdView);
	}
}
