// Stand-in for AndEngine's TMX extension TMXTiledMap: a columns, b rows, c/f tile width/height, e tile sets, g tile layers.
package org.andengine.d.b;

import java.util.ArrayList;

public class n {
	public final int a;
	public final int b;
	public final int c;
	public final int f;
	public final ArrayList<m> e = new ArrayList<m>();
	public final ArrayList<c> g = new ArrayList<c>();

	public n(int columns, int rows, int tileWidth, int tileHeight) {
		a = columns;
		b = rows;
		c = tileWidth;
		f = tileHeight;
	}

	public c a(String name) {
		for (c layer : g) {
			if (layer.a.equals(name)) {
				return layer;
			}
		}
		return null;
	}
}
