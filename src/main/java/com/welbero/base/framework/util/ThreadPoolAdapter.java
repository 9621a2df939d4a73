/*
 * Holds one package-visible fixed thread pool sized to the number of available processors.
 */
package com.welbero.base.framework.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolAdapter {

    static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

}
