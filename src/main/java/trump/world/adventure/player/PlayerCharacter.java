/*
 * Abstract player sprite driven by a Box2D body. The constructor builds a polygon fixture sized
 * from the sprite, a foot sensor and a separate line body, then registers a connector whose
 * per-step update applies fall acceleration, damping, horizontal speed and camera follow. form
 * picks one of two state sets for aL (0, 9, 32 or 11, 20, 33) and the tall or short shape;
 * changeForm and shrink rebuild the fixture or run scale and flip modifiers through
 * playTransition. enterPipe, exitPipe and ascendFrom make the body kinematic, run a movement
 * modifier, then through a 0.3 b handler swap music, reposition body and camera and restore
 * dynamics. Music goes through levelScene.currentMusic, with savedMusic and previousMusic holding
 * what to put back.
 */
package trump.world.adventure.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b.b;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

public abstract class PlayerCharacter extends org.andengine.c.e.a_2 {
	// ===========================================================
	// Fields
	// ===========================================================
	org.andengine.a.b.a_2 previousMusic;
	/**
	 * Holds the music that was playing before a pipe or ascend sequence;
	 * exitPipe and PipeExitCallback put it back as current music.
	 */
	private org.andengine.a.b.a_2 savedMusic;

	public boolean visible = false;
	public boolean moving = false;
	private boolean facingRight = true;
	/**
	 * When true, the connector adds 4 to every horizontal speed it sets.
	 */
	private boolean boosted = false;
	/**
	 * When true, jump() raises jumpVelocity to jumpVelocityMax (40) before launching.
	 */
	private boolean velocityCapped = false;
	public boolean busy = false;
	/**
	 * Above 0, updateAnimation uses the frame-duration lists and crouch applies; land sets it to
	 * 1, leaveGround to 0, and the pipe and level-end sequences set 1.
	 */
	public int jumpCount = 0;
	/**
	 * Incremented by each jump and reset to 0 by land.
	 */
	public long ticks = 0;
	public int health = 0;
	public boolean transitioning = false;
	public boolean invincible = false;
	public boolean jumping = false;
	public boolean grounded = false;

	public boolean dead = false;

	/**
	 * Swim speeds used by the connector: runSpeedLow (5) while jumpCount > 0, runSpeedHigh (8)
	 * otherwise.
	 */
	private int runSpeedLow = 5;
	private int runSpeedHigh = 8;

	/**
	 * 11 is the normal land speed; transitions hold it at 0 while they play and restore the
	 * captured value at their end.
	 */
	public int runSpeed = 11;
	public int form = 0;
	public boolean loaded = false;

	/**
	 * baseScale and squashScale are the two ends of the scale modifiers in playTransition; the
	 * constructor passes squashScale to g() when form > 0.
	 */
	private float baseScaleX = 0.69f;
	private float baseScaleY = 0.69f;
	private float squashScale = 0.9f;

	public boolean swimming = false;

	private boolean attacking = false;
	public boolean exiting = false;

	/**
	 * Lets updateAnimation's swim branch call a() again even while U is set; cleared after that
	 * call.
	 */
	private boolean animDirty = false;

	float scale = 1;
	long frameTime = 60l;
	/**
	 * Nine entries, a 0 then eight of frameTime (60); the air lists have twenty entries, the first
	 * twelve 0, and are the form 2 versions.
	 */
	long[] idleFrames = { 0l, frameTime, frameTime, frameTime, frameTime, frameTime, frameTime, frameTime, frameTime };
	long[] airFrames = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, frameTime, frameTime, frameTime, frameTime, frameTime, frameTime, frameTime, frameTime };

	/**
	 * Same layouts at 30 per entry, chosen when runSpeed isn't 11 and the player isn't crouching.
	 */
	long walkFrameTime = 30l;
	long[] walkFrames = { 0l, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime };
	long[] walkAirFrames = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime, walkFrameTime };

	/**
	 * Same layouts at 100 per entry, chosen while swimming.
	 */
	long swimFrameTime = 100l;
	long[] swimFrames = { 0, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime };
	long[] swimAirFrames = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime, swimFrameTime };

	public boolean crouching = false;

	/**
	 * Second velocity component set by jump(): 20, or 40 once velocityCapped has raised it.
	 */
	public int jumpVelocity = 20;
	public int speedCap = 17;
	int jumpVelocityMax = 40;

	public float targetX = 0;
	public boolean jumpCharged = false;
	public boolean hovering = false;

	/**
	 * Velocity captured when a transition freezes a jumping player; only its second component is
	 * put back.
	 */
	private com.badlogic.gdx.a.a_2 savedVelocity = new com.badlogic.gdx.a.a_2();
	public boolean frozen = false;

	public org.andengine.d.a.a.e physicsWorld;
	/**
	 * Filter values set in the constructor (mask 1995, category 2) and reused by rebuildFixture so
	 * resized fixtures collide the same way.
	 */
	private short collisionMask;
	private short collisionCategory;
	public b shadow;
	public org.andengine.b.a.a_2 camera;

	Fixture bodyFixture;

	public Body body;
	/**
	 * Separate body tagged "line" that syncLineBody and the connector move horizontally with
	 * camera.b().
	 */
	private Body lineBody;

	public org.andengine.d.a.a.b connector;

	public void syncLineBody() {
		// Keeps the line body's vertical world center and replaces only the first coordinate, e.g.
		// camera.b() 640 gives 20.
		this.lineBody.setTransform(new com.badlogic.gdx.a.a_2(this.camera.b() / 32.0f, this.lineBody.getWorldCenter().b), 0);
	}

	org.andengine.a.b.a_2 getSavedMusic() {
		return this.savedMusic;
	}

	/**
	 * Returns 1 when runSpeed is 11, otherwise 2, including while a transition holds it at 0.
	 */
	public int getRunMode() {
		return (this.runSpeed == 11 ? 1 : 2);
	}

	public void resetRunSpeed() {
		// A runSpeed of 0 means a transition is playing; it is left alone so that transition's end
		// listener restores its own captured value.
		if (this.runSpeed != 0)
			this.runSpeed = 11;
		// The animation is only refreshed while U is set.
		if (this.U) {
			this.updateAnimation();
		}
	}

	// play animation for player form
	public void changeForm(int form) {
		if (GameResources.getInstance().growSound != null)
			GameResources.getInstance().growSound.e();

		// Form 1 rebuilds the tall fixture, which plays transition 0; form 2 keeps the fixture and
		// plays the flip transition 2; any other value only plays the sound.
		if (form == 1) {
			rebuildFixture(false);
			this.form = 1;

		} else if (form == 2) {
			// this.form still holds the old value inside playTransition(2), so coming from form 1
			// the flip repeats 5 times.
			playTransition(2);
			this.form = 2;
		}
	}

	public void enterPipe(float targetX, float leftX, final GameScene scene, float cameraMaxX) {
		if (!this.exiting) {
			// Ending invincibility first puts previousMusic back as current music, so that track,
			// not the star music, is the one saved into savedMusic later.
			endInvincibility();
			if (GameResources.getInstance().pipeSound != null)
				GameResources.getInstance().pipeSound.e();
			// A kinematic body ignores gravity and forces, so it stays put while the l modifier
			// moves the sprite from A() to A()-150; the body is moved to match when the modifier
			// ends.
			this.body.setType(BodyType.KinematicBody);
			this.transitioning = true;
			this.exiting = true;
			this.attacking = true;
			a(new org.andengine.c.a.l(1.5f, this.A(), this.A() - 150, new org.andengine.c.a.h.a_2() {
				public void a(Object pItem) {
					PlayerCharacter.this.crouch();
				}

				public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
					// Divides sprite coordinates by 32 to move the body to where the sprite ended.
					PlayerCharacter.this.body.setTransform(PlayerCharacter.this.z() / 32.0f, PlayerCharacter.this.A()
							/ 32.0f, 0);
					GameResources.getInstance().levelScene.fadeFromBlack();

					PlayerCharacter.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
							GameResources.getInstance().levelScene.bonusBackground.b(true);
							PlayerCharacter.this.savedMusic = GameResources.getInstance().levelScene.currentMusic;
							if (GameResources.getInstance().levelScene.currentMusic != null)
								GameResources.getInstance().levelScene.currentMusic.f();
							// levelType 0 picks undergroundMusic and 2 pipeMusic; any other type
							// leaves currentMusic as is, so the same track gets f(), then k() and
							// e().
							if (scene.levelType == 0)
								GameResources.getInstance().levelScene.currentMusic = GameResources.getInstance().undergroundMusic;
							else if (scene.levelType == 2)
								GameResources.getInstance().levelScene.currentMusic = GameResources.getInstance().pipeMusic;
							if (GameResources.getInstance().levelScene.currentMusic != null)
								GameResources.getInstance().levelScene.currentMusic.k();
							if (!PlayerCharacter.this.dead && GameResources.getInstance().levelScene.currentMusic != null)
								GameResources.getInstance().levelScene.currentMusic.e();
							PlayerCharacter.this.body.setType(BodyType.DynamicBody);

							// camera.a receives leftX + 64 and cameraMaxX and keeps its current
							// d() value.
							PlayerCharacter.this.camera.a(leftX + 64, cameraMaxX,
									PlayerCharacter.this.camera.d());

							// Places the body at targetX and a height of 750, which is 23.4375 in
							// body units.
							PlayerCharacter.this.body.setTransform(targetX / 32.0f, 750 / 32.0f, 0);

							scene.unlockInput();

							PlayerCharacter.this.exiting = false;

							// animations
							if (PlayerCharacter.this.swimming) {
								PlayerCharacter.this.setFallAnimation();
							} else {
								PlayerCharacter.this.jumpCount = 1;
								PlayerCharacter.this.setFallAnimation();
							}
							PlayerCharacter.this.transitioning = false;
						}
					}));

				}
			}));
		}
	}

	/**
	 * Reverse of enterPipe: input is locked, the player slides out over 1.5 s, then after 0.3
	 * s is placed at the target and slides a second time before dynamics return.
	 */
	public void exitPipe(final float targetX, final float targetY, final float cameraMaxX, final GameScene scene) {
		// Nothing happens while exiting is set, so a repeated trigger during the sequence is
		// ignored.
		if (!this.exiting) {
			if (GameResources.getInstance().pipeSound != null)
				GameResources.getInstance().pipeSound.e();
			this.body.setType(BodyType.KinematicBody);
			this.stopMoving();
			this.crouch();
			this.exiting = true;
			this.transitioning = true;
			// Input stays locked until the final slide's end listener calls unlockInput.
			scene.lockInput();
			a(new org.andengine.c.a.l(1.5f, this.A(), this.A() - 150, new org.andengine.c.a.h.a_2() {
				public void a(Object pItem) {
					PlayerCharacter.this.crouch();
				}

				public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
					if (GameResources.getInstance().levelScene.currentMusic != null) {
						GameResources.getInstance().levelScene.currentMusic.f();
					}

					// savedMusic comes from enterPipe or ascendFrom; when it is null the k() and
					// e() calls are skipped and no track is started.
					GameResources.getInstance().levelScene.currentMusic = PlayerCharacter.this.savedMusic;
					if (GameResources.getInstance().levelScene.currentMusic != null) {
						GameResources.getInstance().levelScene.currentMusic.k();
					}
					if (!PlayerCharacter.this.dead && GameResources.getInstance().levelScene.currentMusic != null) {
						GameResources.getInstance().levelScene.currentMusic.e();
					}
					PlayerCharacter.this.body.setTransform(PlayerCharacter.this.z() / 32.0f, PlayerCharacter.this.A()
							/ 32.0f, 0);
					GameResources.getInstance().levelScene.fadeFromBlack();
					PlayerCharacter.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
							// Second phase: the body jumps to targetX, targetY, the camera gets
							// targetX - 600 and the line body follows the new camera.
							PlayerCharacter.this.body.setTransform(targetX / 32.0f, targetY / 32.0f, 0);
							PlayerCharacter.this.camera.a(targetX - 600, cameraMaxX, PlayerCharacter.this.camera.d());
							PlayerCharacter.this.syncLineBody();
							// The slide runs from 572 - targetY to 764 - targetY, a span of 192;
							// targetY 300 gives 272 to 464.
							PlayerCharacter.this.a(new org.andengine.c.a.l(1.5f, 572 - targetY,
									704 - targetY + 60, new org.andengine.c.a.h.a_2() {

										@Override
										public void a(Object pItem) {
											PlayerCharacter.this.setStandAnimation();
										}

										@Override
										public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
											GameResources.getInstance().levelScene.bonusBackground.b(false);

											// Only the first coordinate comes from targetX; the
											// second is the sprite's A() after the slide.
											PlayerCharacter.this.body.setTransform(targetX / 32.0f, PlayerCharacter.this.A()
													/ 32.0f, 0);

											PlayerCharacter.this.body.setType(BodyType.DynamicBody);
											scene.unlockInput();
											PlayerCharacter.this.transitioning = false;
											PlayerCharacter.this.attacking = false;
											PlayerCharacter.this.exiting = false;
											PlayerCharacter.this.jumpCount = 1;
											PlayerCharacter.this.setStandAnimation();
											PlayerCharacter.this.transitioning = false;
											// The level's uiState is marked visible once the
											// player is back under control.
											GameResources.getInstance().levelScene.uiState.visible = true;
										}

									}));
						}
					}));
				}
			}));
		}
	}

	/**
	 * Unlike the pipe methods, this one has no exiting guard and runs each time it is called.
	 */
	public void ascendFrom(org.andengine.c.e.e ref, final float x, float leftX, float cameraMaxX) {
		this.endInvincibility();
		this.transitioning = true;

		if (GameResources.getInstance().ascendSound != null)
			GameResources.getInstance().ascendSound.e();
		this.attacking = true;
		this.exiting = true;
		this.body.setType(BodyType.KinematicBody);
		this.stopMoving();

		// center with pivot based on state
		float pX;
		float pY;
		// Offsets depend on form: -31 and +16 when form > 0, -29 and +37 otherwise. With ref at
		// z() 500, A() 200 and D() 64 in form 0, pX is 471 and pY is 200 - 32 + 37 = 205.
		if (this.form > 0) {
			pX = ref.z() - 31;
			pY = (ref.A() - this.D() / 2.0f + 16);
		} else {
			pX = ref.z() - 29f;
			pY = (ref.A() - this.D() / 2.0f + 37);
		}
		// Body and sprite are both set so they start from the same spot.
		this.body.setTransform(pX / 32.0f, pY / 32.0f, 0);
		this.c(pY);
		this.b(pX);

		this.d(false);
		// End value is 900 minus the gap between ref and the player; ref.A() 200 and player A()
		// 205 give 900 - (-5) = 905.
		float maxYStretch = ref.A() - this.A();
		maxYStretch = 900 - maxYStretch;
		this.a(new org.andengine.c.a.l(2.0f, this.A(), maxYStretch, new org.andengine.c.a.h.a_2() {
			public void a(Object pItem) {
				PlayerCharacter.this.setFallAnimation();
			}

			public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
				PlayerCharacter.this.body.setTransform(PlayerCharacter.this.z() / 32.0f, PlayerCharacter.this.A()
						/ 32.0f, 0);
				GameResources.getInstance().levelScene.fadeFromBlack();
				PlayerCharacter.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
					@Override
					public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
						// The level music is kept in savedMusic so exitPipe or PipeExitCallback
						// can bring it back after the bonus area.
						PlayerCharacter.this.savedMusic = GameResources.getInstance().levelScene.currentMusic;
						if (GameResources.getInstance().levelScene.currentMusic != null)
							GameResources.getInstance().levelScene.currentMusic.f();
						GameResources.getInstance().levelScene.currentMusic = GameResources.getInstance().bonusMusic;
						if (GameResources.getInstance().levelScene.currentMusic != null)
							GameResources.getInstance().levelScene.currentMusic.k();
						if (!PlayerCharacter.this.dead && GameResources.getInstance().levelScene.currentMusic != null)
							GameResources.getInstance().levelScene.currentMusic.e();
						GameResources.getInstance().levelScene.bonusBackground.b(true);
						// Places the body at x and a height of 500, which is 15.625 in body units.
						PlayerCharacter.this.body.setTransform(x / 32.0f, 500 / 32.0f,
								0);
						PlayerCharacter.this.body.setType(BodyType.DynamicBody);

						PlayerCharacter.this.camera.a(leftX + 64, cameraMaxX,
								PlayerCharacter.this.camera.d());

						PlayerCharacter.this.attacking = false;
						PlayerCharacter.this.exiting = false;
						PlayerCharacter.this.transitioning = false;

					}
				}));

			}
		}));

	}

	/**
	 * Box2D fixtures cannot be resized, so the fixture is destroyed and built again. small true
	 * gives the short shape (no head offset), false the tall shape (head at 0.56 of height).
	 */
	private void rebuildFixture(boolean small) {
		// The old fixture is destroyed first so the body does not keep both shapes.
		this.body.destroyFixture(bodyFixture);

		float headConstraint;

		if (small) {
			// Short shape plays transition 1 and tall plays 0; form itself is set by the callers,
			// shrink before this call and changeForm after it.
			playTransition(1);
			headConstraint = 0.0f;
		} else {
			headConstraint = .56f;
			playTransition(0);
		}
		// With B() 64 and D() 96: width 1.2 and height 1.35, so sides at ±0.408, bottom at -1.323
		// and top at 0.756 for tall or 0 for short.
		final float playerWidth = this.B() * 0.6f / 32.0f;
		final float playerHeight = this.D() * 0.45f / 32.0f;
		final float playerOffsetY = headConstraint * playerHeight + 0;
		final float halfHeight = -playerHeight * 4.9f / 5.0f;
		final float halfWidth = -playerWidth * 1.7f / 5.0f;
		final float halfPoly = playerWidth * 1.7f / 5.0f;
		// Vertices run counter-clockwise from the bottom right corner.
		final com.badlogic.gdx.a.a_2[] playerVertices = {
				new com.badlogic.gdx.a.a_2(halfPoly, halfHeight),
				new com.badlogic.gdx.a.a_2(halfPoly, playerOffsetY),
				new com.badlogic.gdx.a.a_2(halfWidth, playerOffsetY),
				new com.badlogic.gdx.a.a_2(halfWidth, halfHeight) };

		PolygonShape playerShape = new PolygonShape();
		playerShape.set(playerVertices);

		FixtureDef playerFixtureDef = new FixtureDef();
		playerFixtureDef.shape = playerShape;
		playerFixtureDef.filter.categoryBits = this.collisionCategory;
		playerFixtureDef.filter.maskBits = this.collisionMask;
		playerFixtureDef.isSensor = false;
		playerFixtureDef.friction = 1;
		playerFixtureDef.restitution = 0;

		bodyFixture = body.createFixture(playerFixtureDef);
		// Same "playerBody" tag as the fixture made in the constructor.
		bodyFixture.setUserData("playerBody");

		// The fixture keeps its own copy of the shape, so the shape can be disposed here.
		playerShape.dispose();
	}

	private void playTransition(final int i) {
		// busy stops updateAnimation and the connector's damping change until the end listener;
		// transitioning is cleared by a separate 1.0 b handler, not by the modifier.
		this.busy = true;
		this.transitioning = true;
		if (i == 0) {
			// Mode 0 repeats, 3 times, two o modifiers built from squashScale and base scale
			// values; mode 1 uses the same values in the other order.
			a(new org.andengine.c.a.i(new p(new o(this.squashScale, this.baseScaleX, this.squashScale, this.baseScaleY), new o(this.baseScaleX, this.squashScale, this.baseScaleY,
					this.squashScale)), 3, new org.andengine.c.a.h.a_2() {
				// Captured when the listener is built, before the start callback sets it to 0, so
				// the end callback can restore it. Built while another transition plays, it holds
				// that one's 0, and the restore is left to that transition's end callback.
				int savedRunSpeed = PlayerCharacter.this.runSpeed;

				public void a(Object pItem) {
					PlayerCharacter.this.runSpeed = 0;

					// freeze a jumping player in place while the transition plays
					if (PlayerCharacter.this.aL == 9 || PlayerCharacter.this.aL == 20) {
						PlayerCharacter.this.frozen = true;
						PlayerCharacter.this.savedVelocity = new com.badlogic.gdx.a.a_2(
								PlayerCharacter.this.body.getLinearVelocity());
						PlayerCharacter.this.body.setType(BodyType.KinematicBody);
						PlayerCharacter.this.body.setLinearVelocity(0, 0);
					} else {
						PlayerCharacter.this.d(PlayerCharacter.this.aL);
					}
				}

				public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
					if (PlayerCharacter.this.frozen == true) {
						// Unfreezing drops the first velocity component and restores only the
						// saved second one.
						PlayerCharacter.this.body.setLinearVelocity(0, PlayerCharacter.this.savedVelocity.b);
						PlayerCharacter.this.body.setType(BodyType.DynamicBody);
						PlayerCharacter.this.frozen = false;
					}
					if (this.savedRunSpeed != 0)
						PlayerCharacter.this.runSpeed = this.savedRunSpeed;
					PlayerCharacter.this.busy = false;

					// resume the run animation unless in a jump frame
					if (PlayerCharacter.this.aL != 9 && PlayerCharacter.this.aL != 20 && PlayerCharacter.this.moving) {
						PlayerCharacter.this.updateAnimation();
					}

				}
			}));
		} else if (i == 1) {
			// Swimming with jumpCount 0 or below skips the scale modifiers: scale is set at once
			// and animDirty makes updateAnimation call a() again for the swim frames.
			if (!this.swimming || this.jumpCount > 0) {
				a(new org.andengine.c.a.i(new p(new o(this.baseScaleX, this.squashScale, this.baseScaleY, this.squashScale), new o(this.squashScale, this.baseScaleX, this.squashScale, this.baseScaleY)),
						3, new org.andengine.c.a.h.a_2() {
							int savedRunSpeed = PlayerCharacter.this.runSpeed;

							public void a(Object pItem) {
								PlayerCharacter.this.runSpeed = 0;
								// aL % 11 maps form 2 states onto form 0 ones, e.g. 20 to 9 and 11
								// to 0, since shrink has already set form 0.
								PlayerCharacter.this.aL = PlayerCharacter.this.aL % 11;
								if (PlayerCharacter.this.aL == 9 || PlayerCharacter.this.aL == 20) {
									PlayerCharacter.this.frozen = true;
									PlayerCharacter.this.savedVelocity = new com.badlogic.gdx.a.a_2(
											PlayerCharacter.this.body.getLinearVelocity());
									PlayerCharacter.this.body.setType(BodyType.KinematicBody);
									PlayerCharacter.this.body.setLinearVelocity(0, 0);
								} else {
									PlayerCharacter.this.d(PlayerCharacter.this.aL);
								}
							}

							public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
								if (PlayerCharacter.this.frozen == true) {
									PlayerCharacter.this.body.setLinearVelocity(0, PlayerCharacter.this.savedVelocity.b);
									PlayerCharacter.this.body.setType(BodyType.DynamicBody);
									PlayerCharacter.this.frozen = false;
								}
								if (this.savedRunSpeed != 0)
									PlayerCharacter.this.runSpeed = this.savedRunSpeed;
								PlayerCharacter.this.busy = false;

								// resume the run animation unless in a jump frame
								if (PlayerCharacter.this.aL != 9 && PlayerCharacter.this.aL != 20 && PlayerCharacter.this.moving) {
									PlayerCharacter.this.updateAnimation();
								}

							}
						}));
			} else {
				this.e(this.baseScaleX);
				this.f(this.baseScaleY);
				animDirty = true;
				updateAnimation();

				// This branch clears busy at once; transitioning still waits for the 1.0 handler
				// below.
				this.busy = false;
			}
		} else if (i == 2) {
			int frames;
			if (this.form == 2) {
				// Counted from the form before the caller updates it: 4 when already form 2, else
				// 5.
				frames = 4;
			} else {
				frames = 5;
			}
			a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.1f, new org.andengine.c.a.h.a_2() {
				public void a(Object pItem) {
					// Each step adds 11 mod 22, toggling between the two state sets for aL below
					// 22, e.g. 9 to 20 to 9; five steps end on the other set and four come back to
					// the start.
					PlayerCharacter.this.aL = (PlayerCharacter.this.aL + 11) % 22;
				}

				public void a(org.andengine.g.g.g pPathModifier, Object pItem) {

				}
			}), frames, new org.andengine.c.a.h.a_2() {
				int savedRunSpeed = PlayerCharacter.this.runSpeed;

				public void a(Object pItem) {
					PlayerCharacter.this.runSpeed = 0;
					if (PlayerCharacter.this.aL == 9 || PlayerCharacter.this.aL == 20) {
						PlayerCharacter.this.frozen = true;
						PlayerCharacter.this.savedVelocity = new com.badlogic.gdx.a.a_2(
								PlayerCharacter.this.body.getLinearVelocity());
						PlayerCharacter.this.body.setType(BodyType.KinematicBody);
						PlayerCharacter.this.body.setLinearVelocity(0, 0);
					} else {
						PlayerCharacter.this.d(PlayerCharacter.this.aL);
					}
				}

				public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
					if (PlayerCharacter.this.frozen == true) {
						PlayerCharacter.this.body.setLinearVelocity(0, PlayerCharacter.this.savedVelocity.b);
						PlayerCharacter.this.body.setType(BodyType.DynamicBody);
						PlayerCharacter.this.frozen = false;
					}
					if (this.savedRunSpeed != 0)
						PlayerCharacter.this.runSpeed = this.savedRunSpeed;
					PlayerCharacter.this.busy = false;

					// resume the run animation unless in a jump frame
					if (PlayerCharacter.this.aL != 9 && PlayerCharacter.this.aL != 20 && PlayerCharacter.this.moving) {
						PlayerCharacter.this.updateAnimation();
					}
				}
			}));
		}

		// Clears transitioning after 1.0 whether or not the modifier has ended.
		this.a(new org.andengine.b.b.b.b(1.0f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
				PlayerCharacter.this.transitioning = false;
			}
		}));
	}

	public void startMoving(boolean dir) {
		// true faces right; the connector reads moving and facingRight on each step.
		this.facingRight = dir;
		this.moving = true;
	}

	public void stopMoving() {
		// Ignored once health is 0 or below.
		if (this.health > 0) {
			moving = false;
			// Only a grounded player is switched to the stand state; the first velocity component
			// is zeroed either way and the second kept.
			if (this.grounded) {
				if (this.form == 2) {
					d(11);
				} else {
					d(0);
				}
			}
			this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(0, this.body.getLinearVelocity().b));
		}
	}

	public void updateAnimation() {
		// Alive, not busy and jumpCount > 0 selects a duration list by form, swimming and run
		// mode, e.g. runSpeed 2 while not crouching gives the walk list. Otherwise, only while
		// swimming, a() is called with frames 28–31 in form 2 or 24–27.
		if (this.jumpCount > 0 && this.health > 0 && !this.busy) {
			if (this.form == 2) {
				if (this.swimming) {
					a(swimAirFrames, null);
				} else {
					if (this.runSpeed != 11 && !this.crouching) {
						a(walkAirFrames, null);
					} else {
						a(airFrames, null);
					}
				}
			} else {
				if (this.swimming) {
					a(swimFrames, null);
				} else {
					if (this.runSpeed != 11 && !this.crouching) {
						a(walkFrames, null);
					} else {
						a(idleFrames, null);
					}
				}
			}
		} else if (this.swimming) {
			if (this.form == 2) {
				long[] frames = { 120, 120, 120, 120 };
				// animDirty lets a forced refresh through even when U is set and is cleared right
				// after.
				if (!this.U || this.animDirty) {
					a(frames, 28, 31, false);
					this.animDirty = false;
				}
			} else {
				long[] frames = { 120, 120, 120, 120 };
				if (!this.U || this.animDirty) {
					a(frames, 24, 27, false);
					this.animDirty = false;
				}
			}
		}
	}

	public void setSwimAnimation() {
		if (this.swimming) {
			if (this.form == 2) {
				long[] frames = { 120, 120, 120, 120 };
				if (!this.U) {
					a(frames, 28, 31, true);
				}
			} else {
				long[] frames = { 120, 120, 120, 120 };
				if (!this.U) {
					a(frames, 24, 27, true);
				}
			}
		} else {
			// Outside water only a dynamic body gets the fall state, so kinematic pipe and ascend
			// sequences keep theirs.
			if (body.getType() == BodyType.DynamicBody) {
				if (this.form == 2) {
					this.aL = 20;
				} else {
					this.aL = 9;
				}
			}
		}
	}

	public void jump() {
		// Blocked when health is 0 or below.
		if (this.health > 0 && !this.invincible) {
			this.ticks++;
			this.jumpCharged = false;
			if (this.velocityCapped) {
				this.jumpVelocity = this.jumpVelocityMax;
			}
			// Keeps the first velocity component and replaces the second with jumpVelocity, e.g.
			// 20, or 40 once velocityCapped has applied.
			this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(this.body.getLinearVelocity().a, this.jumpVelocity));

			if (this.form == 2) {
				d(20);
			} else {
				d(9);
			}
		}
	}

	public void crouch() {
		// Only applies with jumpCount > 0: 33 in form 2, 32 otherwise.
		if (this.jumpCount > 0) {
			if (this.form == 2) {
				this.aL = 33;
			} else {
				this.aL = 32;
			}
		}
	}

	public void land() {
		this.jumpCount = 1;
		this.ticks = 0;
	}

	public void leaveGround() {
		// A jumpCount of 0 makes updateAnimation skip the duration lists and crouch do nothing.
		this.jumpCount = 0;
		if (this.jumpCount < 0) {
			this.jumpCount = 0;
		}
	}

	public void setStandAnimation() {
		if (this.form == 2) {
			this.aL = 11;
		} else {
			this.aL = 0;
		}
	}

	public void setFallAnimation() {
		if (!this.swimming) {
			if (body.getType() == BodyType.DynamicBody) {
				if (this.form == 2) {
					this.aL = 20;
				} else {
					this.aL = 9;
				}
			}
		} else {
			if (body.getType() == BodyType.DynamicBody) {
				setSwimAnimation();
			}
		}
	}

	public int shrink() {
		// Returns 1 when form was above 0 and is now 0 with the short fixture, else 0 with nothing
		// changed; form is set before rebuildFixture so transition 1's aL % 11 maps to form 0
		// states.
		int successful = 0;
		if (this.form > 0) {
			if (GameResources.getInstance().shrinkSound != null)
				GameResources.getInstance().shrinkSound.e();
			this.form = 0;
			rebuildFixture(true);
			successful = 1;
		}

		return successful;
	}

	public void blink() {
		this.transitioning = true;
		// Repeats a pair of a_2 modifiers (0.1 with 1 to 0, then 0 to 1) 8 times and clears
		// transitioning at the end.
		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.a_2(.1f, 1, 0), new org.andengine.c.a.a_2(.1f, 0, 1)), 8, new org.andengine.c.a.h.a_2() {

			public void a(Object pItem) {

			}

			public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
				PlayerCharacter.this.transitioning = false;
			}
		}));

	}

	/**
	 * Saves the current music, plays the invincibility music, and flashes colour 50 times.
	 * invincible blocks jumping until the flashing ends.
	 */
	public void startInvincibility() {
		previousMusic = GameResources.getInstance().levelScene.currentMusic;
		if (GameResources.getInstance().levelScene.currentMusic != null) {
			GameResources.getInstance().levelScene.currentMusic.f();
		}

		// starMusic becomes current and gets k() when non-null; e() waits for the flashing
		// modifier's start listener.
		GameResources.getInstance().levelScene.currentMusic = GameResources.getInstance().starMusic;
		if (GameResources.getInstance().levelScene.currentMusic != null) {
			GameResources.getInstance().starMusic.k();
		}
		this.transitioning = true;

		this.invincible = true;
		// Pairs b modifiers between L() and org.andengine.g.a.c.a_2.h in both directions and
		// repeats them 50 times.
		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.b(L(), org.andengine.g.a.c.a_2.h), new org.andengine.c.a.b(org.andengine.g.a.c.a_2.h, L())), 50, new org.andengine.c.a.h.a_2() {

			public void a(Object pItem) {

				if (GameResources.getInstance().starMusic != null) {
					GameResources.getInstance().starMusic.e();
				}
			}

			public void a(org.andengine.g.g.g pPathModifier, Object pItem) {
				// Checked because endInvincibility may already have ended invincibility and restored the
				// music; this stops it being restored twice.
				if (PlayerCharacter.this.invincible) {
					PlayerCharacter.this.invincible = false;
					PlayerCharacter.this.transitioning = false;

					// previousMusic is current again at once, but k() and g() run 0.6 later; g()
					// is skipped while musicLocked or dead.
					GameResources.getInstance().levelScene.currentMusic = PlayerCharacter.this.previousMusic;
					PlayerCharacter.this.a(new org.andengine.b.b.b.b(0.6f, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
							if (GameResources.getInstance().levelScene.currentMusic != null) {
								GameResources.getInstance().levelScene.currentMusic.k();
							}
							if (!GameResources.getInstance().levelScene.musicLocked && !PlayerCharacter.this.dead
									&& GameResources.getInstance().levelScene.currentMusic != null) {
								GameResources.getInstance().levelScene.currentMusic.g();
							}
						}
					}));
				}
			}
		}));
	}

	public void endInvincibility() {
		// Does nothing unless invincible; the restored track gets k() only, without the g() call
		// the timed restore makes.
		if (this.invincible) {
			if (GameResources.getInstance().starMusic != null) {
				GameResources.getInstance().starMusic.f();
			}
			this.invincible = false;
			this.transitioning = false;
			GameResources.getInstance().levelScene.currentMusic = previousMusic;
			if (GameResources.getInstance().levelScene.currentMusic != null) {
				GameResources.getInstance().levelScene.currentMusic.k();
			}
		}

	}

	/**
	 * Called by the connector when the sprite's A() drops to -D()/2 or lower while neither exiting
	 * nor dead.
	 */
	public abstract void onFallDeath();

	public PlayerCharacter(float pX, float pY, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.b.a.a_2 camera, org.andengine.d.a.a.e physicsWorld,
 FixtureDef fixtureDef, FixtureDef lineFixture, FixtureDef jumpSensor, int form) {
		super(pX, pY, GameResources.getInstance().playerRegion, pVertexBufferObjectManager);
		this.physicsWorld = physicsWorld;

		// collision categories refer to which category the object belongs to
		// collision mask refers to the categories which the object reacts to
		this.collisionMask = 1995;
		this.collisionCategory = 2;

		this.form = form;
		J();
		if (form > 0) {
			this.g(this.squashScale);
		} else {
			this.e(this.baseScaleX);
			this.f(this.baseScaleY);
		}

		// attached to the player so it follows it
		this.shadow = new b(this.B() / 2, this.D() / 2 - 10, this.B() * 0.5f, this.D() * 0.7f,
				pVertexBufferObjectManager);
		this.shadow.h(0);
		c(this.shadow);

		this.camera = camera;
		float headConstraint;
		// form mult
		if (form > 0) {
			headConstraint = .56f;
		} else {
			headConstraint = 0.0f;
		}
		final float playerWidth = this.B() * 0.6f / 32.0f;
		final float playerHeight = this.D() * 0.45f / 32.0f;
		final float playerOffsetY = headConstraint * playerHeight + 0;
		final float halfHeight = -playerHeight * 4.9f / 5.0f;
		final float halfWidth = -playerWidth * 1.7f / 5.0f;
		final float halfPoly = playerWidth * 1.7f / 5.0f;
		final com.badlogic.gdx.a.a_2[] playerVertices = {
				new com.badlogic.gdx.a.a_2(halfPoly, halfHeight),
				new com.badlogic.gdx.a.a_2(halfPoly, playerOffsetY),
				new com.badlogic.gdx.a.a_2(halfWidth, playerOffsetY),
				new com.badlogic.gdx.a.a_2(halfWidth, halfHeight) };

		// Same vertex formula as rebuildFixture, tall when form > 0; fixtureDef supplies the
		// fixture settings, whose filter rebuildFixture later replaces with the stored values.
		this.body = org.andengine.d.a.a.d.a(physicsWorld, this, playerVertices,
				BodyType.DynamicBody, fixtureDef);
		// bodyFixture tracks the main fixture so rebuildFixture can destroy it; the foot sensor
		// added below is never replaced.
		bodyFixture = body.getFixtureList().get(0);

		this.body.setUserData("player");

		// Fixed rotation keeps the box upright and bullet mode gives the body continuous collision
		// detection.
		this.body.setFixedRotation(true);
		this.body.getFixtureList().get(0).setUserData("playerBody");
		this.body.setBullet(true);
		// foot sensor below the body
		PolygonShape footShape = new PolygonShape();
		// Half-extents 0.606 by 0.3125 centred 1.36 below the body origin, so it spans -1.6725 to
		// -1.0475 vertically.
		footShape.setAsBox(0.606f,
				0.3125f, new com.badlogic.gdx.a.a_2(0f, -1.36f),
				0);
		jumpSensor.shape = footShape;

		this.body.createFixture(jumpSensor).setUserData("foot");
		footShape.dispose();
		this.lineBody = org.andengine.d.a.a.d.a(physicsWorld, 0, 0, 0, 2000, lineFixture);
		lineBody.setUserData("line");

		// Per-step update: after the base update it calls camera.a_(0.1), checks for a fall death,
		// then applies fall acceleration, damping and horizontal movement.
		this.connector = new org.andengine.d.a.a.b(this, this.body, true, false) {
			public void a_(float pSecondsElapsed) {
				super.a_(pSecondsElapsed);

				PlayerCharacter.this.camera.a_(0.1f);
				if (!exiting && !dead && PlayerCharacter.this.A() <= 0 - PlayerCharacter.this.D() / 2) {
					onFallDeath();
				}
				// While the second velocity component is negative on an active dynamic body,
				// damping is 0 and, out of water, 1.5 is subtracted each step, e.g. -4 becomes
				// -5.5.
				if (PlayerCharacter.this.body.getLinearVelocity().b < 0 && PlayerCharacter.this.body.isActive()
						&& PlayerCharacter.this.body.getType() == BodyType.DynamicBody) {
					PlayerCharacter.this.body.setLinearDamping(0);
					if (!PlayerCharacter.this.swimming) {
						PlayerCharacter.this.body.setLinearVelocity(PlayerCharacter.this.body.getLinearVelocity().a,
								PlayerCharacter.this.body.getLinearVelocity().b - 1.5f);
					}
				} else {
					// Otherwise damping is 3, left unchanged while busy.
					if (!busy) {
						PlayerCharacter.this.body.setLinearDamping(3);
					}
				}
				if (PlayerCharacter.this.moving && PlayerCharacter.this.health > 0) {
					int speedBoost;
					if (PlayerCharacter.this.boosted) {
						speedBoost = 4;
					} else {
						speedBoost = 0;
					}
					if (PlayerCharacter.this.body.isActive() && PlayerCharacter.this.body.getType() == BodyType.DynamicBody) {
						if (!PlayerCharacter.this.facingRight) {
							if (PlayerCharacter.this.swimming) {
								// In water runSpeed is ignored: 5 with jumpCount > 0, 8 otherwise,
								// plus 4 when boosted.
								if (PlayerCharacter.this.jumpCount > 0) {
									PlayerCharacter.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(
											-(speedBoost + PlayerCharacter.this.runSpeedLow),
											PlayerCharacter.this.body.getLinearVelocity().b));
								} else {
									PlayerCharacter.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(
											-(speedBoost + PlayerCharacter.this.runSpeedHigh),
											PlayerCharacter.this.body.getLinearVelocity().b));
								}
							} else {
								// On land, speed is boost + runSpeed: 15 or 6 with a boost, 11 or
								// 2 without, and 0 or 4 during a transition.
								PlayerCharacter.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(
										-(speedBoost + PlayerCharacter.this.runSpeed),
										PlayerCharacter.this.body.getLinearVelocity().b));
							}
							PlayerCharacter.this.d(true);
						} else {
							if (PlayerCharacter.this.swimming) {
								if (PlayerCharacter.this.jumpCount > 0) {
									PlayerCharacter.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2((speedBoost + PlayerCharacter.this.runSpeedLow),
											PlayerCharacter.this.body.getLinearVelocity().b));
								} else {
									PlayerCharacter.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(speedBoost + PlayerCharacter.this.runSpeedHigh,
											PlayerCharacter.this.body.getLinearVelocity().b));
								}
							} else {
								PlayerCharacter.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(speedBoost + PlayerCharacter.this.runSpeed,
										PlayerCharacter.this.body.getLinearVelocity().b));
							}

							// if camera is too far behind player, sync
							if (PlayerCharacter.this.z() > 600 && camera.b() < PlayerCharacter.this.z() - 600) {
								if (PlayerCharacter.this.z() < camera.c() - 600) {
									camera.a(PlayerCharacter.this.z() - 600,
											camera.c(), camera.d());
									PlayerCharacter.this.lineBody.setTransform(new com.badlogic.gdx.a.a_2(camera.b() / 32.0f,
											PlayerCharacter.this.lineBody.getWorldCenter().b), 0);
								}
							}
							PlayerCharacter.this.d(false);
						}
					}
				}
			}
		};
		// Registering the connector with the physics world is what makes the per-step update above
		// run; camera.p is then set to this player.
		physicsWorld.a(this.connector);
		camera.p = this;
		// health starts at 2 regardless of form.
		this.health = 2;
	}

}
