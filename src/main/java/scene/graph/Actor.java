package scene.graph;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

import app.assets.Shaders;
import app.core.GameState;
import app.core.Prefs;
import app.core.TouchState;
import app.graphics.Material;
import app.render.BackgroundRenderer;
import app.task.Task2;
import counter.ScaledRectangle;
import game.ui.bubble.Button;
import game.ui.label.Label;
import game.ui.label.WrappedLabelActor;

/**
 * Node of a 2D scene tree. Positions are relative to the parent and measured from the top-left,
 * with Y growing downward. Drawing flips Y against GameState.unlockedLevels. Children and overlays
 * are held in separate lists; overlays are drawn before the actor's own region, so they sit
 * underneath it.
 */
public class Actor {
    private Task2 updater;
    private TextureRegion region;

    protected FrameBuffer frameBuffer;
    private TextureRegion cachedRegion;

    private float positionX = 0;
    private float positionY = 0;

    private float width = 0;
    private float height = 0;

    private float rotation = 0;

    private float scaleX = 1;
    private float scaleY = 1;

    private float alpha = 1;

    private float originX = 0.5f;
    private float originY = 0.5f;

    private float colorRed = 1;
    private float colorGreen = 1;
    private float colorBlue = 1;

    private boolean finished = false;

    private boolean blending = true;

    protected ArrayList children = new ArrayList();
    private ArrayList overlays = new ArrayList();
    private Actor parent = null;

    private ShaderProgram shader = null;
    private Material material = null;

    private boolean skipBatch = false;


    private int srcBlend = GL20.GL_SRC_ALPHA;
    private int dstBlend = GL20.GL_ONE_MINUS_SRC_ALPHA;

    private boolean clipping = false;
    private float clipOffsetX = 0;
    private float clipOffsetY = 0;

    protected ScaledRectangle clipBounds = null;


    private boolean scissorEnabled = false;

    private boolean skipRender = false;

    public Actor() {
    }

    public Actor(TextureRegion region) {
        setRegion(region);
    }

    /**
     * Size is set before centering because setCenterPosition subtracts half the current width and
     * height.
     */
    public Actor addRegionActor(TextureRegion region, float width, float worldX, float worldY) {
        Actor actor = new Actor(region);
        addChild(actor);
        actor.setWidthKeepAspect(width);
        actor.setCenterPosition(worldX, worldY);
        return actor;
    }


    public Actor addRegion(TextureRegion region, float width, float worldX, float woldhY) {
        Actor actor = new Actor(region);
        addOverlay(actor);
        actor.setWidthKeepAspect(width);
        actor.setCenterPosition(worldX, woldhY);
        return actor;
    }

    public Actor addSizedRegion(TextureRegion region, float width, float height, float worldX, float worldY) {
        Actor actor = new Actor(region);
        addChild(actor);
        actor.fitToBox(width, height);
        actor.setCenterPosition(worldX, worldY);
        return actor;
    }

    public Button addTextWrapped(TextureRegion region, String text, BitmapFont font, float wrapWidth, float worldWidth, float worldX, float worldY) {
        Button actor = new Button(region);
        addChild(actor);

        actor.setWidthKeepAspect(worldWidth);

        actor.addLabelAt(font, text, wrapWidth);
        actor.setCenterPosition(worldX, worldY);

        return actor;
    }

    public Button addTextImage(TextureRegion region, String text, BitmapFont font, int fontHeight, float worldWidth, float worldX, float worldY) {
        Button actor = new Button(region);
        addChild(actor);
        actor.setWidthKeepAspect(worldWidth);
        actor.addOrUpdateLabel(font, text, 0.5f, 0.5f, fontHeight);
        actor.setCenterPosition(worldX, worldY);
        return actor;
    }
    public void rotateBy(float rotval){
        this.rotation += rotval;
    }

    public Button addTextLabel(TextureRegion region, String text, BitmapFont font, float worldWidth, float worldX, float worldY) {
        Button actor = new Button(region);
        addChild(actor);

        actor.setWidthKeepAspect(worldWidth);

        actor.addLabel(font, text);
        actor.setCenterPosition(worldX, worldY);

        return actor;
    }


    public Button addImage(TextureRegion region, float worldWidth, float worldX, float worldY) {
        Button actor = new Button(region);
        addChild(actor);

        actor.setWidthKeepAspect(worldWidth);

        actor.setCenterPosition(worldX, worldY);

        return actor;
    }
    public Label addLabel(BitmapFont myFont, String text, float worldX, float worldY) {
        Label label = new Label(myFont, text);
        addChild(label);

        label.setCenterPosition(worldX, worldY);
        return label;
    }

    /**
     * Width is fitted first. If the resulting height, as a fraction of world height, exceeds the
     * box, height is fitted instead. Example: width fit gives 180 in a world 600 high (0.3) and
     * the box allows 0.2, so height becomes 120 and width follows the aspect.
     */
    public void fitToBox(float worldWidth, float worldHeight) {
        setWidthKeepAspect(worldWidth);
        if(getHeight()/getWorldHeight() > worldHeight){
            setHeightKeepAspect(worldHeight);
        }
    }

    public WrappedLabelActor addWrappedLabel(BitmapFont font, String text, float worldX, float worldY, float wrapWidth) {
        WrappedLabelActor label = new WrappedLabelActor(font, text, wrapWidth);
        addChild(label);
        label.setCenterPosition(worldX, worldY);
        return label;
    }

    public void fitToSquare(float v) {
        fitToBox(v, v);
    }

    // Size is given in pixels and converted to fractions of the world size.
    public void fitToScreen(float size) {
        fitToBox(size / getWorldWidth(), size / getWorldHeight());
    }


    /**
     * Skipped once a frame buffer exists, because the cached image already contains the overlays.
     */
    private void drawOverlays(SpriteBatch myBatch) {
        if (frameBuffer != null) {
            return;
        }
        for (int i = 0; i < overlays.size(); i++) {
            Actor actor = (Actor) overlays.get(i);
            actor.draw(myBatch);
        }
    }

    private void setParent(Actor actor) {
        this.parent = actor;
    }

    private void actAll() {
        for (int i = 0; i < children.size(); i++) {
            Actor child = (Actor) children.get(i);
            child.act();
        }
        for (int i = 0; i < overlays.size(); i++) {
            Actor child = (Actor) overlays.get(i);
            child.act();
        }
    }

    /**
     * Clip offsets are fractions of world size and are reapplied on every act, so moving the actor
     * elsewhere is undone on the next frame.
     */
    private void applyOffset() {
        if(clipping)
            setCenterPosition(clipOffsetX, clipOffsetY);
    }

    /**
     * Material and afterShaderApplied run after the region uniforms, so either can override them.
     */
    private void applyShaderUniforms() {
        shader.bind();

        setShaderUniform("u_u1", getRegion().getU());
        setShaderUniform("u_u2", getRegion().getU2());
        setShaderUniform("u_v1", getRegion().getV());
        setShaderUniform("u_v2", getRegion().getV2());

        if(material!=null)
            material.apply();
        afterShaderApplied();

        shader.end();
    }

    // Hook for subclasses to set further uniforms while the shader is bound.
    protected void afterShaderApplied() {
    }

    public void finish() {
        finished = true;
    }

    public void addOverlay(Actor actor) {
        overlays.add(actor);
        actor.setParent(this);
    }

    public boolean isInsideView() {
        return Prefs.isInView(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
    }

    public void setUpdater(Task2 updater) {
        this.updater = updater;
    }

    /**
     * A child already in the list is not added twice but is still re-parented. The actor stays in
     * any previous parent's lists.
     */
    public void addChild(Actor child) {
        if (!children.contains(child)) {
            children.add(child);
        }
        child.setParent(this);
    }

    /**
     * clipBounds uses Y measured from the bottom, as handed to the scissor stack, so it is flipped
     * into the top-down space of the absolute position before the overlap test.
     */
    public boolean isCulled() {
        if(clipBounds!=null) {
            return !Prefs.overlaps(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(),
                    clipBounds.x, GameState.unlockedLevels - (clipBounds.y + clipBounds.height), clipBounds.width, clipBounds.height);
        }
        return !Prefs.overlaps(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(),
                0,   0, GameState.currentLevel, GameState.unlockedLevels);
    }

    public void setWidth(float mysize) {
        this.width = mysize;
    }

    /**
     * index must be between 0 and the child count, or ArrayList throws. If the child is already
     * present, the index is ignored.
     */
    public void addChildAt(Actor empty, int index) {
        if (!children.contains(empty)) {
            children.add(index, empty);
        }
        empty.setParent(this);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setX(float mX) {
        this.positionX = mX;
    }


    /**
     * Used for offscreen caching. Unlike draw, it ignores culling, clipping, blend mode and
     * shaders, and only honours skipRender. Overlays are drawn first, then the region, then
     * children.
     */
    protected void drawTree(SpriteBatch batch) {
        if(skipRender)
            return;

        // Copied so the batch colour can be restored after the subtree changes it.
        Color prevColor = new Color(batch.getColor());
        batch.setColor(
                getAbsoluteRed(), getAbsoluteGreen(), getAbsoluteBlue(), getAbsoluteAlpha());

        for(int i=0;i<overlays.size();i++){
            Actor ovr = ((Actor)overlays.get(i));
            ovr.drawTree(batch);
        }

        if(getRegion()!=null)
        batch.draw(getRegion(),
                getAbsoluteX(), GameState.unlockedLevels - (getAbsoluteY() + getHeight()),
                originX * width, originY * height, width, height,
                getScaleX(), getScaleY(), -getRotation());


        for(int i=0;i<children.size();i++){
            Actor actor = ((Actor)children.get(i));
            actor.drawTree(batch);
        }

        batch.setColor(prevColor);
    }

    public boolean canDrawOnScreenFeature() {
        return TouchState.isTouched() && isInsideView();
    }

    public void setY(float mY) {
        this.positionY = mY;
    }

    // Renders the whole tree once into an offscreen buffer; later draws use the cached region.
    public void cacheRender(){
        // Background and tree are drawn into a buffer of GameState.currentLevel by
        // GameState.unlockedLevels. After this, act() returns early, so the updater and children
        // stop running until disposeFrameBuffer is called.
        try {
            disposeFrameBuffer();
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            SpriteBatch renderBatch = new SpriteBatch();
            renderBatch.begin();

            frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, GameState.currentLevel, GameState.unlockedLevels, false);
            frameBuffer.begin();

            (new BackgroundRenderer()).render(renderBatch);

            drawTree(renderBatch);

            renderBatch.end();
            renderBatch.dispose();
            frameBuffer.end();
            cachedRegion = new TextureRegion((Texture)frameBuffer.getColorBufferTexture(), 0, 0, GameState.currentLevel, GameState.unlockedLevels);
            // Frame buffer textures are stored bottom-up in OpenGL, so the region is flipped
            // vertically to draw upright.
            cachedRegion.flip(false, true);

        } catch (Exception e) {
            // On any failure both fields are cleared so the actor falls back to live drawing.
            frameBuffer = null;
            cachedRegion = null;
            e.printStackTrace();
        }
    }

    public void translate(float x, float y) {
        translateX(x);
        translateY(y);
    }

    public void swapChildren(Actor neme, Actor what) {
        if(children.contains(neme)&&children.contains(what)) {
            int index1 = indexOfChild(neme);
            int index2 = indexOfChild(what);

            children.set(index1, what);
            children.set(index2, neme);
        }
    }

    public void clearChildren() {
        children.clear();
    }

    /**
     * Moving the child to the end of the list makes it draw last, on top of its siblings.
     */
    public void bringToFront(Actor child) {
        if (children.contains(child) && children.size() >= 2) {
            children.remove(child);
            children.add(child);
        }
    }

    /**
     * The removed actor keeps its parent reference.
     */
    public void removeActor(Actor child) {
        overlays.remove(child);
        children.remove(child);
    }

    public void translateX(float dX) {
        this.positionX += dX;
    }

    /**
     * Order per frame: reapply clip offset, run the updater, then act on children and overlays.
     */
    public void act() {
        if (frameBuffer != null) {
            return;
        }
        applyOffset();

        if (updater != null) {
            updater.run();
        }
        actAll();

    }

    public boolean hasChild(Actor neme) {
        return hasDescendant(neme, false);
    }

    public void translateY(float dY) {
        this.positionY += dY;
    }

    /**
     * With recursive false, only direct children and overlays are checked.
     */
    public boolean hasDescendant(Actor actor, boolean recursive) {
        if (children.contains(actor) || overlays.contains(actor)) {
            return true;
        }
        if(recursive) {
            for (int i = 0; i < children.size(); i++) {
                Actor child = (Actor) children.get(i);
                if (child.hasDescendant(actor, true)) {
                    return true;
                }
            }

            for (int i = 0; i < overlays.size(); i++) {
                Actor child = (Actor) overlays.get(i);
                if (child.hasDescendant(actor, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clamped to 0..1. setColor and setColorHex set alpha without clamping.
     */
    public void setAlpha(float mAlpha) {
        this.alpha = mAlpha;
        if (this.alpha > 1) {
            this.alpha = 1;
        }
        if (this.alpha < 0) {
            this.alpha = 0;
        }
    }

    /**
     * The tint multiplies into the batch's current colour, so it compounds with whatever the
     * caller set. Afterwards the colour is restored, but the blend function is reset to standard
     * alpha blending, not to its previous value.
     */
    public void draw(SpriteBatch spriteBatch) {
        if (skipBatch) {
            return;
        }

        // Components are copied into floats before the colour changes, so the restore does not
        // depend on whether the returned Color is shared with the batch.
        Color preColor = spriteBatch.getColor();
        float preRed = preColor.r;
        float preGreen = preColor.g;
        float preBlue = preColor.b;
        float preAlpha = preColor.a;

        spriteBatch.setColor(
                colorRed * preRed,
                colorGreen * preGreen,
                colorBlue * preBlue,
                alpha * preAlpha);

        spriteBatch.setBlendFunction(srcBlend, dstBlend);

        Rectangle prevScissor = null;
        if(scissorEnabled){
            GameState.coinCount++;
            // Flushed before any scissor change so sprites already queued are drawn under the
            // scissor they were queued with.
            spriteBatch.flush();
            prevScissor = ScissorStack.popScissors();
        }
        boolean scissorPushed = false;
        if (clipBounds != null) {
            GameState.coinCount++;
            spriteBatch.flush();
            // pushScissors returns false for an empty area and pushes nothing. The flag ensures
            // only a successful push is undone.
            scissorPushed = ScissorStack.pushScissors(clipBounds);
        }
        drawOverlays(spriteBatch);
        drawSelf(spriteBatch);
        drawChildren(spriteBatch);

        if (clipBounds != null && scissorPushed) {
            GameState.coinCount++;
            spriteBatch.flush();
            ScissorStack.popScissors();
        }
        if(scissorEnabled && prevScissor!= null){
            GameState.coinCount++;
            spriteBatch.flush();
            ScissorStack.pushScissors(prevScissor);
        }

        spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA);

        spriteBatch.setColor(
                preRed, preGreen, preBlue, preAlpha);
    }

    public void setBlending(boolean blending) {
        this.blending = blending;
    }

    /**
     * Arguments are fractions of the world size. Width and height must already be set.
     */
    public void setCenterPosition(float worldX, float worldY) {
        setCenterX(worldX);
        setCenterY(worldY);
    }

    protected void drawChildren(SpriteBatch spriteBatch) {
        if (frameBuffer != null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            Actor child = (Actor) children.get(i);
            child.draw(spriteBatch);
        }
    }

    /**
     * Example: world width 800, worldX 0.5, width 100 gives x = 400 - 50 = 350.
     */
    public void setCenterX(float worldX) {
        setScaledX(worldX);
        translateX(-getWidth() / 2);
    }

    /**
     * Culled actors skip their own region but still draw their children.
     */
    protected void drawSelf(SpriteBatch spriteBatch) {
        if(isCulled())
            return;

        if(region == null && cachedRegion == null)
            return;

        if (shader!=null) {
            GameState.coinCount++;
            spriteBatch.end();

            if (shader != null) {
                spriteBatch.setShader(shader);
                applyShaderUniforms();
            }

            spriteBatch.begin();
        }

        if(!blending)
            spriteBatch.disableBlending();

        drawRegion(spriteBatch);

        if(!blending)
            spriteBatch.enableBlending();

        // The batch is left on Shaders.defaultShader, not on whatever shader it had before.
        if (shader!=null) {
            GameState.coinCount++;
            spriteBatch.end();

            spriteBatch.setShader(Shaders.defaultShader);
            spriteBatch.begin();
        }
    }

    public void setCenterY(float worldY) {
        setScaledY(worldY);
        translateY(-getHeight() / 2);
    }

    // Positions use a top-left origin, so the Y axis is flipped for drawing.
    protected void drawRegion(SpriteBatch spriteBatch) {
        if (cachedRegion != null) {
            spriteBatch.draw(cachedRegion, 0,0);
        } else {
            spriteBatch.draw(getRegion(),
                    getAbsoluteX(), GameState.unlockedLevels - (getAbsoluteY() + getHeight()),
                    originX * width, originY * height, width, height,
                    getScaleX(), getScaleY(), -getRotation());
        }
    }

    public void setCenterPixels(float worldWidth, float worldHeight) {
        setCenterXPixels(worldWidth);
        setCenterYPixels(worldHeight);
    }

    /**
     * Alpha multiplies through every ancestor. The red, green and blue getters use only the direct
     * parent's own value.
     */
    public float getAbsoluteAlpha() {
        float ownedAlpha = alpha;
        float parentAlpha = hasParent() ? parent.getAbsoluteAlpha() : 1;
        return ownedAlpha * parentAlpha;
    }

    /**
     * Unlike setCenterX, the argument is a position in parent units, not a fraction.
     */
    public void setCenterXPixels(float worldWidth) {
        setX(worldWidth);
        translate(-getWidth() / 2, 0);
    }

    protected float getAbsoluteBlue() {
        float ownedBlue = colorBlue;
        float parentBlue = parent == null ? 1 : parent.colorBlue;
        return ownedBlue * parentBlue;
    }

    public void setCenterYPixels(float worldHeight) {
        setY(worldHeight);
        translate(0, -getHeight() / 2);
    }

    /**
     * Inverse of setCenterX: returns the centre as a fraction of world width.
     */
    public float getNormalizedCenterX() {
        return (getX() + (getWidth() * 0.5f)) / (getWorldWidth());
    }

    public void setColor(float red, float green, float blue, float alpha) {
        colorRed = red;
        colorGreen = green;
        colorBlue = blue;
        this.alpha = alpha;
    }

    public float getNormalizedCenterY() {
        return (getY() + (getHeight() * 0.5f)) / (getWorldHeight());
    }

    /**
     * libGDX reads the int as RGBA8888, e.g. 0xFF0000FF is opaque red.
     */
    public void setColorHex(int hex) {
        Color c = new Color (hex);
        colorRed = c.r;
        colorGreen = c.g;
        colorBlue = c.b;
        alpha = c.a;
    }


    public float getCenterX() {
        return (getAbsoluteX() + (getWidth() / 2));
    }

    public void setClipArea(ScaledRectangle limited) {
        clipBounds = limited;
    }

    public float getCenterY() {
        return (getAbsoluteY() + (getHeight() / 2));
    }

    public Actor setClipOffset(float mClipOffsetX, float mClipOffsetY) {
        clipping = true;
        this.clipOffsetX = mClipOffsetX;
        this.clipOffsetY = mClipOffsetY;
        return this;
    }

    public int indexOfChild(Actor child) {
        return children.indexOf(child);
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getPackedColor() {
        return Color.rgba8888(
                colorRed,
                colorGreen,
                colorBlue,
                alpha
        );
    }

    /**
     * Y is inverted to match the flipped draw space. Example: f2 = 0.2 gives originY 0.8.
     */
    public void setOriginRatio(float f, float f2) {
        originX = f;
        originY = 1-f2;
    }

    protected float getAbsoluteGreen() {
        float ownedGreen = colorGreen;
        float parentGreen = parent == null ? 1 : parent.colorGreen;
        return ownedGreen * parentGreen;
    }

    public void setScissor(boolean mScissor) {
        this.scissorEnabled = mScissor;
    }

    public float getHeight() {
        return height;
    }

    public float getX() {
        return this.positionX;
    }

    public Actor setPosition(float mX, float mY){
        setX(mX);
        setY(mY);
        return this;
    }


    public float getY() {
        return this.positionY;
    }

    public void setScaledX(float mScX) {
        setX(mScX * getWorldWidth());
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setScaledY(float mScY) {
        setY(mScY * getWorldHeight());
    }

    public Actor getParent() {
        return this.parent;
    }

    public Actor setPositionFrom(Actor toposition) {
        setX(toposition.getX());
        setY(toposition.getY());
        return this;
    }

    /**
     * Relative sizes and positions are measured against the parent's size, or the screen at the
     * root.
     */
    public float getWorldHeight() {
        return hasParent() ? parent.getHeight() : GameState.unlockedLevels;
    }

    public void setRotation(float angle) {
        this.rotation = angle;
    }


    public float getWorldWidth() {
        return hasParent() ? parent.getWidth() : GameState.currentLevel;
    }

    public void setScale(float scXY) {
        scaleX = scXY;
        scaleY = scXY;
    }
    protected float getAbsoluteRed() {
        float ownedRed = colorRed;
        float parentRed = parent == null ? 1 : parent.colorRed;
        return ownedRed * parentRed;
    }

    public Actor setScaleX(float mScX) {
        this.scaleX = mScX;
        return this;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void setScaleY(float mScY) {
        this.scaleY = mScY;
    }

    public float getAverageScale() {
        return (scaleX + scaleY) / 2;
    }


    public void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    public float getScaleX() {
        return scaleX;
    }


    /**
     * A null material switches to the default shader, not to no shader, so drawSelf still takes
     * the shader path.
     */
    public void setMaterial(Material material) {
        this.material = material;
        if(material == null){
            setShader(Shaders.defaultShader);
        }else{
            setShader(material.getShader());
        }
    }
    public float getScaleY() {
        return scaleY;
    }

    public void setSize(float mWidth, float mHeight) {
        setWidth(mWidth);
        setHeight(mHeight);
    }

    public TextureRegion getRegion() {
        return this.region;
    }

    public void setSizeFrom(Actor samsize) {
        setWidth(samsize.getWidth());
        setHeight(samsize.getHeight());
    }

    public float getWidth() {
        return this.width;
    }

    public void setSizeToWorld() {
        setWidth(getWorldWidth());
        setHeight(getWorldHeight());
    }

    /**
     * Sums positions up the chain. Parent scale and rotation are not applied.
     */
    public float getAbsoluteX() {
        return parent == null ? this.positionX : parent.getAbsoluteX() + this.positionX;
    }

    public void resetSize() {
        setWidth(GameState.currentLevel);
        setHeight(GameState.unlockedLevels);
    }

    public float getAbsoluteY() {
        return parent == null ? this.positionY : parent.getAbsoluteY() + this.positionY;
    }

    public void setSkipRender(boolean skipRener){
        skipRender = skipRener;
    }

    public boolean hasParent() {
        return (parent != null);
    }

    public void setTexture(Texture texture) {
        setRegion(new TextureRegion(texture));
    }

    public void setRegionFitted(TextureRegion textureRegion, float v, float v1, float v2) {
        setRegion(textureRegion);
        setWidthKeepAspect(v);
        setCenterPosition(v1, v2);
    }

    public void setRegion(TextureRegion textureRegion) {
        this.region = textureRegion;
    }

    public boolean canDrawOnScreen() {
        return TouchState.isJustTouched() && isInsideView();
    }


    /**
     * v is a fraction of parent width, or of GameState.currentLevel at the root. Example: v 0.5
     * with parent width 800 gives width 400, and height follows the region's height/width ratio. Does
     * nothing without a region.
     */
    public void setWidthKeepAspect(float v) {
        if (getRegion() == null) {
            return;
        }
        if (parent == null) {
            setWidth(v * GameState.currentLevel);
            setHeight(getRegion().getRegionHeight() * getWidth() / getRegion().getRegionWidth());
        }else {
            setWidth(v * parent.getWidth());
            setHeight(getRegion().getRegionHeight() * getWidth() / getRegion().getRegionWidth());
        }
    }

    public void setHeightKeepAspect(float v) {
        if (getRegion() == null) {
            return;
        }
        if (parent == null) {
            setHeight(v * GameState.unlockedLevels);
            setWidth(getRegion().getRegionWidth() * getHeight() / getRegion().getRegionHeight());
        }else {
            setHeight(v * parent.getHeight());
            setWidth(getRegion().getRegionWidth() * getHeight() / getRegion().getRegionHeight());
        }
    }

    /**
     * Walks both children and overlays. Exceptions are printed so the rest of the tree is still
     * disposed.
     */
    public void disposeAll() {
        if (frameBuffer != null) {
            try {
                frameBuffer.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            frameBuffer = null;
            cachedRegion = null;
        }
        for (int i = 0; i < children.size(); i++) {
            Actor child = (Actor) children.get(i);
            child.disposeAll();
        }
        for (int i = 0; i < overlays.size(); i++) {
            Actor child = (Actor) overlays.get(i);
            child.disposeAll();
        }
    }
    /**
     * Both fields are cleared even if dispose throws, returning the actor to live drawing.
     */
    public void disposeFrameBuffer() {
        try {
            if (frameBuffer != null) {
                frameBuffer.dispose();
            }
            cachedRegion = null;
            frameBuffer = null;
        } catch (Exception e) {
            cachedRegion = null;
            frameBuffer = null;
        }
    }

    public void clearRegion() {
        region = null;
    }

    /**
     * Requires a non-null shader.
     */
    protected void setShaderUniform(String name, float val) {
        shader.setUniformf(shader.getUniformLocation(name), val);
    }



}
