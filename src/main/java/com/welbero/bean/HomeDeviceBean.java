package com.welbero.bean;

/**
 * One added device on the home tab. Every tile looks the same, so it holds nothing.
 */
public class HomeDeviceBean {
}
