/*
 * Runs the end-of-level sequence when a path modifier finishes. It sets jumpCount to 1, refreshes
 * the animation and plays the flag sound if loaded, then chains a k modifier over z() to z() plus
 * an offset. When that ends it applies an a_2 modifier, clears U, sets the stand animation and
 * schedules a 1.5 b handler that stops the player, reports the level to the results panel and
 * stores form, level number and bullet count in preferences.
 */
package trump.world.adventure.player;

import org.andengine.b.b.b.b;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

public final class LevelEndCallback implements org.andengine.c.a.h.a_2 {
    final PlayerCharacter player;
    final GameScene levelScene;

    public LevelEndCallback(PlayerCharacter p, GameScene scene) {
        this.player = p;
        this.levelScene = scene;
    }

    @Override
    public final void a(Object pItem) {

    }

    public final void a(org.andengine.g.g.g pPathModifier, Object pItem) {
        player.jumpCount = 1;
        player.updateAnimation();
        // Forms of 0 or below use 423, so the end point is z()+423 instead of z()+431.
        float offsetFinal = 431;
        if (player.form <= 0) {
            offsetFinal = 431 - 8;
        }
        // The sound may not be loaded, so e() is only called when it is non-null.
        if (GameResources.getInstance().flagSound != null) {
            GameResources.getInstance().flagSound.e();
        }
        this.player.a(new org.andengine.c.a.k(1.0f, this.player.z(), this.player.z()
                + offsetFinal, new org.andengine.c.a.h.a_2() {
            public void a(Object pItem) {

            }

            public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
                player.a(new org.andengine.c.a.a_2(1.5f, 1, 0));
                player.U = false;
                player.setStandAnimation();

                // This handler is added only after the k modifier's end listener runs, so results
                // appear after both steps.
                player.a(new b(1.5f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public void a(b pTimerCallbackHandler) {
                        levelScene.player.stopMoving();
                        levelScene.resultsPanel.onLevelFinished(levelScene, levelScene.camera, levelScene.levelNumber, levelScene.score, levelScene.levelBonus, levelScene.coins, levelScene.killCount, levelScene.enemiesKilled, levelScene.hiddenBlocksFound);
                        // Each key is written with its own edit and synchronous commit, one after
                        // another.
                        levelScene.levelPrefs.edit().putInt("playerState",
                                levelScene.player.form).commit();
                        levelScene.levelPrefs.edit().putInt("playerStateInLevel",
                                levelScene.levelNumber).commit();
                        levelScene.levelPrefs.edit().putInt("bullets",
                                levelScene.bulletCount).commit();
                    }
                }));

            }
        }));

    }
}
