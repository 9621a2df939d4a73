/*
 * Plain stand-in for the Tencent GDT ad SDK's download-confirmation choice, which BannerFactory
 * hands to the mediation slot; the SDK itself is not rebuilt here.
 */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
