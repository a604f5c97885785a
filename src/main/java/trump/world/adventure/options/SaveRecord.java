/*
 * Serializable holder pairing a title string with a BaseEnemy; the no-argument constructor leaves
 * both fields null.
 */
package trump.world.adventure.options;

import java.io.Serializable;

import trump.world.adventure.enemy.BaseEnemy;

public final class SaveRecord implements Serializable {

	String title;

	public BaseEnemy item;

	public SaveRecord(String title, BaseEnemy item) {
		this.title = title;
		this.item = item;
	}

	public SaveRecord() {}

}
