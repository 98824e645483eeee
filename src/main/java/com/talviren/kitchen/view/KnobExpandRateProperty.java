/*
 * Animation property that lets an animator read and write a switch view's knob expand rate through
 * the view's getter and setter. get and set act on the target passed in, not on the stored field.
 */
package com.talviren.kitchen.view;

import com.nineoldandroids.util.Property;

class KnobExpandRateProperty extends Property<IosSwitchView, Float> {
	final IosSwitchView view;
	KnobExpandRateProperty(IosSwitchView view, Class type, String name) {
		super(type, name);
		this.view = view;
	}

	public Float getKnobExpandRate(IosSwitchView target) {
		return target.getKnobExpandRate();
	}

	public void setKnobExpandRate(IosSwitchView target, Float rate) {
		target.setKnobExpandRate(rate);
	}

	@Override
	public Float get(IosSwitchView target) {
		return getKnobExpandRate(target);
	}

	@Override
	public void set(IosSwitchView target, Float rate) {
		setKnobExpandRate(target, rate);
	}
}
