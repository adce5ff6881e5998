package com.fentevel.calculatorpro;

import static com.fentevel.calculatorpro.Screens.clipboard;
import static com.fentevel.calculatorpro.Screens.open;
import static com.fentevel.calculatorpro.Screens.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The history screen, started as its launcher entry starts it, over what the calculator saved. */
@RunWith(RobolectricTestRunner.class)
public class HhhhActivityTest {

	private static SharedPreferences history() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("history", 0);
	}

	private static HhhhActivity openWithHistory() {
		history().edit().putString("save", "[\"12+30=42\",\"7×6=42\",\"100/8=12.5\"]").commit();
		return open(HhhhActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** Builds the row at position through the screen's own adapter, as the list does. */
	private static View row(HhhhActivity screen, int position) {
		ListView list = screen.findViewById(R.id.listview1);
		return list.getAdapter().getView(position, null, list);
	}

	private static String shown(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int visibility(HhhhActivity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void listsEachSavedCalculation() {
		HhhhActivity screen = openWithHistory();
		assertEquals(3, ((ListView) screen.findViewById(R.id.listview1)).getAdapter().getCount());
		assertEquals("12+30", shown(row(screen, 0), R.id.textview1));
		assertEquals("= 42", shown(row(screen, 0), R.id.textview2));
		assertEquals("7×6", shown(row(screen, 1), R.id.textview1));
		assertEquals("= 12.5", shown(row(screen, 2), R.id.textview2));
		assertEquals(View.GONE, visibility(screen, R.id.linear20));
		assertEquals(View.VISIBLE, visibility(screen, R.id.switch_image));
	}

	@Test
	public void copyAResult() {
		HhhhActivity screen = openWithHistory();
		row(screen, 2).findViewById(R.id.imageview1).performClick();
		assertEquals("12.5", clipboard());
		assertEquals(screen.getString(R.string.copySuccess), snackbar(screen));
	}

	private static AlertDialog confirm(HhhhActivity screen) {
		screen.findViewById(R.id.switch_image).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.historyDeleteConfirmation), shown(dialog.getWindow().getDecorView(), android.R.id.message));
		assertEquals(screen.getString(R.string.clear), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(screen.getString(R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		return dialog;
	}

	/** Presses a dialog button; the dialog hands the press to its listener through the main looper. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void clearAfterConfirming() {
		HhhhActivity screen = openWithHistory();
		AlertDialog dialog = confirm(screen);
		assertEquals(0xFF000000, ((TextView) dialog.findViewById(android.R.id.message)).getCurrentTextColor());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(history().contains("save"));
		assertEquals(View.GONE, visibility(screen, R.id.listview1));
		assertEquals(View.VISIBLE, visibility(screen, R.id.linear20));
		assertEquals(View.GONE, visibility(screen, R.id.switch_image));
		assertEquals(screen.getString(R.string.historyDeleted), snackbar(screen));
	}

	@Test
	public void cancelLeavesAllAsItWas() {
		Screens.saveTheme("dark");
		HhhhActivity screen = openWithHistory();
		AlertDialog dialog = confirm(screen);
		assertEquals(0xFFFFFFFF, ((TextView) dialog.findViewById(android.R.id.message)).getCurrentTextColor());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(history().contains("save"));
		assertEquals(View.VISIBLE, visibility(screen, R.id.listview1));
		assertEquals(View.GONE, visibility(screen, R.id.linear20));
	}

	@Test
	public void noHistory() {
		HhhhActivity screen = open(HhhhActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(View.GONE, visibility(screen, R.id.listview1));
		assertEquals(View.VISIBLE, visibility(screen, R.id.linear20));
		assertEquals(View.GONE, visibility(screen, R.id.switch_image));
	}

	private static int titleColour(HhhhActivity screen) {
		return ((TextView) screen.findViewById(R.id.text)).getCurrentTextColor();
	}

	private static int rowColour(HhhhActivity screen) {
		return ((TextView) row(screen, 0).findViewById(R.id.textview1)).getCurrentTextColor();
	}

	@Test
	public void savedThemeThenSystemNightModeForScreenAndRows() {
		Screens.saveTheme("dark");
		HhhhActivity screen = openWithHistory();
		assertEquals(0xFFFFFFFF, titleColour(screen));
		assertEquals(0xFFFFFFFF, rowColour(screen));
		Screens.saveTheme("light");
		RuntimeEnvironment.setQualifiers("+night");
		screen = openWithHistory();
		assertEquals(0xFF000000, titleColour(screen));
		assertEquals(0xFF000000, rowColour(screen));
		Screens.clearTheme();
		screen = openWithHistory();
		assertEquals(0xFFFFFFFF, titleColour(screen));
		assertEquals(0xFFFFFFFF, rowColour(screen));
	}

	@Test
	public void tooltipsAndBack() {
		HhhhActivity screen = openWithHistory();
		assertEquals(screen.getString(R.string.clearHistory), Screens.tooltip(screen.findViewById(R.id.switch_image)));
		assertEquals(screen.getString(R.string.back), Screens.tooltip(screen.findViewById(R.id.imageview1)));
		assertEquals(screen.getString(R.string.copyResult), Screens.tooltip(row(screen, 0).findViewById(R.id.imageview1)));
		screen.findViewById(R.id.imageview1).performClick();
		assertTrue(screen.isFinishing());
	}
}
