/*
 * Stand-in for DCloud's WeChat Pay callback, which is not served: with no billing service here, it
 * answers unpaid (RESULT_CANCELED) and closes.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
