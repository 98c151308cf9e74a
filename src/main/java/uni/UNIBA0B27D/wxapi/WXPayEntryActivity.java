/*
 * Empty subclass; all of its behavior comes from the inherited payment callback activity.
 */
package uni.UNIBA0B27D.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
