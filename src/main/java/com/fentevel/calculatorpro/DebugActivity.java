package com.fentevel.calculatorpro;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The crash screen: MyApplication opens it with the stack trace in the "error" extra.
 */
public class DebugActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debug);
		TextView error = findViewById(R.id.error);
		error.setText(getIntent().getStringExtra("error"));
	}
}
