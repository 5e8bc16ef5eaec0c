// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.j;

/** Runs its actions together; done when all are. A sequence runs them one after another. */
public class h_2 extends h.a.a.y.a.a {
    public final h.a.a.y.a.a[] actions;
    public final boolean sequence;
    public final boolean[] done;
    public int index;

    public h_2(boolean sequence, h.a.a.y.a.a... actions) {
        this.sequence = sequence;
        this.actions = actions;
        done = new boolean[actions.length];
    }

    @Override
    public boolean b(float delta) {
        if (sequence) {
            if (index < actions.length && actions[index].b(delta)) index++;
            return index >= actions.length;
        }
        boolean all = true;
        for (int i = 0; i < actions.length; i++) {
            if (!done[i]) done[i] = actions[i].b(delta);
            all &= done[i];
        }
        return all;
    }

    @Override
    public void restart() {
        index = 0;
        for (int i = 0; i < actions.length; i++) {
            done[i] = false;
            actions[i].restart();
        }
    }

    @Override
    public void setActor(h.a.a.y.a.b_2 actor) {
        super.setActor(actor);
        for (h.a.a.y.a.a action : actions) action.setActor(actor);
    }
}
