// Stand-in for the AndEngine engine type Scene (child scene, touch areas, scene touch dispatch).
package org.andengine.c.c;

import java.util.ArrayList;

public class e extends org.andengine.c.a_2 {
	public boolean aL = true, aM;
	public org.andengine.c.c.a.a_2 aK;
	private e childScene, parentScene;
	private boolean modalUpdate, modalTouch;
	private final ArrayList<d> touchAreas = new ArrayList<d>();
	private d bound;

	public int M() {
		return getChildCount();
	}

	public org.andengine.c.b_2 c(int index) {
		return getChildByIndex(index);
	}

	public void a(d area) {
		touchAreas.add(area);
	}

	public void p() {
		touchAreas.clear();
		bound = null;
	}

	public ArrayList<d> getTouchAreas() {
		return touchAreas;
	}

	public void q() {
		o();
		if (parentScene != null) parentScene.o();
	}

	public void a(e child) {
		a(child, true, true, true);
	}

	public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		o();
		child.parentScene = this;
		childScene = child;
		this.modalUpdate = modalUpdate;
		this.modalTouch = modalTouch;
	}

	public void o() {
		if (childScene != null) childScene.parentScene = null;
		childScene = null;
	}

	public e getChildScene() {
		return childScene;
	}

	protected void a(float secondsElapsed) {
		e child = childScene;
		if (child == null || !modalUpdate) super.a(secondsElapsed);
		if (child != null) child.onUpdate(secondsElapsed);
	}

	public boolean a(org.andengine.e.b.a_2 event) {
		e child = childScene;
		if (child != null) {
			if (child.a(event)) return true;
			if (modalTouch) return false;
		}
		float x = event.a(), y = event.b();
		if (aM && bound != null && !event.e()) {
			d area = bound;
			if (event.f() || event.h()) bound = null;
			float[] l = area.toLocal(x, y);
			if (area.a(event, l[0], l[1])) return true;
		}
		for (int i = 0; i < touchAreas.size(); i++) {
			d area = touchAreas.get(i);
			if (area.contains(x, y)) {
				float[] l = area.toLocal(x, y);
				if (area.a(event, l[0], l[1])) {
					if (aM && event.e()) bound = area;
					return true;
				}
			}
		}
		// When no area takes the event this just returns false, unlike AndEngine's Scene, which
		// then offers it to its scene touch listener.
		return false;
	}
}
