// Stand-in for the AndEngine engine type BlackPawnTextureAtlasBuilder (packs the regions; fails when they do not fit).
package org.andengine.opengl.c.a.b.a;

public class a_2 {
	private final int spacing, padding;

	public a_2(int spacing, int padding) {
		this.spacing = spacing;
		this.padding = padding;
	}

	/**
	 * Only checks that the regions fit, and stores no position on any region, unlike AndEngine's
	 * builder, which sets each region's place in the atlas.
	 */
	public void a(org.andengine.opengl.c.a.a.a_2 atlas, java.util.List<org.andengine.opengl.c.c.b> regions) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		java.util.ArrayList<org.andengine.opengl.c.c.b> sorted = new java.util.ArrayList<org.andengine.opengl.c.c.b>(regions);
		sorted.sort((p, q) -> p.getTextureWidth() != q.getTextureWidth() ? q.getTextureWidth() - p.getTextureWidth() : q.getTextureHeight() - p.getTextureHeight());
		int[] root = { 0, 0, atlas.getWidth() + spacing, atlas.getHeight() + spacing };
		java.util.ArrayList<int[]> free = new java.util.ArrayList<int[]>();
		free.add(root);
		for (org.andengine.opengl.c.c.b r : sorted) {
			int w = r.getTextureWidth() + 2 * padding + spacing, h = r.getTextureHeight() + 2 * padding + spacing;
			int[] slot = null;
			for (int[] n : free) if (w <= n[2] && h <= n[3]) {
				slot = n;
				break;
			}
			if (slot == null) throw new org.andengine.opengl.c.a.b.a.b.a_2("Could not build: '" + r + "' does not fit the texture atlas");
			free.remove(slot);
			int dw = slot[2] - w, dh = slot[3] - h;
			if (dw > dh) {
				free.add(new int[] { slot[0], slot[1] + h, w, dh });
				free.add(new int[] { slot[0] + w, slot[1], dw, slot[3] });
			} else {
				free.add(new int[] { slot[0] + w, slot[1], dw, h });
				free.add(new int[] { slot[0], slot[1] + h, slot[2], dh });
			}
		}
	}
}
