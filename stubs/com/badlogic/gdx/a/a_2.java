// Stand-in for libGDX's com.badlogic.gdx.math.Vector2 under its obfuscated name (a = x, b = y).
package com.badlogic.gdx.a;

public class a_2 {
	public float a;
	public float b;

	public a_2() {
	}

	public a_2(float x, float y) {
		a = x;
		b = y;
	}

	public a_2(a_2 v) {
		this(v.a, v.b);
	}
}
