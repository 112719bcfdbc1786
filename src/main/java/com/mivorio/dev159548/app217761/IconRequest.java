/*
 * A queued icon load: the array index, which is also the cache key, and its callback.
 */
package com.mivorio.dev159548.app217761;

final class IconRequest {
	final IconLoader owner;

	public int index;

	public DrawableCallback callback;

	IconRequest(IconLoader owner) {
		this.owner = owner;
	}
}
