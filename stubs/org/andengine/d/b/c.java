// Stand-in for AndEngine's TMX extension TMXLayer: tile layer a (name), b columns, c rows, d[row][col] tiles (null = empty).
package org.andengine.d.b;

public class c {
	public final String a;
	public final int b;
	public final int c;
	public final d[][] d;

	public c(String name, d[][] tiles) {
		a = name;
		b = tiles[0].length;
		c = tiles.length;
		d = tiles;
	}
}
