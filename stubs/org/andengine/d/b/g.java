// Stand-in for AndEngine's TMX extension TMXProperty/TMXTileProperty: one <property> (a = name, b = value).
package org.andengine.d.b;

public class g {
	public final String a;
	public final String b;

	public g(String name, String value) {
		a = name;
		b = value;
	}
}
