package com.fentevel.calculatorpro;

import static com.fentevel.calculatorpro.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** The EMI schedule screen, opened by an intent with the three loan extras. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EeeeeActivityTest.PrintService.class)
public class EeeeeActivityTest {

	/** Plays the host's print service: records each job that PrintManager.print is given. */
	@Implements(PrintManager.class)
	public static class PrintService {

		static final List<String> jobs = new ArrayList<>();

		@Implementation
		protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
			jobs.add(printJobName);
			return null;
		}
	}

	private static EeeeeActivity openLoan(double amount, double years, double rate) {
		return open(EeeeeActivity.class, new Intent().putExtra("LOAN_AMOUNT", amount).putExtra("LOAN_TENURE_YEARS", years).putExtra("LOAN_INTEREST_RATE", rate));
	}

	private static RecyclerView list(EeeeeActivity screen) {
		return screen.findViewById(R.id.rv_emi_details);
	}

	/** Binds the row at position through the screen's own adapter, as the list does when it scrolls there. */
	private static View row(EeeeeActivity screen, int position) {
		RecyclerView.Adapter adapter = list(screen).getAdapter();
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list(screen), 0);
		adapter.bindViewHolder(holder, position);
		return holder.itemView;
	}

	private static String shown(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void schedule() {
		EeeeeActivity screen = openLoan(100000, 1, 12);
		assertEquals(12, list(screen).getAdapter().getItemCount());
		View first = row(screen, 0);
		assertEquals("1", shown(first, R.id.tv_month_no));
		assertEquals("₹7,885", shown(first, R.id.tv_principal_paid));
		assertEquals("₹1,000", shown(first, R.id.tv_interest_paid));
		assertEquals("₹92,115", shown(first, R.id.tv_balance_remaining));
		assertEquals("₹0", shown(row(screen, 11), R.id.tv_balance_remaining));

		screen = openLoan(500000, 2, 8.5);
		assertEquals(24, list(screen).getAdapter().getItemCount());
		assertEquals("24", shown(row(screen, 23), R.id.tv_month_no));
		assertEquals("₹0", shown(row(screen, 23), R.id.tv_balance_remaining));

		assertEquals(12, list(openLoan(100000, 1, 0)).getAdapter().getItemCount());
	}

	@Test
	public void printLoadsTheScheduleAndPrintsItOncePageFinished() {
		PrintService.jobs.clear();
		EeeeeActivity screen = openLoan(100000, 1, 12);
		screen.findViewById(R.id.repeat).performClick();
		WebView page = ReflectionHelpers.getField(screen, "mWebView");
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<h1>" + screen.getString(R.string.loan_settlement_details) + "</h1>"));
		assertTrue(html.contains(screen.getString(R.string.principal_amount_label) + "</b> ₹100,000<"));
		assertTrue(html.contains(screen.getString(R.string.interest_amount_label) + "</b> ₹6,619<"));
		assertTrue(html.contains(screen.getString(R.string.total_payable_amount_label) + "</b> ₹106,619<"));
		assertTrue(html.contains(screen.getString(R.string.monthly_emi_label) + "</b> ₹8,885<"));
		assertEquals("a header and 12 rows", 13, html.split("<tr>", -1).length - 1);
		assertTrue(html.contains("<tr><td>12</td>"));
		assertTrue(PrintService.jobs.isEmpty());

		shadowOf(page).getWebViewClient().onPageFinished(page, null);
		assertEquals(List.of("Calculator - EMI Details"), PrintService.jobs);
	}

	@Test
	public void savedThemeThenSystemNightModeColourTheRows() {
		Screens.saveTheme("dark");
		assertEquals(0xFFFFFFFF, ((TextView) row(openLoan(100000, 1, 12), 0).findViewById(R.id.tv_principal_paid)).getCurrentTextColor());
		Screens.saveTheme("light");
		RuntimeEnvironment.setQualifiers("+night");
		EeeeeActivity screen = openLoan(100000, 1, 12);
		assertEquals(0xFF212121, ((TextView) row(screen, 0).findViewById(R.id.tv_principal_paid)).getCurrentTextColor());
		assertEquals(0xFF000000, ((TextView) screen.findViewById(R.id.text)).getCurrentTextColor());
		Screens.clearTheme();
		assertEquals(0xFFFFFFFF, ((TextView) openLoan(100000, 1, 12).findViewById(R.id.text)).getCurrentTextColor());
	}

	@Test
	public void tooltipAndBack() {
		EeeeeActivity screen = openLoan(100000, 1, 12);
		assertEquals(screen.getString(R.string.Printt), Screens.tooltip(screen.findViewById(R.id.repeat)));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bannerContainerHoldsTheAdView() throws InterruptedException {
		assertTrue(Screens.banner((LinearLayout) openLoan(100000, 1, 12).findViewById(R.id.linear_ad5)) instanceof AdView);
	}
}
