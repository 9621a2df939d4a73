package com.welbero.util;

/**
 * 二维码工具类
 */

public class QRCodeUtils {

}
