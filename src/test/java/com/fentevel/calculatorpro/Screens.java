package com.fentevel.calculatorpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** What the screen tests share: starting a screen and reading what it shows a person. */
final class Screens {

	private Screens() {
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Material's snackbar queue outlives a test: a snackbar that an earlier test left in it would
		// make this screen's first one wait behind it.
		Object queue = ReflectionHelpers.callStaticMethod(Screens.class.getClassLoader(), "com.google.android.material.snackbar.SnackbarManager", "getInstance");
		ReflectionHelpers.setField(queue, "currentSnackbar", null);
		ReflectionHelpers.setField(queue, "nextSnackbar", null);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void saveTheme(String theme) {
		RuntimeEnvironment.getApplication().getSharedPreferences("theme_ui", Activity.MODE_PRIVATE).edit().putString("theme", theme).commit();
	}

	/** Forgets the saved theme, so that the screens follow the system's night mode. */
	static void clearTheme() {
		RuntimeEnvironment.getApplication().getSharedPreferences("theme_ui", Activity.MODE_PRIVATE).edit().clear().commit();
	}

	/** The text of the snackbar showing on the screen, or null; the snackbar is then let time out. */
	static String snackbar(Activity screen) {
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
		String shown = text == null ? null : text.getText().toString();
		// The queue holds a snackbar that waits behind a showing one only weakly, so a garbage
		// collection could drop the screen's next snackbar.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return shown;
	}

	static String clipboard() {
		ClipData clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip();
		return clip == null ? null : clip.getItemAt(0).getText().toString();
	}

	static void setClipboard(String text) {
		RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("clipboard", text));
	}

	/** Long-presses the view and returns the text of the tooltip popup that opens. */
	static String tooltip(View view) {
		view.performLongClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return ((TextView) popup.getContentView().findViewById(R.id.message_text)).getText().toString();
	}

	/** Waits for the banner load that a screen posts from its ads thread, and returns the container's first view. */
	static View banner(ViewGroup container) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (container.getChildCount() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return container.getChildAt(0);
	}
}
