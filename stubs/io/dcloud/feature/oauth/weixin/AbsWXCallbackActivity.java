/*
 * Stand-in for DCloud's WeChat sign-in callback, which is not served: with no sign-in service here,
 * it answers "not signed in" (RESULT_CANCELED) and closes.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
