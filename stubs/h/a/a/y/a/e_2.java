// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a;

/** Group: holds, acts and draws its children, applying its own transform and alpha. */
public class e_2 extends b_2 {
    public e_2() {
        setTransform(true);
    }

    /** Adds a child, taking it from its old parent. */
    public void A0(b_2 actor) { addActor(actor); }

    public void n() { clearChildren(); }
}
