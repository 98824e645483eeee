/*
 * Closes the parent's progress dialog, then loads the parent's stored image resource id into its
 * image view.
 */
package com.talviren.kitchen.photoview;

class DismissRunnable implements Runnable {

	final ProgressHost owner;

	DismissRunnable(ProgressHost owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.parent.progressDialog.dismiss();
		owner.parent.imageView.setImageResource(owner.parent.imageResId);
	}

}
