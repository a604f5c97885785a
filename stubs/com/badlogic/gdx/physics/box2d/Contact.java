// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.Contact: the two fixtures of a JBox2D contact.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private final Fixture a;
	private final Fixture b;

	public Contact(org.jbox2d.dynamics.contacts.Contact c) {
		a = (Fixture) c.getFixtureA().getUserData();
		b = (Fixture) c.getFixtureB().getUserData();
	}

	public Fixture getFixtureA() {
		return a;
	}

	public Fixture getFixtureB() {
		return b;
	}
}
