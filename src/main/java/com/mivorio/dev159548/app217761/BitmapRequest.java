/*
 * A queued load: the asset name, which is also the cache key, and its callback.
 */
package com.mivorio.dev159548.app217761;

final class BitmapRequest {
	final BitmapLoader owner;

	public String key;

	public BitmapCallback callback;

	BitmapRequest(BitmapLoader owner) {
		this.owner = owner;
	}
}
