/*
 * Two values; the dashboard shows its EmptyPanel with DOWN.
 */
package com.mivorio.dev159548.app217761;

/**
 * The way a presenter's view slides out of sight.
 */
public enum ScrollDirection {
    UP,
    DOWN;
}
