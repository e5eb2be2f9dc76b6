/*
 * Draws one gem and animates its hover swing, its growth and its removal. setKind sets the texture
 * and the size. trigger records a bonus type and then lets the shared GemLooks restyle the gem.
 * markFinished gives the gem a random toss velocity and marks it cleared; updateIdle then swells
 * it briefly and shrinks it away until finish runs. act adds the swing on top of the base update.
 */
package enemies;

import element.Actor;

import app.core.GameState;

import context.LevelContext;

import game.GemGrid;

import scene.LevelScene;

/**
 * Grid-sized entity. The kind picks its texture, and trigger() records state and hands it to the
 * GemLooks.
 */
public class Gem extends Actor {
	
	private boolean triggered = false;
	private int type = 0;
	private int kind;
	private boolean destroyed = false;
	private boolean persistent = true;
	private boolean hidden = false;
	/**
	 * Holds the kind the gem had when it was last triggered, or whatever setPreviousType last
	 * wrote.
	 */
	private int previousType = 0;
	
	// Swing
	private float swingSpeed = 0.75f;
	
	// Animation: texture shader effect
	private float shaderTime = 0.0f;
	
	// Animation: fade out/destroy
	private float fadeAlpha = 1.0f;
	/**
	 * Starts positive and falls by fadeAccel each act, so the gem first swells and then shrinks.
	 * At frameDelta 1, fadeAlpha peaks at 1.15 after five acts and reaches zero after about 21
	 * acts.
	 */
	private float fadeSpeed = 0.05f;
	private float fadeAccel = -0.01f;
	
	public Gem(int kind) {
		
		// setKind runs last because it needs the LevelContext singleton for the texture region and
		// grid size.
		setDirection(1);
		setLayer(20);
		addEffectFlag(UNBLOCKED);
		addEffectFlag(STUNNED);
		setKind(kind);
		
	}

	private void randomizeMotion() {
		
		// While simulating the velocities stay as they were.
		if (LevelScene.simulating) return;
		
		// Velocity X (random direction & amount)
		velocityX = getWidth() * ((float)Math.random() * 0.1f - 0.05f);
		
		// Velocity Y (random amount)
	    velocityY = -(float)(Math.random() * 0.05f + 0.03f) * getWidth();
	    
	}

	private void applyTexture() {

		// Swing reverses just past plus or minus 20 degrees, so the peak can reach about 20.75.
		// The sign of swingSpeed persists between hovers.
		setRegion(LevelContext.getInstance().gemLooks.getRegion(kind));
		
	}
	
	private void updateSwing() {
		
		// Swing
		if (hovering) {
			
			// swing speed
			setRotation(getRotation() + swingSpeed);
			
			// Change direction if reached min/max angle
			if (getRotation() > 20 && swingSpeed > 0) swingSpeed = -0.75f;
			// Each bound flips the sign only while the gem is still moving outward. A gem that
			// starts hovering beyond 20 degrees therefore turns back once, instead of flipping on
			// every act.
			if (getRotation() < -20 && swingSpeed < 0) swingSpeed = 0.75f;
			
		}
		
		// Fade to zero when not swinging
		if (!hovering && getRotation() != 0) {
			// Decays by 10% per act and snaps to zero under 1 degree. From 20 degrees this takes
			// 29 acts.
			setRotation(getRotation() * 0.9f);
			if (Math.abs(getRotation()) < 1.0f) setRotation(0.0f);
		}
		
	}
	
	@Override
	public void markFinished() {
		
		// This gem gets random velocities: for a width of 100, X falls in [-5, 5) and Y in (-8,
		// -3].
		randomizeMotion();
		
		cleared = true;
		
	}
	
	@Override
	protected void updateIdle() {
		
		// Simulating
		if (LevelScene.simulating) {
			// While simulating the gem is finished at once, skipping the fade.
			finish();
			return;
		}
		
		// Scale
		setScale(fadeAlpha);
		fadeAlpha += fadeSpeed;
		// The speed falls by 0.01 per frameDelta, so each act shrinks the gem by a little more
		// than the one before.
		fadeSpeed += fadeAccel * GameState.frameDelta;
		
		// Scale
		if (fadeAlpha <= 0) {
			fadeAlpha = 0;
			finish();
		}
		
		// Fade: Alpha
		setAlpha(getAlpha() - 0.025f * GameState.frameDelta);
		if (getAlpha() == 0) {
			finish();
		}
		
	}

	@Override
	protected void updateScale() {
		
		// After markFinished, updateIdle drives the scale and this method leaves it alone.
		if (cleared) return;
		
		if (hovering) {
			// At frameDelta 1, growing from 1.0 to the 1.1 cap takes about ten acts.
			if (getScaleX() < 1.1f) setScale(getScaleX() + 0.01f * GameState.frameDelta);
		}
		
		if (!hovering) {
			// Shrinks back to baseLevel, clamped so it never ends below it. Kind 2 uses 0.90, and
			// other kinds use whatever baseLevel the Entity holds.
			if (getScaleX() > baseLevel) {
				setScale(getScaleX() - 0.01f * GameState.frameDelta);
				if (getScaleX() < baseLevel) setScale(baseLevel);
			}
		}

	}
	
	@Override
	public void resumeUpdate() {

		// A resumed gem counts as not destroyed again.
		super.resumeUpdate();
		
		destroyed = false;
		
	}
	
	public boolean isPersistent() {
		return persistent;
	}
	
	public int getType() {
		return type;
	}

	public int getPreviousType() {
		return previousType;
	}
	
	public int getKind() {
		return kind;
	}
	
	public boolean isTriggered() {
		return triggered;
	}
	
	public boolean isHidden() {
		return hidden;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
	
	public void hide() {
		setHidden(true);
	}
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	public void trigger(int type) {

		// Store previous type
		previousType = getKind();
		
		// Set to triggered state
		triggered = true;
		this.type = type;

		// Set persistence by type
		if (type == GemGrid.CRYSTAL) persistent = false;
		
		// The manager is notified last, so it sees the updated triggered, type and persistence.
		LevelContext.getInstance().gemLooks.onTrigger(this, type);
		
	}
	
	public void setPreviousType(int previousType) {
		this.previousType = previousType;
	}
	
	public void setKind(int kind) {
		
		// Assign kind/type
		this.kind = kind;

		// Apply texture
		applyTexture();

		// Size
		setSize(LevelContext.getInstance().gridSize, LevelContext.getInstance().gridSize);
		// A change of kind resets the scale to 1, which cancels any hover growth in progress.
		setScale(1.0f);
		// setKind never resets baseLevel, so a kind-2 gem that is given another kind keeps the
		// 0.90 base level.
		if (this.kind == 2) setBaseLevel(0.90f);
		
	}

	public void markDestroyed() {
		destroyed = true;
	}

	@Override
	public void act() {
		
		super.act();
		
		// Swing
		updateSwing();
		
	}
	
	@Override
	protected void afterShaderApplied() {
		
		// Update shader time value
		shaderTime += 0.015f * GameState.frameDelta;
		// Wraps to 0 on reaching 1. At frameDelta 1 one cycle takes 67 calls.
		if (shaderTime >= 1.0f) shaderTime = 0;
		// Passes the wrapped 0 to 1 phase to the shader each time it is applied.
		setShaderUniform("u_dt", shaderTime);
		
	}
	
}
