// Stand-in for the AndEngine engine type TouchEvent (action 0 down, 1 up, 2 move, 3 cancel, 4 outside).
package org.andengine.e.b;

public class a_2 {
	private final int action;
	private final float x, y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int d() {
		return action;
	}

	public boolean e() {
		return action == 0;
	}

	public boolean f() {
		return action == 1;
	}

	public boolean g() {
		return action == 2;
	}

	public boolean h() {
		return action == 3;
	}

	public boolean i() {
		return action == 4;
	}

	public float a() {
		return x;
	}

	public float b() {
		return y;
	}
}
