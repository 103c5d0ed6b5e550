package com.veldelor.zsx;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
