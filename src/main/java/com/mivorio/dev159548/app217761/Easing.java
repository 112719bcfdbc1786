/*
 * Cubic ease-out from 0 at time 0 to end at duration; halfway gives 0.875 of end.
 */
package com.mivorio.dev159548.app217761;

public final class Easing {
	public static float easeOutCubic(float elapsedTime, float end, float duration) {
		float t = elapsedTime / duration - 1.0F;
		return (t * (t * t) + 1.0F) * end + 0.0F;
	}
}
