// Stand-in for AndEngine's TMX extension TMXProperty/TMXTileProperty: one <property> (a = name).
package org.andengine.d.b;

public class g {
	public final String a;

	public g(String name, String value) {
		// The value is dropped here, while AndEngine's TMXProperty keeps it.
		a = name;
	}
}
