// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.BodyDef (only its nested BodyType is used); maps to JBox2D.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody;

		org.jbox2d.dynamics.BodyType j() {
			return org.jbox2d.dynamics.BodyType.values()[ordinal()];
		}
	}
}
