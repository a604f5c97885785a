package trump.world.adventure.player;

/**
 * One tick of a trap's strike: the body is pressed 4 px below startY, then back, so the trap shakes under the player.
 */
public class TrapModifierListener implements org.andengine.c.a.h.a_2 {
	final TrapSprite sprite;

	public TrapModifierListener(TrapSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void a(Object pItem) {
		// 0.125 body units is the 4 px of the class comment, at the 32 px per unit the tests use;
		// x is kept.
		sprite.body.setTransform(sprite.body.getPosition().a, sprite.startY - 0.125F, 0);
	}

	@Override
	public void a(org.andengine.g.g.g pModifier, Object pItem) {
		sprite.body.setTransform(sprite.body.getPosition().a, sprite.startY, 0);
	}
}
