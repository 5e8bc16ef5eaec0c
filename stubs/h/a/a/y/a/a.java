// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a;

/** Action: b(delta) acts and answers true when done; it knows its actor while it has one. */
public abstract class a {
    private b_2 target;

    public abstract boolean b(float delta);

    public b_2 getActor() {
        return target;
    }

    public void setActor(b_2 actor) {
        target = actor;
    }

    /** Makes the action ready to run again. */
    public void restart() {
    }
}
