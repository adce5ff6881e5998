/*
 * Counts cash by denomination: the user types a count for each note and coin, and every edit
 * recomputes the row totals, the note count, the coin value, a grand total and the grand total
 * written out in words. One shared TextWatcher feeds all count fields into _calculateTotals. A
 * toggle group switches between an Indian and a Western display, which changes the currency suffix
 * and the word conversion, and an icon flips the words between English and Hindi. Start-up reads
 * colour and theme preferences, applies a dark or light palette, then styles the input boxes and
 * toggles from that theme. Copy and share both build the same text summary from the current view
 * contents.
 */
package com.fentevel.calculatorpro;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The view fields are bound once in initialize; the logic in initializeLogic and the theme methods
 * assumes they are already non-null.
 */
public class AaaaaaActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private LinearLayout toolbar;
	private LinearLayout linear22;
	private LinearLayout linear_cont;
	private LinearLayout had;
	private LinearLayout linear34;
	
	private TextView text;
	private ImageView copy;
	private ImageView share;
	private ImageView repeat;
	private ImageView imageview6;
	private ImageView icon1;
	private MaterialButtonToggleGroup toggle_button_group;
	private MaterialButton btn_india;
	private MaterialButton btn_western;
	private LinearLayout linear23;
	private FrameLayout linear30;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout linear36;
	private TextView gt;
	private TextView tv_grand_total;
	private TextView nt;
	private TextView tv_notes_total;
	private TextView ct;
	private TextView tv_coins_total;
	private ImageView imageview7;
	private TextView tv_word_result;
	private TextView values_n;
	private TextView pics;
	private TextView total_n;
	private ScrollView vscroll2;
	private LinearLayout linear35;
	private LinearLayout lin1;
	private LinearLayout lin2;
	private LinearLayout lin3;
	private LinearLayout lin4;
	private LinearLayout lin5;
	private LinearLayout lin6;
	private LinearLayout lin7;
	private LinearLayout lin8;
	private LinearLayout lin9;
	private LinearLayout lin10;
	private TextView text_2000;
	private TextInputLayout textinputlayout1;
	private TextView eq1;
	private TextView tv_total_note_2000;
	private EditText et_note_2000;
	private TextView text_500;
	private TextInputLayout textinputlayout2;
	private TextView eq2;
	private TextView tv_total_note_500;
	private EditText et_note_500;
	private TextView text_200;
	private TextInputLayout textinputlayout3;
	private TextView eq3;
	private TextView tv_total_note_200;
	private EditText et_note_200;
	private TextView text_100;
	private TextInputLayout textinputlayout4;
	private TextView eq4;
	private TextView tv_total_note_100;
	private EditText et_note_100;
	private TextView text_50;
	private TextInputLayout textinputlayout5;
	private TextView eq5;
	private TextView tv_total_note_50;
	private EditText et_note_50;
	private TextView text_20;
	private TextInputLayout textinputlayout6;
	private TextView eq6;
	private TextView tv_total_note_20;
	private EditText et_note_20;
	private TextView text_10;
	private TextInputLayout textinputlayout7;
	private TextView eq7;
	private TextView tv_total_coin_10;
	private EditText et_coin_10;
	private TextView text_5;
	private TextInputLayout textinputlayout8;
	private TextView eq8;
	private TextView tv_total_coin_5;
	private EditText et_coin_5;
	private TextView text_2;
	private TextInputLayout textinputlayout9;
	private TextView eq9;
	private TextView tv_total_coin_2;
	private EditText et_coin_2;
	private TextView text_1;
	private TextInputLayout textinputlayout10;
	private TextView eq10;
	private TextView tv_total_coin_1;
	private EditText et_coin_1;
	
	/**
	 * Holds the accent colour keys read in initializeLogic and the roundedButtons flag read in
	 * _ui.
	 */
	private SharedPreferences settings;
	private SharedPreferences theme;
	
	/**
	 * Set by _ui to the applied theme; only the exact value "dark" selects the dark palette in
	 * _edittext_color and _setupSystemToggle, and any other value falls to light.
	 */
	private String cTheme = "";
	private boolean darkModeEnabled = false;
	/**
	 * Corner radius in pixels for the card backgrounds, computed in _ui from 15dp, or 999 when
	 * rounded buttons are enabled.
	 */
	private int cr;
	private String color = "";
	private int cr2;
	private String colorI = "";
	private String colorS = "";
	/**
	 * fg and bg are the tooltip text and background colours, chosen inverse to the theme so a
	 * tooltip contrasts with the screen.
	 */
	private int fg;
	private int bg;
	private int invisibleColor;
	private int bg2;
	
	/**
	 * Denominations summed as notes. Index i lines up with noteEditTexts[i] and
	 * noteTextViewsTotal[i], which stay null when the matching view id is not found.
	 */
	final int[] notes = {2000, 500, 200, 100, 50, 20, 10};
    EditText[] noteEditTexts = new EditText[notes.length];
    TextView[] noteTextViewsTotal = new TextView[notes.length];

    // Coins ke liye variables
    final int[] coins = {10, 5, 2, 1};
    /**
     * Coin denominations, filled and used the same way as the note arrays, with ids built from
     * "et_coin_" and "tv_total_coin_".
     */
    EditText[] coinEditTexts = new EditText[coins.length];
    TextView[] coinTextViewsTotal = new TextView[coins.length];

    /**
     * Created in initializeLogic and used only by _calculateTotals to turn the grand total into
     * words.
     */
    NumberToWords converter; // Object for number conversion
    
    /**
     * Empty until initializeLogic sets "india". _calculateTotals treats exactly "india" as the
     * Indian display, and any other value as Western.
     */
    private String currentSystem = "";
    /**
     * Flipped by the imageview7 click; true picks the English converters, false the Hindi one.
     */
    private boolean isWordInEnglish = true; // Language toggle state
    /**
     * Grand total as a long, overwritten on every _calculateTotals run before it is converted to
     * words.
     */
    private long lastCalculatedNumber = 0; // Number for word conversion
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be inflated before initialize, because every findViewById there would
		// otherwise return null; initializeLogic then relies on those bound fields.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aaaaaa);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view and the two preference files, then attaches the copy, share, reset and
	 * language click handlers.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		toolbar = findViewById(R.id.toolbar);
		linear22 = findViewById(R.id.linear22);
		linear_cont = findViewById(R.id.linear_cont);
		had = findViewById(R.id.had);
		linear34 = findViewById(R.id.linear34);
		text = findViewById(R.id.text);
		copy = findViewById(R.id.copy);
		share = findViewById(R.id.share);
		repeat = findViewById(R.id.repeat);
		imageview6 = findViewById(R.id.imageview6);
		toggle_button_group = findViewById(R.id.toggle_button_group);
		btn_india = findViewById(R.id.btn_india);
		btn_western = findViewById(R.id.btn_western);
		linear23 = findViewById(R.id.linear23);
		linear30 = findViewById(R.id.linear30);
		linear27 = findViewById(R.id.linear27);
		linear28 = findViewById(R.id.linear28);
		linear36 = findViewById(R.id.linear36);
		gt = findViewById(R.id.gt);
		tv_grand_total = findViewById(R.id.tv_grand_total);
		nt = findViewById(R.id.nt);
		tv_notes_total = findViewById(R.id.tv_notes_total);
		ct = findViewById(R.id.ct);
		tv_coins_total = findViewById(R.id.tv_coins_total);
		imageview7 = findViewById(R.id.imageview7);
		tv_word_result = findViewById(R.id.tv_word_result);
		values_n = findViewById(R.id.values_n);
		pics = findViewById(R.id.pics);
		total_n = findViewById(R.id.total_n);
		vscroll2 = findViewById(R.id.vscroll2);
		linear35 = findViewById(R.id.linear35);
		lin1 = findViewById(R.id.lin1);
		lin2 = findViewById(R.id.lin2);
		lin3 = findViewById(R.id.lin3);
		lin4 = findViewById(R.id.lin4);
		lin5 = findViewById(R.id.lin5);
		lin6 = findViewById(R.id.lin6);
		lin7 = findViewById(R.id.lin7);
		lin8 = findViewById(R.id.lin8);
		lin9 = findViewById(R.id.lin9);
		lin10 = findViewById(R.id.lin10);
		text_2000 = findViewById(R.id.text_2000);
		textinputlayout1 = findViewById(R.id.textinputlayout1);
		eq1 = findViewById(R.id.eq1);
		tv_total_note_2000 = findViewById(R.id.tv_total_note_2000);
		et_note_2000 = findViewById(R.id.et_note_2000);
		text_500 = findViewById(R.id.text_500);
		textinputlayout2 = findViewById(R.id.textinputlayout2);
		eq2 = findViewById(R.id.eq2);
		tv_total_note_500 = findViewById(R.id.tv_total_note_500);
		et_note_500 = findViewById(R.id.et_note_500);
		text_200 = findViewById(R.id.text_200);
		textinputlayout3 = findViewById(R.id.textinputlayout3);
		eq3 = findViewById(R.id.eq3);
		tv_total_note_200 = findViewById(R.id.tv_total_note_200);
		et_note_200 = findViewById(R.id.et_note_200);
		text_100 = findViewById(R.id.text_100);
		textinputlayout4 = findViewById(R.id.textinputlayout4);
		eq4 = findViewById(R.id.eq4);
		tv_total_note_100 = findViewById(R.id.tv_total_note_100);
		et_note_100 = findViewById(R.id.et_note_100);
		text_50 = findViewById(R.id.text_50);
		textinputlayout5 = findViewById(R.id.textinputlayout5);
		eq5 = findViewById(R.id.eq5);
		tv_total_note_50 = findViewById(R.id.tv_total_note_50);
		et_note_50 = findViewById(R.id.et_note_50);
		text_20 = findViewById(R.id.text_20);
		textinputlayout6 = findViewById(R.id.textinputlayout6);
		eq6 = findViewById(R.id.eq6);
		tv_total_note_20 = findViewById(R.id.tv_total_note_20);
		et_note_20 = findViewById(R.id.et_note_20);
		text_10 = findViewById(R.id.text_10);
		textinputlayout7 = findViewById(R.id.textinputlayout7);
		eq7 = findViewById(R.id.eq7);
		tv_total_coin_10 = findViewById(R.id.tv_total_coin_10);
		et_coin_10 = findViewById(R.id.et_coin_10);
		text_5 = findViewById(R.id.text_5);
		textinputlayout8 = findViewById(R.id.textinputlayout8);
		eq8 = findViewById(R.id.eq8);
		tv_total_coin_5 = findViewById(R.id.tv_total_coin_5);
		et_coin_5 = findViewById(R.id.et_coin_5);
		text_2 = findViewById(R.id.text_2);
		textinputlayout9 = findViewById(R.id.textinputlayout9);
		eq9 = findViewById(R.id.eq9);
		tv_total_coin_2 = findViewById(R.id.tv_total_coin_2);
		et_coin_2 = findViewById(R.id.et_coin_2);
		text_1 = findViewById(R.id.text_1);
		textinputlayout10 = findViewById(R.id.textinputlayout10);
		eq10 = findViewById(R.id.eq10);
		tv_total_coin_1 = findViewById(R.id.tv_total_coin_1);
		et_coin_1 = findViewById(R.id.et_coin_1);
		// Two separate private stores: "settings" holds colours and the rounded-button flag,
		// "theme_ui" holds the chosen theme name.
		settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("theme_ui", Activity.MODE_PRIVATE);
		
		copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Create a StringBuilder to hold all the parts of our message
                StringBuilder message = new StringBuilder();
                // Becomes true only when at least one count field has text; summary lines alone
                // don't count, so an empty form shows the empty message instead of copying.
                boolean anyKeysPlaced = false;

                // Add the Grand Total summary
                if (!gt.getText().toString().isEmpty() && !tv_grand_total.getText().toString().isEmpty()) {
                    message.append(gt.getText().toString()).append(" - ").append(tv_grand_total.getText().toString()).append("\n\n");
                }

                // Add the Notes Total summary
                if (!nt.getText().toString().isEmpty() && !tv_notes_total.getText().toString().isEmpty()) {
                    message.append(nt.getText().toString()).append(" - ").append(tv_notes_total.getText().toString()).append("\n\n");
                }

                // Add the Coins Total summary
                if (!ct.getText().toString().isEmpty() && !tv_coins_total.getText().toString().isEmpty()) {
                    message.append(ct.getText().toString()).append(" - ").append(tv_coins_total.getText().toString()).append("\n\n");
                }
				
				// The word form is framed by dashed lines so it stands apart from the numeric
				// lines.
				if (!tv_word_result.getText().toString().isEmpty()) {
    				message.append("--------------------------------------------\n");
    				message.append(tv_word_result.getText().toString()).append("\n");
    				message.append("--------------------------------------------\n");
				}

                // Add details for each row if user entered a count
                TextView[][] breakdownViews = {
                    {text_2000, et_note_2000, tv_total_note_2000},
                    {text_500, et_note_500, tv_total_note_500},
                    {text_200, et_note_200, tv_total_note_200},
                    {text_100, et_note_100, tv_total_note_100},
                    {text_50, et_note_50, tv_total_note_50},
                    {text_20, et_note_20, tv_total_note_20},
					{text_10, et_coin_10, tv_total_coin_10},
					{text_5, et_coin_5, tv_total_coin_5},
					{text_2, et_coin_2, tv_total_coin_2},
					{text_1, et_coin_1, tv_total_coin_1}
                };

                // row[0] is the denomination text, row[1] the entered count and row[2] the row
                // total. The cast is valid because the count field is an EditText.
                for (TextView[] row : breakdownViews) {
                    // The label and the count are joined with no separator, so any spacing or
                    // symbol comes from the label's own text, giving "label" + count + " = " + row
                    // total.
                    TextView denomination = row[0];
                    EditText countField = (EditText) row[1];
                    TextView total = row[2];

                    if (!countField.getText().toString().isEmpty()) {
                        message.append(denomination.getText().toString()).append(countField.getText().toString()).append(" = ").append(total.getText().toString()).append("\n\n");
                        anyKeysPlaced = true;
                    }
                }

                // The closing line is always appended, even when nothing else was, but it is only
                // used if the flag below is set.
                message.append(getResources().getString(R.string.share_message1).concat(" - https://play.google.com/store/apps/details?id=com.example.app"));

                // Check the flag after the loop
                if (!anyKeysPlaced) {
                    // Nothing is copied in this branch; the Snackbar just reports that no count
                    // was entered.
                    Snackbar.make(linear1, getResources().getString(R.string.empty_messagee), Snackbar.LENGTH_SHORT).setAction("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                } else {
                    // Puts the whole summary on the clipboard as plain text, replacing what was
                    // there.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", message.toString());
                    clipboard.setPrimaryClip(clip);
                    Snackbar.make(linear1, getResources().getString(R.string.copied_messagee), Snackbar.LENGTH_SHORT).setAction("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                }
			}
		});
		
		// Builds exactly the same summary as the copy handler, but hands it to a share chooser
		// instead of the clipboard.
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Create a StringBuilder to hold all the parts of our message
                StringBuilder message = new StringBuilder();
                // Set by the row loop below; it gates whether the chooser opens at all.
                boolean anyKeysPlaced = false;

                // Add the Grand Total summary
                if (!gt.getText().toString().isEmpty() && !tv_grand_total.getText().toString().isEmpty()) {
                    message.append(gt.getText().toString()).append(" - ").append(tv_grand_total.getText().toString()).append("\n\n");
                }

                // Add the Notes Total summary
                if (!nt.getText().toString().isEmpty() && !tv_notes_total.getText().toString().isEmpty()) {
                    message.append(nt.getText().toString()).append(" - ").append(tv_notes_total.getText().toString()).append("\n\n");
                }

                // Add the Coins Total summary
                if (!ct.getText().toString().isEmpty() && !tv_coins_total.getText().toString().isEmpty()) {
                    message.append(ct.getText().toString()).append(" - ").append(tv_coins_total.getText().toString()).append("\n\n");
                }
				
				if (!tv_word_result.getText().toString().isEmpty()) {
    				message.append("--------------------------------------------\n");
    				message.append(tv_word_result.getText().toString()).append("\n");
    				message.append("--------------------------------------------\n");
				}

                // Add details for each row if user entered a count
                TextView[][] breakdownViews = {
                    {text_2000, et_note_2000, tv_total_note_2000},
                    {text_500, et_note_500, tv_total_note_500},
                    {text_200, et_note_200, tv_total_note_200},
                    {text_100, et_note_100, tv_total_note_100},
                    {text_50, et_note_50, tv_total_note_50},
                    {text_20, et_note_20, tv_total_note_20},
					{text_10, et_coin_10, tv_total_coin_10},
					{text_5, et_coin_5, tv_total_coin_5},
					{text_2, et_coin_2, tv_total_coin_2},
					{text_1, et_coin_1, tv_total_coin_1}
                };

                // Same row layout as in the copy handler: index 0 is the label, 1 the count field
                // cast to EditText, 2 the row total.
                for (TextView[] row : breakdownViews) {
                    TextView denomination = row[0];
                    EditText countField = (EditText) row[1];
                    TextView total = row[2];

                    if (!countField.getText().toString().isEmpty()) {
                        message.append(denomination.getText().toString()).append(countField.getText().toString()).append(" = ").append(total.getText().toString()).append("\n\n");
                        anyKeysPlaced = true;
                    }
                }

                message.append(getResources().getString(R.string.share_message1).concat(" - https://play.google.com/store/apps/details?id=com.example.app"));

                // Check the flag after the loop
                if (!anyKeysPlaced) {
                    Snackbar.make(linear1, getResources().getString(R.string.empty_messagee), Snackbar.LENGTH_SHORT).setAction("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                } else {
                    // An ACTION_SEND plain-text intent wrapped in a chooser, so the user picks the
                    // receiving app each time.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Cash Counter Result");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message.toString());
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
			}
		});
		
		// Blanks every result view first, then every count field.
		repeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				tv_notes_total.setText("");
				tv_grand_total.setText("");
				tv_coins_total.setText("");
				tv_word_result.setText("");
				
				tv_total_note_2000.setText("");
				tv_total_note_500.setText("");
				tv_total_note_200.setText("");
				tv_total_note_100.setText("");
				tv_total_note_50.setText("");
				tv_total_note_20.setText("");
				
				tv_total_coin_10.setText("");
				tv_total_coin_5.setText("");
				tv_total_coin_2.setText("");
				tv_total_coin_1.setText("");
				
				// Each setText("") here fires the shared watcher on fields it was attached to, so
				// _calculateTotals runs again and refills the totals with zero values instead of
				// leaving them blank.
				et_note_2000.setText("");
				et_note_500.setText("");
				et_note_200.setText("");
				et_note_100.setText("");
				et_note_50.setText("");
				et_note_20.setText("");
				
				
				et_coin_10.setText("");
				et_coin_5.setText("");
				et_coin_2.setText("");
				et_coin_1.setText("");
				
				
			}
		});
		
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Flipping the flag alone changes nothing on screen; recalculating rewrites the
				// word line in the new language.
				isWordInEnglish = !isWordInEnglish;
				_calculateTotals();
			}
		});
	}
	
	
	/**
	 * Start-up sequence: load colours, enable edge-to-edge, apply the theme, set fonts and
	 * tooltips, wire the watchers, then do the first calculation.
	 */
	private void initializeLogic() {
	// The accent colour falls back to a default when no "color" key exists; _setBackground's
	// non-ripple path later needs it in #RRGGBB form.
	if (settings.contains("color")) {
			color = settings.getString("color", "");
		}
		else {
			color = "#3f51f5";
		}
		
		if (settings.contains("Icolor")) {
			colorI = settings.getString("Icolor", "");
		}
		else {
			colorI = "#3f51f5";
			// Unlike the other two colours, the default here is written back with commit, which
			// saves synchronously before continuing.
			settings.edit().putString("Icolor", colorI).commit();
		}
		
		if (settings.contains("Scolor")) {
			colorS = settings.getString("Scolor", "");
		}
		else {
			colorS = "#ff1744";
		}
		
		// Edge-to-edge and the inset padding are set up before the theme is applied, so the
		// theme's system-bar appearance applies to the edge-to-edge window.
		_EdgeToEdge();
		// A saved theme name wins; otherwise the system night-mode bit decides between "dark" and
		// "light".
		if (theme.contains("theme")) {
			_ui(theme.getString("theme", ""));
			}
		else {
			
			android.content.res.Configuration configuration = getResources().getConfiguration();
			
			// Masks uiMode down to its night bits and compares with the "yes" value; any other
			// value, including undefined, gives the light theme.
			if ((configuration.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
				
				
				
				_ui("dark");
			}
			else {
				
				
				_ui("light");
			}
		}
		// Fonts and tooltips are set after _ui, so the tooltips read the fg and bg values _ui has
		// just chosen.
		_boldText();
		vscroll2.setVerticalScrollBarEnabled(false);
		_RippleEffects("#BDBDBD", imageview7);
		_tooltip(share, getResources().getString(R.string.sharekare));
		_tooltip(repeat, getResources().getString(R.string.Resett));
		_tooltip(copy, getResources().getString(R.string.copykare));
		_tooltip(imageview7, getResources().getString(R.string.LanguageB));
		
		// Makes the Indian display the starting one, before any toggle event can change it.
		currentSystem = "india"; // Set default
        converter = new NumberToWords();

        // Get references to your main views
        tv_notes_total = findViewById(R.id.tv_notes_total);
        // These lookups return the same views initialize already bound, so the fields stay
        // unchanged.
        tv_coins_total = findViewById(R.id.tv_coins_total);
        tv_grand_total = findViewById(R.id.tv_grand_total);
        tv_word_result = findViewById(R.id.tv_word_result);

        // Create a TextWatcher
		TextWatcher noteWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s) {
				// Runs for every count field after each edit; the field value is checked and
				// possibly changed before the totals are recomputed.
				String userInput = s.toString();
				
				// Check karein ki input khaali to nahi hai
				if (!userInput.isEmpty()) {
					try {
						// BigInteger parses any length of digits without overflowing, so even a
						// very long pasted number can be compared with the limit.
						BigInteger enteredValue = new BigInteger(userInput);
						// Counts above this are clamped, e.g. "1500000000" is replaced by
						// "1000000000". Changing s inside afterTextChanged calls this watcher
						// again with the new text, which passes the check, so _calculateTotals
						// runs for the nested call and again here.
						BigInteger maxLimit = new BigInteger("1000000000"); // 1 Billion
						
						// Sabse zaroori check
						if (enteredValue.compareTo(maxLimit) > 0) {
							// Set text to max limit
							s.replace(0, s.length(), "1000000000");
							// Reached only after a clamp; an input at or under the limit shows
							// nothing.
							Snackbar.make(linear1, getResources().getString(R.string.Maximumlimit), Snackbar.LENGTH_SHORT).setAction("", new View.OnClickListener() {
								@Override
								public void onClick(View v) {}
							}).show();
						}
					} catch (NumberFormatException e) {
						// Agar user invalid characters daale to input khaali kar do
						s.clear();
					}
				}
				// Also reached for an empty field, so deleting a count recalculates with that row
				// treated as zero.
				_calculateTotals();
			}
		};
		
		// Loop for numbers for notes and attaching the single listener
        for (int i = 0; i < notes.length; i++) {
            // Ids are looked up by name, e.g. "et_note_" + 500 gives "et_note_500". getIdentifier
            // returns 0 when no such id exists, and that slot stays null.
            int editTextId = getResources().getIdentifier("et_note_" + notes[i], "id", getPackageName());
            int textViewId = getResources().getIdentifier("tv_total_note_" + notes[i], "id", getPackageName());

            // Both views must exist before the slot is filled; a missing one leaves the pair null,
            // which _calculateTotals skips.
            if (editTextId != 0 && textViewId != 0) {
                noteEditTexts[i] = findViewById(editTextId);
                noteTextViewsTotal[i] = findViewById(textViewId);
                noteEditTexts[i].addTextChangedListener(noteWatcher);
            }
        }
		
		// Loop for numbers for coins and attaching the single listener
        for (int i = 0; i < coins.length; i++) {
            int editTextId = getResources().getIdentifier("et_coin_" + coins[i], "id", getPackageName());
            int textViewId = getResources().getIdentifier("tv_total_coin_" + coins[i], "id", getPackageName());

            if (editTextId != 0 && textViewId != 0) {
                coinEditTexts[i] = findViewById(editTextId);
                coinTextViewsTotal[i] = findViewById(textViewId);
                // Coin fields share the same watcher as notes, so any edit anywhere recomputes all
                // totals.
                coinEditTexts[i].addTextChangedListener(noteWatcher);
            }
        }

        // Style the toggle buttons and listen for system changes
        _setupSystemToggle();
        // _setupSystemToggle and _edittext_color read cTheme, so they must run after _ui has set it.
        _calculateTotals();
		// Runs last so the totals are shown before any edit, and the boxes take colours from the
		// cTheme that _ui set.
		_edittext_color();
	}
	
	@Override
	public void onBackPressed() {
		// finish() comes first so that the fade animation set right after it applies to this
		// activity's exit.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		
		/**
		 * Works out the corner radius, paints the header, records the theme and applies either the
		 * dark or the light palette to the window, system bars and every row.
		 */
		public void _ui(final String _theme) {
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Converts 15dp to pixels and rounds up, e.g. density 2.75 gives ceil(41.25) = 42.
			cr = (int)Math.ceil(15.0 * dm.density);
			
			cr2 = (int)Math.ceil(30.0 * dm.density);
			// Presence of the key is enough, whatever its value; 999 is far larger than half a
			// typical view, so the shape's ends come out fully round.
			if (settings.contains("roundedButtons")) {
				cr = 999;
			}
			
			// Both calls set the header background; the second, with the ripple path and the saved
			// accent colour, is the one that stays.
			_setBackground(had, cr, 0, "#FF304FFE", false);
			_setBackground(had, cr, 0, color, true);
			// Stored before the controller check, so the later theming methods follow the
			// requested theme even when no insets controller is available.
			cTheme = _theme;
			WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
			// With no controller, neither palette branch runs and the window, rows and text keep
			// their layout colours.
			if (insetsController != null) {
				if ("dark".equals(_theme)) {
					// Dark mode
					insetsController.setAppearanceLightStatusBars(false);
					insetsController.setAppearanceLightNavigationBars(false);
					
					
					getWindow().setBackgroundDrawable(new ColorDrawable(0xFF171717));
					
					fg = 0xFF000000;
					bg = 0xE6E0E0E0;
					bg2 = 0xFF171717;
					
					// Zero clears all legacy system-UI flags on the decor view.
					getWindow().getDecorView().setSystemUiVisibility(0);
					
					
					
					invisibleColor = 0xFF171717;
					linear1.setBackgroundColor(0xFF171717);
					
					// Runs after linear1 and the window are darkened, so the rows and text are
					// recoloured to match.
					_linear_night();
					
				} else {
					// Light mode
					insetsController.setAppearanceLightStatusBars(true);
					insetsController.setAppearanceLightNavigationBars(true);
					
					
					getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
					
					// Light mode inverts the tooltip colours: white text on a mostly opaque dark
					// grey.
					fg = 0xFFFFFFFF;
					bg = 0xE6424242;
					bg2 = 0xFFFFFFFF;
					
					invisibleColor = 0xFFFFFFFF;
					// This sets the background color for the main linear1 layout to white
					linear1.setBackgroundColor(0xFFFFFFFF);
					
					_linear_day();
				}
			}
		}
	
	/**
	 * Gives a view a rounded GradientDrawable wrapped in a grey RippleDrawable. _shadow is
	 * accepted but never read.
	 */
	public void _setBackground(final  View _view, final double _radius, final double _shadow, final String _color, final boolean _ripple) {
		// With _ripple true the fill is the given _color string; otherwise _color is ignored and
		// the saved accent colour is used.
		if(_ripple) {
			android.graphics.drawable.GradientDrawable rg = new android.graphics.drawable.GradientDrawable();
			rg.setColor(Color.parseColor(_color));
			rg.setCornerRadius((float) _radius);
			rg.setStroke(0, 0xFF000000);
			_view.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9E9E9E}), rg, null));
		}
		else {
			// The tint is made by inserting "50" after the "#", e.g. "#3f51f5" becomes
			// "#503f51f5", an ARGB value with 0x50 alpha. A colour saved with eight hex digits
			// would become ten, which Color.parseColor rejects with an IllegalArgumentException.
			android.graphics.drawable.GradientDrawable rg = new android.graphics.drawable.GradientDrawable();
			// Uses the saved accent color with 0x50 alpha
			rg.setColor(Color.parseColor(color.replace("#", "#50")));
			rg.setCornerRadius((float) _radius);
			rg.setStroke(0, 0xFF000000);
			_view.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF9E9E9E}), rg, null));
		}
	}
	
	/**
	 * Translucent status must be cleared and system-bar drawing enabled, or setStatusBarColor has
	 * no visible effect.
	 */
	public void _SetStatusBarColor(final String _color) {
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.parseColor(_color));
	}
	
	
		/** ########## Switching themes on day and night ########## */
		public void _linear_day() {
			
			
			// Day palette: light grey cards with the current radius cr, black text and black icon
			// tints.
			_setBackground(lin1, cr, 0, "#F5F5F5", true);
			_setBackground(lin2, cr, 0, "#F5F5F5", true);
			_setBackground(lin3, cr, 0, "#F5F5F5", true);
			_setBackground(lin4, cr, 0, "#F5F5F5", true);
			_setBackground(lin5, cr, 0, "#F5F5F5", true);
			_setBackground(lin6, cr, 0, "#F5F5F5", true);
			_setBackground(lin7, cr, 0, "#F5F5F5", true);
			_setBackground(lin8, cr, 0, "#F5F5F5", true);
			_setBackground(lin9, cr, 0, "#F5F5F5", true);
			_setBackground(lin10, cr, 0, "#F5F5F5", true);
			_setBackground(linear_cont, cr, 0, "#F5F5F5", true);
			
			text_2000.setTextColor(0xFF000000);
			text_500.setTextColor(0xFF000000);
			text_200.setTextColor(0xFF000000);
			text_100.setTextColor(0xFF000000);
			text_50.setTextColor(0xFF000000);
			text_20.setTextColor(0xFF000000);
			text_10.setTextColor(0xFF000000);
			text_5.setTextColor(0xFF000000);
			text_2.setTextColor(0xFF000000);
			text_1.setTextColor(0xFF000000);
			
			eq1.setTextColor(0xFF000000);
			eq2.setTextColor(0xFF000000);
			eq3.setTextColor(0xFF000000);
			eq4.setTextColor(0xFF000000);
			eq5.setTextColor(0xFF000000);
			eq6.setTextColor(0xFF000000);
			eq7.setTextColor(0xFF000000);
			eq8.setTextColor(0xFF000000);
			eq9.setTextColor(0xFF000000);
			eq10.setTextColor(0xFF000000);
			
			tv_total_note_2000.setTextColor(0xFF000000);
			tv_total_note_200.setTextColor(0xFF000000);
			tv_total_note_500.setTextColor(0xFF000000);
			tv_total_note_100.setTextColor(0xFF000000);
			tv_total_note_50.setTextColor(0xFF000000);
			tv_total_note_20.setTextColor(0xFF000000);
			tv_total_coin_10.setTextColor(0xFF000000);
			tv_total_coin_5.setTextColor(0xFF000000);
			tv_total_coin_2.setTextColor(0xFF000000);
			tv_total_coin_1.setTextColor(0xFF000000);
			
			text.setTextColor(0xFF000000);
			gt.setTextColor(0xFF000000);
			nt.setTextColor(0xFF000000);
			ct.setTextColor(0xFF000000);
			values_n.setTextColor(0xFF000000);
			pics.setTextColor(0xFF000000);
			total_n.setTextColor(0xFF000000);
			
			tv_coins_total.setTextColor(0xFF000000);
			tv_grand_total.setTextColor(0xFF000000);
			tv_notes_total.setTextColor(0xFF000000);
			tv_word_result.setTextColor(0xFF000000);
			
			et_note_2000.setTextColor(0xFF000000);
			et_note_500.setTextColor(0xFF000000);
			et_note_200.setTextColor(0xFF000000);
			et_note_100.setTextColor(0xFF000000);
			et_note_50.setTextColor(0xFF000000);
			et_note_20.setTextColor(0xFF000000);
			et_coin_10.setTextColor(0xFF000000);
			et_coin_5.setTextColor(0xFF000000);
			et_coin_2.setTextColor(0xFF000000);
			et_coin_1.setTextColor(0xFF000000);
			
			et_note_2000.setHintTextColor(0xFFFFFFFF);
			et_note_500.setHintTextColor(0xFFFFFFFF);
			et_note_200.setHintTextColor(0xFFFFFFFF);
			et_note_100.setHintTextColor(0xFFFFFFFF);
			et_note_50.setHintTextColor(0xFFFFFFFF);
			et_note_20.setHintTextColor(0xFFFFFFFF);
			et_coin_10.setHintTextColor(0xFFFFFFFF);
			et_coin_5.setHintTextColor(0xFFFFFFFF);
			et_coin_2.setHintTextColor(0xFFFFFFFF);
			et_coin_1.setHintTextColor(0xFFFFFFFF);
			
			copy.setColorFilter(0xFF000000);
			share.setColorFilter(0xFF000000);
			repeat.setColorFilter(0xFF000000);
			imageview7.setColorFilter(0xFF000000);
			
			
		}
		
		
		public void _linear_night() {
			// Night palette: dark grey cards that sit on the near-black window colour set in _ui,
			// with white text and icons.
			_setBackground(linear_cont, cr, 0, "#252525", true);
			_setBackground(lin1, cr, 0, "#252525", true);
			_setBackground(lin2, cr, 0, "#252525", true);
			_setBackground(lin3, cr, 0, "#252525", true);
			_setBackground(lin4, cr, 0, "#252525", true);
			_setBackground(lin5, cr, 0, "#252525", true);
			_setBackground(lin6, cr, 0, "#252525", true);
			_setBackground(lin7, cr, 0, "#252525", true);
			_setBackground(lin8, cr, 0, "#252525", true);
			_setBackground(lin9, cr, 0, "#252525", true);
			_setBackground(lin10, cr, 0, "#252525", true);
			text_2000.setTextColor(0xFFFFFFFF);
			text_500.setTextColor(0xFFFFFFFF);
			text_200.setTextColor(0xFFFFFFFF);
			text_100.setTextColor(0xFFFFFFFF);
			text_50.setTextColor(0xFFFFFFFF);
			text_20.setTextColor(0xFFFFFFFF);
			text_10.setTextColor(0xFFFFFFFF);
			text_5.setTextColor(0xFFFFFFFF);
			text_2.setTextColor(0xFFFFFFFF);
			text_1.setTextColor(0xFFFFFFFF);
			
			eq1.setTextColor(0xFFFFFFFF);
			eq2.setTextColor(0xFFFFFFFF);
			eq3.setTextColor(0xFFFFFFFF);
			eq4.setTextColor(0xFFFFFFFF);
			eq5.setTextColor(0xFFFFFFFF);
			eq6.setTextColor(0xFFFFFFFF);
			eq7.setTextColor(0xFFFFFFFF);
			eq8.setTextColor(0xFFFFFFFF);
			eq9.setTextColor(0xFFFFFFFF);
			eq10.setTextColor(0xFFFFFFFF);
			
			tv_total_note_2000.setTextColor(0xFFFFFFFF);
			tv_total_note_500.setTextColor(0xFFFFFFFF);
			tv_total_note_100.setTextColor(0xFFFFFFFF);
			tv_total_note_50.setTextColor(0xFFFFFFFF);
			tv_total_note_20.setTextColor(0xFFFFFFFF);
			tv_total_coin_10.setTextColor(0xFFFFFFFF);
			tv_total_coin_5.setTextColor(0xFFFFFFFF);
			tv_total_coin_2.setTextColor(0xFFFFFFFF);
			tv_total_coin_1.setTextColor(0xFFFFFFFF);
			tv_total_note_200.setTextColor(0xFFFFFFFF);
			
			text.setTextColor(0xFFFFFFFF);
			gt.setTextColor(0xFFFFFFFF);
			nt.setTextColor(0xFFFFFFFF);
			ct.setTextColor(0xFFFFFFFF);
			values_n.setTextColor(0xFFFFFFFF);
			pics.setTextColor(0xFFFFFFFF);
			total_n.setTextColor(0xFFFFFFFF);
			
			
			tv_grand_total.setTextColor(0xFFFFFFFF);
			tv_notes_total.setTextColor(0xFFFFFFFF);
			tv_coins_total.setTextColor(0xFFFFFFFF);
			tv_word_result.setTextColor(0xFFFFFFFF);
			
			et_note_2000.setTextColor(0xFFFFFFFF);
			et_note_500.setTextColor(0xFFFFFFFF);
			et_note_200.setTextColor(0xFFFFFFFF);
			et_note_100.setTextColor(0xFFFFFFFF);
			et_note_50.setTextColor(0xFFFFFFFF);
			et_note_20.setTextColor(0xFFFFFFFF);
			et_coin_10.setTextColor(0xFFFFFFFF);
			et_coin_5.setTextColor(0xFFFFFFFF);
			et_coin_2.setTextColor(0xFFFFFFFF);
			et_coin_1.setTextColor(0xFFFFFFFF);
			
			et_note_2000.setHintTextColor(0xFFFFFFFF);
			et_note_500.setHintTextColor(0xFFFFFFFF);
			et_note_200.setHintTextColor(0xFFFFFFFF);
			et_note_100.setHintTextColor(0xFFFFFFFF);
			et_note_50.setHintTextColor(0xFFFFFFFF);
			et_note_20.setHintTextColor(0xFFFFFFFF);
			et_coin_10.setHintTextColor(0xFFFFFFFF);
			et_coin_5.setHintTextColor(0xFFFFFFFF);
			et_coin_2.setHintTextColor(0xFFFFFFFF);
			et_coin_1.setHintTextColor(0xFFFFFFFF);
			
			copy.setColorFilter(0xFFFFFFFF);
			share.setColorFilter(0xFFFFFFFF);
			repeat.setColorFilter(0xFFFFFFFF);
			imageview7.setColorFilter(0xFFFFFFFF);
			
			
		}
		
	/**
	 * Colours the ten outlined input boxes for the current cTheme: box fill, focused and unfocused
	 * stroke, and hint or label text.
	 */
	public void _edittext_color() {
        
        int boxBgColor, boxStrokeColor, boxStrokeUnfocusedColor, hintColor, labelColor;
        
        // The null check lets this run even if cTheme were never assigned; such a case gets the
        // light colours.
        if (cTheme != null && cTheme.equals("dark")) {
            labelColor = Color.parseColor("#80FFFFFF");
            hintColor = Color.parseColor("#F0F0F0");
            boxBgColor = Color.parseColor("#252525");
            boxStrokeUnfocusedColor = Color.parseColor("#8A8A8A");
            boxStrokeColor = Color.parseColor("#F0F0F0");
        } else {
            labelColor = Color.parseColor("#8A8A8A");
            hintColor = Color.parseColor("#000000");
            boxBgColor = Color.parseColor("#FFFFFF");
            boxStrokeUnfocusedColor = Color.parseColor("#8A8A8A");
            boxStrokeColor = Color.parseColor("#000000");
        }

        // A ColorStateList returns the colour of the first state set that matches, so a focused
        // box takes index 0 and every other box index 1.
        int[][] states = new int[][] { new int[] { android.R.attr.state_focused }, new int[] { -android.R.attr.state_focused } };
        int[] colors = new int[] { hintColor, labelColor };

        // The same focused and unfocused pair drives both the default hint and the floating label
        // colour.
        ColorStateList colorState = new ColorStateList(states, colors);
        int[] strokeColors = new int[] { boxStrokeColor, boxStrokeUnfocusedColor };

        ColorStateList strokeColorState = new ColorStateList(states, strokeColors);

        List<TextInputLayout> textInputLayouts = new ArrayList<>();
        
        textInputLayouts.add(textinputlayout1);
        textInputLayouts.add(textinputlayout2);
        textInputLayouts.add(textinputlayout3);
        textInputLayouts.add(textinputlayout4);
        textInputLayouts.add(textinputlayout5);
        textInputLayouts.add(textinputlayout6);
        textInputLayouts.add(textinputlayout7);
        textInputLayouts.add(textinputlayout8);
        textInputLayouts.add(textinputlayout9);
        textInputLayouts.add(textinputlayout10);
        

        // Null boxes are skipped, so a layout without one of these ids does not stop the others
        // from being styled.
        for (TextInputLayout textInputLayout : textInputLayouts) { 
            if (textInputLayout != null) { 
                textInputLayout.setBoxBackgroundColor(boxBgColor);
                textInputLayout.setBoxStrokeColorStateList(strokeColorState);
                textInputLayout.setDefaultHintTextColor(colorState);
                textInputLayout.setHintTextColor(colorState);
            }
            
        }
        
    }
	
	/**
     * Calculates total, updates display, and converts number to words
     * in the selected language.
     */
	public void _calculateTotals() {
        
        // Both formats print whole numbers with grouping separators, e.g. westernFormat turns 1700
        // into "1,700".
        DecimalFormat westernFormat = new DecimalFormat("###,###,##0");
        DecimalFormat indianFormat = new DecimalFormat("##,##,##0");
        
        // Sums are kept in BigInteger and reduced to a long only at the end. With each count
        // capped at 1,000,000,000 by the watcher and all denominations adding up to 2,898, the
        // largest possible total is 2,898,000,000,000, well within a long.
        BigInteger grandTotal = BigInteger.ZERO;
        BigInteger totalNotesValue = BigInteger.ZERO;
        BigInteger totalCoinsValue = BigInteger.ZERO;
        
        // Counts notes, not their value, e.g. 3 × 500 and 2 × 100 give 5 here while the note value
        // is 1,700.
        long totalNoteCount = 0;

        // Notes and Coins total calculation logic
        for (int i = 0; i < notes.length; i++) {
            // Slots left null by a failed id lookup are skipped, so a missing denomination
            // contributes nothing.
            if (noteEditTexts[i] == null || noteTextViewsTotal[i] == null) continue;
            
            BigInteger count = BigInteger.ZERO;
            String inputStr = noteEditTexts[i].getText().toString();

            // An empty field counts as zero, and so does text BigInteger cannot parse, so one bad
            // field never stops the rest of the total.
            if (!inputStr.isEmpty()) {
                try { count = new BigInteger(inputStr); } 
                catch (NumberFormatException e) { count = BigInteger.ZERO; }
            }

            totalNoteCount += count.longValue();
            BigInteger noteValue = BigInteger.valueOf(notes[i]);
            BigInteger rowTotal = noteValue.multiply(count);
            // Each row shows its own value, e.g. a count of 3 on 500 shows 1500 in indianFormat.
            noteTextViewsTotal[i].setText(indianFormat.format(rowTotal));
            totalNotesValue = totalNotesValue.add(rowTotal);
        }
        
        for (int i = 0; i < coins.length; i++) {
            if (coinEditTexts[i] == null || coinTextViewsTotal[i] == null) continue;

            BigInteger count = BigInteger.ZERO;
            String inputStr = coinEditTexts[i].getText().toString();

            if (!inputStr.isEmpty()) {
                try { count = new BigInteger(inputStr); } 
                catch (NumberFormatException e) { count = BigInteger.ZERO; }
            }
            
            BigInteger coinValue = BigInteger.valueOf(coins[i]);
            BigInteger rowTotal = coinValue.multiply(count);
            coinTextViewsTotal[i].setText(indianFormat.format(rowTotal));
            totalCoinsValue = totalCoinsValue.add(rowTotal);
        }
        
        grandTotal = totalNotesValue.add(totalCoinsValue);
        // Every write path into this field goes through here, so the word line always matches the
        // grand total just displayed.
        lastCalculatedNumber = grandTotal.longValue();

        // Shows the note count from above, not a currency amount, so it carries no currency
        // suffix.
        tv_notes_total.setText(westernFormat.format(totalNoteCount));
        tv_coins_total.setText(indianFormat.format(totalCoinsValue));
        
        String grandTotalText;
        // The system choice sets both the number format and the suffix: ₹ with indianFormat for
        // "india", $ with westernFormat otherwise.
        if (currentSystem.equals("india")) {
            grandTotalText = indianFormat.format(grandTotal) + " ₹";
        } else {
            grandTotalText = westernFormat.format(grandTotal) + " $";
        }
        tv_grand_total.setText(grandTotalText);

        // The language flag picks the converter; within it, the display system picks the word
        // scheme and currency word.
        if (isWordInEnglish) { // Agar English chuna hai

			String wordResult, currency;
			if (currentSystem.equals("india")) {
				wordResult = converter.convertToIndian(lastCalculatedNumber);
				currency = " Rupees"; // English Rupees
			} else {
				wordResult = converter.convertToWestern(lastCalculatedNumber);
				currency = " Dollar";
			}

			// Both an empty result and any case of "Zero" are shown as "Zero" plus the currency,
			// so the line is never blank.
			if (wordResult.isEmpty() || wordResult.equalsIgnoreCase("Zero")) {
				tv_word_result.setText("Zero" + currency);
			} else {
				tv_word_result.setText(wordResult + currency);
			}
            
        } else { // Hindi
        	
        	String wordResult, currency;
            
            // In the Hindi path both systems use convertToHindi; only the appended currency word
            // differs.
            if (currentSystem.equals("india")) {
                wordResult = converter.convertToHindi(lastCalculatedNumber);
                currency = " रुपये";
            } else {
            	wordResult = converter.convertToHindi(lastCalculatedNumber);
            	currency = " डॉलर";
            }
            
            // Same fallback as the English branch, using the Hindi word for zero.
            if (wordResult.isEmpty() || wordResult.equalsIgnoreCase("शून्य")) {
                tv_word_result.setText("शून्य" + currency);
            } else {
                tv_word_result.setText(wordResult + currency);
            }
            
        }
    } 
	
	/**
	 * Styles every MaterialButton in the toggle group by its checked state. The colours come in as
	 * doubles and are cast back to int; the int to double round trip is exact, so ARGB values with
	 * the sign bit set, such as 0xFF000000, keep their value.
	 */
	public void _updateToggleButtonsStyle(final double _selectedBackground, final double _selectedText, final double _unselectedStroke, final double _unselectedText) {
        MaterialButtonToggleGroup toggleGroup = findViewById(R.id.toggle_button_group);	

        // Children that are not MaterialButtons are left untouched.
        for (int i = 0; i < toggleGroup.getChildCount(); i++) {
            View view = toggleGroup.getChildAt(i);

            if (view instanceof MaterialButton) {
                MaterialButton button = (MaterialButton) view;

                if (button.isChecked()) {
                    // A checked button is a solid fill with no outline; an unchecked one has a
                    // transparent fill and a 2px outline in the unselected colour.
                    button.setBackgroundColor((int) _selectedBackground);
                    button.setTextColor((int) _selectedText);
                    button.setStrokeWidth(0);

                } else {

                    button.setBackgroundColor(Color.TRANSPARENT);					
                    button.setTextColor((int) _unselectedText);
                    button.setStrokeWidth(2);
                    button.setStrokeColor(ColorStateList.valueOf((int) _unselectedStroke));

                }
            }
        }
    }
	
	/**
	 * Picks the toggle colours for the current theme, styles the buttons once, then restyles and
	 * recalculates whenever the selection changes. It adds a new listener on each call, so it is
	 * meant to run once.
	 */
	public void _setupSystemToggle() {
        MaterialButtonToggleGroup toggleGroup = findViewById(R.id.toggle_button_group);
        
        int selectedBackground;
        int selectedText;
        int unselectedStroke;
        int unselectedText;

        // Colours invert with the theme so the checked button always stands out against the window
        // background.
        if (cTheme != null && cTheme.equals("dark")) {			
            selectedBackground = Color.parseColor("#FFFFFF"); // White background for the checked button
            selectedText = Color.parseColor("#000000"); // Black text for the checked button
            unselectedStroke = Color.parseColor("#FFFFFF"); // White stroke for unchecked buttons
            unselectedText = Color.parseColor("#FFFFFF"); // White text for unchecked buttons
        } else {
            selectedBackground = Color.parseColor("#000000"); // Black background for the checked button
            selectedText = Color.parseColor("#FFFFFF"); // White text for the checked button
            unselectedStroke = Color.parseColor("#000000"); // Black stroke for unchecked buttons
            unselectedText = Color.parseColor("#000000"); // Black text for unchecked buttons
        }		
        
        // The first styling reflects whatever is checked in the layout, before any user action.
        _updateToggleButtonsStyle(selectedBackground, selectedText, unselectedStroke, unselectedText);                
		
        toggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                
                // Called for both the button being unchecked and the one being checked, so the
                // styling is correct after every event.
                _updateToggleButtonsStyle(selectedBackground, selectedText, unselectedStroke, unselectedText);
				
				// Only the checked event changes currentSystem and recalculates; the matching
				// unchecked event just restyles.
				if (isChecked) {
					
					if (checkedId == R.id.btn_india) {
						currentSystem = "india";
					} else if (checkedId == R.id.btn_western) {
						currentSystem = "western";
						
					}
					
                // Recalculating rewrites the grand total and word line in the newly chosen system.
                _calculateTotals();
					
				}
				
            }
            
        });
        
    }

	
	/**
	 * Replaces the view's background with a ripple of the given colour. With no content and no
	 * mask layer, the RippleDrawable draws unbounded, spreading past the view's edges.
	 */
	public void _RippleEffects(final String _color, final View _view) {
        // Create a ColorStateList with the ripple effect color
        ColorStateList rippleColor = new ColorStateList(
                new int[][] {new int[]{}},
                new int[]{Color.parseColor(_color)}
        );
		_view.setBackground(new android.graphics.drawable.RippleDrawable(rippleColor, null, null));
    }
	
	/**
	 * Lets the window draw behind the system bars, then pads the root layout so its content is not
	 * hidden under them.
	 */
	public void _EdgeToEdge() {
        // Enable edge-to-edge so WindowInsets are delivered by the host
        EdgeToEdge.enable(this);

        // Apply system bar insets to the root layout to avoid overlap.
        View root = findViewById(R.id.linear1);
        // Without the root view there is no listener, and content may sit under the bars.
        if (root != null) {
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Padding equals the system bar insets on each side, e.g. a 63px status bar gives
                // 63px of top padding.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
        }
    }
	
	/**
	 * Replaces the view's long-press behaviour with a custom popup that shows the given text and
	 * dismisses itself after two seconds.
	 */
	public void _tooltip(final View _view, final  String _string) {
        
        // Each long press inflates a new popup, so several presses show several popups, each with
        // its own dismiss timer.
        _view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                
                // Inflate your custom tooltip layout
                View popupView = getLayoutInflater().inflate(R.layout.custom_tooltip_layout, null);

                // Create a PopupWindow
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Set tooltip text
                TextView messageText = popupView.findViewById(R.id.message_text);
                LinearLayout lin = popupView.findViewById(R.id.background_layout);
                messageText.setText(_string);
                messageText.setTextColor(fg);
				// The font is loaded from assets on each press; createFromAsset throws if the file
				// is missing from the assets folder.
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf");
				messageText.setTypeface(tf, Typeface.NORMAL);
				
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Same 15dp rounded-up radius as the cards in _ui, though this one ignores the
				// roundedButtons setting.
				int radius = (int)Math.ceil(15 * dm.density);
				
				GradientDrawable shape = new GradientDrawable();
				shape.setCornerRadius(radius);
				shape.setColor(bg);
				lin.setBackground(shape);

                // Shown below the long-pressed view, with no offset.
                popupWindow.showAsDropDown(view, 0, 0);

                // Dismiss the popup after a delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check avoids dismissing a popup that is no longer showing.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }, 2000); // 2000 milliseconds (2 seconds) delay

                // Returning true stops the long press from reaching any other handler, such as a
                // context menu.
                return true; // Consume the long click event
            }
        });
    }
	
	/**
	 * Applies the bundled calculator font to the labels, totals, inputs and toggle buttons, with
	 * bold or normal weight set per view.
	 */
	public void _boldText() {
		// The same Typeface object is shared by every view below; it throws if the asset file is
		// missing.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf");
		
		text.setTypeface(tf, Typeface.BOLD);
		btn_india.setTypeface(tf, Typeface.NORMAL);
		btn_western.setTypeface(tf, Typeface.NORMAL);
		
		gt.setTypeface(tf, Typeface.BOLD);
		tv_grand_total.setTypeface(tf, Typeface.NORMAL);
		nt.setTypeface(tf, Typeface.BOLD);
		tv_notes_total.setTypeface(tf, Typeface.NORMAL);
		ct.setTypeface(tf, Typeface.BOLD);
		tv_coins_total.setTypeface(tf, Typeface.NORMAL);
		values_n.setTypeface(tf, Typeface.BOLD);
		pics.setTypeface(tf, Typeface.BOLD);
		total_n.setTypeface(tf, Typeface.BOLD);
		tv_word_result.setTypeface(tf, Typeface.BOLD);
		
		text_2000.setTypeface(tf, Typeface.BOLD);
		text_500.setTypeface(tf, Typeface.BOLD);
		text_200.setTypeface(tf, Typeface.BOLD);
		text_100.setTypeface(tf, Typeface.BOLD);
		text_50.setTypeface(tf, Typeface.BOLD);
		text_20.setTypeface(tf, Typeface.BOLD);
		text_10.setTypeface(tf, Typeface.NORMAL);
		text_1.setTypeface(tf, Typeface.BOLD);
		text_2.setTypeface(tf, Typeface.BOLD);
		text_5.setTypeface(tf, Typeface.BOLD);
		
		eq1.setTypeface(tf, Typeface.BOLD);
		eq2.setTypeface(tf, Typeface.BOLD);
		eq3.setTypeface(tf, Typeface.BOLD);
		eq4.setTypeface(tf, Typeface.BOLD);
		eq5.setTypeface(tf, Typeface.BOLD);
		eq6.setTypeface(tf, Typeface.BOLD);
		eq10.setTypeface(tf, Typeface.BOLD);
		eq9.setTypeface(tf, Typeface.BOLD);
		eq8.setTypeface(tf, Typeface.BOLD);
		eq7.setTypeface(tf, Typeface.BOLD);
		
		// This is for total of notes
		tv_total_note_2000.setTypeface(tf, Typeface.BOLD);
		tv_total_note_500.setTypeface(tf, Typeface.BOLD);
		tv_total_note_200.setTypeface(tf, Typeface.BOLD);
		tv_total_note_100.setTypeface(tf, Typeface.BOLD);
		tv_total_note_50.setTypeface(tf, Typeface.BOLD);
		tv_total_note_20.setTypeface(tf, Typeface.BOLD);
		
		// This is for total of coins
		tv_total_coin_1.setTypeface(tf, Typeface.BOLD);
		tv_total_coin_2.setTypeface(tf, Typeface.BOLD);
		tv_total_coin_5.setTypeface(tf, Typeface.BOLD);
		tv_total_coin_10.setTypeface(tf, Typeface.BOLD);
		
		//For EditText
		et_note_2000.setTypeface(tf, Typeface.NORMAL);
		et_note_500.setTypeface(tf, Typeface.NORMAL);
		et_note_200.setTypeface(tf, Typeface.NORMAL);
		et_note_100.setTypeface(tf, Typeface.NORMAL);
		et_note_50.setTypeface(tf, Typeface.NORMAL);
		et_note_20.setTypeface(tf, Typeface.NORMAL);
		
		et_coin_1.setTypeface(tf, Typeface.NORMAL);
		et_coin_2.setTypeface(tf, Typeface.NORMAL);
		et_coin_5.setTypeface(tf, Typeface.NORMAL);
		et_coin_10.setTypeface(tf, Typeface.NORMAL);
		
		
	}
	
	// Old method to show messages. Avoid using it.
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold a reference to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	// Old method to get the X position of a view. Avoid using it.
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen, so they exclude any offset of
		// the window itself.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	// Old method to get the Y position of a view. Avoid using it.
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	// Old method to get a random number. Avoid using it.
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive, e.g. min 1 and max 6 give nextInt(6) + 1, so 1 to 6. With max
		// below min the bound is not positive, and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	// Old method to convert checked items in a ListView to an array. Avoid using it.
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array may also hold entries whose value is false, so only true entries are
		// kept, as their positions converted to double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	// Old method for DIP (Device Independent Pixels). Avoid using it.
	@Deprecated
	public float getDip(int _input){
		// Scales by the display density, e.g. 16dp at density 2.0 gives 32.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	// Old method to get the display width. Avoid using it.
	// You can directly use getResources().getDisplayMetrics().widthPixels instead.
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the current display metrics, so the value changes with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	// Old method to get the display height. Avoid using it.
	// You can directly use getResources().getDisplayMetrics().heightPixels instead.
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
