// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.Filter (short bits), converted to JBox2D's int filter.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short categoryBits = 1;
	public short maskBits = -1;

	org.jbox2d.dynamics.Filter j() {
		org.jbox2d.dynamics.Filter f = new org.jbox2d.dynamics.Filter();
		f.categoryBits = categoryBits & 0xFFFF;
		f.maskBits = maskBits & 0xFFFF;
		return f;
	}
}
