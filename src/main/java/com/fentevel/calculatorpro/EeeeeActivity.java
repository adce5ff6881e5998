/*
 * Shows a month-by-month loan repayment schedule built from the amount, the tenure in years and
 * the annual rate passed in the starting Intent, and can print the same schedule as an HTML
 * document. onCreate binds views and preferences in initialize, then initializeLogic builds the
 * schedule as a list of string maps for Rv_emi_detailsAdapter, reads the stored colors, applies
 * edge-to-edge insets and the theme through _ui, and starts ad loading on a background thread. The
 * print button rebuilds the schedule from the same extras as HTML and hands it to _doWebViewPrint,
 * which calls _createWebPrintJob once a WebView has loaded it. Theme state in cTheme, fg and bg is
 * written by _ui and read later by the adapter and the tooltip.
 */
package com.fentevel.calculatorpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * The on-screen list and the print path each compute their figures from the Intent extras on their
 * own, so a change to the formula or its edge cases has to be made in both places.
 */
public class EeeeeActivity extends AppCompatActivity {
	
	/**
	 * Holds the last theme name passed to _ui; the adapter compares it with "dark" while binding
	 * rows, and any other value is treated as light.
	 */
	private String cTheme = "";
	/**
	 * cr and cr2 are corner radii in pixels worked out from screen density in _ui; bg is the
	 * tooltip background color, chosen per theme in _ui.
	 */
	private int cr; private int cr2; private int bg;
	/**
	 * fg is the tooltip text color; fg, bg, bg2 and invisibleColor stay 0 until _ui reaches its
	 * insets-controller branch.
	 */
	private int fg; private int bg2; private int invisibleColor;
	/**
	 * Hex color strings read from the "settings" preferences, or their defaults, in
	 * initializeLogic; color is also read by _setBackground.
	 */
	private String color = "";
	private String colorI = "";
	private String colorS = "";
	
	private LinearLayout linear1;
	private LinearLayout toolbar;
	private LinearLayout linear2;
	private RecyclerView rv_emi_details;
	private LinearLayout linear_ad5;
	private TextView text;
	private ImageView repeat;
	private ImageView imageview6;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	
	/**
	 * settings holds the colors and the roundedButtons flag, and theme holds the saved "theme"
	 * choice; both are assigned in initialize, so initializeLogic and _ui must run after it.
	 */
	private SharedPreferences settings;
	private SharedPreferences theme;
	private HashMap<String, Object> map = new HashMap<>();
	
	/**
	 * Keeps the print WebView referenced from the start of its load until onPageFinished clears
	 * it; doc_Title is read when the load finishes, so it carries the title of the latest print
	 * call.
	 */
	private WebView mWebView;
	private String doc_Title = "";
	
	private ArrayList<HashMap<String, Object>> detailsList = new ArrayList<>();
	
	private AdRequest adRequest;
	/**
	 * Null until _loadBannerAd runs on the UI thread, which is why the lifecycle methods check it
	 * first.
	 */
	private AdView adView4;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.eeeee);
		// initialize must run before initializeLogic, because initializeLogic and _ui read the
		// preferences and views it assigns.
		initialize(_savedInstanceState);
		com.google.firebase.FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		toolbar = findViewById(R.id.toolbar);
		linear2 = findViewById(R.id.linear2);
		rv_emi_details = findViewById(R.id.rv_emi_details);
		linear_ad5 = findViewById(R.id.linear_ad5);
		text = findViewById(R.id.text);
		repeat = findViewById(R.id.repeat);
		imageview6 = findViewById(R.id.imageview6);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview4 = findViewById(R.id.textview4);
		settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("theme_ui", Activity.MODE_PRIVATE);
		
		// The print button does not reuse the on-screen list; it reads the extras again and
		// rebuilds the whole schedule as HTML.
		repeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent intent2 = getIntent();
				// Missing extras default to 0; with no tenure, n is 0 and the printed table has
				// only its header row.
				double p = intent2.getDoubleExtra("LOAN_AMOUNT", 0);
				double nYears = intent2.getDoubleExtra("LOAN_TENURE_YEARS", 0);
				double annualRate = intent2.getDoubleExtra("LOAN_INTEREST_RATE", 0);
				// r is the monthly rate as a fraction, so 12% a year gives 12 / 1200 = 0.01; n is
				// in months and can be fractional, since 0.1 year gives 1.2.
				double r = annualRate / (12 * 100);
				double n = nYears * 12;
				double emi = 0;
				double totalInterest = 0;
				double totalPayment = 0;
				
				// A zero or negative rate, or no months, falls to the branches below. A plain
				// split of p over n is used there, because the formula below divides by zero when
				// r or n is 0.
				if (r > 0 && n > 0) {
					// Standard annuity formula EMI = p·r·(1+r)^n / ((1+r)^n − 1). Example: p =
					// 100000, 12% a year, 1 year gives r = 0.01, n = 12, (1.01)^12 ≈ 1.126825, so
					// EMI ≈ 8884.88, total ≈ 106618.55 and interest ≈ 6618.55.
					emi = p * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
					// Total paid is EMI times months, and interest is whatever exceeds the
					// principal.
					totalPayment = emi * n;
					totalInterest = totalPayment - p;
					} else if (p > 0 && n > 0) {
					// With no interest the principal is split evenly: 12000 over 12 months gives
					// 1000 a month and 0 interest.
					emi = p / n; 
					totalPayment = p;
					totalInterest = 0;
					} else {
					// Reached when the principal or the month count is not positive; every summary
					// figure prints as 0.
					emi = 0;
					totalPayment = 0;
					totalInterest = 0;
				}
				
				StringBuilder htmlContent = new StringBuilder();
				
				// Document Structure with Optimized CSS Widths
				htmlContent.append("<html>");
				htmlContent.append("<head>");
				htmlContent.append("<meta name=\"viewport\" content=\"width=595, user-scalable=no, initial-scale=1.0\">"); // Set viewport for mobile scaling and set initial scale to 1.0
				htmlContent.append("<style>");
				// General body margin/padding
				htmlContent.append("body { margin: 16px; padding: 0; font-family: sans-serif; color: #333; }");
				// Font and margins for headings/paragraphs
				htmlContent.append("h1 { font-size: 20px; text-align: center; margin-bottom: 20px; color: #000; }");
				htmlContent.append("h2 { font-size: 18px; margin-top: 25px; margin-bottom: 10px; color: #000; }");
				htmlContent.append("p { font-size: 14px; line-height: 1.5; margin-bottom: 5px; color: #333; }");
				// Table specific styles for border-collapse and full width
				htmlContent.append(
				"table {" +
				"width: 100%; " + // Table takes full width of its container
				"border-collapse: collapse; " +
				"font-size: 12px; " +
				"margin-top: 15px; " +
				"table-layout: fixed; " + // Crucial for respecting column widths
				"border: 1px solid #ccc;" + // General table border
				"}");
				// General table cell styles (Month, Principal, Interest, Balance)
				htmlContent.append(
				"th, td { " +
				"padding: 8px 4px; " + // Small horizontal padding to help the columns fit the width
				"border-bottom: 1px solid #eee; " + // Horizontal lines
				"word-wrap: break-word; " +
				"overflow-wrap: break-word; " +
				"box-sizing: border-box; " +
				"vertical-align: top;" +
				"}");
				// Table header specific styles
				htmlContent.append(
				"th { " +
				"font-weight: bold; " +
				"text-align: center; " +
				"background-color: #f2f2f2; " +
				"color: #000; " +
				"border-right: 1px solid #ccc; " + // Just a border between columns
				"}");
				// Table data cell specific styles (right-alignment for numbers, keeping vertical lines)
				htmlContent.append(
				"td { " +
				"text-align: right; " + // Align numbers to the right for better readability
				"border-right: 1px solid #eee; " + // Lighter vertical line
				"}");
				// Specific column widths for better control of PDF columns
				// Month (first column)
				htmlContent.append("th:first-child, td:first-child { text-align: center; width: 15%; border-left: 1px solid #ccc; }");
				// Principal (second column)
				htmlContent.append("th:nth-child(2), td:nth-child(2) { width: 30%; }");
				// Interest (third column)
				htmlContent.append("th:nth-child(3), td:nth-child(3) { width: 25%; }");
				// Balance (fourth column)
				htmlContent.append("th:nth-child(4), td:nth-child(4) { width: 30%; border-right: 1px solid #ccc; }"); // Ensure last column has right border
				
				// Closes the table with a darker bottom rule under the last row.
				htmlContent.append("tr:last-child td { border-bottom: 1px solid #ccc; }");
				htmlContent.append("</style>");
				htmlContent.append("</head>");
				htmlContent.append("<body>");
				
				// Main Heading
				htmlContent.append("<h1>").append(getString(R.string.loan_settlement_details)).append("</h1>");
				
				// Summary Details
				String formattedP = String.format("%,.0f", p); // Initial Principal
				String formattedTotalInterest = String.format("%,.0f", totalInterest);
				String formattedTotalPayable = String.format("%,.0f", totalPayment);
				String formattedEMI = String.format("%,.0f", emi);
				
				// The rupee sign is a literal and appears whatever the locale.
				htmlContent.append("<p><b>").append(getString(R.string.principal_amount_label)).append("</b> ₹").append(formattedP).append("</p>");
				htmlContent.append("<p><b>").append(getString(R.string.interest_amount_label)).append("</b> ₹").append(formattedTotalInterest).append("</p>");
				htmlContent.append("<p><b>").append(getString(R.string.total_payable_amount_label)).append("</b> ₹").append(formattedTotalPayable).append("</p>");
				htmlContent.append("<p><b>").append(getString(R.string.monthly_emi_label)).append("</b> ₹").append(formattedEMI).append("</p>");
				
				// Monthly Breakdown Table Heading
				htmlContent.append("<h2>").append(getString(R.string.monthly_details_heading)).append("</h2>");
				
				// Start Table and Header Row
				htmlContent.append("<table>");
				htmlContent.append("<tr>");
				htmlContent.append("<th>").append(getString(R.string.month_column)).append("</th>");
				htmlContent.append("<th>").append(getString(R.string.principal_column)).append("</th>");
				htmlContent.append("<th>").append(getString(R.string.interest_column)).append("</th>");
				htmlContent.append("<th>").append(getString(R.string.remaining_column)).append("</th>");
				htmlContent.append("</tr>");
				
				if (n > 0) {
					// DecimalFormat uses the interval after the last grouping separator, so this
					// pattern groups in threes: 1234567 prints as 1,234,567.
					DecimalFormat df = new DecimalFormat("#,##,##0");
					double currentBalance = p; // Start with provided principal
					
					// Rows run while month <= n, so a fractional n such as 1.2 gives one row, and
					// the month == n check below never holds.
					for (int month = 1; month <= n; month++) {
						double monthlyRate = r;
						
						// Interest is charged on the opening balance and the rest of the EMI
						// reduces it; in the 100000 at 12% example, month 1 is interest 1000,
						// principal ≈ 7884.88 and balance ≈ 92115.12.
						double monthlyInterest = currentBalance * monthlyRate;
						double monthlyPrincipal = emi - monthlyInterest;
						currentBalance -= monthlyPrincipal;
						
						// Adjust the last month's payment
						if (month == n) {
							// On the final whole month any leftover from floating-point drift goes
							// into principal and the balance is forced to 0, so the last row
							// always shows nothing remaining.
							monthlyPrincipal += currentBalance;
							currentBalance = 0; 
						}
						
						htmlContent.append("<tr>");
						htmlContent.append("<td>").append(month).append("</td>");
						htmlContent.append("<td>").append(df.format(monthlyPrincipal)).append("</td>");
						htmlContent.append("<td>").append(df.format(monthlyInterest)).append("</td>");
						htmlContent.append("<td>").append(df.format(currentBalance)).append("</td>");
						htmlContent.append("</tr>");
					}
				}
				
				// End Table
				htmlContent.append("</table>");
				
				htmlContent.append("</body>");
				htmlContent.append("</html>");
				
				// Print the generated HTML
				_doWebViewPrint(htmlContent.toString(), getString(R.string.app_name) + " - EMI Details");
			}
		});
	}
	
	private void initializeLogic() {
		// Create a new configuration object and set the test device IDs.
		RequestConfiguration configuration = 
		new RequestConfiguration.Builder()
		.setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
		.build();

		// Apply the new configuration to the MobileAds instance.
		com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);
		
		// MobileAds.initialize is called off the UI thread, and the banner load is posted right
		// after that call returns instead of from the completion callback, so loading does not
		// wait for initialization to finish.
		new Thread(
		new Runnable() {
			@Override
			public void run() {
				com.google.android.gms.ads.MobileAds.initialize(
				EeeeeActivity.this,
				new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
							}
						});
					}
				} // End of listener
				);
				// Load the banner ad on the UI Thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// _loadBannerAd creates and attaches views, so it has to run on the UI
						// thread.
						_loadBannerAd();
					}
				});
			}
		}).start(); // Start a new thread
		
		
		// Same view as the rv_emi_details field, looked up again here.
		RecyclerView recyclerView = findViewById(R.id.rv_emi_details);
		            recyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		Intent intent = getIntent();
		// Same extra keys and zero defaults as the print path.
		double principal = intent.getDoubleExtra("LOAN_AMOUNT", 0);
		double loanTenureYears = intent.getDoubleExtra("LOAN_TENURE_YEARS", 0);
		double annualInterestRate = intent.getDoubleExtra("LOAN_INTEREST_RATE", 0);
		
		ArrayList<HashMap<String, Object>> emiList = new ArrayList<>();
		
		double monthlyInterestRate = annualInterestRate / (12 * 100);
		double numberOfMonths = loanTenureYears * 12;
		
		// Admits a positive rate, or a positive principal and month count at a non-positive rate;
		// all-zero input skips the block and leaves the list empty, and a positive rate with 0
		// months runs the loop zero times.
		if (monthlyInterestRate > 0 || (principal > 0 && numberOfMonths > 0)) {
			// Same formula as the print path, and the same plain split of the principal when the
			// rate is not above zero.
			double emi = monthlyInterestRate <= 0 ? principal / numberOfMonths : (principal * monthlyInterestRate * Math.pow(1 + monthlyInterestRate, numberOfMonths)) /
			(Math.pow(1 + monthlyInterestRate, numberOfMonths) - 1);
			
			double outstandingBalance = principal;
			
			for (int i = 1; i <= numberOfMonths; i++) {
				double interestForMonth = outstandingBalance * monthlyInterestRate;
				double principalPaidForMonth = emi - interestForMonth;
				outstandingBalance -= principalPaidForMonth;
				
				// Adjust for the last month to ensure balance is exactly zero
				if (i == numberOfMonths && outstandingBalance < 1 && outstandingBalance > -1) { // Check for floating point inaccuracies
					principalPaidForMonth += outstandingBalance; // Add any remaining small difference to principal paid
					outstandingBalance = 0;
				}
				
				// Each row stores its values as strings under "month", "principal", "interest" and
				// "balance"; the adapter reads these exact keys and parses them back with
				// Double.parseDouble.
				HashMap<String, Object> monthDetails = new HashMap<>();
				monthDetails.put("month", String.valueOf(i));
				monthDetails.put("principal", String.valueOf(principalPaidForMonth));
				monthDetails.put("interest", String.valueOf(interestForMonth));
				monthDetails.put("balance", String.valueOf(outstandingBalance));
				emiList.add(monthDetails);
			}
		}
		
		// The adapter keeps this same list object as its data.
		Rv_emi_detailsAdapter adapter = new Rv_emi_detailsAdapter(emiList);
		            recyclerView.setAdapter(adapter); 
		// Initialize colors and styles
		if (settings.contains("color")) {
			            // color must be set before _ui runs, because _ui calls _setBackground,
			            // which reads it.
			            color = settings.getString("color", "");
		} else {
			            color = "#3f51f5";
		}
		
		if (settings.contains("Icolor")) {
			            colorI = settings.getString("Icolor", "");
		} else {
			            // Only the Icolor default is written back, with commit, which saves
			            // synchronously, so later reads of settings find it.
			            colorI = "#3f51f5"; settings.edit().putString("Icolor", colorI).commit();
		}
		
		if (settings.contains("Scolor")) {
			            colorS = settings.getString("Scolor", "");
		} else {
			            colorS = "#ff1744";
		}
		
		// Runs before the theme so that the insets listener is on linear1 before any layout
		// happens.
		_EdgeToEdge();
		
		// A saved theme wins; otherwise the system night-mode flag picks "dark" or "light".
		if (theme.contains("theme")) {
			            _ui(theme.getString("theme", ""));
		} else {
			            if ((getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
				                _ui("dark");
				
				} else {
				                _ui("light");
			}
		}
		
		// Each call loads the font from the app's assets again.
		text.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/calculator.ttf"), Typeface.BOLD);
		textview1.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/calculator.ttf"), Typeface.BOLD);
		textview2.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/calculator.ttf"), Typeface.BOLD);
		textview3.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/calculator.ttf"), Typeface.BOLD);
		textview4.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/calculator.ttf"), Typeface.BOLD);
		
		// Long-pressing the print button shows its label in a short-lived popup.
		_tooltip(repeat, getResources().getString(R.string.Printt));
		
		            // setHasFixedSize says item changes do not resize the list, and up to 20
		            // off-screen rows are kept before being recycled.
		            recyclerView.setHasFixedSize(true);
		            recyclerView.setItemViewCacheSize(20);
	}
	
	@Override
	public void onBackPressed() {
		// The fade pair replaces the default exit animation and must come right after finish.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// adView4 can still be null if the activity resumes before the background thread has
		// posted _loadBannerAd.
		if (adView4 != null) {
			adView4.resume();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// The ad view is released before the activity is torn down.
		if (adView4 != null) {
			adView4.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * Applies a theme: it computes radii, sets linear2's background, records cTheme and, when an
	 * insets controller exists, sets bar icon appearance, window background and the fg/bg colors;
	 * any value other than "dark" is styled as light.
	 */
	public void _ui(final String _theme) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float density = displayMetrics.density;
		// For example, density 2.0 gives cr = 30 px and cr2 = 60 px.
		cr = (int)Math.ceil(15.0 * density); // dp to px using density
		cr2 = (int)Math.ceil(30.0 * density); // dp to px using density
		
		if (settings.contains("roundedButtons")) {
			            // The key's presence alone sets the large radius; its stored value is not
			            // read.
			            cr = 999;
		}
		
		// The second call replaces the first call's background, so linear2 ends with a ripple over
		// the solid color; the first call uses color with a "50" alpha prefix.
		_setBackground(linear2, 0, 0, "#FF304FFE", false);
		_setBackground(linear2, 0, 0, color, true);
		
		cTheme = _theme;
		
		// When no controller is returned, cTheme is still set but the colors and window background
		// are left as they were.
		WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
		            
		if (insetsController != null) {
			if ("dark".equals(_theme)) {
				// false asks for light bar icons, which suit the dark backgrounds set below.
				insetsController.setAppearanceLightStatusBars(false);
				insetsController.setAppearanceLightNavigationBars(false);
				getWindow().setBackgroundDrawable(new ColorDrawable(0xFF171717));
				
				// fg and bg pair the tooltip's text and background for this theme.
				fg = 0xFF000000;
				bg = 0xE6E0E0E0;
				bg2 = 0xFF171717;
				invisibleColor = 0xFF171717;
				linear1.setBackgroundColor(0xFF171717);
				            
				text.setTextColor(0xFFFFFFFF);
				            
				repeat.setColorFilter(0xFFFFFFFF);
			} else {
				insetsController.setAppearanceLightStatusBars(true);
				insetsController.setAppearanceLightNavigationBars(true);
				getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
				
				bg = 0xE6424242;
				fg = 0xFFFFFFFF;
				bg2 = 0xFFFFFFFF;
				invisibleColor = 0xFFFFFFFF;
				            
				text.setTextColor(0xFF000000);
				            
				repeat.setColorFilter(0xFF000000);
			}
		}
	}
	
	
	/**
	 * Wraps a colored GradientDrawable in a RippleDrawable with a gray ripple; the ripple branch
	 * colors it with _hexColor, while the other branch ignores _hexColor and uses the field color.
	 */
	public void _setBackground(final View v, final double _radius, final double _bdr, final String _hexColor, final boolean _isRipple) {
		if (_isRipple) {
			            android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			            gradientDrawable.setColor(android.graphics.Color.parseColor(_hexColor));
			            gradientDrawable.setCornerRadius((float)_radius);
			            // A stroke width of 0 draws no border.
			            gradientDrawable.setStroke(0, 0xFF000000);
			            
			            android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(
			            new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9E9E9E}),
			            gradientDrawable,
			            null
			            );
			            v.setBackground(rippleDrawable);
			} else {
			            android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			            // Replacing "#" with "#50" turns "#3f51f5" into "#503f51f5", an ARGB color
			            // with alpha 0x50; this needs color in six-digit form, since
			            // Color.parseColor throws IllegalArgumentException on strings it cannot
			            // parse.
			            gradientDrawable.setColor(android.graphics.Color.parseColor(color.replace("#", "#50")));
			            gradientDrawable.setCornerRadius((float)_radius);
			            gradientDrawable.setStroke(0, 0xFF000000);
			            
			            android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(
			            new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9E9E9E}),
			            gradientDrawable,
			            null
			            );
			            v.setBackground(rippleDrawable);
		}
	}
	
	
	/**
	 * The top divider is hidden in every case, and the bottom one is hidden only on the last
	 * position; a one-item list matches position 0 first, so its bottom divider shows.
	 */
	public void _itemClassifier(final double _position, final View _view_top_item, final View _view_bottom_item, final ArrayList<HashMap<String, Object>> _data) {
		if (_position == 0) {
			            _view_top_item.setVisibility(View.GONE);
			            _view_bottom_item.setVisibility(View.VISIBLE);
		} else if (_position == (_data.size() - 1)) {
			            _view_top_item.setVisibility(View.GONE);
			            _view_bottom_item.setVisibility(View.GONE);
		} else {
			            _view_top_item.setVisibility(View.GONE);
			            _view_bottom_item.setVisibility(View.VISIBLE);
		}
	}
	
	
	public void _EdgeToEdge() {
		// Lets the window draw behind the system bars; the listener below pads linear1 so content
		// clears them.
		androidx.activity.EdgeToEdge.enable(this);
		View mainView = findViewById(R.id.linear1);
		            
		if (mainView != null) {
			                    
			ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, windowInsetsCompat) -> {
				Insets edgeToEdgeInsets = windowInsetsCompat.getInsets(
				WindowInsetsCompat.Type.systemBars()
				);
				v.setPadding(
				edgeToEdgeInsets.left,
				edgeToEdgeInsets.top,
				edgeToEdgeInsets.right,
				edgeToEdgeInsets.bottom
				);
				// The insets are returned unconsumed, so child views also receive them.
				return windowInsetsCompat;
			});
		}
	}
	
	
	/**
	 * Each long press inflates a new popup styled with the fg and bg set by _ui, shows it below
	 * the anchor and dismisses it after 2000 ms if it is still open.
	 */
	public void _tooltip(final View _view, final String _text) {
		
		_view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				LayoutInflater inflater1 = getLayoutInflater();
				// Inflated without a parent; the PopupWindow's WRAP_CONTENT sizes set its
				// dimensions.
				final View tooltipView = inflater1.inflate(R.layout.custom_tooltip_layout, null);
				final PopupWindow popupWindow = new PopupWindow(
				tooltipView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
				);
				
				TextView tooltipText = tooltipView.findViewById(R.id.message_text);
				LinearLayout backgroundLayout = tooltipView.findViewById(R.id.background_layout);
				
				tooltipText.setText(_text);
				tooltipText.setTextColor(fg);
				tooltipText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
				                
				DisplayMetrics displayMetrics = new DisplayMetrics();
				                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				float density = displayMetrics.density;
				// 15 dp in pixels, rounded up.
				int cornerRadius = (int)Math.ceil(15 * density); // This value varies based on screen density
				
				android.graphics.drawable.GradientDrawable backgroundShape = new android.graphics.drawable.GradientDrawable();
				                backgroundShape.setCornerRadius(cornerRadius);
				                backgroundShape.setColor(bg);
				                backgroundLayout.setBackground(backgroundShape);
				                
				popupWindow.showAsDropDown(v, 0, 0);
				                
				// The no-argument Handler binds to the current thread's looper, which is the main
				// thread inside a click listener.
				android.os.Handler handler = new android.os.Handler();
				                handler.postDelayed(new Runnable() {
					                    @Override
					                    public void run() {
						                        if (popupWindow.isShowing()) {
							                            popupWindow.dismiss();
						}
					}
				}, 2000);
				                
				// Returning true consumes the long press so no further long-click handling runs.
				return true;
			}
		});
	}
	
	
	/**
	 * Loads the HTML into a new off-screen WebView and starts printing only when the page has
	 * finished loading.
	 */
	public void _doWebViewPrint(final String _content, final String _Title) {
		WebView webView1 = new WebView(EeeeeActivity.this);
		            doc_Title = _Title;
		            webView1.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				// Returning false lets the WebView handle any navigation itself.
				return false;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				// The print job is created only here, after loading completes, and then the held
				// reference is released.
				_createWebPrintJob(view, doc_Title);
				mWebView = null;
			}
		});
		            // No base or history URL is given; the content is treated as UTF-8 so the
		            // rupee sign survives.
		            webView1.loadDataWithBaseURL(null, _content, "text/HTML", "UTF-8", null);
		            
		            // The field keeps the WebView reachable until onPageFinished sets it back to
		            // null.
		            mWebView = webView1;
	}
	
	
	/**
	 * Opens the system print dialog with default attributes; the WebView's print adapter renders
	 * whatever page it has loaded.
	 */
	public void _createWebPrintJob(final WebView _webView, final String _title) {
		            PrintManager printManager = (PrintManager) this
			   
			.getSystemService(Context.PRINT_SERVICE);
			
			            PrintDocumentAdapter printAdapter = _webView.createPrintDocumentAdapter(_title);
			            
			            printManager.print(_title, printAdapter, 
			new PrintAttributes.Builder().build()
			);
	}
	
	
	public void _loadBannerAd() {
		// Each call makes a new AdView and replaces any children of linear_ad5 with it.
		adView4 = new AdView(EeeeeActivity.this);
		            adView4.setAdUnitId("YOUR_AD_UNIT_ID");
		            adView4.setAdSize(AdSize.FULL_BANNER);
		linear_ad5.removeAllViews();
		linear_ad5.addView(adView4);
		            
		            // Each listener callback only passes through to the base class.
		            adView4.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClicked(){
				super.onAdClicked();
			}
			@Override
			public void onAdClosed(){
				super.onAdClosed();
			}
			@Override
			public void onAdFailedToLoad(LoadAdError error){
				super.onAdFailedToLoad(error);
			}
			@Override
			public void onAdImpression(){
				super.onAdImpression();
			}
			@Override
			public void onAdLoaded(){
				super.onAdLoaded();
			}
			@Override
			public void onAdOpened(){
				super.onAdOpened();
			}
			});
		            adRequest = new AdRequest.Builder().build();
		            // The request built above is kept in adRequest and used for this load.
		            adView4.loadAd(adRequest);
	}
	
	
	/**
	 * Binds the string-valued rows built in initializeLogic, styling each row for the current
	 * cTheme.
	 */
	public class Rv_emi_detailsAdapter extends RecyclerView.Adapter<Rv_emi_detailsAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Rv_emi_detailsAdapter(ArrayList<HashMap<String, Object>> _arr) {
			            // The list is kept by reference, not copied.
			            _data = _arr;
		}
		
		@Override
		public Rv_emi_detailsAdapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			            LayoutInflater _inflater = getLayoutInflater();
			            // Inflated without a parent, so full-width LayoutParams are set
			            // explicitly.
			            View _v = _inflater.inflate(R.layout.item_emi_detail, null);
			            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			            _v.setLayoutParams(_lp);
			            return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			            // Child views are looked up on every bind instead of being held in the
			            // ViewHolder.
			            View _view = _holder.itemView;
			            
			            // Get views from layout
			            final View view_top = _view.findViewById(R.id.view10);
			            final LinearLayout linear = _view.findViewById(R.id.linear11);
			            final View view_bottom = _view.findViewById(R.id.view12);
			            final TextView tvMonthNo = _view.findViewById(R.id.tv_month_no);
			            final TextView tvPrincipalPaid = _view.findViewById(R.id.tv_principal_paid);
			            final TextView tvInterestPaid = _view.findViewById(R.id.tv_interest_paid);
			            final TextView tvBalanceRemaining = _view.findViewById(R.id.tv_balance_remaining);
			            
			            int titleTextColor;
			            int dataTextColor;
			            
			            // A null or non-"dark" cTheme falls through to the light styling.
			            if (cTheme != null && cTheme.equals("dark")) {
				                titleTextColor = Color.parseColor("#FFFFFF"); // White for the amounts in dark theme
				                dataTextColor = Color.parseColor("#B3FFFFFF"); // Semi-transparent white for the month number
				                
				                // The anonymous subclass's getIns sets a 60 px radius and a color
				                // and returns the drawable itself, so each divider gets its own
				                // configured instance in one expression.
				                android.graphics.drawable.GradientDrawable viewBackground = new android.graphics.drawable.GradientDrawable() {
					public android.graphics.drawable.GradientDrawable getIns(int _radius, int _color) {
						setCornerRadius(_radius);
						setColor(_color);
						return this;
					}
				}.getIns(60, 0xFF9E9E9E);
				                android.graphics.drawable.GradientDrawable viewBackgroundBottom = new android.graphics.drawable.GradientDrawable() {
					public android.graphics.drawable.GradientDrawable getIns(int _radius, int _color) {
						setCornerRadius(_radius);
						setColor(_color);
						return this;
					}
				}.getIns(60, 0xFF9E9E9E);
				                view_top.setBackground(viewBackground);
				                view_bottom.setBackground(viewBackgroundBottom);
				                
				} else { // Light theme
				                titleTextColor = Color.parseColor("#212121"); // Dark gray for the amounts in light theme
				                dataTextColor = Color.parseColor("#757575"); // Lighter gray for the month number
				                
				                android.graphics.drawable.GradientDrawable viewBackground = new android.graphics.drawable.GradientDrawable() {
					public android.graphics.drawable.GradientDrawable getIns(int _radius, int _color) {
						setCornerRadius(_radius);
						setColor(_color);
						return this;
					}
				}.getIns(60, 0xFF616161);
				                android.graphics.drawable.GradientDrawable viewBackgroundBottom = new android.graphics.drawable.GradientDrawable() {
					public android.graphics.drawable.GradientDrawable getIns(int _radius, int _color) {
						setCornerRadius(_radius);
						setColor(_color);
						return this;
					}
				}.getIns(60, 0xFF616161);
				                view_top.setBackground(viewBackground);
				                view_bottom.setBackground(viewBackgroundBottom);
			}
			            
			            // Set text colors based on theme
			            tvMonthNo.setTextColor(dataTextColor);
			            tvPrincipalPaid.setTextColor(titleTextColor);
			            tvInterestPaid.setTextColor(titleTextColor);
			            tvBalanceRemaining.setTextColor(titleTextColor);
			            
			            // Apply dividers (top always GONE, bottom GONE only on the last item)
			            _itemClassifier(_position, view_top, view_bottom, _data);
			            
			            // Retrieve data from the list
			            String month = _data.get(_position).get("month").toString();
			            double principal = Double.parseDouble(_data.get(_position).get("principal").toString());
			            double interest = Double.parseDouble(_data.get(_position).get("interest").toString());
			            double balance = Double.parseDouble(_data.get(_position).get("balance").toString());
			            
			            // Format currency values
			            DecimalFormat cf = new DecimalFormat("##,##,##0");
			            String formattedPrincipal = cf.format(principal);
			            String formattedInterest = cf.format(interest);
			            String formattedBalance = cf.format(balance);
			            
			            // Set text to views
			            tvMonthNo.setText(month);
			            tvPrincipalPaid.setText("₹" + formattedPrincipal); // Using ₹ symbol
			            tvInterestPaid.setText("₹" + formattedInterest); // Using ₹ symbol
			            tvBalanceRemaining.setText("₹" + formattedBalance); // Using ₹ symbol
		}
		
		@Override
		public int getItemCount() {
			// One row per month in the list; an empty list shows nothing.
			return _data.size();
		}
		/**
		 * Holds only the item view; binding looks the children up each time.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		            // Uses the application context, so the toast does not depend on this
		            // activity's window.
		            Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public  int getLocationX(View _v) {
		            int _location[] = new int[2];
		            // Coordinates are relative to the window, not the screen.
		            _v.getLocationInWindow(_location);
		            return _location[0];
	}
	
	@Deprecated
	public  int getLocationY(View _v) {
		            int _location[] = new int[2];
		            _v.getLocationInWindow(_location);
		            return _location[1];
	}
	
	@Deprecated
	public  int getRandom(int _min, int _max) {
		            Random random = new Random();
		            // Both ends are inclusive: 3 to 5 gives nextInt(3) + 3, so 3, 4 or 5; when
		            // _max is below _min the bound is not positive and nextInt throws
		            // IllegalArgumentException.
		            return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		            ArrayList<Double> _result = new ArrayList<Double>();
		            SparseBooleanArray _arr = _list.getCheckedItemPositions();
		            // The sparse array can hold positions mapped to false, so only true entries
		            // are collected, each as a Double.
		            for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			                if (_arr.valueAt(_iIdx))
			                _result.add((double)_arr.keyAt(_iIdx));
		}
		            return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		            // Converts dp to pixels; 16 at density 2.75 gives 44.0.
		            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		            // Width of the current display metrics from resources, in pixels.
		            return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		            return getResources().getDisplayMetrics().heightPixels;
	}
	
}
