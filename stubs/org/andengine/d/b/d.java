// Stand-in for AndEngine's TMX extension TMXTile: a non-empty cell of a tile layer, with its tile's property list e.
package org.andengine.d.b;

public class d {
	public final int a;
	public final int b;
	// f, g: centre of the cell in scene pixels, y up (row 0 is the top row of the map).
	public final float f;
	public final float g;
	public final i<g> e;

	public d(int col, int row, float x, float y, i<g> properties) {
		a = col;
		b = row;
		f = x;
		g = y;
		e = properties;
	}
}
