// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.Shape: holds the JBox2D shape (no native memory to free).
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape j;

	Shape(org.jbox2d.collision.shapes.Shape j) {
		this.j = j;
	}

	public void dispose() {
	}
}
