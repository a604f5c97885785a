/*
 * Sets up and runs a boss enemy whose integer kind, 1 to 8, picks its size, body shape, movement,
 * sounds and death frames. The constructor builds a four-cornered physics body that starts static
 * and inactive. activate switches the body on, writes shared GameResources state (bossActive, the
 * current music) and sets levelScene.enemyStateChanged. It then, through a b of 0.8f, sets up the
 * per-kind countdown, frame sequence, velocity and repeating handlers. onHurt lowers the
 * countdown. Once the countdown is at or below zero, it stops the body, plays death frames and
 * then calls the subclass's onFinish.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;
import org.andengine.b.b.c;
import org.andengine.c.a.i;
import org.andengine.c.a.m;
import org.andengine.c.a.p;
import org.andengine.c.e.a_2.a_3;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.player.PlayerCharacter;
import trump.world.adventure.level.GameScene;
import trump.world.adventure.options.SaveRecord;

import java.util.Random;

public abstract class Enemy extends BaseEnemy {
	/**
	 * Death frame durations, chosen per kind in onHurt and passed to b once the countdown runs
	 * out.
	 */
	private long[] durations;
	/**
	 * Per-kind frame durations set in activate; the kind 3 and 4 per-tick handlers pass it to a
	 * again each time they restart the sequence.
	 */
	long sequence[];
	Random random = new Random();
	/**
	 * Either 1 or -1; in kinds 3 and 4 the attack handler sets it from the player's position and
	 * uses it as the sign of the horizontal velocity.
	 */
	int direction = 1;
	/**
	 * True from the start of a kind 3 or 4 attack until the callback 0.5f later sets the second
	 * velocity; while true, the per-tick handler skips its at-rest branch.
	 */
	boolean attacking = false;

	private GameScene levelScene;
	private PlayerCharacter player;
	/**
	 * Selects scale, vertices, behaviour in activate and death durations in onHurt; only values 1
	 * to 8 have cases.
	 */
	private int kind;
	/**
	 * While set, each hurt that does not end the boss puts it into sleeping, so countDown is
	 * skipped until the handler clears sleeping again.
	 */
	private boolean introPending;
	boolean turning;
	int animState;


	/**
	 * Builds the body itself rather than through createBody, so the scale call and the vertex
	 * shape both depend on kind before the body exists.
	 */
	public Enemy(float pX, float pY, org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e world, BodyType type,
			FixtureDef fixture, org.andengine.b.a.a_2 camera, int kind, PlayerCharacter player, GameScene levelScene) {
		super(pX, pY, textureRegion, vertexBufferObjectManager, 5, world, type,
				fixture, camera);
		this.levelScene = levelScene;
		this.player = player;
		this.kind = kind;
		introPending = true;
		// Clears whatever body the super constructor left, before the body below is assigned.
		initBody();
		
		// adjust size:
		if(this.kind==2 || this.kind==4) {
			// The vertex math below reads B() and D() after this call, so the body is built from
			// the values that follow it.
			this.g(1.2f);
		} else if(this.kind==7 || this.kind==8) {
			this.g(0.8f);
		}
		
		// Example: with B() of 64 and D() of 96, halfWidth is 1 and halfHeight is 1.5. That gives
		// top 0.9, bottom -1.32, left -0.6 and right 0.6. The same divisor 32 is used when kind 6
		// copies z() and A() into the body.
		float halfWidth = (this.B() * 0.5f) / 32;
		float halfHeight = (this.D() * 0.5f) / 32;
		float top = 3 * halfHeight / 5;
		float bottom = -4.4f * halfHeight / 5;
		float left = -3 * halfWidth / 5;
		float right = 3 * halfWidth / 5;
		
			com.badlogic.gdx.a.a_2 body_vertices[];
			// Each branch lists corners (right,bottom), (right,top), (left,top), (left,bottom),
			// which is counter-clockwise when B() and D() are positive. That is the winding Box2D
			// polygons use. With the numbers above, kinds 1 and 2 span x ±0.72 and y -1.32 to
			// 0.63. Kind 5 reaches down to -2.64, kind 6 spans ±0.81 by y -1.188 to 0.81, and
			// other kinds span x ±0.48 and y -1.386 to 0.63.
			if(this.kind==1 || this.kind==2) {
				
				body_vertices = new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(right * 6 / 5, bottom),
						new com.badlogic.gdx.a.a_2(right * 6 / 5, top * 0.7f),
						new com.badlogic.gdx.a.a_2(left * 6 / 5, top * 0.7f),
						new com.badlogic.gdx.a.a_2(left * 6 / 5, bottom) };
			}else if(this.kind==3 || this.kind==4){
				body_vertices = new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(right, bottom),
						new com.badlogic.gdx.a.a_2(right, top * 0.7f),
						new com.badlogic.gdx.a.a_2(left, top * 0.7f),
						new com.badlogic.gdx.a.a_2(left, bottom) };
			} else if(this.kind==5) {
				body_vertices = new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(right, bottom * 2),
						new com.badlogic.gdx.a.a_2(right, top),
						new com.badlogic.gdx.a.a_2(left, top),
						new com.badlogic.gdx.a.a_2(left, bottom * 2) };
			} else if(this.kind==6) {
				// made kinematic on activate
				body_vertices = new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(right, bottom * 0.9f),
						new com.badlogic.gdx.a.a_2(right, top * 0.9f),
						new com.badlogic.gdx.a.a_2(left, top * 0.9f),
						new com.badlogic.gdx.a.a_2(left, bottom * 0.9f) };
			} else {
				body_vertices = new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(right * 4 / 5, bottom * 1.05f),
						new com.badlogic.gdx.a.a_2(right * 4 / 5, top * 0.7f),
						new com.badlogic.gdx.a.a_2(left * 4 / 5, top * 0.7f),
						new com.badlogic.gdx.a.a_2(left * 4 / 5, bottom * 1.05f) };
			}
			
			// The body is created static and inactive. On activation BaseEnemy gives it the type the
			// constructor was given and turns it on, and activate makes kind 6 kinematic.
			body = org.andengine.d.a.a.d.a(world,
					this, body_vertices,BodyType.StaticBody,fixture);
		world.a(new org.andengine.d.a.a.b(this, body, true, false));
		// Code that reads the body's user data can reach this enemy through the "enemy" tag.
		body.setUserData(new SaveRecord("enemy", this));
		// Stays inactive until activate, so the boss takes no part in collisions before then.
		body.setActive(false);
		// Box2D keeps the body upright whatever forces or contacts act on it.
		body.setFixedRotation(true);

	}

	/**
	 * Being final and empty, it builds nothing, and subclasses cannot change that; the constructor
	 * is where the body comes from.
	 */
	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixture) {
		// nope. we do this ourselves.
	}

	/**
	 * Must follow construction, because it turns on the body made there. The per-kind setup only
	 * begins once the 0.8f b fires, so countdown and sequence keep earlier values until then.
	 */
	@Override
	public final void activate() {
		// on activate and before animate:
		if(kind==6) {
			body.setType(BodyType.KinematicBody);
		}
		body.setActive(true);
		
		
		// bossActive is set to true as soon as a boss activates.
		GameResources.getInstance().bossActive = true;

		// trigger specific music:
		GameResources.getInstance().levelScene.currentMusic.f();
		// Calls f() on the old track before replacing it, so the old and new tracks do not both
		// get started here.
		GameResources.getInstance().levelScene.currentMusic = GameResources
				.getInstance().bossMusic;
		GameResources.getInstance().bossMusic.k();
		// Reads currentMusic again when it fires and skips the call when it has become null by
		// then.
		a(new b(0.6f,
				new a_2() {

					@Override
					public void a(b pTimerHandler) {
						if (GameResources.getInstance().levelScene.currentMusic != null) {
							GameResources.getInstance().levelScene.currentMusic.e();
						}
					}

				}));
		// Set both here and on death in onHurt, so the scene sees each change of this enemy's
		// state.
		levelScene.enemyStateChanged = true;
		
		//start animate and movement
		a(new b(0.8f,
				new a_2() {

					// Every case sets countdown, the number of counted hits before death, and most
					// also store their walk or attack sound in bossSound so onHurt can call f() on
					// it at death.
					@Override
					public void a(b pTimerHandler) {
						
						
						//now, init our movement
						//define sequence length for this specific game object:
						switch (kind) {
						
						// Kind 1: countdown 7, five frames of 100 and a horizontal velocity of -9;
						// kind 2 is the same but with countdown 10 and velocity -13.
						case 1:
							countdown = 7;
							sequence = new long[] { 100, 100, 100, 100, 100 };
							Enemy.this.a(sequence, null);
							body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-9.f, 0));
							GameResources.getInstance().bossSound = GameResources.getInstance().boss1WalkSound;
							if(GameResources.getInstance().boss1WalkSound!= null) {
								GameResources.getInstance().boss1WalkSound.a(true);
								GameResources.getInstance().boss1WalkSound.e();
							}
							break;

						case 2:
							countdown = 10;
							sequence = new long[] { 100, 100, 100, 100, 100 };
							Enemy.this.a(sequence, null);
							body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-13.f, 0));
							GameResources.getInstance().bossSound = GameResources.getInstance().boss1WalkSound;
							if(GameResources.getInstance().boss1WalkSound!= null) {
								GameResources.getInstance().boss1WalkSound.a(true);
								GameResources.getInstance().boss1WalkSound.e();
							}
							break;
							
						// Kind 3 walks at -8 and adds two handlers that share direction,
						// attacking, turning and animState: a per-tick check on the body's
						// vertical velocity and a repeating attack.
						case 3:
							countdown = 8;
							sequence = new long[] { 80, 80, 80, 80 };
							Enemy.this.a(sequence, null);
						body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-8.f, 0));
							GameResources.getInstance().bossSound = GameResources.getInstance().boss2WalkSound;
							if(GameResources.getInstance().boss2WalkSound!= null) {
								GameResources.getInstance().boss2WalkSound.e();
							}
							
							
							// once landed, face the player again and restart the walk animation
							Enemy.this.a(new c() {

								@Override
								public void b_() {
								}

								@Override
								public void a_(float pSecondsElapsed) {
									// The second velocity component being non-zero means the body
									// is still moving vertically, which takes the first branch.
									// When it is zero and no attack is winding up, this branch
									// runs on every tick, so the sounds and a(sequence, null)
									// repeat for as long as the body stays at rest.
									if (body.getLinearVelocity().b != 0) {
										if(turning) {
											turning = false;
											animState = 4;
										}
										
									} else {
										if(turning == false) {
											if(!attacking) {
												if(direction==1) {
													d(true);
												}
												if(player.dead == false) {
													if(GameResources.getInstance().boss2GroundSound!= null) {
														GameResources.getInstance().boss2GroundSound.e();
													}

													if(GameResources.getInstance().boss2WalkSound!= null) {
														GameResources.getInstance().boss2WalkSound.e();
													}
												}
												
												
												Enemy.this.a(sequence, null);
											}

										}
									}

								}

							});

							//attacking
							
							Enemy.this.a(new b(1.5f, true,
									new a_2() {
										boolean triggered = false;

										// Does nothing once the player is dead. Otherwise it sets
										// field a of the handler it is given to 4.5f, then turns
										// toward the player and starts the two-step attack.
										@Override
										public void a(b pTimerHandler) {
											if (player.dead == false) {
												pTimerHandler.a = 4.5f;
												// Example: player.z() of 100 and z() of 300 gives
												// direction -1; equal positions fall into the else
												// branch and give direction 1.
												if (player.z() < z()) {
													direction = -1;
												} else {
													direction = 1;
													d(true);
												}

												turning = false;
												attacking = true;
												animState = 4;
												
												
												if(GameResources.getInstance().boss2WalkSound!= null) {
													GameResources.getInstance().boss2WalkSound.h();
												}
												
												if(GameResources.getInstance().boss2StartFightSound!= null) {
													GameResources.getInstance().boss2StartFightSound.e();
												}
												
				
												// A tiny horizontal speed in the chosen direction
												// with zero vertical speed. The per-tick handler
												// sees a zero second component, but attacking is
												// true, so it leaves the sequence alone.
												body.setLinearVelocity(direction*0.001f, 0f);

												Enemy.this.a(new b(0.5f,
														new a_2() {
				
															@Override
															public void a(b pTimerHandler) {
																if(GameResources.getInstance().boss2JumpSound!= null) {
																	GameResources.getInstance().boss2JumpSound.e();
																}

																// A non-zero second component sends the per-tick
																// handler into its first branch until it is zero
																// again. Clearing attacking lets the at-rest branch
																// run after that.
																body.setLinearVelocity(direction*8f, 20f);
																attacking = false;
			
				
															}
														}));
											}
										}
									}));

							
							
							break;

						// Kind 4 repeats kind 3 with countdown 12, handler field 3.5f instead of
						// 4.5f, and second velocity 26 instead of 20.
						case 4:
							countdown = 12;
						
							sequence = new long[] { 80, 80, 80, 80 };
							Enemy.this.a(sequence, null);

							GameResources.getInstance().bossSound = GameResources.getInstance().boss2WalkSound;
							if(GameResources.getInstance().boss2WalkSound!= null) {
								GameResources.getInstance().boss2WalkSound.e();
							}
							body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-8.f, 0));
							
							Enemy.this.a(new c() {

								@Override
								public void b_() {
								}

								@Override
								public void a_(float pSecondsElapsed) {
									if (body.getLinearVelocity().b != 0) {
										if(turning) {
											turning = false;
											animState = 4;
										}
										
									} else {
										if(turning == false) {
											if(!attacking) {
												if(direction==1) {
													d(true);
												}
												if(player.dead == false) {
													if(GameResources.getInstance().boss2GroundSound!= null) {
														GameResources.getInstance().boss2GroundSound.e();
													}

													if(GameResources.getInstance().boss2WalkSound!= null) {
														GameResources.getInstance().boss2WalkSound.e();
													}
												}
												
												
												Enemy.this.a(sequence, null);
											}

										}
									}

								}

							});

							//attacking
							
							Enemy.this.a(new b(1.5f, true,
									new a_2() {
										boolean triggered = false;

										@Override
										public void a(b pTimerHandler) {
											if (player.dead == false) {
												pTimerHandler.a = 3.5f;
												
												if (player.z() < z()) {
													direction = -1;
												} else {
													direction = 1;
													d(true);
												}

												turning = false;
												attacking = true;
												animState = 4;
												
												if(GameResources.getInstance().boss2WalkSound!= null) {
													GameResources.getInstance().boss2WalkSound.h();
												}
												
												if(GameResources.getInstance().boss2StartFightSound!= null) {
													GameResources.getInstance().boss2StartFightSound.e();
												}
				
												body.setLinearVelocity(direction*0.001f, 0f);

												Enemy.this.a(new b(0.5f,
														new a_2() {
				
															@Override
															public void a(b pTimerHandler) {
																if(GameResources.getInstance().boss2JumpSound!= null) {
																	GameResources.getInstance().boss2JumpSound.e();
																}

																body.setLinearVelocity(direction*8f, 26f);
																attacking = false;
			
				
															}
														}));
											}
										}
									}));
							

							
							break;
						case 5:
							countdown = 8;
							GameResources.getInstance().bossSound = GameResources.getInstance().boss5Sound;
							if(GameResources.getInstance().boss5Sound!= null) {
								GameResources.getInstance().boss5Sound.a(true);
								GameResources.getInstance().boss5Sound.e();
							}
							sequence = new long[] { 60, 60, 60, 60, 60 };
							// Keeps the current second velocity component and replaces only the
							// horizontal one with -8.
							body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-8.f, body.getLinearVelocity().b));
							Enemy.this.a(sequence, null);
							break;

						// Kind 6 moves through nine points built from its position when this runs.
						// It pauses 4f before each leg, as long as the player is alive. A per-tick
						// handler then copies the sprite position into the body.
						case 6:
							countdown = 8;
							sequence = new long[] { 80, 80, 80, 80 };
							GameResources.getInstance().bossSound = GameResources.getInstance().boss6AttackSound;
							
							float startx = z();
							float starty = A();
							// Example: starting at (1000, 500), the fifth point is (650, 150) and
							// the last is (300, 500), so the route spans 700 across and dips 350.
							final m.b path = new m.b(9)
							.a(startx, starty)
							.a(startx-50, starty-100)
							.a(startx-100, starty-200)
							.a(startx-200, starty-300)
							.a(startx-350, starty-350)
							.a(startx-500, starty-300)
							.a(startx-600, starty-200)
							.a(startx-650, starty-100)
							.a(startx-700, starty);
							
							
							// Fills a second set from path.a and path.b, index 8 down to 0, so it
							// starts at (startx-700, starty) and ends at the start point.
							final m.b reversedPath = new m.b(path.a.length);
							  int last = path.a.length - 1;
							  for (int i = last; i >= 0; i--) {
								  reversedPath.a(path.a[i],
								             path.b[i]);
								           }
							
							// fly along the path, then back along the reversed path, endlessly
							Enemy.this.a(new i(new p(
									new org.andengine.c.a.c(4f, new org.andengine.c.a.h.a_2() {

										@Override
										public void a(Object pUserData) {
										}

										@Override
										public void a(org.andengine.g.g.g pModifier,
												Object pItem) {
											if(player.dead == false) {
												Enemy.this.a(new m(path, new org.andengine.c.a.h.a_2() {

													@Override
													public void a(Object pUserData) {
														if(GameResources.getInstance().boss6AttackSound!= null) {
															GameResources.getInstance().boss6AttackSound.e();
														}
													}

													@Override
													public void a(org.andengine.g.g.g pModifier,
															Object pItem) {
														// Sets a tiny velocity whose sign follows the leg's
														// direction (positive here, negative on the reverse
														// leg) without moving the body noticeably.
														body.setLinearVelocity(0.001f, 0f);
													}
												}));
											}
										}
									}),
									new org.andengine.c.a.c(4f, new org.andengine.c.a.h.a_2() {

										@Override
										public void a(Object pUserData) {
										}

										@Override
										public void a(org.andengine.g.g.g pModifier,
												Object pItem) {
											if(player.dead == false) {
												Enemy.this.a(new m(reversedPath, new org.andengine.c.a.h.a_2() {

													@Override
													public void a(Object pUserData) {
														if(GameResources.getInstance().boss6AttackSound!= null) {
															GameResources.getInstance().boss6AttackSound.e();
														}
													}

													@Override
													public void a(org.andengine.g.g.g pModifier,
															Object pItem) {
														body.setLinearVelocity(-0.001f, 0f);
													}
												}));
											}
										}
									}))));
							
							// keep the body on the sprite while alive
							Enemy.this.a(new c() {

								@Override
								public void b_() {
								}

								@Override
								public void a_(float pSecondsElapsed) {
									if (!dead) {
										// The same 32 divisor as the vertex math, with the angle
										// fixed at 0. This branch stops once dead is set in
										// onHurt.
										body.setTransform(z() / 32, A() / 32, 0);
									}
								}
							});
							Enemy.this.a(sequence, null);
							break;

						// Kind 7: two 160 frames and countdown 8. While the player lives, its
						// repeating handler sets the handler's field a to 4 and calls the
						// subclass's die each time it fires.
						case 7:
							sequence = new long[] { 160, 160};
							Enemy.this.a(sequence, null);
							countdown = 8;
							Enemy.this.a(new b(1.5f, true,
									new a_2() {
										@Override
										public void a(b pTimerHandler) {
											if (player.dead == false) {
												pTimerHandler.a = 4.f;
												die();
											}
										}
									}));
							break;

						// Kind 8 is like kind 7 but sets field a to 4.8f. Instead of calling die
						// directly, it adds an i of c(0.8f) with count 3, whose first callback
						// calls die.
						case 8:
							sequence = new long[] { 160, 160};
							Enemy.this.a(sequence, null);
							countdown = 10;
							Enemy.this.a(new b(1.5f, true,
									new a_2() {
										@Override
										public void a(b pTimerHandler) {
											if (player.dead == false) {
												pTimerHandler.a = 4.8f;

												Enemy.this.a(new i(new org.andengine.c.a.c(0.8f,new org.andengine.c.a.h.a_2() {


													@Override
													public void a(Object pUserData) {
														die();
													}

													@Override
													public void a(org.andengine.g.g.g pModifier,
															Object pItem) {
														
													}
											    }), 3));
												
											}
										}
									}));
							break;
						}
						
					}
		})
		);
		
		
	
		
	}

	/**
	 * Runs super.onHurt first, then counts the hit unless sleeping. The countdown test is made
	 * even when the hit was not counted.
	 */
	@Override
	public final void onHurt() {
		super.onHurt();
		if(sleeping == false) {
			countDown();
		}
		
		// Example: kind 1 starts at 7, so the seventh counted hit reaches 0 and takes this branch.
		if (countdown <= 0) {

			if (GameResources.getInstance().bossSound != null) {
				GameResources.getInstance().bossSound.f();
			}
			switch (kind) {
			case 1:
				GameResources.getInstance().boss1WalkSound.h();
				// Five zero entries followed by frames of 150 and a closing 2000. Kinds 1 and 2
				// use ten entries, kinds 3 to 6 eight, and kinds 7 and 8 thirteen. A kind outside
				// 1 to 8 leaves durations unchanged.
				durations = new long[] { 0,0,0,0,0, 150, 150,150,150,2000 };
				break;
				
			case 2:
				GameResources.getInstance().boss1WalkSound.h();
				durations = new long[] { 0,0,0,0,0, 150, 150,150,150,2000 };
				break;

			case 3:
				// boss2WalkSound is read without a null check, so the exception is swallowed here. Kinds
				// 1 and 2 call boss1WalkSound with no such guard and rely on it being set.
				try {
					GameResources.getInstance().boss2WalkSound.h();
				} catch(Exception e) {
					
				}
				durations = new long[] { 0,0,0,0,0, 150, 150, 2000 };
				break;
				
			case 4:
				try {
					GameResources.getInstance().boss2WalkSound.h();
				} catch(Exception e) {
					
				}
				durations = new long[] { 0,0,0,0,0, 150, 150, 2000 };
				break;

			case 5:
				
				
				// Kind 6 becomes dynamic only on death (kind 5, whose walls stop it, already is), so
				// gravity can act on the body from then on. Before that it is kinematic and does not fall.
				body.setType(BodyType.DynamicBody);
				durations = new long[] { 0,0,0,0,0, 150, 150, 2000 };
				break;
			case 6:
				body.setType(BodyType.DynamicBody);
				durations = new long[] { 0,0,0,0,0,150, 150, 2000 };
				break;

			case 7:
				durations = new long[] { 0,0,0,0,0,0,0,0, 150, 150,150,150, 2000 };
				break;
			case 8:
				durations = new long[] { 0,0,0,0,0,0,0,0, 150, 150,150,150, 2000 };
				break;
			}
			
			

			// dead is set before the velocity and handler calls below, which also ends kind 6's
			// per-tick body copy.
			dead = true;
			body.setLinearVelocity(0f, body.getLinearVelocity().b);
			resetVelocity();
			clearTimers();
			fadeOut(1);
			levelScene.enemyStateChanged = true;
			turning = false;

			// The listener's c() is where the subclass's onFinish runs; its other callbacks are
			// empty.
			b(durations, new a_3() {

				@Override
				public void a() {
				}

				@Override
				public void b() {
				}

				@Override
				public void a(int i) {
				}

				@Override
				public void c() {
					onFinish();
				}
			});
		} else {
			// Uses an i with count 5 over two a_2 of 0.1f each; its second callback clears
			// sleeping, so hits in that window are not counted.
			if(introPending) {
				sleeping = true;
				a(new i(new p(new org.andengine.c.a.a_2(0.1f,1,0),new org.andengine.c.a.a_2(0.1f,0,1)),5, new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object pTag) {
					}

					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem) {
						sleeping = false;
					}
				}));
			}
		}

	}

	/**
	 * Only the constructor calls it; anything calling it later would leave body null for every
	 * method below.
	 */
	void initBody() {
		body = null;
	}

	/**
	 * Zeros both components, so any vertical speed kept by the line before it in onHurt is dropped
	 * as well.
	 */
	void resetVelocity() {
		body.setLinearVelocity(0, 0);
	}

	/**
	 * Called on death before fadeOut and the death frames are started.
	 */
	void clearTimers() {
		Q();
		R();
	}

	/**
	 * Uses an a_2 built from seconds, 1 and 0; onHurt passes 1.
	 */
	void fadeOut(int seconds) {
		a(new org.andengine.c.a.a_2(seconds, 1, 0));
	}

	/**
	 * Writes only the inherited active field; the physics body's active flag is changed separately
	 * in the constructor and activate.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Called from the death frames' listener once they finish.
	 */
	public abstract void onFinish();

	/**
	 * Kinds 7 and 8 call it repeatedly from their activate handlers while the player is alive.
	 */
	public abstract void die();
}
