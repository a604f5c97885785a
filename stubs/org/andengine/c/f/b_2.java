// Stand-in for the AndEngine engine type Text (keeps its string).
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
	public static Object a;
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbom) {
		this(x, y, font, text, null, vbom);
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, c options, org.andengine.opengl.d.e vbom) {
		super(x, y);
		this.text = text;
	}

	/**
	 * Text of any length is kept; AndEngine's Text throws when the text exceeds its character
	 * capacity.
	 */
	public void a(CharSequence text) {
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}
}
