/*
 * Runnable that asks the registering activity, reached through the handler, to prompt for profile
 * setup; RegesitHandler posts it one second after success.
 */
package com.talviren.kitchen.login;

class RegesitDelayedAction implements Runnable {
	
	final RegesitHandler handler;
	
	RegesitDelayedAction(RegesitHandler callback) {
		this.handler = callback;
	}
	
	@Override
	public void run() {
		handler.activity.askSetProfile();			
	}
}
