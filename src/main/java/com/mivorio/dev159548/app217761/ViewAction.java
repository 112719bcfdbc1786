/*
 * Five constants with no behavior attached: Center, Move, Zoom, Layout and Reset.
 */
package com.mivorio.dev159548.app217761;

public enum ViewAction {
    Center,
    Move,
    Zoom,
    Layout,
    Reset;
}
