/*
 * A scene2d actor that plays a working copy of a ParticleEffect template at its own position.
 * setEffect stores the template and builds the copy. start begins playback at the actor's x scale
 * and marks it running. From then on, act moves the effect to the actor and advances it, and once
 * it completes, runs onCompleted and optionally removes the actor. remove runs onRemove and resets
 * the effect.
 */
package CalmeVo;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

public class Particle extends Actor
{
    /**
     * Template kept so resetEffect can build a fresh working copy.
     */
    public ParticleEffect pe0;
    /**
     * Working copy that is updated and drawn; null until an effect is set.
     */
    public ParticleEffect pe;
    public Runnable onCompleted;
    public Runnable onRemove;
    /**
     * Set by start; when true, the actor removes itself once the effect completes.
     */
    private boolean destroy;
    /**
     * Gates act; start sets it, while resetEffect and remove clear it.
     */
    private boolean start;

    public final void syncEffectPosition()
    {
        pe.setPosition(getX(), getY());
    }

    public Particle()
    {

    }

    public ParticleEmitter getEmitter(int i)
    {
        return pe.getEmitters().get(i);
    }

    public void resetEffect()
    {
        // Copying from the template leaves the template's own state untouched by later updates.
        pe = new ParticleEffect(pe0);
        start = false;
    }

    @Override
    public boolean remove()
    {
        // Cleared first so act stops advancing this effect.
        start = false;
        if (onRemove != null)
        {
            onRemove.run();
        }
        if (pe != null)
            pe.reset();
        return super.remove();
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);

        // Until start runs, the effect neither follows the actor nor advances, though draw still
        // renders it.
        if (pe == null || !start) return;

        syncEffectPosition();

        pe.update(delta);

        // Runs on each frame where pe.isComplete() holds, since start stays set; with destroy set, remove
        // follows.
        if (pe.isComplete())
        {
            if (onCompleted != null)
            {
                onCompleted.run();
            }
            if (destroy)
                remove();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {

        if (pe == null)
            return;

        pe.draw(batch);
    }

    public void setEffect(ParticleEffect template)
    {
        this.pe0 = template;
        this.resetEffect();
    }

    public void addModifier(int emitterPos, TextureRegion modifier)
    {
        Array<Sprite> modifiers = new Array<>();
        // Replaces every sprite of the chosen emitter with one copy of the region. An index past
        // the emitter count throws from Array.get.
        modifiers.add(new Sprite(new TextureRegion(modifier)));
        getEmitter(emitterPos).setSprites(modifiers);
    }

    public void start()
    {
        start(false);
    }

    public void start(boolean destroy)
    {
        if (pe == null)
            return;
        pe.start();
        // The scale is read from getScaleX at start time, so set the actor's scale before calling
        // start.
        pe.scaleEffect(getScaleX());
        this.destroy = destroy;
        start = true;
    }

    public void stopEmitting()
    {
        // A zero duration ends new emission, while particles already alive keep updating through
        // act.
        pe.setDuration(0);
    }

    public Particle(ParticleEffect template)
    {
        setEffect(template);
    }

    public Particle(ParticleEffect template, float x, float y, Group parent)
    {
        // The position is set before setEffect, but the effect only follows it once act runs after
        // start.
        setPosition(x, y);
        if (parent != null)
            parent.addActor(this);
        setEffect(template);
    }
}
