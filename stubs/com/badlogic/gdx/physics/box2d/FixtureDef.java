// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.FixtureDef, converted to a JBox2D FixtureDef.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
	public boolean isSensor;
	public final Filter filter = new Filter();

	org.jbox2d.dynamics.FixtureDef j() {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = shape.j;
		d.friction = friction;
		d.restitution = restitution;
		d.density = density;
		d.isSensor = isSensor;
		d.filter = filter.j();
		return d;
	}
}
