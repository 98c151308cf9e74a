/*
 * Empty subclass; all of its behavior comes from the inherited OAuth callback activity.
 */
package uni.UNIBA0B27D.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
