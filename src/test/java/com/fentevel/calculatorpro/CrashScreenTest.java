package com.fentevel.calculatorpro;

import static com.fentevel.calculatorpro.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** An uncaught exception opens DebugActivity with its stack trace. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

	/** Keeps the handler's System.exit from ending the test run: the exit is refused, all else allowed. */
	private static class NoExit extends SecurityManager {
		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	/** Throws on a thread of the running app and returns the intent that the crash handler started. */
	private static Intent crash() throws InterruptedException {
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("worker failed");
		});
		System.setSecurityManager(new NoExit());
		try {
			worker.start();
			worker.join();
		} finally {
			System.setSecurityManager(null);
		}
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void uncaughtExceptionStartsTheCrashScreenWithItsTrace() throws InterruptedException {
		Intent crash = crash();
		assertEquals(DebugActivity.class.getName(), crash.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, crash.getFlags());
		String trace = crash.getStringExtra("error");
		assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: worker failed\n\tat "));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void crashScreenShowsTheTrace() throws InterruptedException {
		Intent crash = crash();
		TextView shown = open(DebugActivity.class, crash).findViewById(R.id.error);
		assertEquals(crash.getStringExtra("error"), shown.getText().toString());
	}
}
