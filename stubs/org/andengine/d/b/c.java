// Stand-in for AndEngine's TMX extension TMXLayer: tile layer a (name) with its d[row][col] tiles (null = empty cell).
package org.andengine.d.b;

public class c {
	public final String a;
	public final d[][] d;

	public c(String name, d[][] tiles) {
		a = name;
		d = tiles;
	}
}
