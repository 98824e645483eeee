package com.talviren.kitchen.api;

/**
 * 服务器地址设置: the system property kitchen.backend (for example http://127.0.0.1:8080), when set, takes the place of
 * the app's three hosts. Without it every URL stays as the code wrote it.
 */
public final class Backend {

	private static final String[] HOSTS = { "http://www.service-host.example", "http://www.api-host.example",
			"http://www.app-host.example", "https://www.service-host.example", "https://www.api-host.example" };

	private Backend() {
	}

	public static String url(String url) {
		String base = System.getProperty("kitchen.backend");
		if (base == null || base.length() == 0) {
			return url;
		}
		for (String host : HOSTS) {
			if (url.startsWith(host)) {
				return base + url.substring(host.length());
			}
		}
		return url;
	}
}
