package trump.world.adventure.options;

import trump.world.adventure.level.WorldSelectScene;

/**
 * Settles the world carousel: once an arrow's slide has brought the chosen world into view, the
 * world select scene is marked settled again.
 */
public final class LevelSelectScene implements org.andengine.b.b.c {
	final WorldSelectScene worldSelect;

	public LevelSelectScene(final org.andengine.opengl.d.e vertexBufferManager, final WorldSelectScene worldSelect, final org.andengine.c.a_2 rootLayer) {
		this.worldSelect = worldSelect;
		// Registered on the root layer so that a_ runs every frame; nothing here unregisters it.
		rootLayer.a(this);
	}

	@Override
	public final void a_(final float secondsElapsed) {
		// Each world page is 1200 wide, so world n is in view when the layer sits at -1200 n.
		if (!worldSelect.settled && worldSelect.levelLayer.z() == -1200.0F * worldSelect.currentWorld) {
			// The comparison is exact, so the layer must land on precisely -1200 n (for example
			// -2400 for world 2), or settled stays false.
			worldSelect.settled = true;
		}
	}

	@Override
	public final void b_() {
	}
}
