// Stand-in for AndEngine's TMX extension TMXTileSet: b first gid, d its texture, and the per-tile property lists.
package org.andengine.d.b;

import java.util.HashMap;

public class m {
	public final int b;
	public final org.andengine.opengl.c.a.a.a_2 d;
	final HashMap<Integer, i<g>> properties = new HashMap<Integer, i<g>>();

	public m(int firstGid, org.andengine.opengl.c.a.a.a_2 texture) {
		b = firstGid;
		d = texture;
	}
}
