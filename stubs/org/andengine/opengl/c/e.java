// Stand-in for the AndEngine engine type TextureManager (nothing is loaded).
package org.andengine.opengl.c;

public class e {
}
