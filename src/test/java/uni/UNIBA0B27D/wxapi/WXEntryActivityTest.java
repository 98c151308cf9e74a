/*
 * Checks that the two WeChat entry activities are exported under the app's own package name. It
 * also checks that each one, once launched, sets RESULT_CANCELED and finishes.
 */
package uni.UNIBA0B27D.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIBA0B27D.BuildConfig;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	static void assertAnswersCanceledAndCloses(Class<? extends Activity> type) throws Exception {
		// WeChat starts it by its exact name in the app's package.
		assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
				.getActivityInfo(new ComponentName(BuildConfig.APPLICATION_ID, type.getName()), 0).exported);
		// setup() runs the activity through create, start and resume, so a result set in any of
		// these is read back.
		Activity activity = Robolectric.buildActivity(type).setup().get();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signInAnswersNotSignedIn() throws Exception {
		assertAnswersCanceledAndCloses(WXEntryActivity.class);
	}

	@Test
	public void payAnswersUnpaid() throws Exception {
		assertAnswersCanceledAndCloses(WXPayEntryActivity.class);
	}
}
