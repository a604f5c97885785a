/*
 * Hidden block that becomes solid and hands out its item when the player bumps it from below.
 * onHit checks a chain of guards and then marks the block hit, which it can be only once. It
 * clears the scene's canHit and, unless the scene is solid, writes itself into a 2x2 patch of the
 * scene's blocks grid. It then activates its body and picks a reward from the first entry of
 * itemData.e: coin, star, diamond, mush or baloon. Last, it counts the find and unlocks a one-time
 * achievement, guarded by a saved preference.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.player.TimedBodySprite;
import trump.world.adventure.trap.timed.SequenceTrap;

final class HiddenBlock extends TimedBodySprite {
    final GameScene levelScene;
    /**
     * row and col give the top-left cell of the block's 2x2 patch, so row+1 and col+1 must also be
     * valid indices of levelScene.blocks.
     */
    final int row;
    final int col;
    final org.andengine.d.b.d itemData;
    /**
     * Set on the first hit that passes the guard, so later bumps do nothing.
     */
    private boolean hit = false;

    HiddenBlock(GameScene levelScene, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e textureManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, int row, int col, org.andengine.d.b.d itemData) {
        super(x, y, region, textureManager, physicsWorld, fixtureDef);
        this.levelScene = levelScene;
        this.row = row;
        this.col = col;
        this.itemData = itemData;
    }

    /**
     * Every guard must pass: a() with the camera is false, canHit is set, the block is not yet
     * hit, player.a(this) is true, the player's velocity b is at least 0, the player is alive, and
     * the two z() values differ by at most 16. The player's A() - D()/2 + D()/3*I() must also be
     * below this block's A() - 32. With a player A() of 100, D() of 60 and I() of 1, that is
     * 100-30+20 = 90, so the block's A() must exceed 122.
     */
    @Override
    public final void onHit() {
        // The block only reveals itself when the player jumps into it from below.
        if (!this.a(this.levelScene.camera) && this.levelScene.canHit && !this.hit && this.levelScene.player.a(this) && this.levelScene.player.body.getLinearVelocity().b >= 0.0F && this.levelScene.player.A() - this.levelScene.player.D() / 2.0F + this.levelScene.player.D() / 3.0F * this.levelScene.player.I() < this.A() - 32.0F && Math.abs(this.levelScene.player.z() - this.z()) <= 16.0F && !this.levelScene.player.dead) {
            this.hit = true;
            // Clearing canHit stops any other hidden block reacting in the same bump.
            this.levelScene.canHit = false;
            // This fills four cells. With row 3 and col 7 they are [3][7], [3][8], [4][7] and
            // [4][8], all pointing at this block, before updateBlockCollision runs.
            if (!this.levelScene.solid) {
                this.levelScene.blocks[this.row][this.col] = this;
                this.levelScene.blocks[this.row][this.col + 1] = this;
                this.levelScene.blocks[this.row + 1][this.col] = this;
                this.levelScene.blocks[this.row + 1][this.col + 1] = this;
                this.levelScene.updateBlockCollision(this, true);
            }

            this.U = false;
            this.aL = this.ac() - 1;
            this.setBodyActive(true);
            org.andengine.d.b.i<org.andengine.d.b.g> items = this.itemData.e;
            // With an empty item list nothing spawns, but the block still counts toward
            // hiddenBlocksFound and still runs the achievement step.
            if (items.size() != 0) {
                // Only the first entry's a string picks the reward, and any later entries are
                // ignored.
                if (items.get(0).a.equals("coin")) {
                    // A coin adds one coin, refreshes the label, plays the bump sound, schedules a
                    // HiddenCoinSoundHandler with 0.1, and adds 50 score.
                    ++this.levelScene.coins;
                    this.levelScene.updateCoinsLabelWithAnimation();
                    if (this.levelScene.gameContext.bumpSound != null) {
                        this.levelScene.gameContext.bumpSound.e();
                    }

                    HiddenCoinSoundHandler coinSoundHandler = new HiddenCoinSoundHandler(this);
                    this.a(new org.andengine.b.b.b.b(0.1F, coinSoundHandler));
                    // The y is A() + D()/2 + 20 + the coin region's c()/2. With an A() of 300, a
                    // D() of 64 and a c() of 32, that gives 300+32+20+16 = 368.
                    this.levelScene.c(new SequenceTrap(this.z(), this.A() + this.D() / 2.0F + 20.0F + this.levelScene.gameContext.coinRegion.c() / 2.0F, this.levelScene.gameContext.coinRegion, this.levelScene.textureManager));
                    this.levelScene.addScore(50);
                } else {
                    // Every non-coin entry plays the bump sound first, even a name that none of
                    // the branches below matches.
                    if (this.levelScene.gameContext.bumpSound != null) {
                        this.levelScene.gameContext.bumpSound.e();
                    }
                    if (items.get(0).a.equals("star")) {
                        if (this.levelScene.gameContext.itemSound != null) {
                            this.levelScene.gameContext.itemSound.e();
                        }

                        org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short)4, (short)129);
                        HiddenStarPickup star = new HiddenStarPickup(this, this.z(), this.A() + 11.0F, this.levelScene.gameContext.bonusStarRegion, this.levelScene.textureManager);
                        this.levelScene.enemyLayer.c(star);
                    } else if (items.get(0).a.equals("diamond")) {
                        if (this.levelScene.gameContext.itemSound != null) {
                            this.levelScene.gameContext.itemSound.e();
                        }

                        org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short)4, (short)129);
                        HiddenDiamondPickup diamond = new HiddenDiamondPickup(this, this.z() + 1.0F, this.A() + this.D() / 2.0F + 20.0F, this.levelScene.gameContext.diamondRegion, this.levelScene.textureManager);
                        this.levelScene.c(diamond);
                    } else if (items.get(0).a.equals("mush")) {
                        if (this.levelScene.gameContext.mushroomSound != null) {
                            this.levelScene.gameContext.mushroomSound.e();
                        }

                        // Form 0 gets the physics-backed mushroom, built with a fixture def from
                        // d.a. Any other form gets a HiddenFlowerPickup instead.
                        if (this.levelScene.player.form == 0) {
                            HiddenMushroomPowerUp mushroom = new HiddenMushroomPowerUp(this, this.z(), this.A() + 10.0F, this.levelScene.gameContext.mushroomRegion, this.levelScene.textureManager, this.levelScene.physicsWorld,
                                    org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short)4, (short)129));
                            this.levelScene.enemyLayer.c(mushroom);
                        } else {
                            HiddenFlowerPickup pickup = new HiddenFlowerPickup(this, this.z(), this.A() + 11.0F, this.levelScene.gameContext.flowerShotRegion, this.levelScene.textureManager);
                            this.levelScene.enemyLayer.c(pickup);
                        }
                    } else if (items.get(0).a.equals("baloon")) {
                        // The balloon starts at y 800 over the block's z(). Its l runs over 2.0
                        // from the balloon's A() to the block's A() + 160 and carries the
                        // BalloonCallback, which attaches the launch check later.
                        org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z(), 800.0F, this.levelScene.gameContext.balloonRegion, this.levelScene.textureManager);
                        balloon.J();
                        if (this.levelScene.gameContext.balloonSound != null) {
                            this.levelScene.gameContext.balloonSound.e();
                        }

                        balloon.a(new l(2.0F, balloon.A(), this.A() + 160.0F, new BalloonCallback(this, balloon)));
                        // The two o entries mirror each other, 0.95 to 1.05 and then 1.05 to 0.95,
                        // so the sequence wrapped in i ends on the values it started from.
                        org.andengine.c.a.h[] wobble = new org.andengine.c.a.h[]{new o(1.0F, 0.95F, 1.05F), new o(1.0F, 1.05F, 0.95F)};
                        p wobbleSequence = new p(wobble);
                        balloon.a(new org.andengine.c.a.i(wobbleSequence));
                        this.levelScene.c(balloon);
                    }
                }
            }

            // The count rises for each revealed block, whatever its item.
            ++this.levelScene.hiddenBlocksFound;
            this.body.setActive(true);
            // The unlock runs only while hiddenFound is still false and the scene's client is
            // connected. The flag is written with commit right after, so later finds skip this
            // step.
            if (!this.levelScene.levelPrefs.getBoolean("hiddenFound", false) && this.levelScene.gameContext.googleApiClient.isConnected()) {
                Games.Achievements.unlock(GameResources.getInstance().googleApiClient, GameResources.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
                this.levelScene.levelPrefs.edit().putBoolean("hiddenFound", true).commit();
            }

            // In solid mode the grid was not updated above, and update() runs here instead.
            if (this.levelScene.solid) {
                this.update();
            }
        }

    }
}
