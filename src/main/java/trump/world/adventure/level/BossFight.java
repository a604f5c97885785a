/*
 * Defines a level's boss enemy. On each update it resolves the player's contact with it and lets
 * active player bullets strike it. When it finishes it unlocks the next world, sends achievements
 * and hands the level's totals to a results panel. die() passes eight long values and a
 * BossFightCallback to b(). That callback adds BossFightShot objects, which read and write this
 * boss's touching flag. bossNumber picks the boss achievement, and the value 8 selects the
 * end-of-game panel.
 */
package trump.world.adventure.level;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;

import trump.world.adventure.GameActivity;
import trump.world.adventure.R;
import trump.world.adventure.options.LevelFinishScene;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.player.PlayerCharacter;
import trump.world.adventure.enemy.Enemy;

final class BossFight extends Enemy
{
  /**
   * Scene the boss belongs to; the player, bullet list, score counters, sounds and panels are all
   * read through it.
   */
  final GameScene level;
  final int bossNumber;
  /**
   * Passed into every resolveEnemyContact call and rewritten from its mapped result; BossFightShot
   * instances write it too, so boss and shots share one flag.
   */
  boolean touching = false;
  /**
   * Cleared by die(); no other code in this class sets it.
   */
  boolean spawnDone;

  BossFight(GameScene level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int kind, PlayerCharacter player, GameScene scene, int bossNumber)
  {
    super(x, y, region, vbo, physicsWorld, type, fixtureDef, camera, kind, player, scene);
    this.level = level;
    this.bossNumber = bossNumber;
  }

  @Override
  public final void updateActive()
  {
    // The contact result is 1-based, so subtract one to index the map; an unmapped value falls to
    // default and leaves touching unchanged.
    switch (ActionTypeMap.map[this.level.resolveEnemyContact(this.level.player, this, this.touching, true) - 1])
    {
    default:
      break;
    case 1:
      this.touching = false;
      break;
    case 2:
      this.touching = true;
      break;
    case 3:
      this.touching = true;
    }
    // The dead check is repeated for each bullet, so if dead becomes true partway through, the
    // bullets after that point are not consumed.
    for (int i = 0; i < this.level.bullets.size(); i++)
    {
      if ((!this.dead) && (this.level.bullets.get(i).body.isActive()) && (a(this.level.bullets.get(i))))
      {
        onHurt();
        this.level.bullets.get(i).remove();
      }
    }
  }

  @Override
  public final void onFinish()
  {
    int bossAchievement = 0;
    this.level.levelWon = true;
    GameActivity activity = GameResources.getInstance().activity;
    SharedPreferences prefs = activity.getSharedPreferences("levels", 0);
    // Levels are grouped 21 per world by integer division: levelNumber 20 gives world 1, 21 gives
    // world 2 and 42 gives world 3.
    int world = this.level.levelNumber / 21 + 1;
    // commit() writes synchronously, so the unlock is stored before the panels are built further
    // down.
    prefs.edit().putBoolean("world_unlocked" + world, true).commit();
    // Holds a string resource id, with 0 meaning there is no world achievement; world 1 maps to
    // the world-2 achievement, so each entry names the world after the one just cleared.
    int worldAchievement;
    // Worlds past 3 get no unlock achievement; worldAchievement stays 0 there.
    if (world == 1) {
      worldAchievement = R.string.achievement_world_2_unlocked;
    } else if (world == 2) {
      worldAchievement = R.string.achievement_world_3_unlocked;
    } else if (world == 3) {
      worldAchievement = R.string.achievement_world_4_unlocked;
    } else {
      worldAchievement = 0;
    }
    // Each boss number from 1 to 8 has its own boss-killed achievement string.
    switch (this.bossNumber)
    {
    default:
      break;
    case 1:
      bossAchievement = R.string.achievement_1st_boss_killed;
      break;
    case 2:
      bossAchievement = R.string.achievement_2nd_boss_killed;
      break;
    case 3:
      bossAchievement = R.string.achievement_3rd_boss_killed;
      break;
    case 4:
      bossAchievement = R.string.achievement_4th_boss_killed;
      break;
    case 5:
      bossAchievement = R.string.achievement_5th_boss_killed;
      break;
    case 6:
      bossAchievement = R.string.achievement_6th_boss_killed;
      break;
    case 7:
      bossAchievement = R.string.achievement_7th_boss_killed;
      break;
    case 8:
      bossAchievement = R.string.achievement_8th_boss_killed;
      break;
    }
    // The boss achievement is sent whenever the client is connected, the world one only where there
    // is one; a bossNumber outside 1 to 8 would leave bossAchievement at 0.
    if (GameResources.getInstance().googleApiClient.isConnected())
    {
      if (worldAchievement != 0)
        Games.Achievements.unlock(GameResources.getInstance().googleApiClient, GameResources.getInstance().activity.getString(worldAchievement));
      Games.Achievements.unlock(GameResources.getInstance().googleApiClient, GameResources.getInstance().activity.getString(bossAchievement));
    }
    // Set before the branch, so the scene marks the boss as beaten whether or not the player is
    // signed in.
    this.level.bossDefeated = true;
    // Both branches run the same scoring, music, sound and save steps. Only boss 8 also unlocks
    // the game-finished achievement and shows its totals through a new LevelFinishScene instead of
    // the level's resultsPanel.
    if (this.bossNumber == 8)
    {
      LevelFinishScene finalPanel = new LevelFinishScene(this.level.textureManager);
      if (GameResources.getInstance().googleApiClient.isConnected()) {
        Games.Achievements.unlock(GameResources.getInstance().googleApiClient, GameResources.getInstance().activity.getString(R.string.achievement_game_finished));
      }
      this.level.addScore(7000);
      this.level.player.stopMoving();
      if (this.level.currentMusic != null) {
        this.level.currentMusic.f();
      }
      if (this.level.gameContext.levelCompleteSound != null) {
        this.level.gameContext.levelCompleteSound.e();
      }
      this.level.player.transitioning = true;
      // Health is added straight to score at 500 per point; health 3 adds 1500 on top of the
      // addScore(7000) call.
      this.level.score += this.level.player.health * 500;
      // The score passed here already includes the health bonus, so the bonus line must stay above
      // this call.
      finalPanel.finishLevel(this.level, this.level.camera, this.level.levelNumber, this.level.score, this.level.levelBonus, this.level.coins, this.level.killCount, this.level.enemiesKilled, this.level.hiddenBlocksFound);
      // bulletCount is stored under "bullets" in the same "levels" preferences, so a later read of
      // that key sees the count at the moment the boss fell.
      prefs.edit().putInt("bullets", this.level.bulletCount).commit();
      setActive(true);
    }
    else
    {
      this.level.addScore(7000);
      this.level.player.stopMoving();
      if (this.level.currentMusic != null) {
        this.level.currentMusic.f();
      }
      if (this.level.gameContext.levelCompleteSound != null) {
        this.level.gameContext.levelCompleteSound.e();
      }
      this.level.player.transitioning = true;
      this.level.score += this.level.player.health * 500;
      this.level.resultsPanel.onLevelFinished(this.level, this.level.camera, this.level.levelNumber, this.level.score, this.level.levelBonus, this.level.coins, this.level.killCount, this.level.enemiesKilled, this.level.hiddenBlocksFound);
      prefs.edit().putInt("bullets", this.level.bulletCount).commit();
      setActive(true);
    }
  }

  @Override
  public final void die()
  {
    // The shots are not created here; BossFightCallback adds them from its frame-index handler.
    this.spawnDone = false;
    b(new long[] { 0L, 0L, 150L, 150L, 150L, 150L, 150L, 150L }, new BossFightCallback(this));
  }
}
