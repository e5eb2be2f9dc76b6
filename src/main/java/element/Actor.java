/*
 * Base class for board objects that ease toward pixel targets worked out from grid cells, keep a
 * list of integer-keyed effects, and grow and fade out once cleared. Each act call runs super.act
 * and then one of two updates. Before markFinished it runs the movement update: acceleration
 * toward targetX/targetY, one recoil bounce, the hover pulse, or a shrink-and-regrow relocation
 * while phase is 1. After markFinished it runs the idle update, which grows and fades the actor
 * until finish. Every act call ends by refreshing the clip and the highlight scissor. While
 * LevelScene.simulating is set, positions jump straight to their targets and no easing, step sound
 * or relocation fade runs.
 */
package element;

import app.core.GameState;
import app.core.Prefs;
import app.core.TouchState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import context.LevelContext;
import counter.IntPair;
import counter.ScaledRectangle;
import direction.EndReason;
import enemies.Gem;
import java.util.ArrayList;
import java.util.HashMap;
import level.spec.ObjectSpec;
import scene.LevelScene;

public abstract class Actor extends scene.graph.Actor {

   /**
    * Grid cell coordinates; most moves turn them into pixel targets through gridToPixelX/Y.
    */
   protected int gridX, gridY;
   /**
    * Pixel x that applyVelocityX heads for; while simulating, setTargetX also copies it straight
    * to the actual x.
    */
   protected float targetX;
   /**
    * Cell that updateFade jumps to at zero scale, set by startMove.
    */
   private int moveStartX;
   protected float targetY;
   private int moveStartY;
   /**
    * Per-frame velocities in pixels, multiplied by GameState.frameDelta when translated.
    */
   protected float velocityX, velocityY;
   /**
    * Velocity from the latest frame the axis was still off target, cleared to 0 at the start of
    * each applyVelocity call; settleRecoil reverses it and placeAt restores it.
    */
   private float lastVelocityX, lastVelocityY;
   /**
    * Set while a recoil velocity is in flight. isAtRest counts that as rest, and setTargets,
    * placeAt and settleRecoil clear it.
    */
   private boolean velocityPending = false;
   protected int direction;
   protected Actor partner;
   protected Actor sibling;
   /**
    * Frame number to TextureRegion, created lazily by putRegion; while it is null applyRegion
    * leaves the region alone.
    */
   private HashMap regions;
   /**
    * IntPair entries of effect id and value. putEffect keeps at most one entry per id, and
    * hasEffect tests presence only, so a stored value of 0 still counts as present.
    */
   private ArrayList effects = new ArrayList();
   private ObjectSpec tapHandler = null, releaseHandler = null;
   protected boolean hovering = false;
   protected boolean frozen = false;
   protected boolean cleared = false;
   protected boolean paused = false;
   protected boolean solid = true;
   protected boolean ready = false;
   protected boolean fading = false;
   protected boolean pendingAction;
   /**
    * 0 runs easing, hover scale and press tracking; 1 runs the shrink-and-regrow relocation in
    * updateFade.
    */
   protected int phase = 0;
   /**
    * Within phase 1: 0 while shrinking, 1 while growing back.
    */
   private int subPhase = 0;
   private int moveStep = -1;
   protected int layer = 0;
   protected boolean lit;
   /**
    * frame is the key into regions; finishMove counts it down and clears the actor at 0. targetId
    * -1 lets isTargetable accept any caller id.
    */
   protected int frame = 1, targetId = -1, rank = 0;
   /**
    * Effect ids, used as keys in effects. GRAZED_TIMER carries a count that decayHitFlag lowers;
    * ids set through addEffectFlag carry the value 1.
    */
   public static final int ALIVE = 999, ENABLED = 1000, MOVING = 1001, ROOTED = 1002, UNBLOCKED = 1003, BOOSTED = 1004, SILENCED = 1005, SLOWED = 1006, BLINDED = 1007, DISARMED = 1008, COLLIDABLE = 1009, DELAYED = 1010, FROZEN = 1011, IMPAIRED = 1012, STUNNED = 1013, CONFUSED = 1014, CHARGING = 1015, SHIELDED = 1016, TRANSFORMED = 1017, DEAD = 1018, GRAZED_TIMER = 1021;
   private boolean hasOffset = false;
   /**
    * Passed to applyFacing as the shift distance, which gridToPixelX/Y then scale by tileSize.
    */
   private float offsetAngle = 0;
   private int offsetSide = 0;
   private boolean reversed = false;

   /**
    * Shift within the cell in tile units, added after centering by gridToPixelX/Y.
    */
   private float offsetX = 0, offsetY = 0;
   /**
    * Scales the tile size that applyRegion passes to fitToScreen through getStepSize; 0.98 gives
    * 62.72 for a 64-pixel tile.
    */
   protected float friction = 0.98f;
   /**
    * Signed per-frame scale change for the hover pulse in updateScale; updateIdle also adds it
    * once per frame while boosted.
    */
   private float accel = 0.009f;
   private boolean pressed = false;
   private float pressStartX = 0, pressStartY = 0;
   private float mouseX = 0, mouseY = 0;
   /**
    * maxSpeed caps the magnitude of each velocity, one tile per frame by default.
    */
   private float maxSpeed = 0, stepTimer = 0;
   protected float baseLevel = 1;
   /**
    * Acceleration per frame toward the target. At tileSize 64 it is 0.864 pixels, so the 64-pixel
    * cap is reached on the 75th frame.
    */
   protected float stepX, stepY;
   /**
    * When set, every axis arrival plays LevelContext's step sound; startRecoil arms it.
    */
   private boolean snapping = false;
   /**
    * Set by the move that last started: 1 placeAt, 2 launchFrom, 3 startMove, 4 teleportTo. Only 1
    * gives a recoil, and settleRecoil resets it to 0.
    */
   private int moveState = 0;
   private boolean selectable = false;
   /**
    * Cell whose bounds clip this actor; updateAttachment refreshes the clip each frame.
    */
   private Cell attachedTo = null;

   /**
    * Starts with ENABLED, MOVING and ROOTED set and derives its motion constants from
    * LevelContext's tileSize, so LevelContext must be set up before any actor is built.
    */
   public Actor() {
      addEffectFlag(ENABLED);
      addEffectFlag(MOVING);
      addEffectFlag(ROOTED);
      stepX = LevelContext.getInstance().tileSize * 0.0135f;
      stepY = LevelContext.getInstance().tileSize * 0.0135f;
      maxSpeed = LevelContext.getInstance().tileSize * 1.0f;
   }

   /**
    * Stricter than canTarget: FROZEN must be set as well as passing isTargetable.
    */
   private boolean canAct(int actorGridX) {

      return hasEffect(FROZEN) && isTargetable(actorGridX);

   }

   // After arriving, a normal move bounces back once against its last velocity.
   private void settleRecoil() {
      // Runs only once both axes have stopped. Example: lastVelocityX 4 becomes sqrt(4)/1.6 = 1.25
      // pointed back, so -1.25; the second arrival finds moveState 0 and does not bounce again.
      if (velocityX == 0f && velocityY == 0f) {
         if (velocityPending) {
            velocityPending = false;
         }
         if (lastVelocityX != 0 || lastVelocityY != 0) {
            if (moveState == 1) {
               velocityX = ((float) Math.sqrt(Math.abs(lastVelocityX))) / 1.6f * ((lastVelocityX < 0) ? 1 : -1);
               velocityY = ((float) Math.sqrt(Math.abs(lastVelocityY))) / 1.6f * ((lastVelocityY < 0) ? 1 : -1);
               velocityPending = true;
            }
            moveState = 0;
         }
      }
   }

   /**
    * Keeps the clip in step with attachedTo; once the attachment is gone, the next call drops
    * clipBounds.
    */
   private void updateAttachment() {
      if (attachedTo != null) {
         // Rebuilt every frame from the cell's current absolute bounds, so the clip follows
         // it as it moves.
         setClipArea(new ScaledRectangle(attachedTo.getAbsoluteX(), attachedTo.getAbsoluteY(), attachedTo.getWidth(), attachedTo.getHeight()));
      } else if (clipBounds != null) {
         clipBounds = null;
      }
   }

   /**
    * Runs after movement in act, so the scissor test sees this frame's grid coordinates; the
    * actor's cell counts as a 1 by 1 box at gridX, gridY.
    */
   private void updateHighlight() {
      updateAttachment();
      if (lit) {
         setScissor(LevelContext.getInstance().highlightEnabled
               && Prefs.overlaps(getGridX(), getGridY(), 1f, 1f, LevelContext.getInstance().highlightX, LevelContext.getInstance().highlightY, LevelContext.getInstance().highlightWidth,
                     LevelContext.getInstance().highlightHeight));
      }
   }

   /**
    * A frame with no stored region keeps the current one, but the size is still refit to
    * getStepSize.
    */
   private void applyRegion() {
      if (regions == null) {
         return;
      }
      TextureRegion r = (TextureRegion) regions.get(frame);
      if (r != null) {
         setRegion(r);
      }
      fitToScreen(getStepSize());
   }

   /**
    * Sets grid and targets, then arms the arrival sound through startRecoil.
    */
   private void setPositionAndRefresh(int actorgridX, int actorgridY) {
      setGridCoords(actorgridX, actorgridY);
      setGridPosition(actorgridX, actorgridY);
      startRecoil();
   }

   /**
    * Called on each phase-0 frame, so getDeltaX/Y follow the touch while it is held.
    */
   private void recordPressPosition() {
      if (pressed) {
         mouseX = TouchState.getTouchX();
         mouseY = TouchState.getTouchY();
      }
   }

   private void snapToActor(Actor actor) {
      setPositionAndRefresh(actor.getGridX(), actor.getGridY());
   }

   /**
    * Accelerates by stepX toward targetX and snaps once the remaining distance fits in one frame's
    * travel. Example: x 100, target 110, velocity 9.2 after adding stepX, frameDelta 1: 10 > 9.2,
    * so it moves to 109.2; next frame velocity 10.064 covers the remaining 0.8 and it snaps.
    */
   private void applyVelocityX() {
      lastVelocityX = 0;
      if (getX() < targetX) {
         velocityX += stepX;
         if (velocityX > maxSpeed) {
            velocityX = maxSpeed;
         }
         lastVelocityX = velocityX;
         if (Math.abs(getX() - targetX) <= Math.abs(velocityX) * GameState.frameDelta) {
            setX(targetX);
            velocityX = 0;
            if (snapping) {
               playStepSound();
            }
         }
      }
      // A snap in the block above leaves x equal to targetX, and without a snap x is still below
      // it, so at most one block changes velocity per frame.
      if (getX() > targetX) {
         velocityX -= stepX;
         if (velocityX < -maxSpeed) {
            velocityX = -maxSpeed;
         }
         lastVelocityX = velocityX;
         if (Math.abs(getX() - targetX) <= Math.abs(velocityX) * GameState.frameDelta) {
            setX(targetX);
            velocityX = 0;
            if (snapping) {
               playStepSound();
            }
         }
      }
   }

   /**
    * Velocity is updated inside updatePhase before the translate, so each frame's own acceleration
    * is part of that frame's move.
    */
   private void updateMovement() {
      // While simulating, everything jumps straight to its target and no easing runs.
      if (LevelScene.simulating) {
         setPosition(targetX, targetY);
         return;
      }
      if (!hasEffect(MOVING)) {
         return;
      }
      if (stepTimer > 0) {
         stepTimer -= GameState.frameDelta;
         return;
      }
      updatePhase();
      translate(velocityX * GameState.frameDelta, velocityY * GameState.frameDelta);
   }

   /**
    * Only phases 0 and 1 do anything; press positions and hover scale are not tracked during a
    * relocation fade.
    */
   private void updatePhase() {
      switch (phase) {
         case 0:
            updateAxes();
            updateScale();
            recordPressPosition();
            break;
         case 1:
            updateFade();
            break;
      }
   }

   private void playStepSound() {
      LevelContext.getInstance().stepSound.play();
   }

   /**
    * settleRecoil must run after both axes so it sees their final velocities for this frame.
    */
   private void updateAxes() {
      applyVelocityX();
      applyVelocityY();
      settleRecoil();
   }

   // Shrinks away, jumps to the new cell, then grows back.
   private void updateFade() {
      switch (subPhase) {
         case 0:
            // At frameDelta 1 this takes 10 frames from scale 1 to 0, then 10 more to grow back.
            setScale((getAverageScale() - (GameState.frameDelta * 0.1f)));
            if (getAverageScale()<= 0) {
               setScale(0);
               // moveToGrid sets the position directly; startMove already aimed the targets at the
               // same cell, so easing has nothing left to cover when phase returns to 0.
               moveToGrid(moveStartX, moveStartY);
               subPhase = 1;
            }
            break;
         case 1:

            setScale((getAverageScale() + (GameState.frameDelta * 0.1f)));
            if (getAverageScale()>= 1) {
               setScale(1);
               phase = 0;
            }
            break;
      }
   }

   /**
    * Same scheme as applyVelocityX, on the y axis with stepY.
    */
   private void applyVelocityY() {
      lastVelocityY = 0;
      if (getY() < targetY) {

         velocityY += stepY;
         if (velocityY > maxSpeed) {
            velocityY = maxSpeed;
         }
         lastVelocityY = velocityY;
         if (Math.sqrt(Math.pow(getY() - targetY, 2)) <= Math.abs(velocityY) * GameState.frameDelta) {
            setY(targetY);
            velocityY = 0;
            if (snapping) {
               playStepSound();
            }
         }
      }

      if (getY() > targetY) {

         velocityY -= stepY;
         if (velocityY < -maxSpeed) {
            velocityY = -maxSpeed;
         }
         lastVelocityY = velocityY;
         if (Math.abs(getY() - targetY) <= Math.abs(velocityY) * GameState.frameDelta) {
            setY(targetY);
            velocityY = 0;
            if (snapping) {
               playStepSound();
            }
         }
      }
   }

   /**
    * Also sets moveStep back to -1; setMoveStep is its only other writer.
    */
   private void resetVelocity() {
      velocityX = 0;
      velocityY = 0;
      moveStep = -1;
   }

   /**
    * Linear scan that returns the first entry whose id (getX) equals the argument, or null.
    */
   private IntPair findEffect(int actorgridX) {
      for (int i = 0; i < effects.size(); i++) {
         if (((IntPair) effects.get(i)).getX() == actorgridX) {
            return (IntPair) effects.get(i);
         }
      }
      return null;
   }

   /**
    * Returns 0 both for a missing effect and for one stored with value 0; hasEffect tells them
    * apart.
    */
   private int lookupEffectValue(int actorgridX) {
      for (int i = 0; i < effects.size(); i++) {
         if (((IntPair) effects.get(i)).getX() == actorgridX) {
            return ((IntPair) effects.get(i)).getY();
         }
      }
      return 0;
   }

   /**
    * Centers the actor in its tile and adds the offset. Example: tileSize 64, width 48, offsetX
    * 0.25 and grid 3 give 192 + 8 + 16 = 216.
    */
   private float gridToPixelX(int actorgridX) {
      float x = (LevelContext.getInstance().tileSize - getWidth()) / 2f;
      float o = (offsetX * LevelContext.getInstance().tileSize);
      return actorgridX * (float) LevelContext.getInstance().tileSize + x + o;
   }

   /**
    * While simulating, the actor is also placed there, since no easing will run.
    */
   private void setTargetX(float pixelX) {
      targetX = pixelX;
      if (LevelScene.simulating) {
         setX(pixelX);
      }
   }

   private float gridToPixelY(int actorgridY) {
      float y = (LevelContext.getInstance().tileSize - getHeight()) / 2f;
      float o = (offsetY * LevelContext.getInstance().tileSize);
      return actorgridY * (float) LevelContext.getInstance().tileSize + y + o;
   }

   private void setTargetY(float pixelY) {
      targetY = pixelY;
      if (LevelScene.simulating) {
         setY(pixelY);
      }
   }

   /**
    * Clearing velocityPending means isAtRest judges the new target by distance instead of
    * reporting rest for an old recoil.
    */
   private void setTargets(float pixelX, float pixelY) {
      setTargetX(pixelX);
      setTargetY(pixelY);
      velocityPending = false;
   }

   private void setScaledWidth(float scaleW) {
      fitToScreen(scaleW * LevelContext.getInstance().tileSize);
   }

   private void copyPositionFrom(Actor actor) {
      setGridCoords(actor.getGridX(), actor.getGridY());
   }

   private void setGridX(int actorgridX) {
      this.gridX = actorgridX;
   }

   private void setGridY(int actorgridY) {
      this.gridY = actorgridY;
   }

   private void setState(int state) {
      moveState = state;
   }

   /**
    * Same test as isTargetable; interrupt calls it.
    */
   private boolean canTarget(int actorGridX) {
      return isTargetable(actorGridX);
   }

   public boolean isTurnReady() {

      return hasEffect(FROZEN);
   }

   public boolean isPressed() {

      return pressed;
   }

   /**
    * Updates the value in place when the id is present, so an id never appears twice.
    */
   protected void putEffect(int id, int value) {
      if (findEffect(id) != null) {
         findEffect(id).setY(value);
      } else {
         effects.add(new IntPair(id, value));
      }
   }

   /**
    * paused, which finishMove sets, blocks targeting until resumeUpdate. Example: STUNNED, not
    * paused and targetId -1 give true for any argument; with targetId 5, only 5 gives true.
    */
   public boolean isTargetable(int actorGridX) {
      if (!paused && (hasEffect(STUNNED) || hasEffect(FROZEN)) && (targetId == -1 || targetId == actorGridX)) {
         return true;
      }

      return false;
   }

   public boolean isCharging() {

      return hasEffect(CHARGING);
   }

   public void markPendingAction() {
      pendingAction = true;
   }

   public boolean isDead() {

      return hasEffect(DEAD);
   }

   public void setFrozen(boolean val) {

      frozen = val;
   }

   public boolean isStunned() {
      return hasEffect(STUNNED);
   }

   public boolean isFacingRight() {
      return direction == 1;
   }

   public void setRank(int actorRank) {
      this.rank = actorRank;

   }

   public boolean isMovingFree() {
      return hasEffect(ENABLED) && hasEffect(UNBLOCKED);
   }

   public boolean isSlowed() {
      return hasEffect(SLOWED);
   }

   protected void setOffset(float angle, int zoneType) {
      hasOffset = true;
      this.offsetAngle = angle;
      offsetSide = zoneType;
      applyOffsetByIndex(zoneType);

   }

   public boolean isRooted() {

      // Requires both MOVING and ROOTED; the constructor sets both, so a new actor reports true.
      return hasEffect(MOVING) && hasEffect(ROOTED);
   }

   public boolean isSilenced() {
      return hasEffect(SILENCED);
   }

   /**
    * Assigning a partner also sets SHIELDED; getPartnerGridX/Y read through partner and need it
    * non-null.
    */
   public void setPartner(Actor sprite) {
      addEffectFlag(SHIELDED);

      partner = sprite;
   }

   protected boolean isDisarmed() {
      return hasEffect(DISARMED);
   }

   public void setReady(boolean state) {
      ready = state;
   }

   /**
    * Each call past the FROZEN/IMPAIRED gate pauses the actor and steps the frame down by one; at
    * 0 the actor is cleared and act switches to updateIdle. Example: frame 1 becomes 0 on the
    * first call and clears at once.
    */
   public void finishMove() {
      if (!hasEffect(FROZEN) && !hasEffect(IMPAIRED)) {
         return;
      }
      paused = true;
      if (frame > 0) {
         setFrame(frame - 1);
      }
      if (frame <= 0) {
         markFinished();
      }
   }

   public boolean isPendingAction() {
      return pendingAction;
   }

   /**
    * Stores the touch point as both start and current, so getDeltaX/Y begin at 0.
    */
   public void capturePress() {
      pressed = true;
      pressStartX = mouseX = TouchState.getTouchX();
      pressStartY = mouseY = TouchState.getTouchY();
   }

   public void interrupt(int actorGridX) {
      if (canTarget(actorGridX)) {
         finishMove();
      }
   }

   public boolean isConfused() {
      return hasEffect(CONFUSED);

   }

   /**
    * Sets grid and targets without calling startRecoil and with moveState 4, so the actor eases
    * there with no bounce.
    */
   public void teleportTo(int actorgridX, int actorgridY) {
      setGridCoords(actorgridX, actorgridY);
      setGridPosition(actorgridX, actorgridY);
      setState(4);
   }

   public void interruptIfCanAct(int actorGridX) {
      if (canAct(actorGridX)) {
         finishMove();
      }
   }

   public boolean isCollidable() {
      return solid;
   }

   /**
    * Relocates with the shrink-and-regrow fade. Targets point at the new cell at once, and
    * updateFade moves the actor there at zero scale. Velocity is zeroed so the translate in
    * updateMovement adds no drift during the fade.
    */
   public void startMove(int actorgridX, int actorgridY) {
      // Detaches first, so the clip stops following the old cell.
      clearAttachment();
      phase = 1;
      subPhase = 0;
      moveStartX = actorgridX;
      moveStartY = actorgridY;
      resetVelocity();
      setGridCoords(actorgridX, actorgridY);
      setTargets(gridToPixelX(gridX), gridToPixelY(gridY));
      setState(3);
      // While simulating the fade is skipped. setTargets has already moved the actor there.
      if (LevelScene.simulating) {
         phase = 0;
      }
   }

   public void disableSolid() {
      solid = false;
   }

   public boolean isShielded() {
      return hasEffect(SHIELDED);
   }

   public void markFinished() {
      cleared = true;
   }

   public boolean isTransformed() {

      return hasEffect(TRANSFORMED);
   }

   /**
    * Arms the arrival sound and clears stepTimer.
    */
   public void startRecoil() {
      stepTimer = 0;
      snapping = true;
      // While simulating the actor is placed immediately and no step sound is armed.
      if (LevelScene.simulating) {
         setPosition(targetX, targetY);
         snapping = false;
         stepTimer = 0;
      }
   }

   public boolean isReady() {
      return ready;
   }

   /**
    * Takes the cell's grid position as both grid and target and stops all motion, so the actor
    * eases to that cell from rest with the sound armed and no recoil (moveState 2).
    */
   public void launchFrom(Cell cell) {
      copyPositionFrom(cell);
      snapToActor(cell);
      setState(2);
      velocityX = 0;
      velocityY = 0;
      stepTimer = 0;
   }

   public void setGridPosition(int actorgridX, int actorgridY) {
      setTargets(gridToPixelX(actorgridX), gridToPixelY(actorgridY));
   }

   protected void updateIdle() {

      if (LevelScene.simulating) {
         finish();
         return;
      }
      // A COLLIDABLE actor first finishes its travel; growth and fading wait until isAtRest.
      if (hasEffect(COLLIDABLE)) {
         updateMovement();
         if (!isAtRest()) {
            return;
         }
      }
      if (hasEffect(BOOSTED)) {
         // Grows by accel per frame, without frameDelta, until 1.5. Only then does the fade begin.
         setScale(getAverageScale() + accel);
         if (getAverageScale() < 1.5f) {
            return;
         }
      }
      // At frameDelta 1 the alpha drops by 0.05 per frame, so 20 frames from fully opaque. finish
      // runs only when it reads exactly 0.
      setAlpha(getAlpha() - GameState.frameDelta * 0.05f);
      if (getAlpha() == 0) {
         finish();
      }
   }

   public boolean canMoveOn() {
      if (LevelScene.simulating) {
         return false;
      }
      // True only while still travelling and not yet finished. Always false while simulating.
      if (!isAtRest() && !cleared) {
         return true;
      }
      return false;
   }

   protected void applyOffset(Cell p) {
      if (hasOffset) {

         applyFacing(p.getZoneType(), offsetSide, (offsetAngle));

      }
   }

   /**
    * If a recoil is pending, velocity is restored from lastVelocityX/Y so the new move keeps its
    * speed. Grid and targets then move, and moveState 1 makes the next arrival bounce.
    */
   public void placeAt(int actorgridX, int actorgridY) {
      if (velocityPending) {
         velocityPending = false;
         velocityX = lastVelocityX;
         velocityY = lastVelocityY;
      }
      setPositionAndRefresh(actorgridX, actorgridY);
      setState(1);
   }

   public void onIdle() {

   }

   public final ObjectSpec getTapHandler() {

      return tapHandler;
   }

   protected void onFrameChanged() {

   }

   /**
    * Frame 1 is the first frame key; with no regions the current region is returned.
    */
   public TextureRegion getFirstFrameRegion() {
      if (regions == null) {
         return getRegion();
      } else {

         return (TextureRegion) regions.get(1);
      }
   }

   public int getFrame() {
      return frame;
   }

   public void onEvent(Gem p) {

   }

   /**
    * Chooses between travel and the idle fade by cleared, which only markFinished sets in this
    * class.
    */
   protected void updateByState() {
      if (cleared) {
         updateIdle();

      } else {
         updateMovement();
      }

   }

   /**
    * Touch travel since capturePress, kept current only on phase-0 frames while pressed.
    */
   public float getDeltaX() {
      return (mouseX - pressStartX);
   }

   public void onDraw() {

   }

   // Pulses the scale while hovered, otherwise eases back to the base level.
   protected void updateScale() {
      // Example: from scale 1 at frameDelta 1 it takes 12 frames to pass 1.1; then accel turns
      // negative and the scale falls back to baseLevel.
      if (hovering) {
         setScale(getAverageScale() + accel * GameState.frameDelta);
         if (getAverageScale()>= 1.1f) {
            if (accel > 0) {
               accel = -0.009f;
            }
         }
         if (getAverageScale()<= baseLevel) {
            if (accel < 0) {
               accel = 0.009f;
            }
         }
      } else {
         // Resets accel so the next hover starts by growing; a scale that steps just below
         // baseLevel is snapped up to it.
         accel = 0.009f;
         if (getAverageScale() != baseLevel) {
            if (getAverageScale()> baseLevel) {
               setScale(getAverageScale() - accel * GameState.frameDelta);
            }
            if (getAverageScale()< baseLevel) {
               setScale(baseLevel);
            }
         }
      }
   }

   public float getDeltaY() {
      return mouseY - pressStartY;
   }

   /**
    * Reapplies the stored offset for the given zone type; nothing happens until setOffset has run.
    */
   protected void applyOffsetByIndex(int zoneType) {
      if (hasOffset) {
         applyFacing(zoneType, offsetSide, (offsetAngle));

      }

   }

   public int getTargetId() {

      return targetId;
   }

   public void resumeUpdate() {
      paused = false;
   }

   public final ObjectSpec getReleaseHandler() {

      return releaseHandler;
   }

   /**
    * Clears the clip right away instead of waiting for the next frame's updateAttachment.
    */
   public void clearAttachment() {
      setClipArea(null);
      attachedTo = null;
      updateAttachment();
   }

   public int getDirection() {

      return direction;
   }

   /**
    * Counts GRAZED_TIMER down by one per call and stops at 0 while keeping the entry, so
    * hasEffect(GRAZED_TIMER) stays true at 0.
    */
   public void decayHitFlag() {
      pendingAction = false;
      if (hasEffect(GRAZED_TIMER)) {
         int timer = getEffectValue(GRAZED_TIMER);
         if (timer > 0) {
            timer--;
            putEffect(GRAZED_TIMER, timer);
         }
      }
   }

   public int getGridX() {

      return gridX;
   }

   /**
    * Places the actor and sets its targets to that same point, so no easing or recoil follows.
    */
   public void setPixelPosition(int actorgridX, int actorgridY) {
      setGridCoords(actorgridX, actorgridY);
      setPosition(gridToPixelX(actorgridX), gridToPixelY(actorgridY));
      setTargets(getX(), getY());
   }

   public int getGridY() {
      return gridY;
   }

   public int getLayer() {
      return layer;
   }

   /**
    * Removing an id that is absent does nothing.
    */
   public void removeEffect(int id) {
      if (findEffect(id) != null) {
         effects.remove(findEffect(id));
      }

   }

   protected float getStepSize() {

      return LevelContext.getInstance().tileSize * friction;
   }

   public void setHovering(boolean state) {
      hovering = state;
   }

   public void setTapHandler(ObjectSpec event) {
      tapHandler = event;
   }

   public int getEffectValue(int id) {
      return lookupEffectValue(id);

   }

   public void setFading(boolean state) {
      fading = state;

   }

   public void setSelectable(boolean state) {

      selectable = state;
   }

   public Actor getPartner() {
      return partner;
   }

   /**
    * The region is swapped before onFrameChanged, so subclasses see the new region in that hook.
    */
   protected void setFrame(int newFrame) {
      frame = newFrame;
      applyRegion();
      onFrameChanged();
   }

   public Actor getSibling() {
      return sibling;
   }

   public void setMoveStep(int startFrame) {
      moveStep = startFrame;

   }

   public int getPartnerGridX() {
      return partner.getGridX();

   }

   /**
    * Removing ENABLED and MOVING stops updateMovement and makes isAtRest true.
    */
   protected void resetState() {
      addEffectFlag(ALIVE);
      removeEffect(ENABLED);
      removeEffect(MOVING);
      fading = true;
      ready = false;

   }

   public int getPartnerGridY() {
      return partner.getGridY();

   }

   protected void putRegion(int key, TextureRegion region) {
      if (regions == null) {
         regions = new HashMap();
      }
      // Keys are frame numbers, read back by applyRegion and getFirstFrameRegion.
      regions.put(key, region);

   }

   public boolean isSelectable() {

      return selectable;

   }

   public boolean hasEffect(int actorgridX) {

      return findEffect(actorgridX) != null;

   }

   public void attach(Cell cell) {

      attachedTo = cell;
      updateAttachment();

   }

   /**
    * Returns true once per press, on the first call after the touch ends.
    */
   public boolean consumePress() {
      if (pressed && !TouchState.isTouched()) {
         pressed = false;
         return true;
      }

      return false;

   }

   protected void setReleaseHandler(ObjectSpec event) {
      releaseHandler = event;

   }

   // The visible area is stored with a top-left origin, so its y is flipped here.
   @Override
   public boolean isCulled() {
      if (LevelContext.getInstance().visibleArea != null) {
         Rectangle r = LevelContext.getInstance().visibleArea;
         return !Prefs.overlaps(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(), r.x, GameState.screenHeight - (r.y + r.height), r.width, r.height);
      }
      return !Prefs.overlaps(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(), 0, 0, GameState.screenWidth, GameState.screenHeight);
   }

   protected void drawRegion(TextureRegion region, float amount) {
      setRegion(region);
      setScaledWidth(amount);
   }

   /**
    * Sets the scale at once; updateScale eases back to this level after hovering.
    */
   public void setBaseLevel(float index) {
      baseLevel = index;
      setScale(index);
   }

   public void setDirection(int speed) {
      direction = speed;
   }

   public boolean isBlinded() {
      return hasEffect(BLINDED);
   }

   public void setGridCoords(int actorgridX, int actorgridY) {
      setGridX(actorgridX);
      setGridY(actorgridY);
   }

   /**
    * The distance test allows 0.01 pixels; a pending recoil counts as rest, so callers need not
    * wait for the bounce.
    */
   public boolean isAtRest() {
      if (LevelScene.simulating) {
         return true;
      }
      if (!hasEffect(MOVING)) {
         return true;
      }
      if (velocityPending) {
         return true;
      }
      if (Math.sqrt(Math.pow(getX() - targetX, 2) + Math.pow(getY() - targetY, 2)) <= .01f) {
         return true;
      }
      return false;
   }

   /**
    * super.act runs first, then this class's update, then the clip and scissor for the new
    * position.
    */
   @Override
   public void act() {
      super.act();
      updateByState();
      updateHighlight();
   }

   public boolean isDelayed() {
      return hasEffect(DELAYED);
   }

   public boolean isEnabled() {

      return hasEffect(ENABLED);
   }

   public boolean isFading() {
      return fading;
   }

   public boolean isPaused() {
      return paused;
   }

   public void setLayer(int index) {
      layer = index;

   }

   // Shifts the actor within its cell and rotates it by zone (0..3) and side.
   protected void applyFacing(int zoneType, int side, float offsetAngle2) {
      // Example: zone 0, side 1, offset 0.3 gives offsetY -0.3 and angle 0; side 0 gives +0.3 and
      // 180. Zones outside 0..3 get no shift or rotation.
      float angle = 0;
      float offsetX2 = 0;
      float offsetY2 = 0;
      switch (zoneType) {
      case 0:
         offsetY2 = side == 1 ? -offsetAngle2 : offsetAngle2;
         angle = side == 1 ? 0 : 180;
         break;
      case 1:
         offsetY2 = side == 1 ? offsetAngle2 : -offsetAngle2;
         angle = side == 1 ? 180 : 0;
         break;
      case 2:
         offsetX2 = side == 1 ? offsetAngle2 : -offsetAngle2;
         angle = side == 1 ? 90 : -90;
         break;
      case 3:
         offsetX2 = side == 1 ? -offsetAngle2 : offsetAngle2;
         angle = side == 1 ? -90 : 90;
         break;
      default:
         offsetX2 = 0;
         offsetY2 = 0;
         angle = 0;
      }

      // setPixelPosition puts the actor at the shifted spot at once instead of easing there.
      setOffsetXY(offsetX2, offsetY2);
      setPixelPosition(getGridX(), getGridY());
      setRotation(angle);

   }

   public boolean isMovingByStep() {

      return hasEffect(COLLIDABLE);
   }

   protected void setOffsetXY(float x, float y) {

      offsetX = x;
      offsetY = y;

   }

   public boolean isImpaired() {

      return hasEffect(IMPAIRED) || hasEffect(FROZEN);
   }

   protected boolean isBoosted() {

      return hasEffect(BOOSTED);
   }

   /**
    * Sets the position only; targets, grid and velocity stay as they are, so easing pulls the
    * actor back toward targetX/Y unless they match.
    */
   public void moveToGrid(int actorgridX, int actorgridY) {
      setPosition(gridToPixelX(actorgridX), gridToPixelY(actorgridY));

   }

   public boolean isCleared() {

      return cleared;
   }

   protected void addEffectFlag(int i) {
      putEffect(i, 1);
   }


   /** True while this object fills its cell, so no gem stands there (boxes, blocks, slime). */
   public boolean isBlocking() {
      return false;
   }

   /**
    * Called by the board once per turn, when the board has settled: objects that act each turn
    * (beetles, growing slime, generators, portals, bombs) do so here. cells is the board's cell
    * table, null for holes. Returns the new objects the board is to add, or null.
    */
   public ArrayList onTurn(Cell[][] cells) {
      return null;
   }

   /** Why the level is lost because of this object (a bomb gone off, slime grown over), else TYPE_NONE. */
   public EndReason getEndReason() {
      return EndReason.TYPE_NONE;
   }

}
