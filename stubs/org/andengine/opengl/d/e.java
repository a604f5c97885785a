// Stand-in for the AndEngine engine type VertexBufferObjectManager (no GL buffers).
package org.andengine.opengl.d;

public class e {
}
