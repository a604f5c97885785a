// Stand-in for the AndEngine engine type PathModifier (2 s along the whole path at constant speed).
package org.andengine.c.a;

public class m extends d {
	public static class b {
		public float[] a, b;
		private int size;

		public b(int capacity) {
			a = new float[capacity];
			b = new float[capacity];
		}

		public b a(float x, float y) {
			a[size] = x;
			b[size++] = y;
			return this;
		}
	}

	private final b path;

	public m(b path, h.a_2 listener) {
		// The duration is fixed at 2 s in this stub, while AndEngine's PathModifier takes it as an
		// argument.
		super(2, listener);
		this.path = path;
	}

	protected void apply(org.andengine.c.a_2 e, float percentage, float elapsed) {
		float total = 0;
		for (int i = 1; i < path.size; i++) total += len(i);
		float at = percentage * total;
		for (int i = 1; i < path.size; i++) {
			float l = len(i);
			if (at <= l || i == path.size - 1) {
				float p = l == 0 ? 1 : Math.min(1, at / l);
				e.b(path.a[i - 1] + p * (path.a[i] - path.a[i - 1]), path.b[i - 1] + p * (path.b[i] - path.b[i - 1]));
				return;
			}
			at -= l;
		}
		if (path.size > 0) e.b(path.a[0], path.b[0]);
	}

	private float len(int i) {
		return (float) Math.hypot(path.a[i] - path.a[i - 1], path.b[i] - path.b[i - 1]);
	}
}
