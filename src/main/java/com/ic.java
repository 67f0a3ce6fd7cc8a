package com;

/**
 * A transition, with the listener of its start, end, pause and resume.
 */
public abstract class ic {
    public interface d {
        void a(ic transition);

        void b(ic transition);

        void c(ic transition);

        void d(ic transition);
    }
}
