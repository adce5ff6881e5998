package com.fentevel.calculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen opens as the manifest starts it, through onResume, with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherEntriesOpenTheirScreens() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<String> screens = new ArrayList<>();
		for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			String screen = entry.activityInfo.name;
			screens.add(screen);
			Activity activity = Screens.open(Class.forName(screen).asSubclass(Activity.class), new Intent(launcher).setComponent(new ComponentName(context, screen)));
			assertNotNull(activity.findViewById(R.id.linear1));
		}
		screens.sort(null);
		assertEquals(Arrays.asList(AaaaaActivity.class.getName(), AaaaaaActivity.class.getName(), HhhhActivity.class.getName()), screens);
	}

	@Test
	public void loanIntentOpensTheScheduleAndDebugScreenOpensBare() throws Exception {
		Intent loan = new Intent().putExtra("LOAN_AMOUNT", 100000.0).putExtra("LOAN_TENURE_YEARS", 1.0).putExtra("LOAN_INTEREST_RATE", 12.0);
		RecyclerView rows = Screens.open(EeeeeActivity.class, loan).findViewById(R.id.rv_emi_details);
		assertEquals(12, rows.getAdapter().getItemCount());
		TextView error = Screens.open(DebugActivity.class, new Intent()).findViewById(R.id.error);
		assertEquals("", error.getText().toString());
	}
}
