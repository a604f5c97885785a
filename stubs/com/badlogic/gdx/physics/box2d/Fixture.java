// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.Fixture: adapter over a JBox2D fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final org.jbox2d.dynamics.Fixture j;
	private final Body body;
	private Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture j) {
		this.body = body;
		this.j = j;
		j.setUserData(this);
	}

	public Body getBody() {
		return body;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public boolean isSensor() {
		return j.isSensor();
	}

	public void setSensor(boolean sensor) {
		j.setSensor(sensor);
	}

	/**
	 * Builds a fresh Filter on each call, where libGDX returns one reused instance.
	 */
	public Filter getFilterData() {
		Filter f = new Filter();
		org.jbox2d.dynamics.Filter d = j.getFilterData();
		f.categoryBits = (short) d.categoryBits;
		f.maskBits = (short) d.maskBits;
		return f;
	}

	public void setFilterData(Filter filter) {
		j.setFilterData(filter.j());
	}
}
