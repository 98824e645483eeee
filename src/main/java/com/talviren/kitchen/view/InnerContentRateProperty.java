/*
 * Animation property that lets an animator read and write a switch view's inner content rate
 * through the view's getter and setter. get and set act on the target passed in, not on the stored
 * view field.
 */
package com.talviren.kitchen.view;

import com.nineoldandroids.util.Property;

class InnerContentRateProperty extends Property<IosSwitchView, Float> {
	final IosSwitchView view;
	InnerContentRateProperty(IosSwitchView view, Class type, String name) {
		super(type, name);
		this.view = view;
	}

	public Float getInnerContentRate(IosSwitchView target) {
		return target.getInnerContentRate();
	}

	public void setInnerContentRate(IosSwitchView target, Float rate) {
		target.setInnerContentRate(rate);
	}

	@Override
	public Float get(IosSwitchView target) {
		return getInnerContentRate(target);
	}

	@Override
	public void set(IosSwitchView target, Float rate) {
		setInnerContentRate(target, rate);
	}
}
