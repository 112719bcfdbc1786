/*
 * Three constants with no behavior attached: NONE, LEFT and RIGHT.
 */
package com.mivorio.dev159548.app217761;

enum ScrollEdge {
	NONE,
	LEFT,
	RIGHT;
}
