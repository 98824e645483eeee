/*
 * Pairs a position and a title with the HomeFragment that owns the entry; only the fragment
 * reference is final.
 */
package com.talviren.kitchen.main.fragment;

class HomeEntry {

	final HomeFragment fragment;

	int position;
	String title;

	public HomeEntry(HomeFragment fragment, int position, String title) {
		this.fragment = fragment;
		this.position = position;
		this.title = title;
	}

	public int getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}
}
