// Stand-in for Firebase remote config settings, which no registry here serves (see README).
package h.c.d.u;

public class j {
    public final long fetchIntervalSeconds;

    public j(long fetchIntervalSeconds) {
        this.fetchIntervalSeconds = fetchIntervalSeconds;
    }

    public static class b_2 {
        public long seconds;

        public b_2 d(long seconds) {
            this.seconds = seconds;
            return this;
        }

        public j c() {
            return new j(seconds);
        }
    }
}
