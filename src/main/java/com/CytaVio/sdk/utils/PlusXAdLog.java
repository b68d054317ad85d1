/*
 * Static logging helpers that write to the platform log only after setDebug(true); by default
 * every call does nothing. String overloads use the fixed TAG, tag overloads take the caller's
 * tag, and Object overloads prefix the value's class name.
 */
package com.CytaVio.sdk.utils;

import android.util.Log;

public final class PlusXAdLog {
	public static final String TAG = "PlusXAdLog";
	
	private PlusXAdLog() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static boolean isDebug = false;

	public static void i(String log) {
		if(isDebug)
			Log.i(TAG, log);
	}
	
	/**
	 * Unlike the other levels, the debug variant wraps the message in asterisks.
	 */
	public static void d(String log) {
		if(isDebug)
			Log.d(TAG, "***"+log+"***");
	}
	
	public static void e(String log) {
		if(isDebug)
			Log.e(TAG, log);
	}
	
	public static void v(String log) {
    	if(isDebug)
    		Log.v(TAG, log);
	}
	
	public static void i(Object log) {
		if(isDebug)
			Log.i(TAG, log.getClass().getName() + ":" + log.toString());
	}
	
	public static void d(Object log) {
		if(isDebug)
			Log.d(TAG, log.getClass().getName() + ":" + log.toString());
	}
	
	public static void e(Object log) {
		if(isDebug)
			Log.e(TAG, log.getClass().getName()+":" + log.toString());
	}
	
	public static void v(Object log) {
    	if(isDebug)
    		Log.v(TAG, log.getClass().getName() + ":" + log.toString());
	}
	
	public static void i(String tag,String log) {
		if(isDebug)
			Log.i(tag ,log);
	}
	
	public static void d(String tag,String log) {
		if(isDebug)
			Log.d(tag ,log);
	}
	
	public static void e(String tag,String log) {
		if(isDebug)
			Log.e(tag, log);
	}
	
	public static void v(String tag,String log) {
    	if(isDebug)
    		Log.v(tag, log);
	}
	
	/**
	 * A null exception is ignored; otherwise the message and then the full stack trace are logged
	 * as two error entries under TAG.
	 */
	public static void e(Exception e) {
		if(isDebug && e != null) {
			PlusXAdLog.e(e.getMessage());
			PlusXAdLog.e(Log.getStackTraceString(e));
		}
	}
	
	public static void setDebug(boolean d) {
		isDebug = d;
	}
}
