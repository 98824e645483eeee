/*
 * Animation property that lets an animator read and write a switch view's knob move rate through
 * the view's getter and setter. get and set use the passed target, not the stored field.
 */
package com.talviren.kitchen.view;

import com.nineoldandroids.util.Property;

class KnobMoveRateProperty extends Property<IosSwitchView, Float> {
	final IosSwitchView view;
	KnobMoveRateProperty(IosSwitchView view, Class type, String name) {
		super(type, name);
		this.view = view;
	}

	public Float getKnobMoveRate(IosSwitchView target) {
		return target.getKnobMoveRate();
	}

	public void setKnobMoveRate(IosSwitchView target, Float rate) {
		target.setKnobMoveRate(rate);
	}

	@Override
	public Float get(IosSwitchView target) {
		return getKnobMoveRate(target);
	}

	@Override
	public void set(IosSwitchView target, Float rate) {
		setKnobMoveRate(target, rate);
	}
}
