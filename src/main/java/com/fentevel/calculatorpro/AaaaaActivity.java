/*
 * Converts a whole number typed by the user into words and shows two results, an English one and a
 * Hindi one, each with a currency suffix that follows the chosen numbering system. onCreate binds
 * the views in initialize. initializeLogic then reads the saved colors and theme, applies the
 * theme through _ui, styles the input box and toggle buttons, and wires the toggle group and a
 * text watcher so that each edit or system switch reruns _convertNumber. The currentSystem and
 * cTheme fields are the state those steps share. Icon buttons copy or share the results, and a
 * banner ad is created right after the ads SDK initialize call is issued on a worker thread.
 */
package com.fentevel.calculatorpro;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * All views and theme values are kept as fields so the listeners created in initialize and
 * _setupConverterInputs can read them later.
 */
public class AaaaaActivity extends AppCompatActivity {
	
	
	private LinearLayout linear1;
	private LinearLayout linear19;
	private ScrollView vscroll1;
	private TextView text;
	private ImageView imageview10;
	private ImageView imageview5;
	private ImageView imageview6;
	private LinearLayout linear21;
	private LinearLayout linear23;
	private LinearLayout linear22;
	private FrameLayout lin_1;
	private FrameLayout lin_2;
	private LinearLayout linear26;
	private LinearLayout linear_ad3;
	private TextInputLayout textinputlayout1;
	private TextInputEditText et_number_input;
	private TextView textview1;
	private MaterialButtonToggleGroup toggle_button_group;
	private MaterialButton btn_india;
	private MaterialButton btn_western;
	private EditText et_result_english;
	private ImageView imageview9;
	private EditText et_result_hindi;
	private ImageView imageview7;
	private SquaredButton1 reset;
	
	private SharedPreferences settings;
	private SharedPreferences theme;
	private AdView adView2;
	private AdRequest adRequest;
	
	/**
	 * Holds "india" or "western". initializeLogic sets it to "india" and only the toggle listener
	 * changes it; _convertNumber treats any value other than "india" as western.
	 */
	private String currentSystem = "";
	/**
	 * Stores the theme name that _ui receives. initializeLogic and _setupConverterInputs read it
	 * only after _ui has run.
	 */
	private String cTheme = "";
	private boolean darkModeEnabled = false;
	private String color = "";
	private String colorI = "";
	private String colorS = "";
	/**
	 * Corner radius in pixels for the reset button and the two result cards: 15 dp rounded up, or
	 * 999 when the roundedButtons key exists.
	 */
	private int cr;
	private int cr2;
	/**
	 * fg is the tooltip text color and bg is the tooltip bubble color; _ui sets both for each
	 * theme and _tooltip reads them on every long press.
	 */
	private int fg;
	private int bg;
	private int bg2;
	private int invisibleColor;
	private String type = "";
	private boolean settingsOpen = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aaaaa);
		// Views must be bound before initializeLogic, which dereferences them directly;
		// findViewById returns null for an id missing from the layout, so a mismatch fails there
		// with a NullPointerException.
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear19 = findViewById(R.id.linear19);
		vscroll1 = findViewById(R.id.vscroll1);
		text = findViewById(R.id.text);
		imageview10 = findViewById(R.id.imageview10);
		imageview5 = findViewById(R.id.imageview5);
		imageview6 = findViewById(R.id.imageview6);
		linear21 = findViewById(R.id.linear21);
		linear23 = findViewById(R.id.linear23);
		linear22 = findViewById(R.id.linear22);
		lin_1 = findViewById(R.id.lin_1);
		lin_2 = findViewById(R.id.lin_2);
		linear26 = findViewById(R.id.linear26);
		linear_ad3 = findViewById(R.id.linear_ad3);
		textinputlayout1 = findViewById(R.id.textinputlayout1);
		et_number_input = findViewById(R.id.et_number_input);
		textview1 = findViewById(R.id.textview1);
		toggle_button_group = findViewById(R.id.toggle_button_group);
		btn_india = findViewById(R.id.btn_india);
		btn_western = findViewById(R.id.btn_western);
		et_result_english = findViewById(R.id.et_result_english);
		imageview9 = findViewById(R.id.imageview9);
		et_result_hindi = findViewById(R.id.et_result_hindi);
		imageview7 = findViewById(R.id.imageview7);
		reset = findViewById(R.id.reset);
		settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("theme_ui", Activity.MODE_PRIVATE);
		
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The trimmed input serves only for the empty check and the first line of the
				// copied text. The results are taken as the result fields show them, which may be
				// the invalid-number message.
				String number = et_number_input.getText().toString().trim();
				if (number.isEmpty()) {
					Snackbar.make(linear1, getResources().getString(R.string.empty_input_msg), Snackbar.LENGTH_SHORT).show();
				} else {
					ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
					// Produces three labelled lines separated by blank lines, e.g. "<EnterN> -
					// 250", then "<EnterN1> - <english result>", then "<EnterN2> - <hindi
					// result>".
					ClipData cd = ClipData.newPlainText("clipboard", getResources().getString(R.string.EnterN).concat(" - ".concat(number.concat("\n\n".concat(getResources().getString(R.string.EnterN1).concat(" - ".concat(et_result_english.getText().toString()).concat("\n\n".concat(getResources().getString(R.string.EnterN2).concat(" - ".concat(et_result_hindi.getText().toString()))))))))));
					cm.setPrimaryClip(cd);
					Snackbar.make(linear1, getResources().getString(R.string.EnterN3), Snackbar.LENGTH_SHORT).show();
				}
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String number = et_number_input.getText().toString().trim();
				if (number.isEmpty()) {
					Snackbar.make(linear1, getResources().getString(R.string.empty_input_msg), Snackbar.LENGTH_SHORT).show();
				} else {
					// Builds the same three-line text as the copy-all button, then sends it
					// through a chooser so the user picks the receiving app.
					String text = getResources().getString(R.string.EnterN).concat(" - ".concat(number.concat("\n\n".concat(getResources().getString(R.string.EnterN1).concat(" - ".concat(et_result_english.getText().toString()).concat("\n\n".concat(getResources().getString(R.string.EnterN2).concat(" - ".concat(et_result_hindi.getText().toString())))))))));
					final Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
				}
			}
		});
		
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only the input is checked, not the result, so a non-empty but invalid input
				// copies the error message.
				if (et_number_input.getText().toString().trim().isEmpty()) {
					Snackbar.make(linear1, getResources().getString(R.string.empty_input_msg), Snackbar.LENGTH_SHORT).show();
				} else {
					ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData cd = ClipData.newPlainText("clipboard", et_result_english.getText().toString());
					cm.setPrimaryClip(cd);
					Snackbar.make(linear1, getResources().getString(R.string.copykiyagaya), Snackbar.LENGTH_SHORT).show();
				}
			}
		});
		
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (et_number_input.getText().toString().trim().isEmpty()) {
					Snackbar.make(linear1, getResources().getString(R.string.empty_input_msg), Snackbar.LENGTH_SHORT).show();
				} else {
					ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData cd = ClipData.newPlainText("clipboard", et_result_hindi.getText().toString());
					cm.setPrimaryClip(cd);
					Snackbar.make(linear1, getResources().getString(R.string.copykiyagaya), Snackbar.LENGTH_SHORT).show();
				}
			}
		});
		
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Emptying the input also fires the text watcher, whose empty branch in
				// _convertNumber clears both results as well.
				et_number_input.setText("");
				et_result_english.setText("");
				et_result_hindi.setText("");
			}
		});
	}
	
	private void initializeLogic() {
		// Starts in the Indian system; from then on only the toggle listener changes it.
		currentSystem = "india";
		if (settings.contains("color")) {
			color = settings.getString("color", "");
		}
		else {
			color = "#3f51f5";
		}
		// Unlike color and Scolor, a missing Icolor is written back with commit(), which saves
		// synchronously, so the key exists on later launches.
		if (settings.contains("Icolor")) {
			colorI = settings.getString("Icolor", "");
		}
		else {
			colorI = "#3f51f5";
			settings.edit().putString("Icolor", colorI).commit();
		}
		if (settings.contains("Scolor")) {
			colorS = settings.getString("Scolor", "");
		}
		else {
			colorS = "#ff1744";
		}
		// Edge-to-edge and the insets listener are set up before _ui, which then sets the bar icon
		// appearance for the chosen theme.
		_EdgeToEdge();
		// A saved theme_ui value wins. Otherwise the system night bit decides: a device in dark
		// mode reports UI_MODE_NIGHT_YES under the mask and gets "dark".
		if (theme.contains("theme")) {
			_ui(theme.getString("theme", ""));
		}
		else {
			if ((getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
				_ui("dark");
			}
			else {
				_ui("light");
			}
		}
		vscroll1.setVerticalScrollBarEnabled(false);
		et_result_english.setEnabled(false);
		et_result_hindi.setEnabled(false);
		// Every text view uses the calculator font from assets. The input and result fields use
		// normal weight; labels and buttons use bold.
		et_number_input.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
		et_result_english.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
		et_result_hindi.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
		text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
		btn_india.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
		btn_western.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
		reset.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
		_tooltip(imageview10, getResources().getString(R.string.Allcopy));
		_tooltip(imageview5, getResources().getString(R.string.sharekare));
		_tooltip(imageview9, getResources().getString(R.string.copyResult));
		_tooltip(imageview7, getResources().getString(R.string.copyResult));
		int disabledTextColor, backgroundColor, labelColor, hintColor;
		// cTheme is set inside _ui, so this block and _setupConverterInputs must run after the theme
		// is applied. Here any value other than "light" takes the dark colors, while
		// _setupConverterInputs picks dark only for "dark".
		if (cTheme.equals("light")) {
			disabledTextColor = Color.parseColor("#8A8A8A");
			hintColor = Color.parseColor("#BDBDBD");
			backgroundColor = Color.parseColor("#FFFFFF");
			labelColor = Color.parseColor("#000000");
		}
		else {
			disabledTextColor = Color.parseColor("#80FFFFFF");
			hintColor = Color.parseColor("#F0F0F0");
			backgroundColor = Color.parseColor("#252525");
			labelColor = Color.parseColor("#F0F0F0");
		}
		// The focused state is listed first and is matched first, so a focused box shows hintColor
		// and every other state falls to the unfocused entry with disabledTextColor.
		int[][] states = new int[][] {
			new int[]{android.R.attr.state_focused},
			new int[]{-android.R.attr.state_focused}
		};
		int[] colors = new int[]{hintColor, disabledTextColor};
		ColorStateList combinedColorStateList = new ColorStateList(states, colors);
		textinputlayout1.setBoxBackgroundColor(backgroundColor);
		textinputlayout1.setBoxStrokeColor(labelColor);
		textinputlayout1.setDefaultHintTextColor(combinedColorStateList);
		textinputlayout1.setHintTextColor(combinedColorStateList);
		// The two copy icons get a #BDBDBD ripple as their whole background.
		_RippleEffects("#BDBDBD", imageview7);
		_RippleEffects("#BDBDBD", imageview9);
		// Must run after _ui, because it picks the toggle colors from cTheme.
		_setupConverterInputs();
		// Devices in this list receive test ads. The configuration is set before
		// MobileAds.initialize so that it applies to the first request.
		java.util.List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
		RequestConfiguration configuration =
		new RequestConfiguration.Builder()
		.setTestDeviceIds(testDeviceIds)
		.build();
		MobileAds.setRequestConfiguration(configuration);
		// MobileAds.initialize runs off the main thread, and its completion callback posts an
		// empty task. _loadBannerAd is posted to the UI thread as soon as initialize returns, so
		// the ad request does not wait for the completion callback.
		new Thread(new Runnable() {
			@Override
			public void run() {
				MobileAds.initialize(AaaaaActivity.this, new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
							}
						});
					}
				});
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_loadBannerAd();
					}
				});
			}
		}).start();
	}
	
	@Override
	public void onBackPressed() {
		// Finishes the activity and replaces the exit animation with a fade.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// adView2 stays null until the posted _loadBannerAd runs, so a resume before then skips
		// the ad.
		if (adView2 != null) {
			adView2.resume();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Releases the banner if one was created, before the superclass teardown.
		if (adView2 != null) {
			adView2.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * Picks the toggle colors from cTheme and applies them once so the initially checked button is
	 * styled. It then attaches the listeners that keep styling and conversion in sync. The four
	 * colors are effectively final locals captured by the listener, so a later change of cTheme
	 * does not reach them. Each call adds another pair of listeners.
	 */
	public void _setupConverterInputs() {
		et_result_english = findViewById(R.id.et_result_english);
		et_result_hindi = findViewById(R.id.et_result_hindi);
		MaterialButtonToggleGroup toggleGroup = findViewById(R.id.toggle_button_group);
		int selectedBackground, selectedText, unselectedStroke, unselectedText;
		// Only "dark" gives white-on-dark toggles; null or any other value takes the light set.
		if (cTheme != null && cTheme.equals("dark")) {
			// Dark mode colors
			selectedBackground = Color.parseColor("#FFFFFF"); // White background
			selectedText = Color.parseColor("#000000");    // Black text
			unselectedStroke = Color.parseColor("#FFFFFF"); // White stroke
			unselectedText = Color.parseColor("#FFFFFF");    // White text
		} else {
			// Light mode colors
			selectedBackground = Color.parseColor("#000000"); // Black background
			selectedText = Color.parseColor("#FFFFFF");     // White text
			unselectedStroke = Color.parseColor("#000000"); // Black stroke
			unselectedText = Color.parseColor("#000000");    // Black text
		}
		_updateToggleButtonsStyle(selectedBackground, selectedText, unselectedStroke, unselectedText);
		toggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
			@Override
			public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
				// Jab bhi checked state change ho, toh style update kar dein
				_updateToggleButtonsStyle(selectedBackground, selectedText, unselectedStroke, unselectedText);
				// The listener can fire for a button that becomes unchecked as well. Styling runs
				// on every call, but conversion runs only when a button becomes checked.
				if (isChecked) {
					if (checkedId == R.id.btn_india) {
						currentSystem = "india";
					} else if (checkedId == R.id.btn_western) {
						currentSystem = "western";
					}
					_convertNumber();
				}
			}
		});
		// onTextChanged reconverts on every change, including a programmatic setText such as the
		// reset button's.
		et_number_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSeq, int start, int before, int count) {
				_convertNumber();
			}
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void afterTextChanged(Editable s) {}
		});
	}
	
	
	/**
	 * Parses the raw input with BigInteger and rejects anything that does not fit a signed long.
	 * It then asks NumberToWords for English words in the chosen system plus Hindi words and
	 * appends a currency suffix to each. Empty input clears both results, and any parse failure
	 * shows the invalid message in both. The input is not trimmed here, so " 12" counts as
	 * invalid.
	 */
	public void _convertNumber() {
		String inputStr = et_number_input.getText().toString();
		if (inputStr.isEmpty()) {
			et_result_english.setText("");
			et_result_hindi.setText("");
			return;
		}
		try {
			// BigInteger ka istemaal karein badi sankhyaon ke liye
			BigInteger number = new BigInteger(inputStr);
			// Converter sirf long leta hai, isse badi sankhya ko invalid maana jaata hai
			if (number.bitLength() > 63) {
				// bitLength excludes the sign. 9223372036854775807 (2^63 - 1) has 63 bits and
				// passes, while 9223372036854775808 has 64 and is rejected. Negatives down to
				// -2^63 also pass, so longValue below is always exact.
				throw new NumberFormatException();
			}
			String englishResult = "";
			String hindiResult = "";
			String currencySuffixEn = "";
			String currencySuffixHi = "";
			
			NumberToWords converter = new NumberToWords();
			
			// Both systems use convertToHindi for the Hindi text; only the English conversion and
			// the two suffixes differ.
			if (currentSystem.equals("india")) {
				englishResult = converter.convertToIndian(number.longValue()); // Hum long value hi bhejenge
				hindiResult = converter.convertToHindi(number.longValue());
				currencySuffixEn = " Rupees";
				currencySuffixHi = " \u0930\u0941\u092a\u092f\u0947";
				} else { // western
				englishResult = converter.convertToWestern(number.longValue());
				hindiResult = converter.convertToHindi(number.longValue());
				currencySuffixEn = " Dollar";
				currencySuffixHi = " \u0921\u0949\u0932\u0930";
			}
			
			// Example: the input 100 in the India system shows the convertToIndian text followed
			// by " Rupees".
			et_result_english.setText(englishResult + currencySuffixEn);
			et_result_hindi.setText(hindiResult + currencySuffixHi);
			
			} catch (NumberFormatException e) {
			// Also reached for a decimal point, letters or a lone minus sign, because BigInteger
			// accepts only an optional leading sign followed by digits.
			et_result_english.setText("Invalid or too large number");
			et_result_hindi.setText("\u0905\u092e\u093e\u0928\u094d\u092f \u092f\u093e \u092c\u0939\u0941\u0924 \u092c\u0921\u093c\u0940 \u0938\u0902\u0916\u094d\u092f\u093e");
		}
	}
	
	/**
	 * Applies a theme name. It computes the corner radii, styles the reset button and stores the
	 * name in cTheme. When a window insets controller exists, it also sets the bar icon appearance
	 * and the window, card, text and icon colors. Only "dark" takes the dark branch; any other
	 * string gets the light one.
	 */
	public void _ui(final String _theme) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: at density 2.75, 15 dp is 41.25 px, and ceil gives 42.
		cr = (int) Math.ceil(15.0 * dm.density);
		cr2 = (int) Math.ceil(30.0 * dm.density);
		// Only the key's presence is checked, not its value; 999 px makes the corners as round as
		// the shape allows.
		if (settings.contains("roundedButtons")) {
			cr = 999;
		}
		// The first call fills from the color field at alpha 0x50. The second replaces that
		// background with an opaque fill of color, so only the second remains.
		_setBackground(reset, cr, 0, "#FF304FFE", false);
		_setBackground(reset, cr, 0, color, true);
		// Set before the controller check, so cTheme updates even when no controller is returned
		// and the color changes below are skipped.
		cTheme = _theme;
		WindowInsetsControllerCompat w = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
		if (w != null) {
			if ("dark".equals(_theme)) {
				w.setAppearanceLightStatusBars(false);
				w.setAppearanceLightNavigationBars(false);
				// Clearing the legacy visibility flags drops a light-status-bar flag, in line with
				// the dark bar appearance set just above.
				getWindow().getDecorView().setSystemUiVisibility(0);
				getWindow().setBackgroundDrawable(new ColorDrawable(0xFF171717));
				fg = 0xFF000000;
				bg = 0xE6E0E0E0;
				bg2 = 0xFF171717;
				linear1.setBackgroundColor(0xFF171717);
				text.setTextColor(0xFFFFFFFF);
				et_number_input.setTextColor(0xFFFFFFFF);
				textview1.setTextColor(0xFFEEEEEE);
				et_result_english.setTextColor(0xFFEEEEEE);
				et_result_hindi.setTextColor(0xFFEEEEEE);
				_setBackground(lin_1, cr, 0, "#252525", true);
				_setBackground(lin_2, cr, 0, "#252525", true);
				invisibleColor = 0xFF171717;
				// The input hint gets the same 0xFF171717 as the dark window background.
				et_number_input.setHintTextColor(0xFF171717);
				et_result_english.setHintTextColor(0xFFE0E0E0);
				et_result_hindi.setHintTextColor(0xFFE0E0E0);
				imageview5.setColorFilter(0xFFFFFFFF);
				imageview10.setColorFilter(0xFFFFFFFF);
				imageview9.setColorFilter(0xFFFFFFFF);
				imageview7.setColorFilter(0xFFFFFFFF);
			}
			else {
				w.setAppearanceLightStatusBars(true);
				w.setAppearanceLightNavigationBars(true);
				getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
				linear1.setBackgroundColor(0xFFFFFFFF);
				textview1.setTextColor(0xFF000000);
				text.setTextColor(0xFF000000);
				et_number_input.setTextColor(0xFF616161);
				et_result_english.setTextColor(0xFF616161);
				et_result_hindi.setTextColor(0xFF616161);
				bg = 0xE6424242;
				fg = 0xFFFFFFFF;
				bg2 = 0xFFFFFFFF;
				_setBackground(lin_2, cr, 0, "#F5F5F5", true);
				_setBackground(lin_1, cr, 0, "#F5F5F5", true);
				invisibleColor = 0xFFFFFFFF;
				imageview5.setColorFilter(0xFF000000);
				imageview9.setColorFilter(0xFF000000);
				imageview10.setColorFilter(0xFF000000);
				imageview7.setColorFilter(0xFF000000);
			}
		}
	}
	
	/**
	 * Gives v a RippleDrawable with a gray 0xFF9E9E9E ripple over a rounded GradientDrawable. With
	 * _ripple true the fill is _color as given. With false the fill is built from the color field
	 * by inserting 50 after the #, so "#3f51f5" becomes "#503f51f5": the same RGB at alpha 0x50.
	 * That insert parses only for a six-digit color; an eight-digit one grows to ten digits and
	 * Color.parseColor throws IllegalArgumentException.
	 */
	public void _setBackground(final View v, final double _round, final double _stroke, final String _color, final boolean _ripple) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(_color));
			gd.setCornerRadius((float)_round);
			gd.setStroke(0, 0xFF000000);
			android.content.res.ColorStateList clrLst = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[] {0xFF9E9E9E});
			android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(clrLst, gd, null);
			v.setBackground(ripdrb);
		}
		else {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
			gd.setColor(Color.parseColor(color.replace("#", "#50")));
			gd.setCornerRadius((float)_round);
			gd.setStroke(0, 0xFF000000);
			android.content.res.ColorStateList clrLst = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[] {0xFF9E9E9E});
			android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(clrLst, gd, null);
			v.setBackground(ripdrb);
		}
	}
	
	
	/**
	 * Colors arrive as doubles and are cast back to int. Every int is exact as a double, so
	 * 0xFFFFFFFF, which is -1 as an int, round-trips through -1.0 to the same opaque white.
	 * Checked buttons get the selected fill and text with no stroke. Unchecked ones get a
	 * transparent fill, a 2 px outline and the unselected text color. Children that are not
	 * MaterialButtons are skipped.
	 */
	public void _updateToggleButtonsStyle(final double selectedBackground, final double selectedText, final double unselectedStroke, final double unselectedText) {
		MaterialButtonToggleGroup toggleGroup = findViewById(R.id.toggle_button_group);
		for (int i = 0; i < toggleGroup.getChildCount(); i++) {
			View view = toggleGroup.getChildAt(i);
			if (view instanceof MaterialButton) {
				MaterialButton button = (MaterialButton) view;
				if (button.isChecked()) {
					button.setBackgroundColor((int) selectedBackground);
					button.setTextColor((int) selectedText);
					button.setStrokeWidth(0);
				}
				else {
					button.setBackgroundColor(Color.TRANSPARENT);
					button.setTextColor((int) unselectedText);
					button.setStrokeWidth(2);
					button.setStrokeColor(ColorStateList.valueOf((int) unselectedStroke));
				}
			}
		}
	}
	
	/**
	 * Installs a long-press handler that inflates a fresh popup each time. The popup's text takes
	 * fg and its rounded bubble takes bg, as they stand at press time. It appears below the view
	 * and is dismissed after 2000 ms if still showing. Returning true consumes the long press, so
	 * no click follows it.
	 */
	public void _tooltip(final View _view, final String _message) {
		_view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				View popupView = getLayoutInflater().inflate(R.layout.custom_tooltip_layout, null);
				final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				TextView textview = popupView.findViewById(R.id.message_text);
				LinearLayout linear = popupView.findViewById(R.id.background_layout);
				textview.setText(_message);
				textview.setTextColor(fg);
				textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Uses the same 15 dp rounding as _ui, but without the roundedButtons override.
				int radius = (int) Math.ceil(15 * dm.density);
				android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
				shape.setCornerRadius(radius);
				shape.setColor(bg);
				linear.setBackground(shape);
				popupWindow.showAsDropDown(v, 0, 0);
				// The handler is created on the thread running the long-click callback, so the
				// delayed dismissal runs on that same thread.
				final android.os.Handler handler = new android.os.Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				}, 2000);
				return true;
			}
		});
	}
	
	
	/**
	 * Builds a rounded shape filled with _focus and stroked with _strokeColor, wrapped in a ripple
	 * of _pressed. Any # in the stroke color is removed and one is added back, so "BDBDBD" and
	 * "#BDBDBD" both parse. _stroke and _round are narrowed to int and float.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		shape.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), shape, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * With neither a content layer nor a mask, the ripple is unbounded and the view is left with
	 * no other background.
	 */
	public void _RippleEffects(final String _colour, final View _view) {
		android.content.res.ColorStateList colour = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_colour)});
		_view.setBackground(new android.graphics.drawable.RippleDrawable(colour, null, null)); 
	}
	
	
	/**
	 * Enables drawing behind the system bars, then pads linear1 by the bar insets so its content
	 * stays clear of the status and navigation bars. The insets are returned unconsumed so child
	 * views still receive them. If linear1 is not found, no padding listener is installed.
	 */
	public void _EdgeToEdge() {
		// EdgeToEdge.enable sabse pehle call karein
		// Yeh androidx.activity library se aata hai
		EdgeToEdge.enable(this);
		
		// Main container ka view lein
		final View rootView = findViewById(R.id.linear1); 
		
		if (rootView != null) {
			// Insets lene ke liye listener lagayein
			ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
				// Saari system bars (status bar, navigation bar) ka size lein
				Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				
				// View ko insets ke hisab se padding diyein
				view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
				
				// Insets ko agli views ko pass karein
				return insets;
			});
		}
	}
	
	
	/**
	 * Creates a new large banner on each call and empties linear_ad3 first, so the container shows
	 * only the new banner. adView2 always points to the latest banner, which is the one onResume
	 * and onDestroy act on.
	 */
	public void _loadBannerAd() {
		// Naya AdView banayein
		adView2 = new AdView(this);
		// Ad Unit ID set karein
		adView2.setAdUnitId("YOUR_AD_UNIT_ID");
		// Ad size set karein
		adView2.setAdSize(AdSize.LARGE_BANNER);
		// Purane ads ko container se hatayein (agar pehle se hain)
		linear_ad3.removeAllViews();
		// Naya AdView apne container layout me add karein
		linear_ad3.addView(adView2);
		// Ad Listener (zaroori events ke liye)
		adView2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
			}
			@Override
			public void onAdOpened() {
			}
			@Override
			public void onAdClosed() {
			}
			@Override
			public void onAdClicked() {
			}
			@Override
			public void onAdImpression() {
			}
		});
		// Ad request banayein
		adRequest = new AdRequest.Builder().build();
		// Ad request ko load karein
		adView2.loadAd(adRequest);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window the view is attached to, not to the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * The range is inclusive at both ends: min 1 and max 6 give nextInt(6) + 1, so 1 through 6. A
	 * max below min makes the bound non-positive, and nextInt throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current density; for example, 16 dp at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the current resource display metrics, which can differ from the
		// physical screen in multi-window mode.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
