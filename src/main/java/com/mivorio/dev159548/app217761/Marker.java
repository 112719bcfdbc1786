/*
 * Declares no methods, so implementing it only adds this type.
 */
package com.mivorio.dev159548.app217761;

public interface Marker
{
}
