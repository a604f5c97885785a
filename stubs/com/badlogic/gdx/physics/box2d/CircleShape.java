// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.CircleShape over JBox2D's CircleShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.a.a_2;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void setRadius(float radius) {
		j.setRadius(radius);
	}

	public void setPosition(a_2 p) {
		((org.jbox2d.collision.shapes.CircleShape) j).m_p.set(p.a, p.b);
	}
}
