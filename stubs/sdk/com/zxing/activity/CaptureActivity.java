// Stand-in for the zxing barcode scanner activity (not a published package): there is no
// camera, so it hands back the "scan_result" it was started with and finishes.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("scan_result", getIntent().getStringExtra("scan_result"));
		setResult(RESULT_OK, result);
		finish();
	}
}
