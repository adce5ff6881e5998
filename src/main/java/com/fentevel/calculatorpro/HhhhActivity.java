/*
 * Shows the saved calculation history from the "history" preferences, where the "save" key holds a
 * JSON list of strings read with Gson, and lets the user copy a result or clear every entry.
 * onCreate binds views and preferences in initialize, then initializeLogic picks the theme and
 * applies it through _ui, which also sets the fg/bg colors that _tooltip popups read later. It
 * builds one placeholder row in map per history string so the adapter's count matches
 * history_local. Listview1Adapter.getView splits each string on "=" into expression and result.
 * The clear button asks for confirmation in a dialog styled by cTheme, removes the key and swaps
 * the list for the empty-state layout.
 */
package com.fentevel.calculatorpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HhhhActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear19;
	private LinearLayout linear21;
	private LinearLayout linear_ad6;
	private ImageView imageview1;
	private TextView text;
	private ListView listview1;
	private LinearLayout linear20;
	private TextView textview1;
	private ImageView switch_image;
	
	private AlertDialog.Builder confirm;
	private SharedPreferences history;
	private SharedPreferences theme;
	private SharedPreferences settings;
	private AlertDialog.Builder error;
	private TimerTask timer;
	
	/**
	 * Set by _ui. The clear dialog reads it, and only "light" gets the light styling; any other
	 * value, including "", gets the dark one.
	 */
	private String cTheme = "";
	private double widthD = 0;
	private double var = 0;
	/**
	 * Accent color string passed to Color.parseColor for the dialog button text, so it must be a
	 * parseable color such as "#3f51f5", or parseColor throws IllegalArgumentException.
	 */
	private String color = "";
	private String colorS = "";
	/**
	 * Each entry is split on "=" by the adapter, which reads parts 0 and 1, so an entry needs text
	 * after its first "=".
	 */
	private ArrayList<String> history_local = new ArrayList<>();
	/**
	 * Tooltip text and background colors, assigned only inside _ui's non-null controller branch;
	 * until then both are 0, which is fully transparent.
	 */
	private int fg;
	private int bg;
	
	/**
	 * The adapter reads only the size of this list; row text comes from history_local at the same
	 * index, so the two lists must stay the same length.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	private ArrayList<String> entryParts = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, because the logic reads the views and
		// preferences that initialize binds.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.hhhh);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear19 = findViewById(R.id.linear19);
		linear21 = findViewById(R.id.linear21);
		linear_ad6 = findViewById(R.id.linear_ad6);
		imageview1 = findViewById(R.id.imageview1);
		text = findViewById(R.id.text);
		switch_image = findViewById(R.id.switch_image);
		listview1 = findViewById(R.id.listview1);
		linear20 = findViewById(R.id.linear20);
		textview1 = findViewById(R.id.textview1);
		confirm = new AlertDialog.Builder(this);
		// The "save" key in this file holds the JSON string list that initializeLogic parses into
		// history_local.
		history = getSharedPreferences("history", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("theme_ui", Activity.MODE_PRIVATE);
		settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		error = new AlertDialog.Builder(this);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				onBackPressed();
			}
		});
		
		switch_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The same builder is reused on every click, so setting the message and buttons
				// again replaces the previous ones rather than adding to them.
				confirm.setMessage(getResources().getString(R.string.historyDeleteConfirmation));
				confirm.setPositiveButton(getResources().getString(R.string.clear),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								// commit writes synchronously. Once the key is gone,
								// initializeLogic takes its empty-state branch the next time the
								// screen opens.
								history.edit().remove("save").commit();
								Snackbar.make(linear21,
										getResources().getString(R.string.historyDeleted),
										Snackbar.LENGTH_SHORT)
										.setAction("", new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
											}
										}).show();
								// Only visibility changes here. map and the adapter keep their
								// rows, but the list is hidden and the empty-state layout is
								// shown.
								switch_image.setVisibility(View.GONE);
								linear20.setVisibility(View.VISIBLE);
								listview1.setVisibility(View.GONE);
							}
						});
				confirm.setNegativeButton(getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
							
							}
						});
				if (cTheme.equals("light")) {
					// The dialog has to be shown first, because its window, message view and
					// buttons only exist once it has been created.
					AlertDialog dialog = confirm.show();
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// Converts 15 dp to pixels, rounding up: at density 2.0 this gives 30 px, and
					// at 2.625 it gives 39.375, which rounds up to 40 px.
					int radiusPX = (int) Math.ceil(metrics.density * 15.0);
					// An anonymous GradientDrawable subclass whose getIns sets the radius and fill
					// and returns itself, so the background can be built inline.
					dialog.getWindow().getDecorView().setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(radiusPX, Color.parseColor("#f5f5f5")));
					dialog.getWindow().getDecorView().setPadding(8, 8, 8, 8);
					dialog.show();
					TextView messageText = dialog.getWindow().getDecorView()
							.findViewById(android.R.id.message);
					messageText.setTextColor(Color.parseColor("#000000"));
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.BOLD);
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).getBackground()
							.setColorFilter(0x50F44336, PorterDuff.Mode.SRC_IN);
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.BOLD);
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(color));
					messageText.setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.NORMAL);
					messageText.setTextSize(20f);
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getBackground()
							.setColorFilter(0x503F51F5, PorterDuff.Mode.SRC_IN);
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(color));
				} else {
					// Dark variant with the same steps, using a #252525 background and white
					// message text.
					AlertDialog dialog = confirm.show();
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					int radiusPX = (int) Math.ceil(metrics.density * 15.0);
					dialog.getWindow().getDecorView().setBackground(new GradientDrawable() {
						public GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(radiusPX, Color.parseColor("#252525")));
					dialog.getWindow().getDecorView().setPadding(8, 8, 8, 8);
					dialog.show();
					TextView messageText = dialog.getWindow().getDecorView()
							.findViewById(android.R.id.message);
					messageText.setTextColor(Color.parseColor("#ffffff"));
					messageText.setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.NORMAL);
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.BOLD);
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).getBackground()
							.setColorFilter(0x50F44336, PorterDuff.Mode.SRC_IN);
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.BOLD);
					dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(color));
					messageText.setTypeface(
							Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"),
							Typeface.NORMAL);
					messageText.setTextSize(20f);
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getBackground()
							.setColorFilter(0x503F51F5, PorterDuff.Mode.SRC_IN);
					dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(color));
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Runs first so the root layout gets its system-bar padding before the theme and content
		// are set up.
		_EdgeToEdge();
		// A saved theme takes precedence; without one, the system night-mode bit decides, so
		// uiMode masked to UI_MODE_NIGHT_YES gives "dark".
		if (theme.contains("theme")) {
			_ui(theme.getString("theme", ""));
		} else {
			if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
				_ui("dark");
			} else {
				_ui("light");
			}
		}
		// When a key is missing, the built-in defaults are used: "#3f51f5" for the accent and
		// "#ff1744" for the second color.
		if (settings.contains("color")) {
			color = settings.getString("color", "");
		} else {
			color = "#3f51f5";
		}
		if (settings.contains("Scolor")) {
			colorS = settings.getString("Scolor", "");
		} else {
			colorS = "#ff1744";
		}
		_tooltip(switch_image, getResources().getString(R.string.clearHistory));
		_tooltip(imageview1, getResources().getString(R.string.back));
		// With saved history, the JSON is parsed, the empty-state layout is hidden and the clear
		// button is shown. Without it, the list is hidden and history_local stays empty, so the
		// loop below adds no rows.
		if (history.contains("save")) {
			history_local = new Gson().fromJson(history.getString("save", ""), new TypeToken<ArrayList<String>>() {
			}.getType());
			linear20.setVisibility(View.GONE);
			switch_image.setVisibility(View.VISIBLE);
		} else {
			listview1.setVisibility(View.GONE);
		}
		// Adds one placeholder row per history entry, so three saved entries give three rows; the
		// "t" value is never displayed.
		for (int i = 0; i < history_local.size(); i++) {
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("t", "");
			map.add(_item);
		}
		listview1.setAdapter(new Listview1Adapter(map));
		((BaseAdapter) listview1.getAdapter()).notifyDataSetChanged();
		text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	/**
	 * Replaces any long-click listener on _v. fg and bg are read when the long click happens, not
	 * when the tooltip is registered, so they reflect the latest _ui call.
	 */
	public void _tooltip(final View _v, final String _string) {
		_v.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				View popupView = getLayoutInflater().inflate(R.layout.custom_tooltip_layout, null);
				final PopupWindow popupWindow = new PopupWindow(popupView,
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				TextView textView = popupView.findViewById(R.id.message_text);
				LinearLayout backgroundLayout = popupView.findViewById(R.id.background_layout);
				textView.setText(_string);
				textView.setTextColor(fg);
				textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int radiusPX = (int) Math.ceil((metrics.density * 15));
				GradientDrawable drawable = new GradientDrawable();
				drawable.setCornerRadius(radiusPX);
				drawable.setColor(bg);
				backgroundLayout.setBackground(drawable);
				// Shows the popup just below the view, with no offset.
				popupWindow.showAsDropDown(v, 0, 0);
				final Handler handler = new Handler();
				// Closes the popup after 2000 ms, but only if the user has not already dismissed
				// it.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				}, 2000);
				// Returning true consumes the long click, so no other long-press handling runs.
				return true;
			}
		});
	}
	
	/**
	 * Applies colors for "dark" or, for any other value, for light. cTheme is updated even when
	 * the insets controller is null, although the colors are then skipped.
	 */
	public void _ui(final String _str) {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Divider height of 2 dp rounded up; at density 3.0 this is 6 px.
		int px2 = (int) Math.ceil((metrics.density * 2));
		cTheme = _str;
		final WindowInsetsControllerCompat wic = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
		if (wic != null) {
			if ("dark".equals(_str)) {
				wic.setAppearanceLightStatusBars(false);
				wic.setAppearanceLightNavigationBars(false);
				getWindow().setBackgroundDrawable(new ColorDrawable(0xFF171717));
				text.setTextColor(0xFFFFFFFF);
				textview1.setTextColor(0xFFFFFFFF);
				linear19.setBackgroundColor(0x99171717);
				listview1.setDivider(new ColorDrawable(0x50616161));
				listview1.setDividerHeight(px2);
				switch_image.setColorFilter(0xFFFFFFFF);
				imageview1.setColorFilter(0xFFFFFFFF);
				// The tooltip colors are the reverse of the screen's: a light tooltip on the dark
				// theme, and a dark one on the light theme.
				fg = 0xFF000000;
				bg = 0xE6E0E0E0;
			} else {
				wic.setAppearanceLightStatusBars(true);
				wic.setAppearanceLightNavigationBars(true);
				getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
				switch_image.setColorFilter(0xFF000000);
				text.setTextColor(0xFF000000);
				linear19.setBackgroundColor(0xFFFFFFFF);
				listview1.setDivider(new ColorDrawable(0x50E0E0E0));
				listview1.setDividerHeight(px2);
				bg = 0xE6424242;
				fg = 0xFFFFFFFF;
			}
		}
	}
	
	public void _EdgeToEdge() {
		// Lets the window draw behind the status and navigation bars.
		EdgeToEdge.enable(this);
		View targetView = findViewById(R.id.linear1);
		if (targetView != null) {
			// Pads linear1 by the system-bar insets so its content is not covered by the bars. The
			// insets are returned unconsumed, so child views still receive them.
			ViewCompat.setOnApplyWindowInsetsListener(targetView, (v, insets) -> {
				Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
				return insets;
			});
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2]; _v.getLocationInWindow(_location); return _location[0];
	}
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2]; _v.getLocationInWindow(_location); return _location[1];
	}
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random(); return random.nextInt(_max - _min + 1) + _min;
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
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Rows are laid out from history_local by position; _data only determines how many rows there
	 * are.
	 */
	public class Listview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Reuses the recycled row when one is given and inflates a new one only when _v is
			// null.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.history_item, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear7 = _view.findViewById(R.id.linear7);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout div = _view.findViewById(R.id.div);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final HorizontalScrollView hscroll2 = _view.findViewById(R.id.hscroll2);
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final HorizontalScrollView hscroll1 = _view.findViewById(R.id.hscroll1);
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final LinearLayout linear8 = _view.findViewById(R.id.linear8);
			final TextView history_amount = _view.findViewById(R.id.history_amount);
			final TextView history_igst = _view.findViewById(R.id.history_igst);
			final TextView history_cgst = _view.findViewById(R.id.history_cgst);
			final TextView history_total = _view.findViewById(R.id.history_total);
			
			// The light defaults are applied on every call, so a recycled row does not keep an
			// earlier row's background or divider color.
			linear1.setVisibility(View.VISIBLE);
			linear7.setVisibility(View.GONE);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.BOLD);
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/calculator.ttf"), Typeface.NORMAL);
			
			DisplayMetrics metrics2 = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics2);
			int radiusPX = (int) Math.ceil((metrics2.density * 15.0));
			GradientDrawable gd1 = new GradientDrawable();
			gd1.setColor(0xFFffffff);
			gd1.setCornerRadius(radiusPX);
			gd1.setStroke(0, 0xFF000000);
			// A gray ripple over the rounded white shape; with a null mask the ripple is bounded
			// by the content drawable.
			linear1.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]},new int[]{0xff9e9e9e}), gd1, null));
			div.setBackgroundColor(0xffe0e0e0);
			
			hscroll1.setHorizontalScrollBarEnabled(false);
			hscroll2.setHorizontalScrollBarEnabled(false);
			
			// Follows the same theme rule as initializeLogic, except that a saved theme other than
			// "dark" keeps the light defaults.
			if (theme.contains("theme")) {
				if (theme.getString("theme", "").equals("dark")) {
					GradientDrawable gd2 = new GradientDrawable();
					gd2.setColor(0xFF171717);
					gd2.setCornerRadius(radiusPX);
					gd2.setStroke(0, 0xFF000000);
					linear1.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]},new int[]{0xff9e9e9e}), gd2, null));
					textview1.setTextColor(0xFFFFFFFF);
					textview2.setTextColor(0xFFFFFFFF);
					imageview1.setColorFilter(0xFFffffff);
					div.setBackgroundColor(0xff616161);
				}
			} else if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
					GradientDrawable gd2 = new GradientDrawable();
					gd2.setColor(0xFF171717);
					gd2.setCornerRadius(radiusPX);
					gd2.setStroke(0, 0xFF000000);
					linear1.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]},new int[]{0xff9e9e9e}), gd2, null));
					textview1.setTextColor(0xFFFFFFFF);
					textview2.setTextColor(0xFFFFFFFF);
					imageview1.setColorFilter(0xFFffffff);
					div.setBackgroundColor(0xff616161);
			}
			
			// The entry "12+3=15" splits into ["12+3", "15"], which shows as "12+3" above "= 15".
			entryParts.clear(); entryParts = new ArrayList<>(Arrays.asList(history_local.get(_position).split("=")));
			
			textview1.setText(entryParts.get(0));
			textview2.setText("= ".concat(entryParts.get(1)));
			imageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Snackbar.make(linear21,
							getResources().getString(R.string.copySuccess),
							Snackbar.LENGTH_SHORT)
							.setAction("", new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
								}
							}).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// Removes the "= " prefix, so "= 15" is copied to the clipboard as "15".
					ClipData clip = ClipData.newPlainText("clipboard", textview2.getText().toString().replace("= ", ""));
					clipboard.setPrimaryClip(clip);
				}
			});
			// Long-pressing the copy icon shows its tooltip with the theme colors.
			_tooltip(imageview1, getResources().getString(R.string.copyResult));
			
			return _view;
		}
	}
}
