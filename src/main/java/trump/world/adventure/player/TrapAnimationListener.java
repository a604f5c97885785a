package trump.world.adventure.player;

/**
 * Ends a trap's strike: when the strike animation finishes, the player on it is thrown up and the trap re-arms.
 */
public class TrapAnimationListener implements org.andengine.c.e.a_2.a_3 {
	final TrapSprite sprite;
	final PlayerCharacter target;

	public TrapAnimationListener(TrapSprite sprite, PlayerCharacter target) {
		this.sprite = sprite;
		this.target = target;
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}

	@Override
	public void a(int pFrameIndex) {
	}

	@Override
	public void c() {
		sprite.d(0);
		// Only the vertical velocity is replaced, with 30; the horizontal velocity is kept.
		target.body.setLinearVelocity(target.body.getLinearVelocity().a, 30);
		// Cleared last, after sprite.d(0), so the trap can strike again.
		sprite.triggered = false;
	}
}
