// Stand-in for the AndEngine engine type Entity (anchor-centre position, y up; children relative to the bottom-left corner).
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;

public class a_2 implements b_2 {
	private float x, y, rotation, scaleX = 1, scaleY = 1;
	private boolean visible = true, ignoreUpdate;
	private int zIndex;
	private b_2 parent;
	private org.andengine.g.a.c.a_2 color = org.andengine.g.a.c.a_2.a;
	private final ArrayList<b_2> children = new ArrayList<b_2>();
	private final ArrayList<org.andengine.c.a.h> modifiers = new ArrayList<org.andengine.c.a.h>();
	private final org.andengine.b.b.a handlers = new org.andengine.b.b.a();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float z() {
		return x;
	}

	public float A() {
		return y;
	}

	public void b(float x) {
		this.x = x;
	}

	public void c(float y) {
		this.y = y;
	}

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void c(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public void b(int zIndex) {
		this.zIndex = zIndex;
	}

	public void P() {
		children.sort(Comparator.comparingInt(e -> e instanceof a_2 ? ((a_2) e).zIndex : 0));
	}

	public void c(b_2 child) {
		if (child.getParent() != null) throw new IllegalStateException("entity already has a parent");
		children.add(child);
		child.setParent(this);
	}

	public boolean detachChild(b_2 child) {
		if (!children.remove(child)) return false;
		child.setParent(null);
		return true;
	}

	public void O() {
		for (b_2 e : children) e.setParent(null);
		children.clear();
	}

	public void N() {
		if (parent instanceof a_2) ((a_2) parent).detachChild(this);
	}

	public void V() {
	}

	public b_2 getParent() {
		return parent;
	}

	public void setParent(b_2 parent) {
		this.parent = parent;
	}

	public int getChildCount() {
		return children.size();
	}

	public b_2 getChildByIndex(int index) {
		return children.get(index);
	}

	public void h(float alpha) {
		color = new org.andengine.g.a.c.a_2(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}

	public float getAlpha() {
		return color.getAlpha();
	}

	public void a(org.andengine.g.a.c.a_2 color) {
		this.color = color;
	}

	public void a(float r, float g, float b) {
		color = new org.andengine.g.a.c.a_2(r, g, b, color.getAlpha());
	}

	public void a(float r, float g, float b, float a) {
		color = new org.andengine.g.a.c.a_2(r, g, b, a);
	}

	public org.andengine.g.a.c.a_2 L() {
		return color;
	}

	public void g(float scale) {
		scaleX = scaleY = scale;
	}

	public void e(float scale) {
		scaleX = scale;
	}

	public void f(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float I() {
		return scaleY;
	}

	public void d(float rotation) {
		this.rotation = rotation;
	}

	public float G() {
		return rotation;
	}

	public void a(org.andengine.c.a.h modifier) {
		modifiers.add(modifier);
	}

	public void R() {
		modifiers.clear();
	}

	public void a(org.andengine.b.b.c handler) {
		handlers.add(handler);
	}

	public void Q() {
		handlers.clear();
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public void onUpdate(float secondsElapsed) {
		if (!ignoreUpdate) a(secondsElapsed);
	}

	protected void a(float secondsElapsed) {
		for (int i = modifiers.size() - 1; i >= 0; i--) {
			if (i >= modifiers.size()) continue;
			org.andengine.c.a.h m = modifiers.get(i);
			m.onUpdate(secondsElapsed, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		handlers.a_(secondsElapsed);
		for (int i = 0; i < children.size(); i++) children.get(i).onUpdate(secondsElapsed);
	}

	/**
	 * Both drawing hooks are empty, so nothing is rendered in this stub, unlike AndEngine's
	 * Entity, which draws itself and its children here.
	 */
	protected void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b camera) {
	}

	public void a_(org.andengine.opengl.util.c gl, org.andengine.b.a.b camera) {
	}

	/**
	 * Rotation is ignored here and in toLocal, unlike AndEngine's Entity, whose coordinate
	 * conversions apply its full transformation including rotation.
	 */
	public float[] toScene(float localX, float localY) {
		float px = x + (localX - getWidth() / 2) * scaleX, py = y + (localY - getHeight() / 2) * scaleY;
		return parent == null ? new float[] { px, py } : parent.toScene(px, py);
	}

	public float[] toLocal(float sceneX, float sceneY) {
		float[] p = parent instanceof a_2 ? ((a_2) parent).toLocal(sceneX, sceneY) : new float[] { sceneX, sceneY };
		return new float[] { (p[0] - x) / scaleX + getWidth() / 2, (p[1] - y) / scaleY + getHeight() / 2 };
	}

	public float[] getSceneBounds() {
		float[] a = toScene(0, 0), b = toScene(getWidth(), getHeight());
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}
}
