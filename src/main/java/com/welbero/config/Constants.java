/*
 * Holds user-facing text and page addresses as compile-time constants.
 */
package com.welbero.config;

public final class Constants {

    public static final String DEVICE_LINK = "https://item.taobao.com/item.htm?id=100000000000";

    /**
     * Four numbered setup hints joined by newlines, so the text shows one hint per line when
     * displayed as is.
     */
    public static final String LINK_HINT_CONTENT = "1、请确保设备与手机的距离小于1米\n" +
            "2、请确保设备已正常通电开机\n" +
            "3、如未听到语音提示，请长按设备复位键重置摄像头\n" +
            "4、不同设备的复位键有所不同，具体请参考设备说明书";

    public static final String SDK_INFO_LIST = "http://docs.example/SDKsharelist/all.html";

    public static final String USER_INFO_LIST = "http://docs.example/permission/list/monitor.html";

    /**
     * The two halves of the consent notice; the second one describes what tapping the
     * agree-and-continue button means.
     */
    public static final String PRIVACY_POLICY_CONTENT = "感谢使用我们的产品！请在使用本产品前，仔细阅读《用户协议》与《隐私政策》，帮助您了解我们收集、使用您个人信息的情况。我们会遵循上述政策协议内容，经过您的授权同意后才会使用收集使用信息。";

    public static final String PRIVACY_POLICY_CONTENT2 = "点击“同意并继续”，即代表您已阅读、理解并接受《用户协议》与《隐私政策》的全部内容。";

    /**
     * Agreement and privacy page addresses come in two pairs with different suffixes; nothing in
     * this class chooses between them.
     */
    public static final String USER_PROTOCOL_URL_OPPO = "http://policy.example/agreement/com.monitor.app/oppo.html";

    public static final String PRIVACY_POLICY_URL_OPPO = "http://policy.example/privacy/com.monitor.app/oppo.html";

    public static final String USER_PROTOCOL_URL_VIVO = "http://policy.example/agreement/com.monitor.app/vivo.html";

    public static final String PRIVACY_POLICY_URL_VIVO = "http://policy.example/privacy/com.monitor.app/vivo.html";
}
