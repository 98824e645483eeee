/*
 * Keeps a prefix and a percent value and, when run, writes them into the parent's progress dialog
 * as its message.
 */
package com.talviren.kitchen.photoview;

class ProgressMessageRunnable implements Runnable {

	final ProgressHost owner;
	private final String prefix;
	private final int percent;

	ProgressMessageRunnable(ProgressHost owner, String prefix, int percent) {
		this.owner = owner;
		this.prefix = prefix;
		this.percent = percent;
	}

	@Override
	public void run() {
		// Prefix "Loading " with percent 42 gives "Loading 42%"; a null prefix prints as "null".
		owner.parent.progressDialog.setMessage(new StringBuilder(String.valueOf(prefix))
				.append(percent).append("%").toString());
	}
}
