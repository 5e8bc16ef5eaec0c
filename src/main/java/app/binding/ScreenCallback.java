/*
 * Adapts a Screen to GDX.Func1: each call passes its argument to the screen's withSelf, then
 * returns that same screen instance.
 */
package app.binding;

import CalmeVo.GDX;
import CalmeVo.Screens.Screen;

public final class ScreenCallback implements GDX.Func1 {

    public final Screen screen;

    public ScreenCallback(final Screen screen) {
        this.screen = screen;
    }

    @Override
    public final Object call(final Object self) {
        this.screen.withSelf(self);
        return this.screen;
    }

}
