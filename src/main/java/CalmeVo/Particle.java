package CalmeVo;

import h.a.a.u.s.f_2;
import h.a.a.u.s.g_2;
import h.a.a.u.s.j;
import h.a.a.u.s.m;
import h.a.a.y.a.b_2;
import h.a.a.y.a.e_2;
import h.a.a.z.a;

/**
 * Actor holding a working effect pe rebuilt from the template pe0; it advances only between start
 * and removal.
 */
public class Particle extends b_2
{
    public f_2 pe0;
    public f_2 pe;
    public Runnable onCompeted;
    public Runnable onRemove;
    private boolean destroy;
    private boolean start;

    public final void syncEffectPosition()
    {
        pe.X(K(), M());
    }

    public Particle()
    {

    }

    public g_2 getEmitter(int i)
    {
        return (g_2) pe.m().get(i);
    }

    public void resetEffect()
    {
        pe = new f_2(pe0);
        // With start cleared, a reset effect stays idle until start is called again.
        start = false;
    }

    @Override
    public boolean b0()
    {
        // Cleared first so j stops advancing this effect.
        start = false;
        if (onRemove != null)
        {
            onRemove.run();
        }
        if (pe != null)
            pe.a();
        return super.b0();
    }

    @Override
    public void j(float delta)
    {
        super.j(delta);

        if (pe == null || !start) return;

        syncEffectPosition();

        pe.Y(delta);

        // Runs on each frame where pe.n() holds, since start stays set; with destroy set, b0
        // follows.
        if (pe.n())
        {
            if (onCompeted != null)
            {
                onCompeted.run();
            }
            if (destroy)
                b0();
        }
    }

    @Override
    public void s(h.a.a.u.s.a batch, float parentAlpha)
    {

        if (pe == null)
            return;

        pe.k(batch);
    }

    public void setEffect(f_2 template)
    {
        this.pe0 = template;
        this.resetEffect();
    }

    public void addModifier(int emitterPos, m modifier)
    {
        a<j> modifiers = new a<>();
        j particleModifier1 = new j(new m(modifier));
        modifiers.a(particleModifier1);
        getEmitter(emitterPos).I(modifiers);
    }

    public void start()
    {
        start(false);
    }

    public void start(boolean destroy)
    {
        // Without an effect the call is ignored and destroy keeps its old value.
        if (pe == null)
            return;
        pe.S();
        pe.U(F());
        this.destroy = destroy;
        start = true;
    }

    public void restart()
    {
        pe.W(0);
    }

    public Particle(f_2 template)
    {
        setEffect(template);
    }

    public Particle(f_2 template, float x, float y, e_2 parent)
    {
        l0(x, y);
        if (parent != null)
            parent.A0(this);
        setEffect(template);
    }
}
