package trump.world.adventure.level;

/**
 * Switch map for the result of GameScene.resolveEnemyContact (1 no contact, 2 stomp, 3 player hit), indexed with result - 1.
 */
final class ActionTypeMap {

	/**
	 * Result r maps to map[r - 1], which equals r.
	 */
	static final int[] map = { 1, 2, 3 };

	private ActionTypeMap() {
	}
}
