// Stand-in for AndEngine's TMX extension TMXProperties: the ordered <properties> list of a tile.
package org.andengine.d.b;

import java.util.ArrayList;

public class i<T> extends ArrayList<T> {
}
