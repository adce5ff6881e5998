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

/** What the screen tests share: starting a screen and reading what it shows a person. */
final class Screens {

	private Screens() {
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void saveTheme(String theme) {
		RuntimeEnvironment.getApplication().getSharedPreferences("theme_ui", Activity.MODE_PRIVATE).edit().putString("theme", theme).commit();
	}

	/** The text of the snackbar showing on the screen, or null. */
	static String snackbar(Activity screen) {
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
		return text == null ? null : text.getText().toString();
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
